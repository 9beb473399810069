/*
 * Holds one device's settings and readings as public static fields that any code in the app reads
 * and writes directly. saveParameter takes a display label and raw input, rescales the input when
 * MyParameters has details for that label, and stores it in the matching field; getParameterValue
 * reads a field back by label. createDatactrlString packs a fixed subset of the fields into one
 * hex string in a fixed order, and sendDataCtrlString checks that string's length before writing
 * it out. Values are therefore normally saved first, then the string is built and sent.
 */
package de.norlevel.shared;

public class MyValuesLR45 {


    /**
     * Text fields here start as empty strings and the plugged and optical flags start false, so
     * every field that getParameterValue or createDatactrlString reads is non-null before anything
     * is stored.
     */
    public static String DeviceType         = "";
    public static String RfOverlay          = "";


    public static String        Upstream1           = "";
    public static String        Upstream2           = "";

    public static String          ucRecSwitch1        = "";
    public static String          ucRecSwitch1String  = "";
    public static String          ucRecSwitch2        = "";
    public static String          ucRecSwitch2String  = "";
    public static String          ucRecALCMode1       = "";
    public static String          ucRecALCMode2       = "";
    public static String          ucRecALCMode1String = "";
    public static String          ucRecALCMode2String = "";

    public static String          ucRecRFLevelOffset1  = "";
    public static String          ucRecRFLevelOffset2  = "";
    public static String          ucRecAttenuator1     = "";
    public static String          ucRecAttenuator2 = "";
    public static String          ucDummy1 = "";
    public static String          ucDSAtt1     = "";
    public static String          ucDSSlope1   = "";
    public static String          ucUSAtt1 = "";
    public static String          ucDSAtt2     = "";
    public static String          ucUSRedMode     = "";
    public static String          ucUSRedundancy  = "";
    public static String          ucUSRedManual   = "";
    public static String          ucUSRedModeString     = "";
    public static String          ucUSRedundancyString  = "";
    public static String          ucUSRedManualString   = "";

    public static String          ucDSSlope2   = "";
    public static String          ucUSAtt2 = "";
    public static String          ucDSAtt3     = "";
    public static String          ucDSSlope3   = "";

    public static String          ucUSAtt3 = "";
    public static String          ucDummy2 = "";
    public static String          ucTraSwitch1        = "";
    public static String          ucTraSwitch2        = "";
    public static String          ucTraSwitch1String  = "";
    public static String          ucTraSwitch2String  = "";

    public static String          ucTraOMI1   = "";
    public static String          ucTraOMI2   = "";
    public static String          ucTraAttenuator1    = "";
    public static String          ucTraAttenuator2    = "";
    public static String          ucTraICS1           = "";
    public static String          ucTraICS2           = "";

    public static String          ucTraFilter1         = "";
    public static String          ucTraFilter2         = "";
    public static String          ucTraICS1String      = "";
    public static String          ucTraICS2String      = "";
    public static String          ucTraFilter1String   = "";
    public static String          ucTraFilter2String   = "";

    public static String          ucDummy3            = "";
    public static String          ucBLE_Mode              = "";
    public static String          ucBLE_ModeString        = "";
    public static String          ucBLE_BondManager       = "";
    public static String          ucBLE_BondManagerString = "";
    public static String          ucBLE_TimeOut_Minute    = "";
    public static String          ucBLE_MAC_Filter        = "";
    public static String          ucBLE_MAC_FilterString  = "";
    public static String          ucBLE_PassKey           = "";
    public static String          ucDummy4                = "";

    public static String          ucRecNumber             = "";
    public static boolean         rec1isPlugged           = false;
    public static boolean         rec2isPlugged           = false;
    public static String          siRecPowerdBm1          = "";

    public static String          siRecPowerdBm2          = "";

    public static String          ucRecCombiner           = "";
    public static String          ucDiplexer1             = "";
    public static String          ucDiplexer2             = "";
    public static String          ucDiplexer3             = "";
    public static String          ucDiplexer1String       = "";
    public static String          ucDiplexer2String       = "";
    public static String          ucDiplexer3String       = "";

    public static String          ucTraNumber             = "";
    public static boolean         tra1isPlugged           = false;
    public static boolean         tra2isPlugged           = false;
    public static boolean         upstream1optical        = false;
    public static boolean         upstream2optical        = false;
    public static String          siTraPowerdBm1          = "";
    public static String          siTraPowerdBm2          = "";
    public static String          ucTraType1              = "";
    public static String          ucTraType2              = "";
    public static String          ucTraType1String        = "";
    public static String          ucTraType2String        = "";

    /**
     * These four, like the version, serial number and address fields below, have no initializer
     * and so stay null until assigned, unlike the empty-string fields around them.
     */
    public static String nominalSysLev;
    public static String targetSlope;
    public static String VXpreviousSysLev;
    public static String VXpreviousSlope;

    public static String          ucTemperature    = "";
    public static String          uiU7    = "";
    public static String          uiU24   = "";
    public static String          ucDSSplitter         = "";
    public static String          ucDSSplitterString   = "";

    public static String HW_Version;
    public static String SW_Version;

    public static String Serialnumber;
    public static String BLE_Version;
    public static String BLE_StaticAddr;

    public static String          ucVX58B   = "";
    public static String          ucBLE_State       = "";
    public static String          ucBLE_StateString       = "";
    public static String          scBLE_RSSI        = "";   //RSSI
    public static String          ucBLE_Supply      = "";

    public static String          scBLE_Temperature    = "";   // BLE Temperature
    public static String          ucX407_ID    = "";
    public static String          ucX407_IDString    = "";

    public static String          RfOverlayEnable   = "";
    public static String          RfOverlayEnableString   = "";





    /**
     * Returns the stored text for a display label in whatever form saveParameter left it, for
     * example "10.0" after scaling rather than the raw input. Labels not listed fall through the
     * switch and yield ""; a null label throws NullPointerException, as any Java switch on a null
     * String does.
     */
    public static String getParameterValue(String parameterDescription) {

        switch(parameterDescription) {

            case "Rec. Switch 1":       return ucRecSwitch1;
            case "Rec. Switch 2":       return ucRecSwitch2;
            case "ALC Mode 1":          return ucRecALCMode1;
            case "ALC Mode 2":          return ucRecALCMode2;
            case "RF Level Offset 1":   return ucRecRFLevelOffset1;
            case "RF Level Offset 2":   return ucRecRFLevelOffset2;
            case "Opt. Rec. Attenuator 1":   return ucRecAttenuator1;
            case "Opt. Rec. Attenuator 2":   return ucRecAttenuator2;
            case "Downstream Attenuator 1":   return ucDSAtt1;
            case "Downstream Attenuator 2":   return ucDSAtt2;
            case "Downstream Attenuator 3":   return ucDSAtt3;

            case "US Attenuator 1":   return ucUSAtt1;
            case "US Attenuator 2":   return ucUSAtt2;
            case "US Attenuator 3":   return ucUSAtt3;

            // "US Redundancy" reads ucUSRedManual, not ucUSRedundancy or ucUSRedMode;
            // saveParameter writes that same field under this label.
            case "US Redundancy":           return ucUSRedManual;
            case "Slope 1":           return ucDSSlope1;
            case "Slope 2":           return ucDSSlope2;
            case "Slope 3":           return ucDSSlope3;
            case "Tra. Switch 1":       return ucTraSwitch1;
            case "Tra. Switch 2":       return ucTraSwitch2;

            case "Tra. Attenuator 1":   return ucTraAttenuator1;
            case "Tra. Attenuator 2":   return ucTraAttenuator2;
            case "HP Filter 1":         return ucTraFilter1;
            case "HP Filter 2":         return ucTraFilter2;
            case "ICS 1":               return ucTraICS1;
            case "ICS 2":               return ucTraICS2;
            case "OMI 1":               return ucTraOMI1;
            case "OMI 2":               return ucTraOMI2;


            case "Timeout":             return ucBLE_TimeOut_Minute;
            case "Key":                 return ucBLE_PassKey;
            // This method reads the overlay field under "RF Overlay", while saveParameter writes
            // it under "RF Overlay Switch".
            case "RF Overlay":          return RfOverlayEnable;
        }
        return "";
    }





    /**
     * Builds the control string by appending one formatted field after another, so each field's
     * position depends only on the order of these calls and the length each call returns;
     * inserting, removing or reordering a call shifts every later field. The literal zero runs
     * fill fixed slots in between, and the whole result must match
     * MyConstants.LR4X_DATACTRL_CHAR_LENGTH for sendDataCtrlString to send it. Fields are passed
     * to MyFormatting as stored, including scaled text such as "10.0".
     */
    public static String createDatactrlString() {

        String datactrl = "";

        datactrl = datactrl + MyFormatting.decToHex(ucRecSwitch1, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucRecSwitch2, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucRecALCMode1, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucRecALCMode2, 1);
        // The two RF level offsets go through decToHexInt8 instead of decToHex; they are the only
        // fields here formatted that way.
        datactrl = datactrl + MyFormatting.decToHexInt8(ucRecRFLevelOffset1, 2);
        datactrl = datactrl + MyFormatting.decToHexInt8(ucRecRFLevelOffset2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucRecAttenuator1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucRecAttenuator2, 2);

        // RfOverlayEnable sits between the receiver attenuators and the downstream attenuators and
        // is followed by a literal "00".
        datactrl = datactrl + MyFormatting.decToHex(RfOverlayEnable, 1);

        datactrl = datactrl + "00";
        datactrl = datactrl + MyFormatting.decToHex(ucDSAtt1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucDSAtt2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucDSAtt3, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucDSSlope1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucDSSlope2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucDSSlope3, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucUSAtt1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucUSAtt2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucUSAtt3, 2);
        // Of these three redundancy fields, saveParameter's switch assigns only ucUSRedManual;
        // ucUSRedMode and ucUSRedundancy are packed as currently stored.
        datactrl = datactrl + MyFormatting.decToHex(ucUSRedMode, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucUSRedundancy, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucUSRedManual, 1);
        datactrl = datactrl + "000000";
        datactrl = datactrl + MyFormatting.decToHex(ucTraSwitch1, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucTraSwitch2, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucTraOMI1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucTraOMI2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucTraAttenuator1, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucTraAttenuator2, 2);
        datactrl = datactrl + MyFormatting.decToHex(ucTraICS1, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucTraICS2, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucTraFilter1, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucTraFilter2, 1);
        datactrl = datactrl + "0000000000";
        // ucBLE_Mode, ucBLE_BondManager and ucBLE_MAC_Filter are packed here although neither
        // getParameterValue nor saveParameter has a label for them.
        datactrl = datactrl + MyFormatting.decToHex(ucBLE_Mode, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucBLE_BondManager, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucBLE_TimeOut_Minute, 1);
        datactrl = datactrl + MyFormatting.decToHex(ucBLE_MAC_Filter, 1);

        // The passkey is converted as text rather than as a number. Padding only lengthens: a
        // 12-digit result gets two trailing zeros, while a result longer than 14 digits is kept
        // whole, which lengthens the whole string so that sendDataCtrlString rejects it.
        String tmp = MyFormatting.stringToHex(ucBLE_PassKey);
        while (tmp.length() < 14) { tmp = tmp + "0"; } // pad the hex passkey to 14 digits
        datactrl = datactrl + tmp;


        // The closing zero run counts toward the length that sendDataCtrlString checks.
        datactrl = datactrl + "00000000";

        return datactrl;
    }



    /**
     * Sends only a string of exactly MyConstants.LR4X_DATACTRL_CHAR_LENGTH characters; any other
     * length shows a popup and writes nothing, so a layout change in createDatactrlString must be
     * matched by that constant. The payload is the string prefixed with "datactrl ", passed to
     * DataTransfer.writeCharacteristic with 200 and two nulls. A null argument throws
     * NullPointerException at the length check.
     */
    public static void sendDataCtrlString(String datactrl) {
        if (datactrl.length() != MyConstants.LR4X_DATACTRL_CHAR_LENGTH) {
            DataTransfer.appShowPopupMessage("Transmission failed (datactrl length)");
        } else {
            DataTransfer.writeCharacteristic("datactrl " + datactrl, 200, null, null);
        }
    }





    /**
     * Stores a value under its display label. When parameter details exist, the raw input is first
     * scaled to value / factor + min. For example, input "40" with factor 2 and min -10 is stored
     * as "10.0".
     */
    public  static void saveParameter(String parameterDescription, String value) {

        // The lookup runs before the switch, so rescaling applies to every label that has details,
        // including labels the switch does not handle, whose scaled value is then dropped.
        String [] struct = MyParameters.getParamDetails(parameterDescription);

        // Once the first entry is non-null the array must have at least four entries, with index 0
        // used as min and index 3 as factor; when the first entry is null the raw input is stored
        // unchanged. Integer.valueOf and Float.valueOf throw NumberFormatException on non-numeric
        // text, so a non-integer min or factor, or a non-numeric value, ends the save with nothing
        // stored.
        if(struct[0] != null) {
            int min = Integer.valueOf(struct[0]);
            int factor = Integer.valueOf(struct[3]);
            // This is float division, so a factor of 0 yields Infinity or NaN instead of an
            // exception.
            float val = Float.valueOf(value) / factor + min;
            // In this branch the stored text is Float.toString output such as "10.0" or "-2.5",
            // never the integer text that came in.
            value = String.valueOf(val);
        }

        switch(parameterDescription) {

            case "Rec. Switch 1":       ucRecSwitch1 = value; break;
            case "Rec. Switch 2":       ucRecSwitch2 = value; break;
            case "ALC Mode 1":          ucRecALCMode1 = value; break;
            case "ALC Mode 2":          ucRecALCMode2 = value; break;
            case "RF Level Offset 1":   ucRecRFLevelOffset1 = value; break;
            case "RF Level Offset 2":   ucRecRFLevelOffset2 = value; break;
            case "Opt. Rec. Attenuator 1":   ucRecAttenuator1 = value; break;
            case "Opt. Rec. Attenuator 2":   ucRecAttenuator2 = value; break;
            case "Downstream Attenuator 1":   ucDSAtt1 = value; break;
            case "Downstream Attenuator 2":   ucDSAtt2 = value; break;
            case "Downstream Attenuator 3":   ucDSAtt3 = value; break;
            case "US Attenuator 1":   ucUSAtt1 = value; break;
            case "US Attenuator 2":   ucUSAtt2 = value; break;
            case "US Attenuator 3":   ucUSAtt3 = value; break;

            case "US Redundancy":       ucUSRedManual = value; break;
            case "Slope 1":             ucDSSlope1 = value; break;
            case "Slope 2":             ucDSSlope2 = value; break;
            case "Slope 3":             ucDSSlope3 = value; break;
            case "Tra. Switch 1":       ucTraSwitch1 = value; break;
            case "Tra. Switch 2":       ucTraSwitch2 = value; break;

            case "Tra. Attenuator 1":   ucTraAttenuator1 = value; break;
            case "Tra. Attenuator 2":   ucTraAttenuator2 = value; break;
            case "HP Filter 1":         ucTraFilter1 = value; break;
            case "HP Filter 2":         ucTraFilter2 = value; break;
            case "ICS 1":               ucTraICS1 = value; break;
            case "ICS 2":               ucTraICS2 = value; break;
            case "OMI 1":               ucTraOMI1 = value; break;
            case "OMI 2":               ucTraOMI2 = value; break;

            case "Timeout":             ucBLE_TimeOut_Minute = value; break;
            case "Key":                 ucBLE_PassKey = value; break;

            // "RF Overlay Switch" is the label that stores RfOverlayEnable, which
            // createDatactrlString packs after the receiver attenuators.
            case "RF Overlay Switch":   RfOverlayEnable = value; break;

        }
    }



}
