package de.norlevel.standin;

/**
 * Stand-in for a VX52..VX57 amplifier with an ALSC module: answers datafix, datavar, datauser,
 * datafreq and datalevel from its values, takes datactrl and datauserset into them, takes the
 * v1/v2 channel import and runs an auto alignment when datactrl asks for mode 4 or 5.
 */
public class Vx5xStandIn extends DeviceStandIn {

	static final String[] DATAFIX = { "mac:12:h", "blVersion:8:h", "swVersion:8:h", "hwVersion:8:h", "serial:26:h" };
	static final String[] DATAVAR = { "ucAttenuationMode:2", "controlLevelDev:2", "inputAtt:2", "interstageAtt:2",
			"inputEqualizer:2", "interstageSlope:2", "rcAtt1:2", "rcSlope:2", "revAttCtrl1:2", "revAttCtrl2:2", "pilotLevelState:2",
			"psu5vSupply:2", "psu24vSupply:2", "pilotCtrlState:2", "output1Att:2", "numOfPilotFrqs:2", "rcAttOut:2", "rcAtt2:2",
			"inputFrqMode:2", "rcHighPass1:2", "rcHighPass2:2", "BLE_Mode:2", "BLE_State:2", "BLE_BondManager:2", "BLE_RSSI:2",
			"BLE_Supply:2", "BLE_Temperature:2", "ucFostraPluged:2", "BLE_PassKey:14:h", "BLE_Timeout:2", "pilotFreq1:12:h",
			"pilotFreq2:12:h", "pilotMode1:2", "pilotMode2:2", "pilotLevel1:4", "pilotLevel2:4", "pilotRefLevel1:4",
			"pilotRefLevel2:4", "ucInAttNorm:2", "ucInEquNorm:2", "scInAttDev:2", "scInEquDev:2", "ucRKMenum:2", "autoAligErrCode:2",
			"AALIGprogressPerCent:2", "ucInSplit:2", "ucInDiplex:2", "ucInUni:2", "ucCentralUni:2", "ucOutSplit:2", "ucOut1Diplex:2",
			"ucOut2Diplex:2", "ucVT52x:2", "nominalSysLev:4", "targetSlope:4", "VX58Version:8:h", "VX58Name:12:h",
			"VXpreviousSysLev:4", "VXpreviousSlope:4" };
	static final String[] DATACTRL = { "ucAttenuationMode:2", "inputAtt:2", "interstageAtt:2", "inputEqualizer:2",
			"interstageSlope:2", "rcAtt1:2", "rcSlope:2", "revAttCtrl1:2", "revAttCtrl2:2", "output1Att:2", "numOfPilotFrqs:2",
			"rcAttOut:2", "rcAtt2:2", "inputFrqMode:2", "rcHighPass1:2", "rcHighPass2:2", "BLE_Mode:2", "BLE_BondManager:2",
			"BLE_Timeout:2", "-:2", "BLE_PassKey:14:h", "pilotFreq1:12:h", "pilotFreq2:12:h", "pilotMode1:2", "pilotMode2:2",
			"pilotRefLevel1:4", "pilotRefLevel2:4", "ucInAttNorm:2", "ucInEquNorm:2", "nominalSysLev:4", "targetSlope:4",
			"VXpreviousSysLev:4", "VXpreviousSlope:4" };
	static final int CHANNELS = 100;

	/** Channel frequencies in 1/20 MHz, their modulation (1 QAM, 2 PAL, 3 CW, 4 OFF). */
	final int[] frequencies = new int[CHANNELS];
	final int[] modulations = new int[CHANNELS];
	/** Result code an auto alignment ends with (2 = SUCCESS), and how many polls it runs. */
	public int alignmentResult = 2;
	public int alignmentSteps = 3;
	private int alignmentStep = -1;

	public Vx5xStandIn(String name, String address) {
		super(name, address);
		values.put("mac", address.replace(":", ""));
		values.put("blVersion", "00000102");
		values.put("swVersion", "00000134");
		values.put("hwVersion", "03000000");
		values.put("serial", text("VX-" + address.substring(address.length() - 5).replace(":", ""), 26));
		for (String field : DATAVAR)
			if (!field.startsWith("-"))
				values.put(field.split(":")[0], 0);
		values.put("ucAttenuationMode", 1);
		values.put("controlLevelDev", 5);
		values.put("inputAtt", 60);
		values.put("interstageAtt", 32);
		values.put("inputEqualizer", 80);
		values.put("interstageSlope", 48);
		values.put("rcAtt1", 4);
		values.put("rcSlope", 10);
		values.put("revAttCtrl1", 1);
		values.put("revAttCtrl2", 2);
		values.put("psu5vSupply", 50);
		values.put("psu24vSupply", 240);
		values.put("output1Att", 30);
		values.put("numOfPilotFrqs", 2);
		values.put("rcAttOut", 6);
		values.put("rcAtt2", 8);
		values.put("inputFrqMode", 2);
		values.put("rcHighPass1", 1);
		values.put("rcHighPass2", 2);
		values.put("BLE_Mode", 3);
		values.put("BLE_State", 3);
		values.put("BLE_BondManager", 3);
		values.put("BLE_RSSI", -55 & 0xFF);
		values.put("BLE_Supply", 33);
		values.put("BLE_Temperature", 35);
		values.put("ucFostraPluged", 1);
		values.put("BLE_PassKey", text("112233", 14));
		values.put("BLE_Timeout", 20);
		values.put("pilotFreq1", text("0114", 12));
		values.put("pilotFreq2", text("0858", 12));
		values.put("pilotMode1", 1);
		values.put("pilotMode2", 3);
		values.put("pilotLevel1", 805);
		values.put("pilotLevel2", 812);
		values.put("pilotRefLevel1", 800);
		values.put("pilotRefLevel2", 810);
		values.put("ucInAttNorm", 60);
		values.put("ucInEquNorm", 80);
		values.put("ucRKMenum", 1);
		values.put("ucInSplit", 1);
		values.put("ucInDiplex", 1);
		values.put("ucInUni", 1);
		values.put("ucCentralUni", 1);
		values.put("ucOutSplit", 1);
		values.put("ucOut1Diplex", 1);
		values.put("ucOut2Diplex", 1);
		values.put("nominalSysLev", 1000);
		values.put("targetSlope", 120);
		values.put("VX58Version", "01020304");
		values.put("VX58Name", text("VX58B", 12));
		values.put("VXpreviousSysLev", 990);
		values.put("VXpreviousSlope", 110);
		values.put("remoteModule", text("FSK-00000001", 24));
		for (int i = 0; i < CHANNELS; i++) {
			frequencies[i] = (114 + 8 * i) * 20;
			modulations[i] = i % 10 == 0 ? 2 : 1;
		}
	}

	/** The level a channel shows, in dBµV, from its modulation. */
	int level(int channel) {
		switch (modulations[channel]) {
		case 1: return 60 + channel % 5;
		case 2: return 70;
		case 3: return 65;
		default: return 0;
		}
	}

	@Override
	protected String answer(String command) {
		if (command.equals("datavar"))
			alignmentPoll();
		String reply = answerValues(command, DATAFIX, DATAVAR, DATACTRL);
		if (reply != null) {
			if (command.startsWith("datactrl ") && (number("ucAttenuationMode") == 4 || number("ucAttenuationMode") == 5))
				alignmentStep = 0;
			return reply;
		}
		if (command.equals("datauser"))
			return reply("datauser", (String) values.get("remoteModule"), "0x00");
		if (command.equals("datafreq")) {
			StringBuilder payload = new StringBuilder(String.format("%02X", CHANNELS));
			for (int f : frequencies)
				payload.append(String.format("%04X", f));
			return reply("datafreq", payload.append("00").toString(), "0x00");
		}
		if (command.equals("datalevel")) {
			StringBuilder payload = new StringBuilder(String.format("%02X", CHANNELS));
			for (int i = 0; i < CHANNELS; i++)
				payload.append(String.format("%02X", level(i)));
			return reply("datalevel", payload.toString(), "0x00");
		}
		if (command.startsWith("datauserset ")) {
			values.put("remoteModule", padRight(command.substring(12), 24));
			return reply("datauserset", "", "0x00");
		}
		if ((command.startsWith("v1 ") || command.startsWith("v2 ")) && command.length() == 303) {
			int first = command.startsWith("v1 ") ? 0 : CHANNELS / 2;
			for (int i = 0; i < CHANNELS / 2; i++) {
				modulations[first + i] = Integer.parseInt(command.substring(3 + 2 * i, 5 + 2 * i), 16);
				frequencies[first + i] = Integer.parseInt(command.substring(103 + 4 * i, 107 + 4 * i), 16);
			}
			return reply(command.substring(0, 2), "", "0x00");
		}
		return "<0xFF>\r\n";
	}

	/** An alignment reports progress (code 3) for alignmentSteps polls, then its result. */
	private void alignmentPoll() {
		if (alignmentStep < 0)
			return;
		if (alignmentStep < alignmentSteps) {
			values.put("autoAligErrCode", 3);
			values.put("AALIGprogressPerCent", 100 * alignmentStep / alignmentSteps);
			alignmentStep++;
		} else {
			values.put("autoAligErrCode", alignmentResult);
			values.put("AALIGprogressPerCent", 100);
			values.put("ucAttenuationMode", number("ucAttenuationMode") == 4 ? 1 : 2);
			alignmentStep = -1;
		}
	}
}
