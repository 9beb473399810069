/*
 * Turns the device's hex status frames into display values and shows them in the app's tables and
 * tab widgets. storeAndParseValues cuts each frame into fixed-width hex fields, converts them with
 * MyFormatting, and stores them in the static fields of MyValuesLR2x. Every update method reads
 * those shared fields, so a frame must be parsed before its values can be shown. Each create
 * method builds the label rows of a table, and its matching update method fills the value cells in
 * the same row order. The constructor copies its arguments into static fields, so every instance
 * sees the values from the most recent construction.
 */
package de.norlevel.LR27;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TableLayout;

import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyFormatting;
import de.norlevel.shared.MyTables;
import de.norlevel.shared.MyValuesLR2x;

import java.util.Vector;

public class LR27_0_AppInterface {
	
	/**
	 * Static, so each new instance overwrites what the previous one stored.
	 */
	static BluetoothLeService mBluetoothLeService;
	static BluetoothGattCharacteristic mRxCharacteristic;
	static Activity mActivity;
	static String mDeviceAddress;
	
	public LR27_0_AppInterface(BluetoothLeService mBluetoothLeService, BluetoothGattCharacteristic mRxCharacteristic, Activity uartActivity, String mDeviceAddress) {
		
		mActivity=uartActivity;
		LR27_0_AppInterface.mBluetoothLeService = mBluetoothLeService;
		LR27_0_AppInterface.mRxCharacteristic = mRxCharacteristic;
		LR27_0_AppInterface.mDeviceAddress = mDeviceAddress;
		
	}
	
	/**
	 * Only two frame types are handled, each recognised by its marker and its exact length, and
	 * any other string is ignored. The datafix branch shortens inputString before the datavar test
	 * runs, so one call can only match one frame: a trimmed 84-character frame is 76 characters
	 * long and fails the 78-character test.
	 */
	public void storeAndParseValues(String inputString){
		
		// After the first 8 characters are dropped, 76 remain, and the slices below cover
		// characters 0 to 76 exactly; the serial number is the last 40 hex characters, which
		// hexToString turns into 20 characters.
		if(inputString.contains("datafix") && inputString.length() == 84){
			
			// All offsets below count from the ninth character of the frame.
			inputString = inputString.substring(8);
			
			MyValuesLR2x.bleMacAddress   = inputString.substring(0,12);
			MyValuesLR2x.blVersion       = inputString.substring(12,20);
			MyValuesLR2x.swVersion       = inputString.substring(20,28);
			MyValuesLR2x.hwVersion       = inputString.substring(28,36);
			MyValuesLR2x.serialNo        = inputString.substring(36, 76);
			
			MyValuesLR2x.bleMacAddress = MyFormatting.formatMacAddress(MyValuesLR2x.bleMacAddress);
			MyValuesLR2x.blVersion     = MyFormatting.formatVersion(MyValuesLR2x.blVersion);
			MyValuesLR2x.swVersion     = MyFormatting.formatVersion(MyValuesLR2x.swVersion);
			MyValuesLR2x.hwVersion     = MyFormatting.formatVersion(MyValuesLR2x.hwVersion);
			MyValuesLR2x.serialNo      = MyFormatting.hexToString(MyValuesLR2x.serialNo);
			
		}
		
		// 78 minus the 8 dropped characters leaves 70, which the slices fill exactly; the pass key
		// ends at character 70.
		if(inputString.contains("datavar") && inputString.length() == 78){
			
			inputString = inputString.substring(8);
			
			// Each setting takes two hex characters (one byte), and the four power readings take
			// four characters each.
			MyValuesLR2x.alcMode         = inputString.substring(0, 2);
			MyValuesLR2x.rfLevelOffset   = inputString.substring(2,4);
			MyValuesLR2x.optRecAttn      = inputString.substring(4,6);
			MyValuesLR2x.rfEqualizer     = inputString.substring(6,8);
			MyValuesLR2x.rfAttenuator    = inputString.substring(8,10);
			MyValuesLR2x.receiverRF      = inputString.substring(10,12);
			MyValuesLR2x.transmitterRF   = inputString.substring(12,14);
			MyValuesLR2x.ICS             = inputString.substring(14,16);
			MyValuesLR2x.usAttenuator    = inputString.substring(16,18);
			MyValuesLR2x.RFoGmode        = inputString.substring(18,20);
			MyValuesLR2x.usOMI           = inputString.substring(20,22);
			MyValuesLR2x.ucFostraAvail   = inputString.substring(22,24);
			MyValuesLR2x.rxPoweruW       = inputString.substring(24, 28);
			MyValuesLR2x.rxPowerdBm      = inputString.substring(28,32);
			MyValuesLR2x.txPoweruW       = inputString.substring(32,36);
			MyValuesLR2x.txPowerdBm      = inputString.substring(36,40);
			MyValuesLR2x.ucFostraPluged  = inputString.substring(40,42);
			
			MyValuesLR2x.BLE_Timeout     = inputString.substring(42, 44);
			MyValuesLR2x.BLE_Mode        = inputString.substring(44, 46);
			MyValuesLR2x.BLE_BondManager = inputString.substring(46, 48);
			MyValuesLR2x.BLE_State       = inputString.substring(48, 50);
			MyValuesLR2x.BLE_RSSI        = inputString.substring(50, 52);
			MyValuesLR2x.BLE_Supply      = inputString.substring(52, 54);
			MyValuesLR2x.BLE_Temperature = inputString.substring(54, 56);
			MyValuesLR2x.BLE_PassKey     = inputString.substring(56, 70);
			
			// The raw hex slice is replaced in place by its converted decimal text, so the code
			// comparisons below work on decimal strings such as "1" or "2".
			MyValuesLR2x.alcMode = MyFormatting.hexToDecLE(MyValuesLR2x.alcMode,1,false,false);
			// Only codes 1 and 2 set a text, and any other code leaves attModeString at its value
			// from an earlier frame; the other enum-style fields below work the same way.
			if(MyValuesLR2x.alcMode.contentEquals("1")){
				MyValuesLR2x.attModeString = "OFF";
			}
			if(MyValuesLR2x.alcMode.contentEquals("2")){
				MyValuesLR2x.attModeString = "ON";
			}
			
			MyValuesLR2x.rfLevelOffset = MyFormatting.hexToDecLE(MyValuesLR2x.rfLevelOffset, 1, true, false);
			MyValuesLR2x.optRecAttn    = MyFormatting.hexToDecLE(MyValuesLR2x.optRecAttn, 2, false, false);
			MyValuesLR2x.rfEqualizer   = MyFormatting.hexToDecLE(MyValuesLR2x.rfEqualizer, 2, false, false);
			MyValuesLR2x.rfAttenuator  = MyFormatting.hexToDecLE(MyValuesLR2x.rfAttenuator, 2, false, false);
			
			MyValuesLR2x.receiverRF = MyFormatting.hexToDecLE(MyValuesLR2x.receiverRF,1,false,false);
			if(MyValuesLR2x.receiverRF.contentEquals("1")){
				MyValuesLR2x.receiverRfString = "OFF";
			}
			if(MyValuesLR2x.receiverRF.contentEquals("2")){
				MyValuesLR2x.receiverRfString = "ON";
			}
			
			MyValuesLR2x.transmitterRF = MyFormatting.hexToDecLE(MyValuesLR2x.transmitterRF,1,false,false);
			if(MyValuesLR2x.transmitterRF.contentEquals("1")){
				MyValuesLR2x.transmitterRfString = "OFF";
			}
			if(MyValuesLR2x.transmitterRF.contentEquals("2")){
				MyValuesLR2x.transmitterRfString = "ON";
			}
			
			MyValuesLR2x.ICS = MyFormatting.hexToDecLE(MyValuesLR2x.ICS, 1, false, false);
			// Codes 1, 2 and 3 become the texts "0", "-6" and "-45"; updateUpstreamTab adds the "
			// dB" suffix.
			if(MyValuesLR2x.ICS.contentEquals("1")){
				MyValuesLR2x.icsString = "0";
			}
			if(MyValuesLR2x.ICS.contentEquals("2")){
				MyValuesLR2x.icsString = "-6";
			}
			if(MyValuesLR2x.ICS.contentEquals("3")){
				MyValuesLR2x.icsString = "-45";
			}
			
			MyValuesLR2x.ucFostraAvail = MyFormatting.hexToDecLE(MyValuesLR2x.ucFostraAvail,1,false,false);
			if(MyValuesLR2x.ucFostraAvail.contentEquals("1")){
				MyValuesLR2x.ucFostraAvailString = "OFF";
			}
			if(MyValuesLR2x.ucFostraAvail.contentEquals("2")){
				MyValuesLR2x.ucFostraAvailString = "ON";
			}
			
			// Any availability code other than 1 decodes the plugged-status byte; code 1 sets all
			// three Fostra texts to "Disabled".
			if(!MyValuesLR2x.ucFostraAvail.contentEquals("1")){

				// pad the status byte to 8 bits
				String bits = MyFormatting.hexToBin(MyValuesLR2x.ucFostraPluged);
				// Padding with leading zeros puts each flag at a fixed position counted from the
				// left. For example, "1000" becomes "00001000", and position 4 then yields dsBit =
				// "1".
				while(bits.length() < 8) {
					bits = "0" + bits;
				}
				
				String icsBit1 = bits.substring(6,7);
				String icsBit2 = bits.substring(5,6);
				String dsBit   = bits.substring(4,5);
				String ldBit   = bits.substring(3,4);
				
				// The ICS level is decoded only when availability is exactly 2. Position 6 = 0
				// with position 5 = 1 gives -6 dB, 1 with 0 gives 0 dB, 0 with 0 gives -45 dB, and
				// 1 with 1 gives "n/a".
				if(MyValuesLR2x.ucFostraAvail.equalsIgnoreCase("2")) {
					if(icsBit1.equalsIgnoreCase("0") && icsBit2.equalsIgnoreCase("1")) {
						MyValuesLR2x.ucFostraIcs = "-6 dB";
					}
					else if(icsBit1.equalsIgnoreCase("1") && icsBit2.equalsIgnoreCase("0")) {
						MyValuesLR2x.ucFostraIcs = "0 dB";
					}
					else if(icsBit1.equalsIgnoreCase("0") && icsBit2.equalsIgnoreCase("0")) {
						MyValuesLR2x.ucFostraIcs = "-45 dB";
					}
					else {
						MyValuesLR2x.ucFostraIcs = "n/a";
					}
				}
				else {
					MyValuesLR2x.ucFostraIcs = "n/a";
				}

				// The DS and LD flags are decoded for every availability code except 1, even when
				// the ICS text is "n/a".
				if(dsBit.equalsIgnoreCase("1")) {
					MyValuesLR2x.ucFostraDs = "ON";
				}
				else {
					MyValuesLR2x.ucFostraDs = "OFF";
				}

				if(ldBit.equalsIgnoreCase("1")) {
					MyValuesLR2x.ucFostraLd = "ON";
				}
				else {
					MyValuesLR2x.ucFostraLd = "OFF";
				}
			}
			else {
				MyValuesLR2x.ucFostraIcs = "Disabled";
				MyValuesLR2x.ucFostraDs = "Disabled";
				MyValuesLR2x.ucFostraLd = "Disabled";
			}
			
			MyValuesLR2x.usAttenuator = MyFormatting.hexToDecLE(MyValuesLR2x.usAttenuator, 2, false, false);
			MyValuesLR2x.usOMI        = MyFormatting.hexToDecLE(MyValuesLR2x.usOMI, 2, false, false);
			
			MyValuesLR2x.RFoGmode = MyFormatting.hexToDecLE(MyValuesLR2x.RFoGmode, 1, false, false);
			if(MyValuesLR2x.RFoGmode.contentEquals("1")){
				MyValuesLR2x.RFoGmodeString = "HFC";
			}
			if(MyValuesLR2x.RFoGmode.contentEquals("2")){
				MyValuesLR2x.RFoGmodeString = "RFoG";
			}
			
			MyValuesLR2x.rxPoweruW  = MyFormatting.hexToDecLE(MyValuesLR2x.rxPoweruW, 1, false, false);
			// Converted with a divisor argument of 1000 and the fourth flag set, unlike the µW
			// reading.
			MyValuesLR2x.rxPowerdBm = MyFormatting.hexToDecLE(MyValuesLR2x.rxPowerdBm, 1000, false, true);
			
			MyValuesLR2x.txPoweruW = MyFormatting.hexToDecLE(MyValuesLR2x.txPoweruW, 1, false, false);
			
			if(MyValuesLR2x.txPowerdBm.equalsIgnoreCase("C20B")) { // 0xC20B means no transmit power value
				MyValuesLR2x.txPowerdBm = "n/a";
			}
			else {
				// The "n/a" text set above is what updateUpstreamTab checks to decide whether to
				// add the " dBm" unit.
				MyValuesLR2x.txPowerdBm = MyFormatting.hexToDecLE(MyValuesLR2x.txPowerdBm, 1000, false, true);
			}
			
			// Shown in the Bluetooth table with a " min" suffix.
			MyValuesLR2x.BLE_Timeout = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_Timeout, 1, false, false);
			
			MyValuesLR2x.BLE_Mode = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_Mode, 1, false, false);
			if(MyValuesLR2x.BLE_Mode.contentEquals("1")){
				MyValuesLR2x.bleModeString = "Disabled";
			}
			if(MyValuesLR2x.BLE_Mode.contentEquals("2")){
				MyValuesLR2x.bleModeString = "Stopped";
			}
			if(MyValuesLR2x.BLE_Mode.contentEquals("3")){
				MyValuesLR2x.bleModeString = "Started";
			}
			if(MyValuesLR2x.BLE_Mode.contentEquals("4")){
				MyValuesLR2x.bleModeString = "Halted";
			}
				
			MyValuesLR2x.BLE_BondManager = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_BondManager, 1, false, false);
			if(MyValuesLR2x.BLE_BondManager.contentEquals("1")){
				MyValuesLR2x.bleBondManagerString = "Disabled";
			}
			if(MyValuesLR2x.BLE_BondManager.contentEquals("2")){
				MyValuesLR2x.bleBondManagerString = "Scramble";
			}
			if(MyValuesLR2x.BLE_BondManager.contentEquals("3")){
				MyValuesLR2x.bleBondManagerString = "Bonding";
			}
			if(MyValuesLR2x.BLE_BondManager.contentEquals("4")){
				MyValuesLR2x.bleBondManagerString = "BLE - Delete List";
			}
			
			MyValuesLR2x.BLE_State = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_State, 1, false, false);
			if(MyValuesLR2x.BLE_State.contentEquals("1")){
				MyValuesLR2x.bleStateString = "Stopped";
			}	
			if(MyValuesLR2x.BLE_State.contentEquals("2")){
				MyValuesLR2x.bleStateString = "Started";
			}	
			if(MyValuesLR2x.BLE_State.contentEquals("3")){
				MyValuesLR2x.bleStateString = "Connected";
			}
			
			MyValuesLR2x.BLE_RSSI        = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_RSSI, 1, true, false);
			// Converted with a divisor argument of 10, unlike the other BLE bytes.
			MyValuesLR2x.BLE_Supply      = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_Supply, 10, false, false);
			MyValuesLR2x.BLE_Temperature = MyFormatting.hexToDecLE(MyValuesLR2x.BLE_Temperature, 1, true, false);
			// The 14 hex characters become a 7-character pass key string.
			MyValuesLR2x.BLE_PassKey     = MyFormatting.hexToString(MyValuesLR2x.BLE_PassKey);
			
		}
	}
	
	/**
	 * Four label rows; the value order in updateSystemTable must stay the same.
	 */
	public static void createSystemTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add("Firmware Ver.");
		vec.add("Hardware Ver.");
		vec.add("Serial Number");
		vec.add("App Ver.");
		
		MyTables.buildTable(vec, table, uartActivity, vec.size(), columns);
			
	}
	
	/**
	 * Runs the firmware update check against the parsed software version before filling the rows,
	 * and always passes 2 as the column count.
	 */
	public void updateSystemTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		
		DataTransfer.firmwareUpdateCheck(MyValuesLR2x.swVersion, uartActivity);
		
		vec.add(MyValuesLR2x.swVersion);
		vec.add(MyValuesLR2x.hwVersion);
		vec.add(MyValuesLR2x.serialNo);
		vec.add(MyConstants.appVersion_LR_VX);
		
		MyTables.updateFixTable(vec, table, uartActivity, 2);
		
	}
	
	/**
	 * Hides the loading dialog that LR27_2_DOWNSTREAM.onCreateView shows. It writes to that
	 * fragment's static widgets, so they must already be bound.
	 */
	public void updateDownstreamTab(Activity uartActivity){
		
		DataTransfer.hideLoadingDialog();
		
		// Code "2" (ALC on) shows the RF level offset label; any other code shows the attenuator
		// label.
		if(MyValuesLR2x.alcMode.equals("2"))
			LR27_2_DOWNSTREAM.lblALC.setText("ALC Mode\n\nRF Level Offset");
		else
			LR27_2_DOWNSTREAM.lblALC.setText("ALC Mode\n\nOpt. Rec. Att.");
		
		LR27_2_DOWNSTREAM.valRecPow.setText(MyValuesLR2x.rxPowerdBm+" dBm");
		
		MyButtons.updateAlcValue(MyValuesLR2x.alcMode, LR27_2_DOWNSTREAM.valALC, MyValuesLR2x.rfLevelOffset, MyValuesLR2x.optRecAttn);
		
		LR27_2_DOWNSTREAM.valSlope.setText(MyValuesLR2x.rfEqualizer+" dB");
		LR27_2_DOWNSTREAM.valAtt.setText(MyValuesLR2x.rfAttenuator+" dB");
		
	}
	
	/**
	 * Hides the loading dialog and fills the static widgets of LR27_3_UPSTREAM.
	 */
	public void updateUpstreamTab(Activity uartActivity){
		
		DataTransfer.hideLoadingDialog();

		MyButtons.updateRFoGValue(MyValuesLR2x.RFoGmode, LR27_3_UPSTREAM.valRFoG, MyValuesLR2x.usAttenuator, MyValuesLR2x.usOMI);
		
		LR27_3_UPSTREAM.valICS.setText(MyValuesLR2x.icsString+" dB");
		
		// The "n/a" text from parsing is shown without a unit.
		if(MyValuesLR2x.txPowerdBm.contains("n/a"))
			LR27_3_UPSTREAM.valOutputPower.setText(MyValuesLR2x.txPowerdBm);
		else
			LR27_3_UPSTREAM.valOutputPower.setText(MyValuesLR2x.txPowerdBm+" dBm");
		
	}
	
	/**
	 * The three rows match the value order in updateMonitoringTable.
	 */
	public static void createMonitoringTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add("Downstream Output/rw");
		vec.add("Upstream Output/rw");
		vec.add("Fostra Receiver/rw");
		
		MyTables.buildTable(vec, table, uartActivity, vec.size(), columns);
			
	}
	
	/**
	 * Shows the ON/OFF texts from the last parsed frame; a code other than 1 or 2 leaves the text
	 * from an earlier frame.
	 */
	public void updateMonitoringTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add(MyValuesLR2x.receiverRfString);
		vec.add(MyValuesLR2x.transmitterRfString);
		vec.add(MyValuesLR2x.ucFostraAvailString);
		
		MyTables.updateFixTable(vec, table, uartActivity, 2);
		
	}
	
	/**
	 * The three rows match updateMonitoringTable2, which shows the DS, LD and ICS texts decoded
	 * from the Fostra status byte.
	 */
	public static void createMonitoringTable2(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add("Downstream Output");
		vec.add("Upstream Output");
		vec.add("ICS");
		
		MyTables.buildTable(vec, table, uartActivity, vec.size(), columns);
			
	}
	
	/**
	 * The values are "Disabled" when the frame reports availability code 1.
	 */
	public void updateMonitoringTable2(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add(MyValuesLR2x.ucFostraDs);
		vec.add(MyValuesLR2x.ucFostraLd);
		vec.add(MyValuesLR2x.ucFostraIcs);
		
		MyTables.updateFixTable(vec, table, uartActivity, 2);
		
	}
	
	/**
	 * Six label rows; updateBluetoothTable must add its values in the same order.
	 */
	public static void createBluetoothTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add("Status");
		vec.add("Timeout/rw");
		vec.add("ID");
		vec.add("Bonding");
		vec.add("Key/rw");
		vec.add("RSSI");
		
		MyTables.buildTable(vec, table, uartActivity, vec.size(), columns);
			
	}
	
	/**
	 * The ID row shows the BLE MAC address as MyFormatting formatted it in the datafix branch.
	 */
	public void updateBluetoothTable(TableLayout table, Activity uartActivity, int columns){
		
		Vector<String> vec = new Vector<String>();
		vec.add(MyValuesLR2x.bleModeString);
		vec.add(MyValuesLR2x.BLE_Timeout+" min");
		vec.add(MyValuesLR2x.bleMacAddress);
		vec.add(MyValuesLR2x.bleBondManagerString);
		vec.add(MyValuesLR2x.BLE_PassKey);
		vec.add(MyValuesLR2x.BLE_RSSI + " dBm");
		
		MyTables.updateFixTable(vec, table, uartActivity, 2);
		
	}	
	
}
