/*
 * Turns the text responses of a connected device into the static fields of MyValuesLR45 and shows
 * those fields in the app's tables and tab views. storeAndParseValues handles two kinds of
 * response. A "datafix" response carries identity data, and a "datavar" response carries settings
 * and measurements. It cuts each into fixed-width hex slices, converts them through MyFormatting,
 * and derives display labels and plug-in flags from them. The static create methods build the
 * label column of a table, and the matching update methods fill the value column in the same row
 * order or set text on views held by the downstream and upstream tab classes. All state is static
 * and shared by every instance, so the update methods show only what the last successful parse
 * stored, or the initial values if nothing has been parsed yet.
 */
package de.norlevel.LR45;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TableLayout;

import de.norlevel.hfc_manager_app.AppUiActivity;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyFormatting;
import de.norlevel.shared.MyTables;
import de.norlevel.shared.MyValuesLR45;

import java.util.Vector;

/**
 * Instances hold no fields of their own: the constructor writes static fields, and every other
 * method reads or writes the static MyValuesLR45 store, so any instance works on the same data.
 */
public class LR45_0_AppInterface {



    /**
     * These four references are static, so every instance sees the same values, and each new
     * constructor call replaces them for all instances.
     */
    static BluetoothLeService mBluetoothLeService;
    static BluetoothGattCharacteristic mRxCharacteristic;
    static Activity mActivity;
    static String mDeviceAddress;


    /**
     * Copies its four arguments into the shared static fields instead of keeping them per
     * instance; whichever instance was constructed last decides what all of them hold.
     */
    public LR45_0_AppInterface(final BluetoothLeService BLEservice,
                               final BluetoothGattCharacteristic RxCharacteristic,
                               final Activity MyActivity,
                               final String MyDeviceAddress){

        mActivity = MyActivity;
        mBluetoothLeService = BLEservice;
        mRxCharacteristic = RxCharacteristic;
        mDeviceAddress = MyDeviceAddress;

    }

    /**
     * Only two response forms are handled: "datafix" with length exactly 72, and "datavar" with
     * length exactly 178 without line breaks. Any other string is ignored and leaves all stored
     * values as they were. A null argument throws NullPointerException at the first contains call.
     */
    public void storeAndParseValues(String responseString){


        // Fix store
        if((responseString.contains("datafix")) && (responseString.length() == 72)) {

            // remove the leading 8-character type id
            responseString = responseString.substring(8);

            // split values and enter into values object
            MyValuesLR45.BLE_StaticAddr = responseString.substring(0 , 12);
            // The six slices are 12, 8, 8, 8, 26 and 2 characters wide, 64 in total; with the 8
            // removed id characters that gives the length of 72 tested above. Each slice starts
            // exactly where the previous one ended.
            MyValuesLR45.SW_Version =     responseString.substring(12 , 20);
            MyValuesLR45.HW_Version =     responseString.substring(20 , 28);
            MyValuesLR45.BLE_Version =    responseString.substring(28 , 36);
            MyValuesLR45.Serialnumber =   responseString.substring(36 , 62);
            MyValuesLR45.DeviceType =     responseString.substring(62 , 64);

            // format values correctly
            MyValuesLR45.BLE_StaticAddr = MyFormatting.formatMacAddress(MyValuesLR45.BLE_StaticAddr);
            // Each raw hex slice is overwritten by its formatted form, so after this block none of
            // these six fields holds hex any more, and a second formatting pass would run on
            // already formatted text.
            MyValuesLR45.SW_Version =     MyFormatting.formatVersion(MyValuesLR45.SW_Version);
            MyValuesLR45.HW_Version =     MyFormatting.formatVersion(MyValuesLR45.HW_Version);
            MyValuesLR45.BLE_Version =    MyFormatting.formatVersion(MyValuesLR45.BLE_Version);
            MyValuesLR45.Serialnumber =   MyFormatting.hexToString(MyValuesLR45.Serialnumber);
            // The device type becomes "LR" followed by the result of hexToInt;
            // updateDownstreamTab1 later tests this string for "45" to decide which rows it fills.
            MyValuesLR45.DeviceType =     "LR" + MyFormatting.hexToInt(MyValuesLR45.DeviceType);


        }


        // Variable store
        if((responseString.contains("datavar")) && (responseString.replace("\n", "").replace("\r", "").length() == 178)) {


            // remove the leading 8-character type id
            responseString = responseString.substring(8);

            // remove line breaks
            responseString = responseString.replace("\n", "").replace("\r", "");

            // split values and enter into values object
            int pos = 0;
            // Fields are cut in strict wire order by advancing pos, so inserting, removing or
            // resizing one shifts every later field. The widths add up to exactly 170 characters,
            // which is 178-8; the length test above counts the text without its line breaks.
            MyValuesLR45.ucRecSwitch1 =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecSwitch2 =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecALCMode1 =       responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecALCMode2 =       responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecRFLevelOffset1 = responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecRFLevelOffset2 = responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecAttenuator1 =    responseString.substring(pos, pos += 2);
            MyValuesLR45.ucRecAttenuator2 =    responseString.substring(pos, pos += 2);
            MyValuesLR45.RfOverlayEnable =     responseString.substring(pos, pos += 2);
            // Two characters between RfOverlayEnable and ucDSAtt1 are stepped over and not stored
            // anywhere.
            pos += 2;

            MyValuesLR45.ucDSAtt1 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDSAtt2 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDSAtt3 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDSSlope1 =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDSSlope2 =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDSSlope3 =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSAtt1 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSAtt2 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSAtt3 =            responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSRedMode =         responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSRedundancy =      responseString.substring(pos, pos += 2);
            MyValuesLR45.ucUSRedManual =       responseString.substring(pos, pos += 2);
            // Six characters are kept raw in ucDummy2; none of the conversions below touches this
            // field.
            MyValuesLR45.ucDummy2 =            responseString.substring(pos, pos += 6);

            MyValuesLR45.ucTraSwitch1 =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraSwitch2 =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraOMI1 =           responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraOMI2 =           responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraAttenuator1 =    responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraAttenuator2 =    responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraICS1 =           responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraICS2 =           responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraFilter1 =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraFilter2 =        responseString.substring(pos, pos += 2);
            // Ten raw characters go into ucDummy3 and are kept unconverted, like ucDummy2.
            MyValuesLR45.ucDummy3 =            responseString.substring(pos, pos += 10);

            MyValuesLR45.ucBLE_Mode =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucBLE_BondManager =   responseString.substring(pos, pos += 2);
            MyValuesLR45.ucBLE_TimeOut_Minute= responseString.substring(pos, pos += 2);
            MyValuesLR45.ucBLE_MAC_Filter =    responseString.substring(pos, pos += 2);
            // The pass key takes 14 characters, the widest field in this response; it is later
            // turned into text by hexToString and shown in the Bluetooth table's Key row.
            MyValuesLR45.ucBLE_PassKey =       responseString.substring(pos, pos += 14);

            // Eight raw characters go into ucDummy4; they are stored but not converted.
            MyValuesLR45.ucDummy4 =            responseString.substring(pos, pos += 8);
            // The receiver and transmitter count codes stay as raw two-character text; the plug-in
            // checks below compare them against literal codes such as "03" without any conversion.
            MyValuesLR45.ucRecNumber =         responseString.substring(pos, pos += 2);
            // Power values are four characters wide, twice the width of most fields; they are
            // converted below with 1000 as the second argument and true as the fourth.
            MyValuesLR45.siRecPowerdBm1 =      responseString.substring(pos, pos += 4);
            MyValuesLR45.siRecPowerdBm2 =      responseString.substring(pos, pos += 4);
            MyValuesLR45.ucRecCombiner =       responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDiplexer1 =         responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDiplexer2 =         responseString.substring(pos, pos += 2);
            MyValuesLR45.ucDiplexer3 =         responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraNumber =         responseString.substring(pos, pos += 2);
            MyValuesLR45.siTraPowerdBm1 =      responseString.substring(pos, pos += 4);
            MyValuesLR45.siTraPowerdBm2 =      responseString.substring(pos, pos += 4);
            MyValuesLR45.ucTraType1 =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucTraType2 =          responseString.substring(pos, pos += 2);

            MyValuesLR45.ucTemperature =       responseString.substring(pos, pos += 2);
            // Both supply values are four characters wide and are converted below with 10 as the
            // second argument.
            MyValuesLR45.uiU7 =                responseString.substring(pos, pos += 4);
            MyValuesLR45.uiU24 =               responseString.substring(pos, pos += 4);
            MyValuesLR45.ucDSSplitter =        responseString.substring(pos, pos += 2);
            MyValuesLR45.ucVX58B =             responseString.substring(pos, pos += 2);
            // Four characters between ucVX58B and ucBLE_State are stepped over without being
            // stored.
            pos += 4;
            MyValuesLR45.ucBLE_State =         responseString.substring(pos, pos += 2);
            MyValuesLR45.scBLE_RSSI =          responseString.substring(pos, pos += 2);
            MyValuesLR45.ucBLE_Supply =        responseString.substring(pos, pos += 2);
            MyValuesLR45.scBLE_Temperature =   responseString.substring(pos, pos += 2);
            // This last two-character field ends at position 170, the full length of the response
            // once its id is removed, so nothing is left over.
            MyValuesLR45.ucX407_ID =           responseString.substring(pos, pos += 2);



            // format values correctly
            MyValuesLR45.RfOverlayEnable =       MyFormatting.hexToDecLE(MyValuesLR45.RfOverlayEnable, 1, false, false);
            // Each label is set only for the codes listed. Any other result, for example "0" here,
            // leaves RfOverlayEnableString as an earlier response or its initial value left it, so
            // a label can outlive its code.
            if(MyValuesLR45.RfOverlayEnable.contentEquals("1")) {MyValuesLR45.RfOverlayEnableString = "Off";}
            if(MyValuesLR45.RfOverlayEnable.contentEquals("2")) {MyValuesLR45.RfOverlayEnableString = "On";}

            // Codes 1 and 2 map to Auto and Manual; other values keep the previous label.
            MyValuesLR45.ucUSRedMode =       MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedMode, 1, false, false);
            if(MyValuesLR45.ucUSRedMode.contentEquals("1"))      {MyValuesLR45.ucUSRedModeString = "Auto";}
            if(MyValuesLR45.ucUSRedMode.contentEquals("2"))      {MyValuesLR45.ucUSRedModeString = "Manual";}

            MyValuesLR45.ucUSRedundancy =    MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedundancy, 1, false, false);
            // Three redundancy codes are recognised here, while the other two-state fields nearby
            // have two.
            if(MyValuesLR45.ucUSRedundancy.contentEquals("1"))   {MyValuesLR45.ucUSRedundancyString = "dspower";}
            if(MyValuesLR45.ucUSRedundancy.contentEquals("2"))   {MyValuesLR45.ucUSRedundancyString = "uspower";}
            if(MyValuesLR45.ucUSRedundancy.contentEquals("3"))   {MyValuesLR45.ucUSRedundancyString = "dsuscombined";}

            MyValuesLR45.ucUSRedManual =     MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedManual, 1, false, false);
            if(MyValuesLR45.ucUSRedManual.contentEquals("1"))   {MyValuesLR45.ucUSRedManualString = "Bypass";}
            if(MyValuesLR45.ucUSRedManual.contentEquals("2"))   {MyValuesLR45.ucUSRedManualString = "Combine";}

            // The receiver switches map 1 to OFF and 2 to ON; the transmitter switches and filters
            // further down use the same pairing.
            MyValuesLR45.ucRecSwitch1 =          MyFormatting.hexToDecLE(MyValuesLR45.ucRecSwitch1, 1, false, false);
            if(MyValuesLR45.ucRecSwitch1.contentEquals("1"))   {MyValuesLR45.ucRecSwitch1String = "OFF";}
            if(MyValuesLR45.ucRecSwitch1.contentEquals("2"))   {MyValuesLR45.ucRecSwitch1String = "ON";}

            MyValuesLR45.ucRecSwitch2 =          MyFormatting.hexToDecLE(MyValuesLR45.ucRecSwitch2, 1, false, false);
            if(MyValuesLR45.ucRecSwitch2.contentEquals("1"))   {MyValuesLR45.ucRecSwitch2String = "OFF";}
            if(MyValuesLR45.ucRecSwitch2.contentEquals("2"))   {MyValuesLR45.ucRecSwitch2String = "ON";}

            MyValuesLR45.ucRecALCMode1 =          MyFormatting.hexToDecLE(MyValuesLR45.ucRecALCMode1, 1, false, false);
            // Unlike the switches, the ALC mode also maps 0, to "n/a", so a zero reading replaces
            // any stale label.
            if(MyValuesLR45.ucRecALCMode1.contentEquals("0"))   {MyValuesLR45.ucRecALCMode1String = "n/a";}
            if(MyValuesLR45.ucRecALCMode1.contentEquals("1"))   {MyValuesLR45.ucRecALCMode1String = "OFF";}
            if(MyValuesLR45.ucRecALCMode1.contentEquals("2"))   {MyValuesLR45.ucRecALCMode1String = "ON";}

            MyValuesLR45.ucRecALCMode2 =          MyFormatting.hexToDecLE(MyValuesLR45.ucRecALCMode2, 1, false, false);
            if(MyValuesLR45.ucRecALCMode2.contentEquals("0"))   {MyValuesLR45.ucRecALCMode2String = "n/a";}
            if(MyValuesLR45.ucRecALCMode2.contentEquals("1"))   {MyValuesLR45.ucRecALCMode2String = "OFF";}
            if(MyValuesLR45.ucRecALCMode2.contentEquals("2"))   {MyValuesLR45.ucRecALCMode2String = "ON";}

            // Only the two RF level offsets and, further down, scBLE_RSSI and scBLE_Temperature
            // pass true as the third argument to hexToDecLE; every other call passes false.
            MyValuesLR45.ucRecRFLevelOffset1 =   MyFormatting.hexToDecLE(MyValuesLR45.ucRecRFLevelOffset1, 2, true, false);
            MyValuesLR45.ucRecRFLevelOffset2 =   MyFormatting.hexToDecLE(MyValuesLR45.ucRecRFLevelOffset2, 2, true, false);
            // Attenuators and slopes are converted with 2 as the second argument and get no label.
            // updateDownstreamCommonTab shows only the first DS attenuator and slope, and the
            // upstream tabs show the first two US attenuators.
            MyValuesLR45.ucRecAttenuator1 =      MyFormatting.hexToDecLE(MyValuesLR45.ucRecAttenuator1, 2, false, false);
            MyValuesLR45.ucRecAttenuator2 =      MyFormatting.hexToDecLE(MyValuesLR45.ucRecAttenuator2, 2, false, false);
            MyValuesLR45.ucDSAtt1 =           MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt1, 2, false, false);
            MyValuesLR45.ucDSAtt2 =           MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt2, 2, false, false);
            MyValuesLR45.ucDSAtt3 =           MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt3, 2, false, false);
            MyValuesLR45.ucDSSlope1 =         MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope1, 2, false, false);
            MyValuesLR45.ucDSSlope2 =         MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope2, 2, false, false);
            MyValuesLR45.ucDSSlope3 =         MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope3, 2, false, false);
            MyValuesLR45.ucUSAtt1 =           MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt1, 2, false, false);
            MyValuesLR45.ucUSAtt2 =           MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt2, 2, false, false);
            MyValuesLR45.ucUSAtt3 =           MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt3, 2, false, false);

            // The transmitter switches use 1 as the second argument, like the receiver switches
            // above and as createDatactrlString sends them; OMI and attenuators use 2.
            MyValuesLR45.ucTraSwitch1 =       MyFormatting.hexToDecLE(MyValuesLR45.ucTraSwitch1, 1, false, false);
            if(MyValuesLR45.ucTraSwitch1.contentEquals("1"))   {MyValuesLR45.ucTraSwitch1String = "OFF";}
            if(MyValuesLR45.ucTraSwitch1.contentEquals("2"))   {MyValuesLR45.ucTraSwitch1String = "ON";}

            MyValuesLR45.ucTraSwitch2 =       MyFormatting.hexToDecLE(MyValuesLR45.ucTraSwitch2, 1, false, false);
            if(MyValuesLR45.ucTraSwitch2.contentEquals("1"))   {MyValuesLR45.ucTraSwitch2String = "OFF";}
            if(MyValuesLR45.ucTraSwitch2.contentEquals("2"))   {MyValuesLR45.ucTraSwitch2String = "ON";}

            // The OMI values are shown on the upstream tab with a " %" suffix, and only in its
            // optical branch.
            MyValuesLR45.ucTraOMI1 =          MyFormatting.hexToDecLE(MyValuesLR45.ucTraOMI1, 2, false, false);
            MyValuesLR45.ucTraOMI2 =          MyFormatting.hexToDecLE(MyValuesLR45.ucTraOMI2, 2, false, false);
            MyValuesLR45.ucTraAttenuator1 =   MyFormatting.hexToDecLE(MyValuesLR45.ucTraAttenuator1, 2, false, false);
            MyValuesLR45.ucTraAttenuator2 =   MyFormatting.hexToDecLE(MyValuesLR45.ucTraAttenuator2, 2, false, false);
            // ICS
            MyValuesLR45.ucTraICS1 =          MyFormatting.hexToDecLE(MyValuesLR45.ucTraICS1, 1, false, false);
            // The ICS labels use contains instead of contentEquals, and later matches overwrite
            // earlier ones. A result of "12" first gets "0", then "-6", and ends as "-6"; "13"
            // ends as "-45"; "10" ends as "0".
            if(MyValuesLR45.ucTraICS1.contains("1"))   {MyValuesLR45.ucTraICS1String = "0";}
            if(MyValuesLR45.ucTraICS1.contains("2"))   {MyValuesLR45.ucTraICS1String = "-6";}
            if(MyValuesLR45.ucTraICS1.contains("3"))   {MyValuesLR45.ucTraICS1String = "-45";}

            MyValuesLR45.ucTraICS2 =          MyFormatting.hexToDecLE(MyValuesLR45.ucTraICS2, 1, false, false);
            if(MyValuesLR45.ucTraICS2.contains("1"))   {MyValuesLR45.ucTraICS2String = "0";}
            if(MyValuesLR45.ucTraICS2.contains("2"))   {MyValuesLR45.ucTraICS2String = "-6";}
            if(MyValuesLR45.ucTraICS2.contains("3"))   {MyValuesLR45.ucTraICS2String = "-45";}

            MyValuesLR45.ucTraFilter1 =       MyFormatting.hexToDecLE(MyValuesLR45.ucTraFilter1, 1, false, false);
            // The filter labels map 1 to OFF and 2 to ON, like the switches; unmatched values keep
            // the old label.
            if(MyValuesLR45.ucTraFilter1.contentEquals("1"))   {MyValuesLR45.ucTraFilter1String = "OFF";}
            if(MyValuesLR45.ucTraFilter1.contentEquals("2"))   {MyValuesLR45.ucTraFilter1String = "ON";}
            MyValuesLR45.ucTraFilter2 =       MyFormatting.hexToDecLE(MyValuesLR45.ucTraFilter2, 1, false, false);
            if(MyValuesLR45.ucTraFilter2.contentEquals("1"))   {MyValuesLR45.ucTraFilter2String = "OFF";}
            if(MyValuesLR45.ucTraFilter2.contentEquals("2"))   {MyValuesLR45.ucTraFilter2String = "ON";}


            // Bluetooth values
            MyValuesLR45.ucBLE_Mode =          MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_Mode, 1, false, false);
            // Four mode codes, 1 to 4, are recognised; a 0 or anything above 4 leaves
            // ucBLE_ModeString unchanged.
            if(MyValuesLR45.ucBLE_Mode.contentEquals("1")) {MyValuesLR45.ucBLE_ModeString = "Disabled";}
            if(MyValuesLR45.ucBLE_Mode.contentEquals("2")) {MyValuesLR45.ucBLE_ModeString = "Stop";}
            if(MyValuesLR45.ucBLE_Mode.contentEquals("3")) {MyValuesLR45.ucBLE_ModeString = "Start";}
            if(MyValuesLR45.ucBLE_Mode.contentEquals("4")) {MyValuesLR45.ucBLE_ModeString = "Hold";}

            MyValuesLR45.ucBLE_BondManager =   MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_BondManager, 1, false, false);
            // Codes 0 and 1 both give "Disabled", so the bond manager label has four distinct
            // texts for five codes.
            if(MyValuesLR45.ucBLE_BondManager.contentEquals("0")) {MyValuesLR45.ucBLE_BondManagerString = "Disabled";}
            if(MyValuesLR45.ucBLE_BondManager.contentEquals("1")) {MyValuesLR45.ucBLE_BondManagerString = "Disabled";}
            if(MyValuesLR45.ucBLE_BondManager.contentEquals("2")) {MyValuesLR45.ucBLE_BondManagerString = "Scramble";}
            if(MyValuesLR45.ucBLE_BondManager.contentEquals("3")) {MyValuesLR45.ucBLE_BondManagerString = "Bonding";}
            if(MyValuesLR45.ucBLE_BondManager.contentEquals("4")) {MyValuesLR45.ucBLE_BondManagerString = "Delete List";}

            // The timeout gets no label; updateBluetoothTable shows the converted number followed
            // by " min".
            MyValuesLR45.ucBLE_TimeOut_Minute= MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_TimeOut_Minute, 1, false, false);

            // The MAC filter maps 1 to Disabled and 2 to Enabled; the result is stored for other
            // readers and not shown by the tables built here.
            MyValuesLR45.ucBLE_MAC_Filter =    MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_MAC_Filter, 1, false, false);
            if(MyValuesLR45.ucBLE_MAC_Filter.contentEquals("1")) {MyValuesLR45.ucBLE_MAC_FilterString = "Disabled";}
            if(MyValuesLR45.ucBLE_MAC_Filter.contentEquals("2")) {MyValuesLR45.ucBLE_MAC_FilterString = "Enabled";}

            // Unlike the numeric fields, the pass key goes through hexToString, the same
            // conversion used for the serial number.
            MyValuesLR45.ucBLE_PassKey =       MyFormatting.hexToString(MyValuesLR45.ucBLE_PassKey);

            // which receivers are plugged in
            if(MyValuesLR45.ucRecNumber.equals("00")){
                // The four codes follow a bit pattern: 1 means receiver 1, 2 means receiver 2, 3
                // means both. RfOverlay reads "Plugged" exactly when receiver 2 is present ("02"
                // or "03"). Any other code leaves both flags and RfOverlay at their previous
                // values.
                MyValuesLR45.rec1isPlugged = false;
                MyValuesLR45.rec2isPlugged = false;
                MyValuesLR45.RfOverlay = "Not plugged"; }
            else if(MyValuesLR45.ucRecNumber.equals("01")){
                MyValuesLR45.rec1isPlugged = true;
                MyValuesLR45.rec2isPlugged = false;
                MyValuesLR45.RfOverlay = "Not plugged"; }
            else if(MyValuesLR45.ucRecNumber.equals("02")){
                MyValuesLR45.rec1isPlugged = false;
                MyValuesLR45.rec2isPlugged = true;
                MyValuesLR45.RfOverlay = "Plugged"; }
            else if(MyValuesLR45.ucRecNumber.equals("03")){
                MyValuesLR45.rec1isPlugged = true;
                MyValuesLR45.rec2isPlugged = true;
                MyValuesLR45.RfOverlay = "Plugged";}

            // which transmitters are plugged in, and whether electric or optical
            if(MyValuesLR45.ucTraNumber.equals("00")){
                // The nine listed codes follow one pattern: the first digit marks optical slots
                // and the second marks electric slots, with 1 for slot 1, 2 for slot 2 and 3 for
                // both. For example, "12" means optical in slot 1 and electric in slot 2. Unlisted
                // codes such as "11" leave all six values unchanged. The optical flags choose the
                // branch taken in updateUpstreamTab1 and updateUpstreamTab2.
                MyValuesLR45.tra1isPlugged = false;
                MyValuesLR45.tra2isPlugged = false;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Not plugged";
                MyValuesLR45.Upstream2 = "Not plugged"; }
            else if(MyValuesLR45.ucTraNumber.equals("01")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = false;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Electric";
                MyValuesLR45.Upstream2 = "Not plugged"; }
            else if(MyValuesLR45.ucTraNumber.equals("02")){
                MyValuesLR45.tra1isPlugged = false;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Not plugged";
                MyValuesLR45.Upstream2 = "Electric"; }
            else if(MyValuesLR45.ucTraNumber.equals("03")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Electric";
                MyValuesLR45.Upstream2 = "Electric";}
            else if(MyValuesLR45.ucTraNumber.equals("10")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = false;
                MyValuesLR45.upstream1optical = true;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Optical";
                MyValuesLR45.Upstream2 = "Not plugged";}
            else if(MyValuesLR45.ucTraNumber.equals("20")){
                MyValuesLR45.tra1isPlugged = false;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = true;
                MyValuesLR45.Upstream1 = "Not plugged";
                MyValuesLR45.Upstream2 = "Optical";}
            else if(MyValuesLR45.ucTraNumber.equals("30")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = true;
                MyValuesLR45.upstream2optical = true;
                MyValuesLR45.Upstream1 = "Optical";
                MyValuesLR45.Upstream2 = "Optical";}
            else if(MyValuesLR45.ucTraNumber.equals("12")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = true;
                MyValuesLR45.upstream2optical = false;
                MyValuesLR45.Upstream1 = "Optical";
                MyValuesLR45.Upstream2 = "Electric";}
            else if(MyValuesLR45.ucTraNumber.equals("21")){
                MyValuesLR45.tra1isPlugged = true;
                MyValuesLR45.tra2isPlugged = true;
                MyValuesLR45.upstream1optical = false;
                MyValuesLR45.upstream2optical = true;
                MyValuesLR45.Upstream1 = "Electric";
                MyValuesLR45.Upstream2 = "Optical";}

            // splitter, receiver, diplexer and transmitter values
            MyValuesLR45.ucDSSplitter =          MyFormatting.hexToDecLE(MyValuesLR45.ucDSSplitter, 1, false, false);
            // This is the only label chain built with else-if and a final else, so
            // ucDSSplitterString is always reassigned. Any result outside 1 to 10, including 0,
            // becomes "Not plugged". "10" is matched as converted text.
            if(MyValuesLR45.ucDSSplitter.contentEquals("1")) {MyValuesLR45.ucDSSplitterString = "short";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("2")) {MyValuesLR45.ucDSSplitterString = "XM51";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("3")) {MyValuesLR45.ucDSSplitterString = "XM53";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("4")) {MyValuesLR45.ucDSSplitterString = "XM55";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("5")) {MyValuesLR45.ucDSSplitterString = "XM56";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("6")) {MyValuesLR45.ucDSSplitterString = "XM69-6";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("7")) {MyValuesLR45.ucDSSplitterString = "XM69-9";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("8")) {MyValuesLR45.ucDSSplitterString = "XM06-0";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("9")) {MyValuesLR45.ucDSSplitterString = "XM06-6";}
            else if(MyValuesLR45.ucDSSplitter.contentEquals("10")) {MyValuesLR45.ucDSSplitterString = "open";}
            else {MyValuesLR45.ucDSSplitterString = "Not plugged";}

            // ucVX58B is converted but gets no label.
            MyValuesLR45.ucVX58B =                  MyFormatting.hexToDecLE(MyValuesLR45.ucVX58B, 1, false, false);
            // Only the four power fields pass 1000 as the second argument and true as the fourth;
            // the downstream and upstream tabs append " dBm" to the result.
            MyValuesLR45.siRecPowerdBm1 =        MyFormatting.hexToDecLE(MyValuesLR45.siRecPowerdBm1, 1000, false, true);
            MyValuesLR45.siRecPowerdBm2 =        MyFormatting.hexToDecLE(MyValuesLR45.siRecPowerdBm2, 1000, false, true);
            // The combiner value is converted with no label attached.
            MyValuesLR45.ucRecCombiner =          MyFormatting.hexToDecLE(MyValuesLR45.ucRecCombiner, 1, false, false);

            // Each diplexer maps codes 1 to 4 to a fitted type, and unmatched codes keep the
            // previous label. Only diplexers 1 and 2 appear in the identification table.
            MyValuesLR45.ucDiplexer1 =          MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer1, 1, false, false);
            if(MyValuesLR45.ucDiplexer1.contentEquals("1")) {MyValuesLR45.ucDiplexer1String = "None";}
            if(MyValuesLR45.ucDiplexer1.contentEquals("2")) {MyValuesLR45.ucDiplexer1String = "XE50B_2040";}
            if(MyValuesLR45.ucDiplexer1.contentEquals("3")) {MyValuesLR45.ucDiplexer1String = "XE50B_0650";}
            if(MyValuesLR45.ucDiplexer1.contentEquals("4")) {MyValuesLR45.ucDiplexer1String = "Type C";}
            MyValuesLR45.ucDiplexer2 =          MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer2, 1, false, false);
            if(MyValuesLR45.ucDiplexer2.contentEquals("1")) {MyValuesLR45.ucDiplexer2String = "None";}
            if(MyValuesLR45.ucDiplexer2.contentEquals("2")) {MyValuesLR45.ucDiplexer2String = "XE50B_2040";}
            if(MyValuesLR45.ucDiplexer2.contentEquals("3")) {MyValuesLR45.ucDiplexer2String = "XE50B_0650";}
            if(MyValuesLR45.ucDiplexer2.contentEquals("4")) {MyValuesLR45.ucDiplexer2String = "Type C";}
            MyValuesLR45.ucDiplexer3 =          MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer3, 1, false, false);
            if(MyValuesLR45.ucDiplexer3.contentEquals("1")) {MyValuesLR45.ucDiplexer3String = "None";}
            if(MyValuesLR45.ucDiplexer3.contentEquals("2")) {MyValuesLR45.ucDiplexer3String = "XE50B_2040";}
            if(MyValuesLR45.ucDiplexer3.contentEquals("3")) {MyValuesLR45.ucDiplexer3String = "XE50B_0650";}
            if(MyValuesLR45.ucDiplexer3.contentEquals("4")) {MyValuesLR45.ucDiplexer3String = "Type C";}

            MyValuesLR45.siTraPowerdBm1 =        MyFormatting.hexToDecLE(MyValuesLR45.siTraPowerdBm1, 1000, false, true);
            MyValuesLR45.siTraPowerdBm2 =        MyFormatting.hexToDecLE(MyValuesLR45.siTraPowerdBm2, 1000, false, true);
            // The transmitter types map 1 to Type A and 2 to Type B; other values keep the
            // previous label.
            MyValuesLR45.ucTraType1 =             MyFormatting.hexToDecLE(MyValuesLR45.ucTraType1, 1, false, false);
            if(MyValuesLR45.ucTraType1.contentEquals("1")) {MyValuesLR45.ucTraType1String = "Type A";}
            if(MyValuesLR45.ucTraType1.contentEquals("2")) {MyValuesLR45.ucTraType1String = "Type B";}
            MyValuesLR45.ucTraType2 =             MyFormatting.hexToDecLE(MyValuesLR45.ucTraType2, 1, false, false);
            if(MyValuesLR45.ucTraType2.contentEquals("1")) {MyValuesLR45.ucTraType2String = "Type A";}
            if(MyValuesLR45.ucTraType2.contentEquals("2")) {MyValuesLR45.ucTraType2String = "Type B";}

            // monitoring tab
            MyValuesLR45.ucTemperature =             MyFormatting.hexToDecLE(MyValuesLR45.ucTemperature, 1, false, false);
            // Both supply values use 10 as the second argument. The monitoring table lists uiU24
            // as the primary supply and uiU7 as the secondary.
            MyValuesLR45.uiU7 =             MyFormatting.hexToDecLE(MyValuesLR45.uiU7, 10, false, false);
            MyValuesLR45.uiU24 =             MyFormatting.hexToDecLE(MyValuesLR45.uiU24, 10, false, false);

            // Three connection states are labelled; a 0 or 4 leaves the previous text in place.
            MyValuesLR45.ucBLE_State =             MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_State, 1, false, false);
            if(MyValuesLR45.ucBLE_State.contentEquals("1")) {MyValuesLR45.ucBLE_StateString = "Stopped";}
            if(MyValuesLR45.ucBLE_State.contentEquals("2")) {MyValuesLR45.ucBLE_StateString = "Started";}
            if(MyValuesLR45.ucBLE_State.contentEquals("3")) {MyValuesLR45.ucBLE_StateString = "Connected";}

            // RSSI and the BLE temperature are the two single-byte fields converted with true as
            // the third argument; RSSI is shown with " dBm".
            MyValuesLR45.scBLE_RSSI =             MyFormatting.hexToDecLE(MyValuesLR45.scBLE_RSSI, 1, true, false);
            // The BLE supply uses 10 as the second argument, the same as the two main supply
            // readings.
            MyValuesLR45.ucBLE_Supply =             MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_Supply, 10, false, false);
            MyValuesLR45.scBLE_Temperature =             MyFormatting.hexToDecLE(MyValuesLR45.scBLE_Temperature, 1, true, false);

            // Codes 0 to 8 and 153 are labelled, with 5 and 8 giving the same text. The label
            // fills the identification table's "Output" row.
            MyValuesLR45.ucX407_ID =       MyFormatting.hexToDecLE(MyValuesLR45.ucX407_ID, 1, false, false);
            if(MyValuesLR45.ucX407_ID.contentEquals("0")) {MyValuesLR45.ucX407_IDString = "Single Output 1";}
            if(MyValuesLR45.ucX407_ID.contentEquals("1")) {MyValuesLR45.ucX407_IDString = "Dual Output (4dB-4dB)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("2")) {MyValuesLR45.ucX407_IDString = "Dual Output (2dB-8dB)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("3")) {MyValuesLR45.ucX407_IDString = "Dual Output (1dB-13dB)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("4")) {MyValuesLR45.ucX407_IDString = "Dual Output (1dB-18dB)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("5")) {MyValuesLR45.ucX407_IDString = "Single Output 2 (6dB Att.)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("6")) {MyValuesLR45.ucX407_IDString = "Single Output 2 (9dB Att.)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("7")) {MyValuesLR45.ucX407_IDString = "Single Output 2";}
            if(MyValuesLR45.ucX407_ID.contentEquals("8")) {MyValuesLR45.ucX407_IDString = "Single Output 2 (6dB Att.)";}
            if(MyValuesLR45.ucX407_ID.contentEquals("153")) {MyValuesLR45.ucX407_IDString = "Open";}


        }
    }


    //#######################################################
    //################### Identification tab ################
    //#######################################################

    public static void createIdentTable(TableLayout MyTable, final Activity mActivity, int headerEnable){


        // The Activity parameter hides the static mActivity field inside this method, so
        // buildTable gets the caller's activity. The order of these eight names must match the
        // order of values in updateIdentTable, because the two vectors are paired by position.
        Vector<String> names = new Vector<String>();


        names.add("Device");
        names.add("RF Overlay/rw");
        names.add("Upstream 1");
        names.add("Upstream 2");

        names.add("US Redundancy/rw");

        names.add("Diplexer 1");
        names.add("Diplexer 2");
        names.add("Output");



        // The row count passed is the size of the names vector, so adding a name here adds a row,
        // and updateIdentTable must then supply a value at the same position.
        MyTables.buildTable(names, MyTable, mActivity, names.size(), headerEnable);
    }


    /**
     * Eight values are built in the same order as the names in createIdentTable. The RF overlay
     * row joins two fields: receiver code "03" with overlay enable "2" shows "Plugged (On)". The
     * "US Redundancy" row shows the manual Bypass or Combine label.
     */
    public void updateIdentTable(TableLayout MyTable, final Activity mActivity, int headerEnable){

        Vector<String> values = new Vector<String>();

        values.add(MyValuesLR45.DeviceType);
        values.add(MyValuesLR45.RfOverlay + " (" +   MyValuesLR45.RfOverlayEnableString + ")");
        values.add(MyValuesLR45.Upstream1);
        values.add(MyValuesLR45.Upstream2);

        values.add(MyValuesLR45.ucUSRedManualString);


        values.add(MyValuesLR45.ucDiplexer1String);
        values.add(MyValuesLR45.ucDiplexer2String);
        values.add(MyValuesLR45.ucX407_IDString);

        // Values are matched to rows by position, so this vector must stay the same length and
        // order as the names given to buildTable.
        MyTables.updateFixTable(values, MyTable, mActivity, 2);


        
    }

    //#######################################################
    //################### system tab ###################
    //#######################################################

    public static void createSystemTable(TableLayout MyTable, final Activity mActivity, int headerEnable){


        // Five rows are built. The "App Ver." row is filled from a constant in MyConstants, not
        // from the device, so it is the only row here that does not depend on a parsed response.
        Vector<String> names = new Vector<String>();
        names.add("Software Ver.");
        names.add("Hardware Ver.");
        names.add("BLE Ver.");
        names.add("App Ver.");
        names.add("Serial Number");
        MyTables.buildTable(names, MyTable, mActivity, names.size(), headerEnable);


    }


    public void updateSystemTable(TableLayout MyTable, final Activity mActivity, int headerEnable){

        Vector<String> values = new Vector<String>();

        // The two versions and the serial number come only from a "datafix" response; until one
        // has been parsed, these rows show whatever MyValuesLR45 held before.
        values.add(MyValuesLR45.SW_Version);
        values.add(MyValuesLR45.HW_Version);
        values.add(MyValuesLR45.BLE_Version);
        values.add(MyConstants.appVersion_LR_VX);
        values.add(MyValuesLR45.Serialnumber);

        MyTables.updateFixTable(values, MyTable, mActivity, 2);

    }


    //#######################################################
    //################### Downstream tab ###################
    //#######################################################

    public void updateDownstreamTab1(final Activity mActivity){

        // The loading dialog is hidden first, on every call, before any view is touched. setText
        // on Android views has to run on the UI thread, so callers need to invoke these tab
        // updates there.
        DataTransfer.hideLoadingDialog();

        // A device type containing "45", such as "LR45", gets only the RF level offset row. Any
        // other type gets all four rows for receiver 1, including power, ALC mode and attenuator.
        if(MyValuesLR45.DeviceType.contains("45")){
            LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(MyValuesLR45.ucRecRFLevelOffset1 + " dB");
        }
        else{
            LR45_02_03_DOWNSTREAM.valRecPow.setText(MyValuesLR45.siRecPowerdBm1 + " dBm");
            LR45_02_03_DOWNSTREAM.valALC.setText(MyValuesLR45.ucRecALCMode1String);
            LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(MyValuesLR45.ucRecRFLevelOffset1 + " dB");
            LR45_02_03_DOWNSTREAM.valRecAtt.setText(MyValuesLR45.ucRecAttenuator1 + " dB");
        }

    }

    /**
     * Unlike updateDownstreamTab1, there is no device-type check: all four rows are always filled,
     * from the receiver 2 fields.
     */
    public void updateDownstreamTab2(final Activity mActivity){

        DataTransfer.hideLoadingDialog();

        LR45_02_03_DOWNSTREAM.valRecPow.setText(MyValuesLR45.siRecPowerdBm2 + " dBm");
        LR45_02_03_DOWNSTREAM.valALC.setText(MyValuesLR45.ucRecALCMode2String);
        LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(MyValuesLR45.ucRecRFLevelOffset2 + " dB");
        LR45_02_03_DOWNSTREAM.valRecAtt.setText(MyValuesLR45.ucRecAttenuator2 + " dB");


    }

    /**
     * Only the first of the three DS attenuator values and the first of the three slope values are
     * shown here.
     */
    public void updateDownstreamCommonTab(final Activity mActivity){

        DataTransfer.hideLoadingDialog();

        LR45_04_DOWNSTREAM_COMMON.valRfAtt.setText(MyValuesLR45.ucDSAtt1 + " dB");
        LR45_04_DOWNSTREAM_COMMON.valRfSlope.setText(MyValuesLR45.ucDSSlope1 + " dB");


    }


    //#######################################################
    //################### Upstream tab ###################
    //#######################################################

    public void updateUpstreamTab1(final Activity mActivity) {

        DataTransfer.hideLoadingDialog();

        // The optical view needs both the current tab index 4 and an optical transmitter in slot
        // 1. Otherwise the ICS, attenuator and filter rows are filled, with the attenuator taken
        // from ucUSAtt1.
        if (AppUiActivity.currentTab == 4 && MyValuesLR45.upstream1optical){
            LR45_05_06_UPSTREAM.valOutPow.setText(MyValuesLR45.siTraPowerdBm1 + " dBm");
            LR45_05_06_UPSTREAM.valICS.setText(MyValuesLR45.ucTraICS1String + " dB");
            LR45_05_06_UPSTREAM.valOMI.setText(MyValuesLR45.ucTraOMI1 + " %");
            LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter1String);
        }
        else{
            LR45_05_06_UPSTREAM.valICS.setText(MyValuesLR45.ucTraICS1String + " dB");
            LR45_05_06_UPSTREAM.valAtt.setText(MyValuesLR45.ucUSAtt1 + " dB");
            LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter1String);
        }

    }

    public void updateUpstreamTab2(final Activity mActivity) {

        DataTransfer.hideLoadingDialog();


        // This mirrors updateUpstreamTab1 for slot 2: it takes the optical branch only when the
        // tab index is 5 and upstream2optical is set, and otherwise shows ucUSAtt2.
        if (AppUiActivity.currentTab == 5 && MyValuesLR45.upstream2optical){
            LR45_05_06_UPSTREAM.valOutPow.setText(MyValuesLR45.siTraPowerdBm2 + " dBm");
            LR45_05_06_UPSTREAM.valICS.setText(MyValuesLR45.ucTraICS2String + " dB");
            LR45_05_06_UPSTREAM.valOMI.setText(MyValuesLR45.ucTraOMI2 + " %");
            LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter2String);
        }
        else{
            LR45_05_06_UPSTREAM.valICS.setText(MyValuesLR45.ucTraICS2String + " dB");
            LR45_05_06_UPSTREAM.valAtt.setText(MyValuesLR45.ucUSAtt2 + " dB");
            LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter2String);
        }


    }




    //#######################################################
    //################### Monitoring tab ###################
    //#######################################################

    public static void createMonitoringTable(TableLayout MyTable, final Activity mActivity, int headerEnable){


        // Three rows in this fixed order; updateMonitoringTable must add its values in the same
        // order.
        Vector<String> names = new Vector<String>();

        names.add("Supply Voltage (Primary)");
        names.add("Supply Voltage (Secondary)");
        names.add("Temperature");

        MyTables.buildTable(names, MyTable, mActivity, names.size(), headerEnable);


    }


    /**
     * The primary row is filled from uiU24 and the secondary row from uiU7; the temperature gets
     * the degree Celsius sign appended.
     */
    public void updateMonitoringTable(TableLayout MyTable, final Activity mActivity, int headerEnable) {

        Vector<String> values = new Vector<String>();

        values.add(MyValuesLR45.uiU24 + " V");
        values.add(MyValuesLR45.uiU7 + " V");
        values.add(MyValuesLR45.ucTemperature + " \u2103");


        MyTables.updateFixTable(values, MyTable, mActivity, 2);
    }

    //#######################################################
    //################### Bluetooth tab ###################
    //#######################################################


    public static void createBluetoothTable(TableLayout MyTable, final Activity mActivity, int headerEnable){


        // Six rows in this order; updateBluetoothTable fills them by position, so the two lists
        // must change together.
        Vector<String> names = new Vector<String>();


        names.add("Mode");
        names.add("Timeout/rw");

        names.add("ID");

        names.add("Bondmanager");
        names.add("Key/rw");

        names.add("BLE RSSI");



        MyTables.buildTable(names, MyTable, mActivity, names.size(), headerEnable);


    }


    /**
     * This table mixes both response kinds. The "ID" row shows the static address formatted from a
     * "datafix" response, while the other rows come from "datavar", so it can show values from two
     * different responses.
     */
    public void updateBluetoothTable(TableLayout MyTable, final Activity mActivity, int headerEnable) {

        Vector<String> values = new Vector<String>();

        values.add(MyValuesLR45.ucBLE_ModeString);
        values.add(MyValuesLR45.ucBLE_TimeOut_Minute + " min");

        values.add(MyValuesLR45.BLE_StaticAddr);

        values.add(MyValuesLR45.ucBLE_BondManagerString);
        values.add(MyValuesLR45.ucBLE_PassKey);
        values.add(MyValuesLR45.scBLE_RSSI + " dBm");

        MyTables.updateFixTable(values, MyTable, mActivity, 2);

    }

}
