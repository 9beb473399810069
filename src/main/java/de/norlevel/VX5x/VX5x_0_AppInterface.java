/*
 * Turns hex-text responses from a VX5x device into display values and shows them in Android tables
 * and tab views. storeAndParseValues identifies a response by a keyword it contains. It slices
 * fixed-width hex fields out of the text, converts them with MyFormatting helpers and writes the
 * results into the static fields of MyValuesVX5x. Each create*Table method builds a label column
 * through MyTables.buildTable, and the matching update*Table method later fills in values through
 * MyTables.updateFixTable in the same row order. So an update call needs its create call to have
 * run first, and needs a parsed response to read from. The two tab update methods write the same
 * shared values directly into static views of the downstream and upstream tab classes, and
 * DataTransfer.client decides which optional rows and views are filled.
 */
package de.norlevel.VX5x;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TableLayout;

import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyFormatting;
import de.norlevel.shared.MyTables;
import de.norlevel.shared.MyValuesVX5x;

import java.util.Vector;

/**
 * All fields here are static, so the values stored by any constructor call are shared by every
 * instance, and all parsed data lives in MyValuesVX5x rather than in this object.
 */
public class VX5x_0_AppInterface {

    /**
     * Static service reference, replaced each time a new instance is constructed.
     */
    static BluetoothLeService mBluetoothLeService;
    static String mDeviceAddress;
    static BluetoothGattCharacteristic mRxCharacteristic;
    /**
     * Shared activity reference, overwritten by each constructor call like the other three fields.
     */
    static Activity mActivity;

    /**
     * Stores the connection objects, device address and activity in the static fields. A later
     * construction replaces them for every existing instance, and no argument is checked for null.
     */
    public VX5x_0_AppInterface(BluetoothLeService bluetoothLE,
                               BluetoothGattCharacteristic rxCharacteristic,
                               Activity activity, String deviceAddress) {
        mActivity = activity;
        mBluetoothLeService = bluetoothLE;
        mRxCharacteristic = rxCharacteristic;
        mDeviceAddress = deviceAddress;
    }

    /**
     * Parses one response string. Each keyword block is a separate if, so a string containing
     * several keywords runs several blocks in source order. Blocks read fixed offsets and throw
     * StringIndexOutOfBoundsException when the text is shorter than the highest offset used.
     * Nothing is reset first, so a field keeps its previous value unless a block assigns it.
     */
    public void storeAndParseValues(String responseHexString) {

        // contains, not startsWith, is used, so the keyword may appear anywhere in the string,
        // while the offsets below still count from its first character.
        if (responseHexString.contains("datafreq")) {
            // Skips the first 11 characters, and the loop then needs 400 more, so at least 411
            // characters must be present.
            String frequencyString = responseHexString.substring(11);
            int i;
            int k;

            // Reads 100 four-character fields: i runs 0, 4, ..., 396 while k runs 0 to 99, so
            // spectrumValues needs at least 100 rows.
            for (i = 0, k = 0; i < 400; i=i+4, k++)
            {
                String tempString = frequencyString.substring(i, i+4);
                int j = MyFormatting.hexToInt( tempString );
                // Integer division truncates, so a decoded 1999 is stored as 99 and a decoded 2000
                // as 100; the result goes into column 0 of row k.
                j = j / 20;
                MyValuesVX5x.spectrumValues[k][0] = j;
            }
        }
        // Level data for the same 100 rows, written to column 1, so row k pairs the value from
        // this block with the value from the datafreq block.
        if(responseHexString.contains("datalevel")) {
            // Skips 12 characters, then needs 200 more for the loop, so at least 212 characters
            // must be present.
            String levelString = responseHexString.substring(12);
            int i;
            int j;
            int k;

            // Two characters per value: i runs 0, 2, ..., 198 and k runs 0 to 99. Unlike the
            // datafreq values, these are stored without scaling.
            for (i = 0, k = 0; i < 200; i=i+2, k++)
            {
                String tempString = levelString.substring(i, i+2);
                j = MyFormatting.hexToInt( tempString );
                MyValuesVX5x.spectrumValues[k][1] = j;
            }
        }
        if (responseHexString.contains("datauser")) {
            // The identifier is read only when more than 32 characters arrived and
            // DataTransfer.sendingData is false; in every other case the field is set to n/a.
            if(responseHexString.length()>32 && DataTransfer.sendingData == false ) {
                // Characters 9 to 32 inclusive, 24 hex characters in all, are decoded to text.
                String userHexString = responseHexString.substring(9, 33);
                MyValuesVX5x.ucFostraID = MyFormatting.hexToString(userHexString);
            } else {
                MyValuesVX5x.ucFostraID = "n/a";
            }
        }
        // Static device data: MAC address, three version fields and serial number, all at fixed
        // widths after an 8-character prefix.
        if(responseHexString.contains("datafix"))
        {
            // Reassigning responseHexString here means the datavar check further down runs on the
            // shortened string rather than the original.
            responseHexString = responseHexString.substring(8);
            // Widths are 12, 8, 8, 8 and 26 characters, ending at index 62, so at least 70
            // characters are needed counting the prefix.
            MyValuesVX5x.bleMacAddress = responseHexString.substring( 0, 12);
            MyValuesVX5x.blVersion = responseHexString.substring(12, 20);
            MyValuesVX5x.swVersion = responseHexString.substring(20, 28);
            MyValuesVX5x.hwVersion = responseHexString.substring(28, 36);
            MyValuesVX5x.serialNo = responseHexString.substring(36, 62);
            // The raw slices are briefly held in the same fields, and each formatter then replaces
            // its field with the display form; slicing must finish before this step.
            MyValuesVX5x.bleMacAddress = MyFormatting.formatMacAddress(MyValuesVX5x.bleMacAddress);
            MyValuesVX5x.blVersion = MyFormatting.formatVersion(MyValuesVX5x.blVersion);
            MyValuesVX5x.swVersion = MyFormatting.formatVersion(MyValuesVX5x.swVersion);
            MyValuesVX5x.hwVersion = MyFormatting.formatVersion(MyValuesVX5x.hwVersion);
            MyValuesVX5x.serialNo = MyFormatting.hexToString(MyValuesVX5x.serialNo);
        }
        // Variable device state: after the 8-character prefix is dropped, everything is parsed
        // only when the remainder is exactly MyConstants.VX5X_DATAVAR_CHAR_LENGTH long. Otherwise
        // no field changes and a popup reports the wrong length.
        if(responseHexString.contains("datavar"))
        {
            responseHexString = responseHexString.substring(8);
            // The slices below reach index 182, so this constant has to be at least that large for
            // the block to run without an exception.
            if(responseHexString.length()==MyConstants.VX5X_DATAVAR_CHAR_LENGTH)
            {
                // Raw slices in wire order. Most fields are two hex characters; the four pilot
                // level fields and the system level, slope and both previous fields take 4, the
                // version 8, the two frequency strings and the name 12 each, and the pass key 14.
                // The conversions further down overwrite these same fields, so all slicing must
                // come first.
                MyValuesVX5x.ucAttenuationMode = responseHexString.substring(0, 2);
                MyValuesVX5x.controlLevelDev = responseHexString.substring(2, 4);
                MyValuesVX5x.inputAtt = responseHexString.substring(4, 6);
                MyValuesVX5x.interstageAtt = responseHexString.substring(6, 8);
                MyValuesVX5x.inputEqualizer = responseHexString.substring(8, 10);
                MyValuesVX5x.interstageSlope = responseHexString.substring(10, 12);
                MyValuesVX5x.rcAtt1 = responseHexString.substring(12, 14);
                MyValuesVX5x.rcSlope = responseHexString.substring(14, 16);
                MyValuesVX5x.revAttCtrl1 = responseHexString.substring(16, 18);
                MyValuesVX5x.revAttCtrl2 = responseHexString.substring(18, 20);
                MyValuesVX5x.pilotLevelState = responseHexString.substring(20, 22);
                MyValuesVX5x.psu5vSupply = responseHexString.substring(22, 24);
                MyValuesVX5x.psu24vSupply = responseHexString.substring(24, 26);
                MyValuesVX5x.pilotCtrlState = responseHexString.substring(26, 28);
                MyValuesVX5x.output1Att = responseHexString.substring(28, 30);
                MyValuesVX5x.numOfPilotFrqs = responseHexString.substring(30, 32);
                MyValuesVX5x.rcAttOut = responseHexString.substring(32, 34);
                MyValuesVX5x.rcAtt2 = responseHexString.substring(34, 36);
                MyValuesVX5x.inputFrqMode = responseHexString.substring(36, 38);
                MyValuesVX5x.rcHighPass1 = responseHexString.substring(38, 40);
                MyValuesVX5x.rcHighPass2 = responseHexString.substring(40, 42);
                MyValuesVX5x.BLE_Mode = responseHexString.substring(42, 44);
                MyValuesVX5x.BLE_State = responseHexString.substring(44, 46);
                MyValuesVX5x.BLE_BondManager = responseHexString.substring(46, 48);
                MyValuesVX5x.BLE_RSSI = responseHexString.substring(48, 50);
                MyValuesVX5x.BLE_Supply = responseHexString.substring(50, 52);
                MyValuesVX5x.BLE_Temperature = responseHexString.substring(52, 54);
                MyValuesVX5x.ucFostraPluged = responseHexString.substring(54, 56);
                MyValuesVX5x.BLE_PassKey = responseHexString.substring(56, 70);
                MyValuesVX5x.BLE_Timeout = responseHexString.substring(70, 72);
                MyValuesVX5x.pilotFreq1String = responseHexString.substring(72, 84);
                MyValuesVX5x.pilotFreq2String = responseHexString.substring(84, 96);
                MyValuesVX5x.pilotMode1 = responseHexString.substring(96, 98);
                MyValuesVX5x.pilotMode2 = responseHexString.substring(98, 100);
                MyValuesVX5x.pilotLevel1 = responseHexString.substring(100, 104);
                MyValuesVX5x.pilotLevel2 = responseHexString.substring(104, 108);
                MyValuesVX5x.pilotRefLevel1 = responseHexString.substring(108, 112);
                MyValuesVX5x.pilotRefLevel2 = responseHexString.substring(112, 116);
                MyValuesVX5x.ucInAttNorm = responseHexString.substring(116, 118);
                MyValuesVX5x.ucInEquNorm = responseHexString.substring(118, 120);
                MyValuesVX5x.scInAttDev = responseHexString.substring(120, 122);
                MyValuesVX5x.scInEquDev = responseHexString.substring(122, 124);
                MyValuesVX5x.ucRKMenum = responseHexString.substring(124, 126);
                MyValuesVX5x.autoAligErrCode = responseHexString.substring(126, 128);
                MyValuesVX5x.AALIGprogressPerCent = responseHexString.substring(128, 130);
                MyValuesVX5x.ucInSplit = responseHexString.substring(130, 132);
                MyValuesVX5x.ucInDiplex = responseHexString.substring(132, 134);
                MyValuesVX5x.ucInUni = responseHexString.substring(134, 136);
                MyValuesVX5x.ucCentralUni = responseHexString.substring(136, 138);
                MyValuesVX5x.ucOutSplit = responseHexString.substring(138, 140);
                MyValuesVX5x.ucOut1Diplex = responseHexString.substring(140, 142);
                MyValuesVX5x.ucOut2Diplex = responseHexString.substring(142, 144);
                MyValuesVX5x.ucVT52x = responseHexString.substring(144, 146);
                MyValuesVX5x.nominalSysLev = responseHexString.substring(146, 150);
                MyValuesVX5x.targetSlope = responseHexString.substring(150, 154);
                MyValuesVX5x.VX58Version = responseHexString.substring(154, 162);
                MyValuesVX5x.VX58NameString = responseHexString.substring(162, 174);
                MyValuesVX5x.VXpreviousSysLev = responseHexString.substring(174, 178);
                MyValuesVX5x.VXpreviousSlope  = responseHexString.substring(178, 182);

                // A name field of twelve zero characters is shown as Not plugged; any other
                // content is decoded from hex to text.
                if(MyValuesVX5x.VX58NameString.contentEquals("000000000000"))
                {
                    MyValuesVX5x.VX58NameString = "Not plugged";
                } else
                {
                    MyValuesVX5x.VX58NameString =  MyFormatting.hexToString(MyValuesVX5x.VX58NameString);
                }
                // hexToBin may return fewer than eight digits, so zeros are prepended until the
                // string has eight. For example, a result of "101" becomes "00000101".
                String bits = MyFormatting.hexToBin(MyValuesVX5x.ucFostraPluged);
                while(bits.length()<8)
                {
                    bits = "0" + bits;
                }
                // Index 7 is the lowest bit after padding, and it alone decides the text: 1 gives
                // FSK-Receiver and 0 gives Not plugged. Higher bits are ignored here.
                if(bits.substring(7,8).contentEquals("1")) {
                    MyValuesVX5x.ucFostraPlugedString = "FSK-Receiver";
                }
                else {
                    MyValuesVX5x.ucFostraPlugedString = "Not plugged";
                }
                // Across this block, hexToDecLE is called with 10, 2 or 1 as second argument and
                // with true as third argument only for RSSI, temperature and the two deviation
                // fields. The mapping chains compare its output with decimal text such as "255".
                MyValuesVX5x.nominalSysLev = MyFormatting.hexToDecLE(MyValuesVX5x.nominalSysLev, 10, false, false);
                MyValuesVX5x.targetSlope = MyFormatting.hexToDecLE(MyValuesVX5x.targetSlope, 10, false, false);
                MyValuesVX5x.VXpreviousSysLev = MyFormatting.hexToDecLE( MyValuesVX5x.VXpreviousSysLev, 10, false, false);
                MyValuesVX5x.VXpreviousSlope = MyFormatting.hexToDecLE( MyValuesVX5x.VXpreviousSlope, 10, false, false);
                MyValuesVX5x.major = MyFormatting.hexToDecLE(MyValuesVX5x.VX58Version.substring( 0, 2), 1, false, false);
                MyValuesVX5x.minor = MyFormatting.hexToDecLE(MyValuesVX5x.VX58Version.substring( 2, 4), 1, false, false);
                MyValuesVX5x.build = MyFormatting.hexToDecLE(MyValuesVX5x.VX58Version.substring( 4, 6), 1, false, false);
                MyValuesVX5x.revision = MyFormatting.hexToDecLE(MyValuesVX5x.VX58Version.substring( 6, 8), 1, false, false);
                MyValuesVX5x.VX58Version = MyValuesVX5x.major + "." + MyValuesVX5x.minor + "." + MyValuesVX5x.build + "." + MyValuesVX5x.revision;
                // Each mapping chain below tests the converted code against every listed value. A
                // code that matches none leaves the display string holding whatever an earlier
                // response put there.
                MyValuesVX5x.ucAttenuationMode = MyFormatting.hexToDecLE(MyValuesVX5x.ucAttenuationMode, 1, false, false);
                // Mode 0 also replaces the version that was just composed with Not plugged, so
                // this check must stay after the composition above.
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("0")) {
                    MyValuesVX5x.attModeString = "No ALSC Module";
                    MyValuesVX5x.VX58Version = "Not plugged";
                }
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("1")) {
                    MyValuesVX5x.attModeString = "Auto (ALSC on)";
                }
                // Mode 2 sets the pilot text directly; the mode guard below keeps the pilot count
                // from overwriting it.
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("2")) {
                    MyValuesVX5x.attModeString = "Manual (ALSC off)";
                    MyValuesVX5x.numOfPilotFrqsString = "ALSC Off";
                }
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("3")) {
                    MyValuesVX5x.attModeString = "Passive Return Channel";
                }
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("4")) {
                    MyValuesVX5x.attModeString = "Autoalign & ALSC on";
                }
                if(MyValuesVX5x.ucAttenuationMode.contentEquals("5")) {
                    MyValuesVX5x.attModeString = "Autoalign & ALSC off";
                }
                // The count is always converted, but below it selects a text only when the mode is
                // not 2.
                MyValuesVX5x.numOfPilotFrqs = MyFormatting.hexToDecLE(MyValuesVX5x.numOfPilotFrqs, 1, false, false);
                // Outside mode 2, a count of 1 or 2 picks the text; any other count leaves the
                // previous text.
                if(!MyValuesVX5x.ucAttenuationMode.equals("2")) {
                    if (MyValuesVX5x.numOfPilotFrqs.contentEquals("1")) {
                        MyValuesVX5x.numOfPilotFrqsString = "One Pilot";
                    }
                    if (MyValuesVX5x.numOfPilotFrqs.contentEquals("2")) {
                        MyValuesVX5x.numOfPilotFrqsString = "Two Pilots";
                    }
                }
                // Only an empty text is replaced, which happens when nothing has set this field
                // yet and neither branch above matched.
                if(MyValuesVX5x.numOfPilotFrqsString.contentEquals("")) {
                    MyValuesVX5x.numOfPilotFrqsString = "Not plugged";
                }


                // Codes 0 to 14 are turned into names only while DataTransfer.autoAlignRunning is
                // set; codes above 14 leave the last name in place.
                MyValuesVX5x.autoAligErrCode = MyFormatting.hexToDecLE(MyValuesVX5x.autoAligErrCode, 1, false, false);
                if(DataTransfer.autoAlignRunning) {
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("0")) {
                        MyValuesVX5x.autoAligErrCodeString = "NOTSTART";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("1")) {
                        MyValuesVX5x.autoAligErrCodeString = "SSCHANGED";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("2")) {
                        MyValuesVX5x.autoAligErrCodeString = "SUCCESS";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("3")) {
                        MyValuesVX5x.autoAligErrCodeString = "PROGRESS";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("4")) {
                        MyValuesVX5x.autoAligErrCodeString = "UNEXPERR";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("5")) {
                        MyValuesVX5x.autoAligErrCodeString = "INATT_P";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("6")) {
                        MyValuesVX5x.autoAligErrCodeString = "INATT_U";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("7")) {
                        MyValuesVX5x.autoAligErrCodeString = "INKNB_P";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("8")) {
                        MyValuesVX5x.autoAligErrCodeString = "INKNB_U";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("9")) {
                        MyValuesVX5x.autoAligErrCodeString = "OUTATT_P";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("10")) {
                        MyValuesVX5x.autoAligErrCodeString = "OUTATT_U";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("11")) {
                        MyValuesVX5x.autoAligErrCodeString = "OUTKNB_P";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("12")) {
                        MyValuesVX5x.autoAligErrCodeString = "OUTKNB_U";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("13")) {
                        MyValuesVX5x.autoAligErrCodeString = "LEV2LO";
                    }
                    if (MyValuesVX5x.autoAligErrCode.contentEquals("14")) {
                        MyValuesVX5x.autoAligErrCodeString = "LEV2HI";
                    }
                } else
                {
                    // Without a running alignment the numeric code is cleared, while
                    // autoAligErrCodeString keeps its last name.
                    MyValuesVX5x.autoAligErrCode = "";
                }

                // Codes 0 to 4 and 255 are mapped. As in the module chains below, 255 gives Not
                // plugged and 0 gives n/a.
                MyValuesVX5x.ucRKMenum = MyFormatting.hexToDecLE( MyValuesVX5x.ucRKMenum, 1, false, false);
                if(MyValuesVX5x.ucRKMenum.contentEquals("0")) {
                    MyValuesVX5x.ucRKMenumString = "n/a";
                }
                if(MyValuesVX5x.ucRKMenum.contentEquals("1")) {
                    MyValuesVX5x.ucRKMenumString = "65 MHz";
                }
                if(MyValuesVX5x.ucRKMenum.contentEquals("2")) {
                    MyValuesVX5x.ucRKMenumString = "85 MHz";
                }
                if(MyValuesVX5x.ucRKMenum.contentEquals("3")) {
                    MyValuesVX5x.ucRKMenumString = "117 MHz";
                }
                if(MyValuesVX5x.ucRKMenum.contentEquals("4")) {
                    MyValuesVX5x.ucRKMenumString = "204 MHz";
                }
                if(MyValuesVX5x.ucRKMenum.contentEquals("255")) {
                    MyValuesVX5x.ucRKMenumString = "Not plugged";
                }
                // Ten codes plus 255; the output splitter chain further down maps the same codes
                // to the same texts.
                MyValuesVX5x.ucInSplit = MyFormatting.hexToDecLE(MyValuesVX5x.ucInSplit, 1, false, false);
                if(MyValuesVX5x.ucInSplit.contentEquals("0")) {
                    MyValuesVX5x.ucInSplitString = "n/a";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("1")) {
                    MyValuesVX5x.ucInSplitString = "Bridge";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("2")) {
                    MyValuesVX5x.ucInSplitString = "XM 51 B";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("3")) {
                    MyValuesVX5x.ucInSplitString = "XM 53 B";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("4")) {
                    MyValuesVX5x.ucInSplitString = "XM 55 B";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("5")) {
                    MyValuesVX5x.ucInSplitString = "XM 56 B";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("6")) {
                    MyValuesVX5x.ucInSplitString = "XM 69 B (6 dB)";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("7")) {
                    MyValuesVX5x.ucInSplitString = "XM 69 B (9 dB)";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("8")) {
                    MyValuesVX5x.ucInSplitString = "XM 06 B (0 dB)";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("9")) {
                    MyValuesVX5x.ucInSplitString = "XM 06 B (6 dB)";
                }
                if(MyValuesVX5x.ucInSplit.contentEquals("255")) {
                    MyValuesVX5x.ucInSplitString = "Not plugged";
                }
                // Codes 0 to 4 and 255; both output diplex chains below use the same list.
                MyValuesVX5x.ucInDiplex = MyFormatting.hexToDecLE(MyValuesVX5x.ucInDiplex, 1, false, false);
                if(MyValuesVX5x.ucInDiplex.contentEquals("0")) {
                    MyValuesVX5x.ucInDiplexString = "n/a";
                }
                if(MyValuesVX5x.ucInDiplex.contentEquals("1")) {
                    MyValuesVX5x.ucInDiplexString = "65 / 85 MHz";
                }
                if(MyValuesVX5x.ucInDiplex.contentEquals("2")) {
                    MyValuesVX5x.ucInDiplexString = "85 / 108 MHz";
                }
                if(MyValuesVX5x.ucInDiplex.contentEquals("3")) {
                    MyValuesVX5x.ucInDiplexString = "117 MHz";
                }
                if(MyValuesVX5x.ucInDiplex.contentEquals("4")) {
                    MyValuesVX5x.ucInDiplexString = "204 / 258 MHz";
                }
                if(MyValuesVX5x.ucInDiplex.contentEquals("255")) {
                    MyValuesVX5x.ucInDiplexString = "Not plugged";
                }
                // Codes 0 to 9 and 255; the second Uni chain below uses the same list.
                MyValuesVX5x.ucInUni = MyFormatting.hexToDecLE(MyValuesVX5x.ucInUni, 1, false, false);
                if(MyValuesVX5x.ucInUni.contentEquals("0")) {
                    MyValuesVX5x.ucInUniString = "n/a";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("1")) {
                    MyValuesVX5x.ucInUniString = "Bridge";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("2")) {
                    MyValuesVX5x.ucInUniString = "XE 51 (3 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("3")) {
                    MyValuesVX5x.ucInUniString = "XE 51 (9 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("4")) {
                    MyValuesVX5x.ucInUniString = "XE 52 (12 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("5")) {
                    MyValuesVX5x.ucInUniString = "XE 52 (18 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("6")) {
                    MyValuesVX5x.ucInUniString = "XE 57 (6 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("7")) {
                    MyValuesVX5x.ucInUniString = "XE 57 (9 dB)";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("8")) {
                    MyValuesVX5x.ucInUniString = "XER1";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("9")) {
                    MyValuesVX5x.ucInUniString = "XER2";
                }
                if(MyValuesVX5x.ucInUni.contentEquals("255")) {
                    MyValuesVX5x.ucInUniString = "Not plugged";
                }
                // Same codes and texts as the Uni chain above, applied to the second Uni field.
                MyValuesVX5x.ucCentralUni = MyFormatting.hexToDecLE(MyValuesVX5x.ucCentralUni, 1, false, false);
                if(MyValuesVX5x.ucCentralUni.contentEquals("0")) {
                    MyValuesVX5x.ucCentralUniString = "n/a";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("1")) {
                    MyValuesVX5x.ucCentralUniString = "Bridge";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("2")) {
                    MyValuesVX5x.ucCentralUniString = "XE 51 (3 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("3")) {
                    MyValuesVX5x.ucCentralUniString = "XE 51 (9 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("4")) {
                    MyValuesVX5x.ucCentralUniString = "XE 52 (12 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("5")) {
                    MyValuesVX5x.ucCentralUniString = "XE 52 (18 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("6")) {
                    MyValuesVX5x.ucCentralUniString = "XE 57 (6 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("7")) {
                    MyValuesVX5x.ucCentralUniString = "XE 57 (9 dB)";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("8")) {
                    MyValuesVX5x.ucCentralUniString = "XER1";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("9")) {
                    MyValuesVX5x.ucCentralUniString = "XER2";
                }
                if(MyValuesVX5x.ucCentralUni.contentEquals("255")) {
                    MyValuesVX5x.ucCentralUniString = "Not plugged";
                }
                // Mirrors the input splitter chain code for code.
                MyValuesVX5x.ucOutSplit = MyFormatting.hexToDecLE(MyValuesVX5x.ucOutSplit, 1, false, false);
                if(MyValuesVX5x.ucOutSplit.contentEquals("0")) {
                    MyValuesVX5x.ucOutSplitString = "n/a";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("1")) {
                    MyValuesVX5x.ucOutSplitString = "Bridge";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("2")) {
                    MyValuesVX5x.ucOutSplitString = "XM 51 B";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("3")) {
                    MyValuesVX5x.ucOutSplitString = "XM 53 B";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("4")) {
                    MyValuesVX5x.ucOutSplitString = "XM 55 B";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("5")) {
                    MyValuesVX5x.ucOutSplitString = "XM 56 B";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("6")) {
                    MyValuesVX5x.ucOutSplitString = "XM 69 B (6 dB)";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("7")) {
                    MyValuesVX5x.ucOutSplitString = "XM 69 B (9 dB)";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("8")) {
                    MyValuesVX5x.ucOutSplitString = "XM 06 B (0 dB)";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("9")) {
                    MyValuesVX5x.ucOutSplitString = "XM 06 B (6 dB)";
                }
                if(MyValuesVX5x.ucOutSplit.contentEquals("255")) {
                    MyValuesVX5x.ucOutSplitString = "Not plugged";
                }
                // Mirrors the input diplex chain; the result appears only when the client
                // condition in the identity table adds its row for the second output.
                MyValuesVX5x.ucOut1Diplex = MyFormatting.hexToDecLE(MyValuesVX5x.ucOut1Diplex, 1, false, false);
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("0")) {
                    MyValuesVX5x.ucOut1DiplexString = "n/a";
                }
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("1")) {
                    MyValuesVX5x.ucOut1DiplexString = "65 / 85 MHz";
                }
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("2")) {
                    MyValuesVX5x.ucOut1DiplexString = "85 / 108 MHz";
                }
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("3")) {
                    MyValuesVX5x.ucOut1DiplexString = "117 MHz";
                }
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("4")) {
                    MyValuesVX5x.ucOut1DiplexString = "204 / 258 MHz";
                }
                if(MyValuesVX5x.ucOut1Diplex.contentEquals("255")) {
                    MyValuesVX5x.ucOut1DiplexString = "Not plugged";
                }
                // Same list again for the second output diplex, shown only for clients whose name
                // contains 56 or 57.
                MyValuesVX5x.ucOut2Diplex = MyFormatting.hexToDecLE(MyValuesVX5x.ucOut2Diplex, 1, false, false);
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("0")) {
                    MyValuesVX5x.ucOut2DiplexString = "n/a";
                }
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("1")) {
                    MyValuesVX5x.ucOut2DiplexString = "65 / 85 MHz";
                }
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("2")) {
                    MyValuesVX5x.ucOut2DiplexString = "85 / 108 MHz";
                }
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("3")) {
                    MyValuesVX5x.ucOut2DiplexString = "117 MHz";
                }
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("4")) {
                    MyValuesVX5x.ucOut2DiplexString = "204 / 258 MHz";
                }
                if(MyValuesVX5x.ucOut2Diplex.contentEquals("255")) {
                    MyValuesVX5x.ucOut2DiplexString = "Not plugged";
                }
                // Codes 1 to 4, 254 and 255 are mapped; 254 is the only value besides 255 above 4
                // that any chain in this method handles.
                MyValuesVX5x.ucVT52x = MyFormatting.hexToDecLE(MyValuesVX5x.ucVT52x, 1, false, false);
                if(MyValuesVX5x.ucVT52x.contentEquals("0")) {
                    MyValuesVX5x.ucVT52xString = "n/a";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("1")) {
                    MyValuesVX5x.ucVT52xString = "VT 52 D";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("2")) {
                    MyValuesVX5x.ucVT52xString = "VT 52 B";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("3")) {
                    MyValuesVX5x.ucVT52xString = "VT R1";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("4")) {
                    MyValuesVX5x.ucVT52xString = "VT R2";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("254")) {
                    MyValuesVX5x.ucVT52xString = "NCD9830";
                }
                if(MyValuesVX5x.ucVT52x.contentEquals("255")) {
                    MyValuesVX5x.ucVT52xString = "Not plugged";
                }
                // Runs after the bit test above. When the text contains 52 (codes 1 and 2), it
                // replaces the plugged-module text, so the order of these two steps decides what
                // the Transponder row shows.
                if(MyValuesVX5x.ucVT52xString.contains("52")){
                    MyValuesVX5x.ucFostraPlugedString = MyValuesVX5x.ucVT52xString;
                }
                // Only codes 1 and 2 are mapped, to OFF and ON; any other code leaves the previous
                // text.
                MyValuesVX5x.rcHighPass1 = MyFormatting.hexToDecLE(MyValuesVX5x.rcHighPass1, 1, false, false);
                if(MyValuesVX5x.rcHighPass1.contentEquals("1")) {
                    MyValuesVX5x.rcHighPass1String = "OFF";
                }
                if(MyValuesVX5x.rcHighPass1.contentEquals("2")) {
                    MyValuesVX5x.rcHighPass1String = "ON";
                }
                MyValuesVX5x.rcHighPass2 = MyFormatting.hexToDecLE(MyValuesVX5x.rcHighPass2, 1, false, false);
                if(MyValuesVX5x.rcHighPass2.contentEquals("1")) {
                    MyValuesVX5x.rcHighPass2String = "OFF";
                }
                if(MyValuesVX5x.rcHighPass2.contentEquals("2")) {
                    MyValuesVX5x.rcHighPass2String = "ON";
                }
                // The converted revAttCtrl1 code is written to usIcsString and then replaced in
                // place: 1 gives "0", 2 gives "-6" and 3 gives "-45". None of the new texts equals
                // a later key, so code 2 becomes "-6" and then fails the check for "3". A code
                // outside 1 to 3 stays as its decimal text.
                MyValuesVX5x.usIcsString = MyFormatting.hexToDecLE(MyValuesVX5x.revAttCtrl1, 1, false, false);
                if(MyValuesVX5x.usIcsString.contentEquals("1")) {
                    MyValuesVX5x.usIcsString = "0";
                }
                if(MyValuesVX5x.usIcsString.contentEquals("2")) {
                    MyValuesVX5x.usIcsString = "-6";
                }
                if(MyValuesVX5x.usIcsString.contentEquals("3")) {
                    MyValuesVX5x.usIcsString = "-45";
                }
                // Same in-place mapping for the second control field, feeding the second upstream
                // path on the upstream tab.
                MyValuesVX5x.usIcsString2 = MyFormatting.hexToDecLE(MyValuesVX5x.revAttCtrl2, 1, false, false);
                if(MyValuesVX5x.usIcsString2.contentEquals("1")) {
                    MyValuesVX5x.usIcsString2 = "0";
                }
                if(MyValuesVX5x.usIcsString2.contentEquals("2")) {
                    MyValuesVX5x.usIcsString2 = "-6";
                }
                if(MyValuesVX5x.usIcsString2.contentEquals("3")) {
                    MyValuesVX5x.usIcsString2 = "-45";
                }
                // Plain numeric fields are converted here, most with 10 as second argument; none
                // of them gets a text mapping.
                MyValuesVX5x.controlLevelDev = MyFormatting.hexToDecLE(MyValuesVX5x.controlLevelDev, 10, false, false);
                MyValuesVX5x.inputAtt = MyFormatting.hexToDecLE(MyValuesVX5x.inputAtt, 10, false, false);
                // Both interstage fields use hexToDecLElast6bit with 2 rather than hexToDecLE.
                MyValuesVX5x.interstageAtt = MyFormatting.hexToDecLElast6bit(MyValuesVX5x.interstageAtt,2);
                MyValuesVX5x.interstageSlope = MyFormatting.hexToDecLElast6bit(MyValuesVX5x.interstageSlope,2);
                MyValuesVX5x.inputEqualizer = MyFormatting.hexToDecLE(MyValuesVX5x.inputEqualizer, 10, false, false);
                MyValuesVX5x.rcAtt1 = MyFormatting.hexToDecLE(MyValuesVX5x.rcAtt1, 1, false, false);
                MyValuesVX5x.rcSlope = MyFormatting.hexToDecLE(MyValuesVX5x.rcSlope, 2, false, false);
                MyValuesVX5x.pilotLevelState = MyFormatting.hexToDecLE(MyValuesVX5x.pilotLevelState, 1, false, false);
                MyValuesVX5x.psu5vSupply = MyFormatting.hexToDecLE(MyValuesVX5x.psu5vSupply, 10, false, false);
                MyValuesVX5x.psu24vSupply = MyFormatting.hexToDecLE(MyValuesVX5x.psu24vSupply, 10, false, false);
                // Codes 1 to 4 become OK, Fail, Frozen, and Fail & Frozen; any other code leaves
                // the previous text.
                MyValuesVX5x.pilotCtrlState = MyFormatting.hexToDecLE(MyValuesVX5x.pilotCtrlState, 1, false, false);
                if(MyValuesVX5x.pilotCtrlState.contentEquals("1")){
                    MyValuesVX5x.pilotCtrlStateString = "OK";
                }
                if(MyValuesVX5x.pilotCtrlState.contentEquals("2")){
                    MyValuesVX5x.pilotCtrlStateString = "Fail";
                }
                if(MyValuesVX5x.pilotCtrlState.contentEquals("3")){
                    MyValuesVX5x.pilotCtrlStateString = "Frozen";
                }
                if(MyValuesVX5x.pilotCtrlState.contentEquals("4")){
                    MyValuesVX5x.pilotCtrlStateString = "Fail & Frozen";
                }
                MyValuesVX5x.output1Att = MyFormatting.hexToDecLE(MyValuesVX5x.output1Att, 10, false, false);
                MyValuesVX5x.rcAttOut = MyFormatting.hexToDecLE(MyValuesVX5x.rcAttOut, 1, false, false);
                MyValuesVX5x.rcAtt2 = MyFormatting.hexToDecLE(MyValuesVX5x.rcAtt2, 1, false, false);
                // Codes 1 and 2 give "1.0" and "1.2". The raw inputFrqMode code, not this text, is
                // what updateDownstreamTab passes to updateInputEqValue.
                MyValuesVX5x.inputFrqMode = MyFormatting.hexToDecLE(MyValuesVX5x.inputFrqMode, 1, false, false);
                if(MyValuesVX5x.inputFrqMode.contentEquals("1")){
                    MyValuesVX5x.inputFrqModeString = "1.0";
                }
                if(MyValuesVX5x.inputFrqMode.contentEquals("2")){
                    MyValuesVX5x.inputFrqModeString = "1.2";
                }
                // Codes 1 to 4 are mapped; the Bluetooth table shows only this mode text, not the
                // state text below.
                MyValuesVX5x.BLE_Mode = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_Mode, 1, false, false);
                if(MyValuesVX5x.BLE_Mode.contentEquals("1")){
                    MyValuesVX5x.bleModeString = "Disabled";
                }
                if(MyValuesVX5x.BLE_Mode.contentEquals("2")){
                    MyValuesVX5x.bleModeString = "Stopped";
                }
                if(MyValuesVX5x.BLE_Mode.contentEquals("3")){
                    MyValuesVX5x.bleModeString = "Started";
                }
                if(MyValuesVX5x.BLE_Mode.contentEquals("4")){
                    MyValuesVX5x.bleModeString = "Halted";
                }
                // Codes 1 to 3 are mapped to a state text, which none of the tables in this class
                // display.
                MyValuesVX5x.BLE_State = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_State, 1, false, false);
                if(MyValuesVX5x.BLE_State.contentEquals("1")){
                    MyValuesVX5x.bleStateString = "Stopped";
                }
                if(MyValuesVX5x.BLE_State.contentEquals("2")){
                    MyValuesVX5x.bleStateString = "Started";
                }
                if(MyValuesVX5x.BLE_State.contentEquals("3")){
                    MyValuesVX5x.bleStateString = "Connected";
                }
                // Codes 1 to 4 are mapped to the Bonding row text of the Bluetooth table.
                MyValuesVX5x.BLE_BondManager = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_BondManager, 1, false, false);
                if(MyValuesVX5x.BLE_BondManager.contentEquals("1")){
                    MyValuesVX5x.bleBondManagerString = "Disabled";
                }
                if(MyValuesVX5x.BLE_BondManager.contentEquals("2")){
                    MyValuesVX5x.bleBondManagerString = "Whitelist";
                }
                if(MyValuesVX5x.BLE_BondManager.contentEquals("3")){
                    MyValuesVX5x.bleBondManagerString = "Deleted";
                }
                if(MyValuesVX5x.BLE_BondManager.contentEquals("4")){
                    MyValuesVX5x.bleBondManagerString = "New Device";
                }
                // RSSI and temperature are the two single-byte fields converted with true as third
                // argument.
                MyValuesVX5x.BLE_RSSI = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_RSSI, 1, true, false);
                MyValuesVX5x.BLE_Supply = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_Supply, 10, false, false);
                MyValuesVX5x.BLE_Temperature = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_Temperature, 1, true, false);
                // The 14-character pass key is decoded from hex to text before display in the Key
                // row.
                MyValuesVX5x.BLE_PassKey = MyFormatting.hexToString(MyValuesVX5x.BLE_PassKey);
                MyValuesVX5x.BLE_Timeout = MyFormatting.hexToDecLE(MyValuesVX5x.BLE_Timeout, 1, false, false);
                MyValuesVX5x.pilotFreq1String = MyFormatting.hexToString(MyValuesVX5x.pilotFreq1String);
                MyValuesVX5x.pilotFreq2String = MyFormatting.hexToString(MyValuesVX5x.pilotFreq2String);
                // Removes exactly one leading zero character from each decoded frequency, so
                // "0123" becomes "123" while "00123" becomes "0123". An empty decoded string would
                // throw at substring(0, 1).
                if(MyValuesVX5x.pilotFreq1String.substring(0, 1).equalsIgnoreCase("0")) {
                    MyValuesVX5x.pilotFreq1String = MyValuesVX5x.pilotFreq1String.substring(1, MyValuesVX5x.pilotFreq1String.length());
                }
                if(MyValuesVX5x.pilotFreq2String.substring(0, 1).equalsIgnoreCase("0")) {
                    MyValuesVX5x.pilotFreq2String = MyValuesVX5x.pilotFreq2String.substring(1, MyValuesVX5x.pilotFreq2String.length());
                }
                // Codes 1 to 4 map to QAM, PAL, CW and OFF; the second pilot below uses the same
                // list.
                MyValuesVX5x.pilotMode1 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotMode1, 1, false, false);
                if(MyValuesVX5x.pilotMode1.contentEquals("1")){
                    MyValuesVX5x.pilotMode1String = "QAM";
                }
                if(MyValuesVX5x.pilotMode1.contentEquals("2")){
                    MyValuesVX5x.pilotMode1String = "PAL";
                }
                if(MyValuesVX5x.pilotMode1.contentEquals("3")){
                    MyValuesVX5x.pilotMode1String = "CW";
                }
                if(MyValuesVX5x.pilotMode1.contentEquals("4")){
                    MyValuesVX5x.pilotMode1String = "OFF";
                }
                MyValuesVX5x.pilotMode2 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotMode2, 1, false, false);
                if(MyValuesVX5x.pilotMode2.contentEquals("1")){
                    MyValuesVX5x.pilotMode2String = "QAM";
                }
                if(MyValuesVX5x.pilotMode2.contentEquals("2")){
                    MyValuesVX5x.pilotMode2String = "PAL";
                }
                if(MyValuesVX5x.pilotMode2.contentEquals("3")){
                    MyValuesVX5x.pilotMode2String = "CW";
                }
                if(MyValuesVX5x.pilotMode2.contentEquals("4")){
                    MyValuesVX5x.pilotMode2String = "OFF";
                }
                // The four levels are converted before the deviation calls because those calls
                // read the converted texts.
                MyValuesVX5x.pilotLevel1 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotLevel1, 10, false, false);
                MyValuesVX5x.pilotLevel2 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotLevel2, 10, false, false);
                MyValuesVX5x.pilotRefLevel1 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotRefLevel1, 10, false, false);
                MyValuesVX5x.pilotRefLevel2 = MyFormatting.hexToDecLE(MyValuesVX5x.pilotRefLevel2, 10, false, false);
                MyValuesVX5x.ucInAttNorm = MyFormatting.hexToDecLE(MyValuesVX5x.ucInAttNorm, 10, false, false);
                MyValuesVX5x.ucInEquNorm = MyFormatting.hexToDecLE(MyValuesVX5x.ucInEquNorm, 10, false, false);
                // The two deviation fields are the only ones here with 10 as second argument and
                // true as third.
                MyValuesVX5x.scInAttDev = MyFormatting.hexToDecLE(MyValuesVX5x.scInAttDev, 10, true, false);
                MyValuesVX5x.scInEquDev = MyFormatting.hexToDecLE(MyValuesVX5x.scInEquDev, 10, true, false);
                // Each deviation is computed from a converted level and its reference, so these
                // calls must follow the conversions above.
                MyValuesVX5x.level1Dev = MyFormatting.getDeviation( MyValuesVX5x.pilotLevel1, MyValuesVX5x.pilotRefLevel1);
                MyValuesVX5x.level2Dev = MyFormatting.getDeviation( MyValuesVX5x.pilotLevel2, MyValuesVX5x.pilotRefLevel2);

            } else {
                // Reached when the length check fails; the popup is the only effect, and every
                // field keeps its old value.
                DataTransfer.appShowPopupMessage("datavar wrong length");
            }
        }
    }


    /**
     * Builds the label column of the identity table. Its row order and count must match
     * updateIdentTable one to one, including the optional second output row.
     */
    public static void createIdentTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();

        elementVector.add("ALSC Module");
        elementVector.add("Module Version");
        elementVector.add("US Amplifier");
        elementVector.add("Input Splitter");
        elementVector.add("Input Diplex");
        elementVector.add("Uni 1");
        elementVector.add("Uni 2");
        elementVector.add("Output Splitter");
        elementVector.add("Out 1 Diplex");
        // Adds the row only when the client name contains 56 or 57; updateIdentTable applies the
        // same test, so labels and values stay aligned.
        if (DataTransfer.client.contains("56") || DataTransfer.client.contains("57")) {
            elementVector.add("Out 2 Diplex");
        }
        elementVector.add("Transponder");
        // The "/rw" suffix is part of the label text handed to buildTable, as in the other label
        // tables.
        elementVector.add("Remote Module/rw");

        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Fills the identity values in the label order of createIdentTable from fields set by the
     * datavar and datauser blocks, then passes 2 as last argument to updateFixTable.
     */
    public void updateIdentTable(TableLayout myTableLayout, Activity myActivity, int col) {

        Vector<String> elementVector = new Vector<String>();

        elementVector.add(MyValuesVX5x.VX58NameString);
        elementVector.add(MyValuesVX5x.VX58Version);
        elementVector.add(MyValuesVX5x.ucRKMenumString);
        elementVector.add(MyValuesVX5x.ucInSplitString);
        elementVector.add(MyValuesVX5x.ucInDiplexString);
        elementVector.add(MyValuesVX5x.ucInUniString);
        elementVector.add(MyValuesVX5x.ucCentralUniString);
        elementVector.add(MyValuesVX5x.ucOutSplitString);
        elementVector.add(MyValuesVX5x.ucOut1DiplexString);
        // Must use the same condition as createIdentTable; if the two differ, every later row
        // lands next to the wrong label.
        if (DataTransfer.client.contains("56") || DataTransfer.client.contains("57")) {
            elementVector.add(MyValuesVX5x.ucOut2DiplexString);
        }
        // The Transponder row shows ucFostraPlugedString, which the 52 check may have replaced
        // with the VT text; the last row shows the identifier from the datauser block.
        elementVector.add(MyValuesVX5x.ucFostraPlugedString);
        elementVector.add(MyValuesVX5x.ucFostraID);

        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
    /**
     * Label column of the system table, whose six rows match the six values added in
     * updateSystemTable.
     */
    public static void createSystemTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        elementVector.add("Firmware Ver.");
        elementVector.add("Hardware Ver.");
        elementVector.add("Serial Number");
        elementVector.add("App Ver.");
        elementVector.add("Temperature");
        elementVector.add("Supply Voltage");
        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Fills firmware, hardware and serial values from the datafix block, then the app version
     * constant and the temperature and supply values from the datavar block.
     */
    public void updateSystemTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        // firmwareUpdateCheck receives swVersion as formatted by the datafix block, so it sees
        // whatever the last such response produced.
        DataTransfer.firmwareUpdateCheck(MyValuesVX5x.swVersion, myActivity);
        elementVector.add(MyValuesVX5x.swVersion);
        elementVector.add(MyValuesVX5x.hwVersion);
        elementVector.add(MyValuesVX5x.serialNo);
        // The app version comes from a constant, not from the device.
        elementVector.add(MyConstants.appVersion_LR_VX);
        // Unit text is appended to the converted number; an unconverted field would show the raw
        // hex followed by the unit.
        elementVector.add(MyValuesVX5x.BLE_Temperature + " \u2103");
        elementVector.add(MyValuesVX5x.BLE_Supply + " V");
        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
    /**
     * Hides the loading dialog, then writes values into static views of VX5x_2_DOWNSTREAM, which
     * must already be assigned. Clients whose name contains 52 or 53 get every value except the
     * output attenuation.
     */
    public void updateDownstreamTab(Activity myActivity) {
        DataTransfer.hideLoadingDialog();
        if (!DataTransfer.client.contains("52") && !DataTransfer.client.contains("53")) {
            VX5x_2_DOWNSTREAM.valInpAtt.setText(MyValuesVX5x.inputAtt + " dB");
            // The equalizer text is built from both inputFrqMode and inputEqualizer, so both
            // should come from the same datavar parse.
            MyButtons.updateInputEqValue(MyValuesVX5x.inputFrqMode, VX5x_2_DOWNSTREAM.valInpEq, MyValuesVX5x.inputEqualizer);
            VX5x_2_DOWNSTREAM.valIntAtt.setText(MyValuesVX5x.interstageAtt + " dB");
            VX5x_2_DOWNSTREAM.valIntSlope.setText(MyValuesVX5x.interstageSlope + " dB");
            VX5x_2_DOWNSTREAM.valOutAtt.setText(MyValuesVX5x.output1Att + " dB");
        } else {
            VX5x_2_DOWNSTREAM.valInpAtt.setText(MyValuesVX5x.inputAtt + " dB");
            MyButtons.updateInputEqValue(MyValuesVX5x.inputFrqMode,VX5x_2_DOWNSTREAM.valInpEq, MyValuesVX5x.inputEqualizer);
            VX5x_2_DOWNSTREAM.valIntAtt.setText(MyValuesVX5x.interstageAtt + " dB");
            VX5x_2_DOWNSTREAM.valIntSlope.setText(MyValuesVX5x.interstageSlope + " dB");
        }
    }
    /**
     * Hides the loading dialog and writes into static views of VX5x_3_UPSTREAM, which must already
     * be assigned. The branch depends on the same 52/53 client test as the downstream tab.
     */
    public void updateUpstreamTab(Activity myActivity) {
        DataTransfer.hideLoadingDialog();
        if (!DataTransfer.client.contains("52") && !DataTransfer.client.contains("53")) {
            VX5x_3_UPSTREAM.valHP.setText(MyValuesVX5x.rcHighPass1String);
            VX5x_3_UPSTREAM.valInAtt.setText(MyValuesVX5x.rcAtt1 + " dB");
            // usIcsString holds the mapped text from the revAttCtrl1 conversion, so the view shows
            // "0 dB", "-6 dB" or "-45 dB" for codes 1 to 3.
            VX5x_3_UPSTREAM.valICS.setText(MyValuesVX5x.usIcsString + " dB");
            VX5x_3_UPSTREAM.valHP2.setText(MyValuesVX5x.rcHighPass2String);
            VX5x_3_UPSTREAM.valInAtt2.setText(MyValuesVX5x.rcAtt2 + " dB");
            VX5x_3_UPSTREAM.valICS2.setText(MyValuesVX5x.usIcsString2 + " dB");
            VX5x_3_UPSTREAM.valEq.setText(MyValuesVX5x.rcSlope + " dB");
            VX5x_3_UPSTREAM.valOutAtt.setText(MyValuesVX5x.rcAttOut + " dB");
        } else {
            // For 52/53 clients the second path views (HP2, InAtt2, ICS2) are not written and keep
            // whatever text they had.
            VX5x_3_UPSTREAM.valHP.setText(MyValuesVX5x.rcHighPass1String);
            VX5x_3_UPSTREAM.valInAtt.setText(MyValuesVX5x.rcAtt1 + " dB");
            VX5x_3_UPSTREAM.valICS.setText(MyValuesVX5x.usIcsString + " dB");
            VX5x_3_UPSTREAM.valEq.setText(MyValuesVX5x.rcSlope + " dB");
            VX5x_3_UPSTREAM.valOutAtt.setText(MyValuesVX5x.rcAttOut + " dB");
        }
    }

    /**
     * Label column of the pilot table, with fourteen rows that must line up with the fourteen
     * values in updateAscTable.
     */
    public static void createAscTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        elementVector.add("ALSC Mode/rw");
        elementVector.add("Frequency 1/rw");
        elementVector.add("Frequency 2/rw");
        elementVector.add("Level 1");
        elementVector.add("Level 2");
        elementVector.add("Type 1/rw");
        elementVector.add("Type 2/rw");
        elementVector.add("Normalization/rw");
        elementVector.add("Ref Level 1");
        elementVector.add("Ref Level 2");
        elementVector.add("Level 1 Dev");
        elementVector.add("Level 2 Dev");
        elementVector.add("Input Att. Dev");
        elementVector.add("Input Eq. Dev");

        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Fills pilot values in label order: the mode text, two frequencies, two levels, two types, a
     * blank, two reference levels, two deviations and the two input deviations.
     */
    public void updateAscTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();

        // The ALSC Mode row shows numOfPilotFrqsString, which holds ALSC Off in mode 2 and the
        // pilot count text otherwise.
        elementVector.add(MyValuesVX5x.numOfPilotFrqsString);
        elementVector.add(MyValuesVX5x.pilotFreq1String + " MHz");
        elementVector.add(MyValuesVX5x.pilotFreq2String + " MHz");
        elementVector.add(MyValuesVX5x.pilotLevel1 + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.pilotLevel2 + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.pilotMode1String);
        elementVector.add(MyValuesVX5x.pilotMode2String);
        // The Normalization row gets a single space; the element still has to be added to keep the
        // later rows aligned with their labels.
        elementVector.add(" ");
        elementVector.add(MyValuesVX5x.pilotRefLevel1 + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.pilotRefLevel2 + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.level1Dev + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.level2Dev + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.scInAttDev + " dB");
        elementVector.add(MyValuesVX5x.scInEquDev + " dB");
        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
    /**
     * Two-row label column for the nominal level and target slope, filled by updateAutoalignTable.
     */
    public static void createAutoalignTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();

        elementVector.add("Nominal SysLevel/rw");
        elementVector.add("Target Slope/rw");

        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Adds units to the two values converted in the datavar block; the escape in the first unit is
     * the micro sign.
     */
    public void updateAutoalignTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        elementVector.add(MyValuesVX5x.nominalSysLev + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.targetSlope + " dB");
        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
    /**
     * Label column for the previous level and slope, filled by updateAutoalignTable2.
     */
    public static void createAutoalignTable2(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();

        elementVector.add("Previous SysLevel/rw");
        elementVector.add("Previous Slope/rw");

        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Shows the previous values converted from the last two datavar fields.
     */
    public void updateAutoalignTable2(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        elementVector.add(MyValuesVX5x.VXpreviousSysLev + " dB\u00b5V");
        elementVector.add(MyValuesVX5x.VXpreviousSlope + " dB");
        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
    /**
     * Six labels whose order matches updateBluetoothTable.
     */
    public static void createBluetoothTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();

        elementVector.add("Status");
        elementVector.add("Timeout/rw");
        elementVector.add("ID");
        elementVector.add("Bonding");
        elementVector.add("Key/rw");
        elementVector.add("RSSI");

        MyTables.buildTable(elementVector, myTableLayout, myActivity, elementVector.size(), col);
    }
    /**
     * Fills Bluetooth values from the datavar block, except the ID row, which takes the formatted
     * MAC address from the datafix block.
     */
    public void updateBluetoothTable(TableLayout myTableLayout, Activity myActivity, int col) {
        Vector<String> elementVector = new Vector<String>();
        elementVector.add(MyValuesVX5x.bleModeString);
        // The converted timeout number is shown with a minutes suffix.
        elementVector.add(MyValuesVX5x.BLE_Timeout + " min");
        elementVector.add(MyValuesVX5x.bleMacAddress);
        elementVector.add(MyValuesVX5x.bleBondManagerString);
        elementVector.add(MyValuesVX5x.BLE_PassKey);
        elementVector.add(MyValuesVX5x.BLE_RSSI + " dBm");
        MyTables.updateFixTable(elementVector, myTableLayout, myActivity, 2);
    }
}
