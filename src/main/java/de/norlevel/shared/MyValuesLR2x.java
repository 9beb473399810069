/*
 * Holds the last reported value of each device parameter in static strings shared by the whole
 * app, and turns them into a hex control string for sending back. saveParameter scales raw values
 * and stores them, getParameterValue reads them by display name, and createDatactrlString reads a
 * fixed subset in a fixed order. sendDataCtrlString then checks the string's length before handing
 * it to DataTransfer. Values should be saved before the string is built, since every field starts
 * as the " " placeholder.
 */
package de.norlevel.shared;

public class MyValuesLR2x {

	// Parameters: UART replies; each shows " " until its first reply
	public static String swVersion = " ", hwVersion = " ", serialNo = " ", blVersion = " ", rxPowerdBm = " ",
			rxPoweruW = " ", txPowerdBm = " ", rfLevelOffset = " ", optRecAttn = " ", rfEqualizer = " ", rfAttenuator = " ",
			attModeString = " ", interstageSlopeString = " ", interstageAttString = " ", txPoweruW = " ", receiverRF = " ",
			receiverRfString = " ", transmitterRF = " ", transmitterRfString = " ", RFoGmode = " ", RFoGmodeString = " ",
			icsString = " ", ICS = " ", usAttenuator = " ", pilotCtrlStateString = " ", pilotLevelStateString = " ",
			alcMode = " ", inputFrqModeString = " ", usOMI = " ", ucFostraIcs = " ", ucFostraLd = " ", ucFostraPluged = " ",
			ucFostraDs = " ", ucFostraAvail = " ", ucFostraAvailString = " ", numOfPilotFrqsString = " ",
			revAttCtrl2String = " ", bleFunctionString = " ", bleModeString = " ", bleStateString = " ", bleMacAddress = " ",
			BLE_RSSI = " ", BLE_Supply = " ", BLE_PassKey = " ", BLE_Timeout = " ", BLE_Mode = " ", BLE_State = " ",
			BLE_Function = " ", BLE_BondManager = " ", BLE_Temperature = " ", bleBondManagerString = " ";


	// Returns the stored value of a parameter
	// Returns empty string for unknown parameters
	public static String getParameterValue(String parameterDescription) {
		// A null name throws a NullPointerException, because switch on a String calls hashCode.
		// Unknown names return "", which differs from the " " placeholder of a parameter that has
		// not been received yet.
		switch (parameterDescription) {
			case "RF Level Offset":
				return rfLevelOffset;
			case "Optical Receiver Attenuator":
				return optRecAttn;
			case "RF Equalizer":
				return rfEqualizer;
			case "RF Attenuator":
				return rfAttenuator;
			case "Downstream Output":
				return receiverRF;
			case "Upstream Output":
				return transmitterRF;
			case "Upstream Mode":
				return RFoGmode;
			case "ALC Mode":
				return alcMode;
			case "Ingress Control Switch":
				return icsString;
			case "Upstream Attenuator":
				return usAttenuator;
			case "Optical Modulation Index":
				return usOMI;
			case "Fostra Receiver":
				return ucFostraAvail;
			case "Supply Voltage":
				return BLE_Supply;
			case "Timeout":
				return BLE_Timeout;
			case "Mode":
				return BLE_Mode;
			case "State":
				return BLE_State;
			case "Status":
				return BLE_Function;
			case "Bonding":
				return BLE_BondManager;
			case "Temperature":
				return BLE_Temperature;
			default:
				return "";
		}
	}


	// Store value depending on parameter
	public static void saveParameter(String parameterDescription, String value) {
		// Parameter details (data_min, data_max, unit, factor)
		String[] struct = MyParameters.getParamDetails(parameterDescription);

		// min., max., unit, factor
		if (struct[0] != null) // data_min value exists
		{
			// Only runs when the parameter details hold a minimum. The raw value is divided by the
			// factor and shifted by the minimum: min -10, factor 2 and raw "30" give 30 / 2 +
			// (-10) = 5.0, stored as "5.0". Non-numeric text in any of the three throws
			// NumberFormatException, and nothing is stored.
			int min = Integer.valueOf(struct[0]);
			int factor = Integer.valueOf(struct[3]);
			float val = Float.valueOf(value) / factor + min;
			value = String.valueOf(val);
		}

		// Names not listed here are dropped silently after the conversion above.
		switch (parameterDescription) {
			case "RF Level Offset":
				rfLevelOffset = value;
				break;
			case "Optical Receiver Attenuator":
				optRecAttn = value;
				break;
			case "RF Equalizer":
				rfEqualizer = value;
				break;
			case "RF Attenuator":
				rfAttenuator = value;
				break;
			case "Downstream Output":
				receiverRF = value;
				break;
			case "Upstream Output":
				transmitterRF = value;
				break;
			case "Upstream Mode":
				RFoGmode = value;
				break;
			case "ALC Mode":
				alcMode = value;
				break;
			case "Ingress Control Switch":
				// Writes ICS, which createDatactrlString encodes; getParameterValue returns
				// icsString for this name instead.
				ICS = value;
				break;
			case "Upstream Attenuator":
				usAttenuator = value;
				break;
			case "Optical Modulation Index":
				usOMI = value;
				break;
			case "Fostra Receiver":
				ucFostraAvail = value;
				break;
			case "Supply Voltage":
				BLE_Supply = value;
				break;
			// "Key" can be saved but has no case in getParameterValue, so reading it returns "".
			case "Key":
				BLE_PassKey = value;
				break;
			case "Timeout":
				BLE_Timeout = value;
				break;
			case "Mode":
				BLE_Mode = value;
				break;
			case "State":
				BLE_State = value;
				break;
			case "Status":
				BLE_Function = value;
				break;
			case "Bonding":
				BLE_BondManager = value;
				break;
			case "Temperature":
				BLE_Temperature = value;
				break;
			default:
				break;
		}
	}


	// Builds the datactrl string from the current parameter values (hex encoded, fixed order)
	public static String createDatactrlString() {
		// Field order and each width argument set the string's layout, so reordering or resizing a
		// field changes what is sent and its total length. Only rfLevelOffset goes through
		// decToHexInt8.
		String datactrl = MyFormatting.decToHex(alcMode, 1);
		datactrl += MyFormatting.decToHexInt8(rfLevelOffset, 1);
		datactrl += MyFormatting.decToHex(optRecAttn, 2);
		datactrl += MyFormatting.decToHex(rfEqualizer, 2);
		datactrl += MyFormatting.decToHex(rfAttenuator, 2);
		datactrl += MyFormatting.decToHex(receiverRF, 1);
		datactrl += MyFormatting.decToHex(transmitterRF, 1);
		datactrl += MyFormatting.decToHex(ICS, 1);
		datactrl += MyFormatting.decToHex(usAttenuator, 2);
		datactrl += MyFormatting.decToHex(RFoGmode, 1);
		datactrl += MyFormatting.decToHex(usOMI, 2);
		datactrl += MyFormatting.decToHex(ucFostraAvail, 1);

		// Fixed zero field
		datactrl += MyFormatting.decToHex("0", 1);


		// The BLE fields follow the fixed zero field. BLE_State, BLE_Supply and BLE_Temperature
		// are stored but never encoded.
		datactrl += MyFormatting.decToHex(BLE_Mode, 1);
		datactrl += MyFormatting.decToHex(BLE_BondManager, 1);
		datactrl += MyFormatting.decToHex(BLE_Timeout, 1);

		// PassKey is a String, padded with "0" to 14 hex characters
		String tmp = MyFormatting.stringToHex(BLE_PassKey);
		// Pads on the right: a 10-character hex key gets four "0"s appended. A key whose hex form
		// is already 14 or more characters is left as it is, which changes the total length.
		while (tmp.length() < 14) {
			tmp = tmp + "0";
		}
		datactrl = datactrl + tmp;

		return datactrl;
	}


	// Check length of dataCtrl string before sending over UART
	public static void sendDataCtrlString(String datactrl) {
		// A string of the wrong length shows a popup and sends nothing. Otherwise it goes out with
		// the "datactrl " prefix.
		if (datactrl.length() != MyConstants.LR2X_DATACTRL_CHAR_LENGTH)
			DataTransfer.appShowPopupMessage("Transmission failed (datactrl length)");
		else
			DataTransfer.writeCharacteristic("datactrl " + datactrl, 200, null, null);
	}
}
