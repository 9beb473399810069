/*
 * Holds the device's parameters as shared static strings and turns them into the "datactrl" frame
 * sent to the device. Callers read values by description through getParameterValue and store them
 * through saveParameter, which first rescales most numeric values using the minimum and factor
 * that MyParameters gives for that description. createDatactrlString then joins setup, control,
 * BLE and pilot fields into one hex string in a fixed field order, and sendDataCtrlString checks
 * its length before writing it. Because every field is static, a value saved by any caller is the
 * one the next frame carries. Fields without an initializer stay null until something assigns
 * them.
 */
package de.norlevel.shared;

import java.text.DecimalFormat;

public class MyValuesVX5x 
{
    // Versions
    public static String swVersion;
    public static String major;
    public static String minor;
    public static String build;
    public static String serialNo;
    public static String hwVersion;
    public static String revision;
    public static String blVersion;
    
    public static String level1Dev;
    public static String level2Dev;
    public static String controlLevelDev;
    public static String scInAttDev;
    public static String scInEquDev;
    
    // Supply voltages
    public static String psu5vSupply;
    public static String psu24vSupply;
    
    /**
     * These two start as "0", so getParameterValue returns "0" for "Supply Voltage" and
     * "Temperature" before any value has been saved.
     */
    public static String BLE_Supply = "0";
    public static String BLE_Temperature = "0";
    
    // DS Pilot Levels
    public static String pilotLevel1;
    public static String pilotLevel2;
    
    public static String pilotMode1;
    public static String pilotMode1String;
    public static String pilotMode2;
    public static String pilotMode2String;
    
    public static String pilotFreq1String;
    public static String pilotFreq2String;
    
    // US 12 MHz Highpass
    public static String rcHighPass1;
    public static String rcHighPass1String;
    public static String rcHighPass2;
    public static String rcHighPass2String;
    
    // US NMS
    public static String US_NMS_Freq;
    public static String US_NMS_Level;
    
    // DS NMS
    public static String DS_NMS_Freq;
    public static String DS_NMS_Level;
    
    // Alignment
    public static String autoAligErrCode;
    public static String autoAligErrCodeString;
    public static String AALIGprogressPerCent;

    // BLE
    public static String bleMacAddress;
    public static String BLE_Mode;
    public static String bleModeString;
    public static String BLE_PassKey;
    public static String BLE_BondManager;
    public static String bleBondManagerString;
    public static String BLE_Timeout;
    public static String BLE_State;
    public static String bleStateString;
    public static String BLE_RSSI;
    
    // DS Input Frequency Mode
    public static String inputFrqMode;
    public static String inputFrqModeString;
    
    // DS Spectrum
    public static double[][] spectrumValues = new double[100][2];
    
    // Setup values
    public static String ucAttenuationMode = "0"; // "0" (no ALSC module) until the device reports its mode
    public static String inputAtt;
    public static String interstageAtt;
    public static String inputEqualizer;
    public static String interstageSlope;
    public static String rcAtt1;
    public static String rcSlope;
    public static String revAttCtrl1;
    public static String revAttCtrl2;
    public static String output1Att;
    public static String numOfPilotFrqs;
    /**
     * Initialized to an empty string rather than left null, like VX58Version and ucFostraID below.
     */
    public static String numOfPilotFrqsString = "";
    public static String rcAttOut;
    public static String rcAtt2;
    
    public static String pilotRefLevel1;
    public static String pilotRefLevel2;
    public static String ucInAttNorm;
    public static String ucInEquNorm;
    public static String nominalSysLev;
    public static String targetSlope;
    
    public static String attModeString; 
    
    // Control values
    public static String pilotCtrlState;
    public static String pilotCtrlStateString;
    public static String pilotLevelState;
    public static String pilotLevelStateString;
    
    // Measurement values
    public static String VXpreviousSysLev;
    public static String VXpreviousSlope;
    
    // COAXCONTROL_TETRA Items
    public static String CT01_IdentifierString;
    
    public static String CT01_ACD;
    public static String CT01_ACDString;
    
    public static String CT01_Identifier;
    public static String CT01_IP;
    public static String CT01_Temp;
    public static String CT01_SWverString;
    
    public static String CT01_MAC;
    public static String CT01_RegistrationState;
    public static String CT01_RegistrationStateString;
    
    public static String CT01_GlobalAlarms;
    public static String CT01_GlobalAlarmsString;
    
    public static String CT01_DoReset;

    // VX58 Items
    public static String VX58Version                    = "";
    public static String VX58NameString;
    public static String ICSString;
    
    public static String ucFostraID                 = "n/a";
    
    public static String ucCentralUni;
    public static String ucCentralUniString;
    
    public static String ucFostraPluged;
    public static String ucFostraPlugedString;
    
    public static String ucInUni;
    public static String ucInUniString;
    public static String ucRKMenum;
    public static String ucRKMenumString;      
    public static String ucInSplit;
    public static String ucInSplitString;       
    public static String ucInDiplex;
    public static String ucInDiplexString;      
    public static String ucOutSplit;
    public static String ucOutSplitString;
    public static String ucOut1Diplex;
    public static String ucOut1DiplexString;    
    public static String ucOut2Diplex;
    public static String ucOut2DiplexString;    
    public static String ucVT52x;
    public static String ucVT52xString;     
    
    public static String uc2freqCtrl;
    public static String uc2freqCtrlString;      
    public static String usIcsString;
    public static String usIcsString2;
                                                                        
    /**
     * Maps a description to the stored field by exact, case-sensitive string match. Any
     * description not listed returns "" rather than null, although a listed field that was never
     * assigned still returns null. Several keys are the same strings saveParameter uses, but the
     * two lists differ: "Key" is only saved, and some keys read a derived "...String" field rather
     * than the one saveParameter writes.
     */
    public static String getParameterValue(String description)
    {
        switch (description)
        {
            // BLE
            case "Mode":
                return BLE_Mode;
            case "Bonding":
                return BLE_BondManager;
            case "Timeout":
                return BLE_Timeout;
            case "State":
                return BLE_State;
            case "Supply Voltage":
                return BLE_Supply;
            case "Temperature":
                return BLE_Temperature;
                
            // Setup
            case "Ref Level 1":
                return pilotRefLevel1;
            case "Ref Level 2":
                return pilotRefLevel2;
            case "Nominal SysLevel":
                return nominalSysLev;
            case "Target Slope":
                return targetSlope;
            case "Previous SysLevel":
                return VXpreviousSysLev;
            case "Previous Slope":
                return VXpreviousSlope;

            case "Frequency 1":
                return pilotFreq1String;
            case "Frequency 2":
                return pilotFreq2String;
            case "Type 1":
                return pilotMode1String;
            case "Type 2":
                return pilotMode2String;
            case "Level 1":
                return pilotLevel1;
            case "Level 2":
                return pilotLevel2;
            
            case "ALSC Mode":
                return attModeString;
            
            case "DS Input Attenuator":
                return inputAtt;
            case "DS Interstage Attenuator":
                return interstageAtt;
            case "DS Input Equalizer":
                return inputEqualizer;
            case "DS Interstage Slope":
                return interstageSlope;
            case "DS Output 1 Attenuator":
                return output1Att;
            case "US Output Attenuator":
                return rcAttOut;
            case "US Input Attenuator":
                return rcAtt1;
            case "US Input Attenuator #2":
                return rcAtt2;
            case "US Equalizer":
                return rcSlope;
            case "Ingress Control Switch":
                return usIcsString;
            case "Ingress Control Switch #2":
                return usIcsString2;
            
            default:
                return "";
        }
    }
        
    /**
     * Converts value (when the description has limits) and stores it in the field chosen by
     * description. A description that no case matches is converted and then dropped, because the
     * switch has no default.
     */
    public static void saveParameter(String description, String value)
    {
        // struct[0] is read as the parameter minimum and struct[3] as the divisor. A null minimum
        // means no conversion is done and the raw value is stored as given.
        String[] struct = MyParameters.getParamDetails(description);
        if (struct[0] != null)
        {
            // Pilot frequencies, nominal and previous system level, target slope and previous
            // slope are stored as received. contains() is used here, so any description that
            // includes one of these phrases also skips the conversion.
            if ( (description.contains("Frequency 1") == false) &&
                 (description.contains("Frequency 2") == false) &&
                 (description.contains("Nominal SysLevel") == false) &&
                 (description.contains("Target Slope") == false) &&
                 (description.contains("Previous SysLevel") == false) &&
                 (description.contains("Previous Slope") == false))
            {
                // Integer.valueOf throws NumberFormatException if the minimum or factor is not an
                // integer string. A factor of 0 does not throw: the float division yields Infinity
                // or NaN.
                int minVal = Integer.valueOf(struct[0]);
                int factor = Integer.valueOf(struct[3]);

                // Scale the raw value and shift it by the parameter minimum
                float currVal = Float.valueOf(value);
                // Example: with factor 10 and minimum -20, a raw "150" becomes 150 / 10 = 15.0,
                // then 15.0 + (-20) = -5.0.
                currVal /= factor;
                currVal += minVal;
                // String.valueOf(float) always adds a decimal part, so the stored value reads
                // "-5.0", not "-5".
                value = String.valueOf(currVal);
            }
        }
        
        switch (description)
        {
            // DS Input Frequency Mode
            case "DS Input Frequency Mode":
                inputFrqMode = value;
                break;
                
            // BLE
            case "Mode":
                BLE_Mode = value;
                break;
                
            case "Bonding":
                BLE_BondManager = value;
                break;
            case "Timeout":
                BLE_Timeout = value;
                break;
            case "Key":
                BLE_PassKey = value;
                break;
                
            case "State":
                BLE_State = value;
                break;
            case "Supply Voltage":
                BLE_Supply = value;
                break;
            case "Temperature":
                BLE_Temperature = value;
                break;
            
            // Setup
            case "Ref Level 1":
                pilotRefLevel1 = value;
                break;
            case "Ref Level 2":
                pilotRefLevel2 = value;
                break;
            case "Nominal SysLevel":
                nominalSysLev = value;
                break;
            case "Target Slope":
                targetSlope = value;
                break;
            case "Previous SysLevel":
                VXpreviousSysLev = value;
                break;
            case "Previous Slope":
                VXpreviousSlope = value;
                break;
                
            case "Frequency 1":
                pilotFreq1String = value;
                // Stored already formatted, so createDatactrlString and getParameterValue both see
                // the padded fixed-width text.
                pilotFreq1String = formatPilotFreq(pilotFreq1String);
                break;
            case "Frequency 2":
                pilotFreq2String = value;
                pilotFreq2String = formatPilotFreq(pilotFreq2String);
                break;
            case "Type 1":
                pilotMode1 = value;
                break;
            case "Type 2":
                pilotMode2 = value;
                break;
            case "Level 1":
                pilotLevel1 = value;
                break;
            case "Level 2":
                pilotLevel2 = value;
                break;
            
            // Controls
            case "ALSC Mode":
                // "ALSC Mode" is stored in numOfPilotFrqs, and that field fills position 10 of the
                // datactrl frame.
                numOfPilotFrqs = value;
                break;
            
            case "DS Input Attenuator":
                inputAtt = value;
                break;
            case "DS Interstage Attenuator":
                interstageAtt = value;
                break;
            case "DS Input Equalizer":
                inputEqualizer = value;
                break;
            case "DS Interstage Slope":
                interstageSlope = value;
                break;
                
            case "DS Output 1 Attenuator":
                output1Att = value;
                break;
            case "US Output Attenuator":
                rcAttOut = value;
                break;
                
            case "US Input Attenuator":
                rcAtt1 = value;
                break;
            case "US Input Attenuator #2":
                rcAtt2 = value;
                break;
            case "US Equalizer":
                rcSlope = value;
                break;
            case "US 12 MHz Highpass":
                rcHighPass1 = value;
                break;
            case "US 12 MHz Highpass #2":
                rcHighPass2 = value;
                break;
                
            case "Ingress Control Switch":
                revAttCtrl1 = value;
                break;
            case "Ingress Control Switch #2":
                revAttCtrl2 = value;
                break;
        }                
    }
    
    /**
     * Formats a frequency to six characters for values below 10000. Example: 86.5 gives "086.50"
     * and 1234.56 gives "1234.6". Float.valueOf throws NumberFormatException on text that is not a
     * number.
     */
    private static String formatPilotFreq(String frq)
    {
        DecimalFormat decimalFormatter;
        
        // Above 999 there are four integer digits, so only one decimal fits in the same width.
        if (Float.valueOf(frq) > 999)
        {
            decimalFormatter = new DecimalFormat("0000.0"); 
        }
        else
        {
            decimalFormatter = new DecimalFormat("000.00"); 
        }
        
        // DecimalFormat uses the default locale's decimal separator, which is a comma in locales
        // such as German. The comma is replaced with a point so the text, and the hex built from
        // it, does not depend on the locale.
        return decimalFormatter.format(Float.valueOf(frq)).replaceAll(",", ".");
    }
    
    /**
     * Builds the datactrl payload by concatenating hex fields in a fixed order; each field's
     * position is noted beside it. Any field whose hex is longer or shorter than expected shifts
     * every later field, and the total then fails the length check in sendDataCtrlString. Call it
     * only after all fields used here have been set.
     */
    public static String createDatactrlString()
    {
        String tmpStr;
        
        String resultString;

        // The second argument to decToHex differs by field (1, 2, 8 or 10) and is passed as given
        // for each position.
        resultString    = MyFormatting.decToHex(ucAttenuationMode, 1);      // 0
        resultString    += MyFormatting.decToHex(inputAtt, 10);             // 1
        resultString    += MyFormatting.decToHex(interstageAtt, 8);         // 2
        resultString    += MyFormatting.decToHex(inputEqualizer, 10);       // 3
        resultString    += MyFormatting.decToHex(interstageSlope, 8);       // 4
        resultString    += MyFormatting.decToHex(rcAtt1, 1);                // 5
        resultString    += MyFormatting.decToHex(rcSlope, 2);               // 6
                
        resultString    += MyFormatting.decToHex(revAttCtrl1, 1);           // 7
        resultString    += MyFormatting.decToHex(revAttCtrl2, 1);           // 8
        resultString    += MyFormatting.decToHex(output1Att, 10);           // 9
        resultString    += MyFormatting.decToHex(numOfPilotFrqs, 1);        // 10
        resultString    += MyFormatting.decToHex(rcAttOut, 1);              // 11
        resultString    += MyFormatting.decToHex(rcAtt2, 1);                // 12
                
        resultString    += MyFormatting.decToHex(inputFrqMode, 1);          // 13
        resultString    += MyFormatting.decToHex(rcHighPass1, 1);           // 14
        resultString    += MyFormatting.decToHex(rcHighPass2, 1);           // 15
        resultString    += MyFormatting.decToHex(BLE_Mode, 1);              // 16
        resultString    += MyFormatting.decToHex(BLE_BondManager, 1);       // 17
        resultString    += MyFormatting.decToHex(BLE_Timeout, 1);           // 18
        // constant value 1                                                 // 19
        resultString    += MyFormatting.decToHex("1", 1);                   // 19
                
        // The passkey hex is padded on the right with '0' up to 14 characters. Longer hex is not
        // cut, which would lengthen the frame.
        tmpStr          = MyFormatting.stringToHex(BLE_PassKey);            // 20 (right filled with 0's)
        // Padding is on the right here, unlike the pilot frequencies below, which are padded on
        // the left.
        while(tmpStr.length()<14)
        {
            tmpStr += "0";
        }
        resultString    += tmpStr;

        // (1) Pilot frequency as hex string (left filled with 0's)
        tmpStr          = MyFormatting.stringToHex(pilotFreq1String);
        // Left padding keeps the frequency text right-aligned in its 12-character slot.
        while(tmpStr.length()<12)
        {
            tmpStr = "0" + tmpStr;          
        }
        resultString    += tmpStr;

        // (2) Pilot frequency as hex string (left filled with 0's)
        tmpStr          = MyFormatting.stringToHex(pilotFreq2String);
        while(tmpStr.length()<12)
        {
            tmpStr      = "0" + tmpStr;          
        }
        resultString    += tmpStr;
        
        // (1) Pilot mode
        resultString    += MyFormatting.decToHex(pilotMode1, 1);

        // (2) Pilot mode
        resultString    += MyFormatting.decToHex(pilotMode2, 1);
        
        // (1) Pilot reference level
        tmpStr          = MyFormatting.decToHex(pilotRefLevel1, 10);        
        // Two-byte fields are first padded to four hex characters, so swapBytes always has the
        // indices it reads.
        while(tmpStr.length()<4)
        {
            tmpStr      = "0" + tmpStr;                                     // filled with 0's (2 bytes -> 4 chars)
        }
        // Puts the low byte first. Example: "01F4" becomes "F401".
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;
        
        // (2) Pilot reference level
        tmpStr          = MyFormatting.decToHex(pilotRefLevel2, 10);    
        while(tmpStr.length()<4)
        {
            tmpStr      =  "0" + tmpStr;
        }
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;

        // Normal input attenuator
        resultString    += MyFormatting.decToHex(ucInAttNorm, 10);
        
        // Normal input equalizer
        resultString    += MyFormatting.decToHex(ucInEquNorm, 10);

        // (1) nominal system level
        tmpStr          = MyFormatting.decToHex(nominalSysLev, 10);
        // The nominal system level, target slope and previous values take the same pad-and-swap
        // path as the pilot reference levels.
        while(tmpStr.length()<4)
        {
            tmpStr      = "0" + tmpStr;
        }
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;
        
        // (2) target slope
        tmpStr          = MyFormatting.decToHex(targetSlope, 10);
        while(tmpStr.length()<4)
        {
            tmpStr      = "0" + tmpStr;
        }
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;

        // (3) previous system level
        tmpStr          = MyFormatting.decToHex(VXpreviousSysLev, 10);
        while(tmpStr.length()<4)
        {
            tmpStr      = "0" + tmpStr;
        }
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;

        // (4) previous slope
        tmpStr          = MyFormatting.decToHex(VXpreviousSlope, 10);
        while(tmpStr.length()<4)
        {
            tmpStr      = "0" + tmpStr;
        }
        tmpStr          = swapBytes(tmpStr);
        resultString    += tmpStr;
        
        return resultString;
    }
    
    /**
     * Swaps the first two hex-character pairs. Only characters 0 to 3 are kept, so with more than
     * four characters, say "12345", the result is "3412" and the rest is dropped. Fewer than four
     * characters throws StringIndexOutOfBoundsException.
     */
    private static String swapBytes(String valString)
    {
        return (valString.substring(2,4) + valString.substring(0,2));
    }
    
    /**
     * The length is checked on the bare payload before the "datactrl " prefix is added. The caller
     * must pass the output of createDatactrlString unchanged.
     */
    public static void sendDataCtrlString(String resultString)
    {
        // On a length mismatch nothing is written; the only feedback is the popup message.
        if (resultString.length()!=MyConstants.VX5X_DATACTRL_CHAR_LENGTH)
        {
            DataTransfer.appShowPopupMessage("Transmission failed (datactrl length)");
        }
        else
        {
            // The prefix is a plain word and a space before the hex payload, and that whole text
            // is what writeCharacteristic sends.
            resultString = "datactrl " + resultString;
            DataTransfer.writeCharacteristic(resultString, 200, null, null);
        }
    }
}
