package de.norlevel.standin;

/**
 * Stand-in for an LR4x amplifier with two receivers and two transmitters: answers datafix and
 * datavar from its values and takes datactrl into them.
 */
public class Lr4xStandIn extends DeviceStandIn {

	static final String[] DATAFIX = { "mac:12:h", "swVersion:8:h", "hwVersion:8:h", "bleVersion:8:h", "serial:26:h", "deviceType:2" };
	static final String[] DATAVAR = { "ucRecSwitch1:2", "ucRecSwitch2:2", "ucRecALCMode1:2", "ucRecALCMode2:2",
			"ucRecRFLevelOffset1:2", "ucRecRFLevelOffset2:2", "ucRecAttenuator1:2", "ucRecAttenuator2:2", "RfOverlayEnable:2", "-:2",
			"ucDSAtt1:2", "ucDSAtt2:2", "ucDSAtt3:2", "ucDSSlope1:2", "ucDSSlope2:2", "ucDSSlope3:2", "ucUSAtt1:2", "ucUSAtt2:2",
			"ucUSAtt3:2", "ucUSRedMode:2", "ucUSRedundancy:2", "ucUSRedManual:2", "-:6", "ucTraSwitch1:2", "ucTraSwitch2:2",
			"ucTraOMI1:2", "ucTraOMI2:2", "ucTraAttenuator1:2", "ucTraAttenuator2:2", "ucTraICS1:2", "ucTraICS2:2", "ucTraFilter1:2",
			"ucTraFilter2:2", "-:10", "ucBLE_Mode:2", "ucBLE_BondManager:2", "ucBLE_TimeOut_Minute:2", "ucBLE_MAC_Filter:2",
			"ucBLE_PassKey:14:h", "-:8", "ucRecNumber:2", "siRecPowerdBm1:4", "siRecPowerdBm2:4", "ucRecCombiner:2", "ucDiplexer1:2",
			"ucDiplexer2:2", "ucDiplexer3:2", "ucTraNumber:2", "siTraPowerdBm1:4", "siTraPowerdBm2:4", "ucTraType1:2", "ucTraType2:2",
			"ucTemperature:2", "uiU7:4", "uiU24:4", "ucDSSplitter:2", "ucVX58B:2", "-:4", "ucBLE_State:2", "scBLE_RSSI:2",
			"ucBLE_Supply:2", "scBLE_Temperature:2", "ucX407_ID:2" };
	/** datactrl carries the settings, laid out as the first part of datavar. */
	static final String[] DATACTRL = java.util.Arrays.copyOf(DATAVAR, 40);

	public Lr4xStandIn(String name, String address) {
		super(name, address);
		values.put("mac", address.replace(":", ""));
		values.put("swVersion", "00000132");
		values.put("hwVersion", "02000000");
		values.put("bleVersion", "00010203");
		values.put("serial", text("LR47-" + address.substring(address.length() - 5).replace(":", ""), 26));
		values.put("deviceType", 47);
		for (String field : DATAVAR)
			if (!field.startsWith("-") && !values.containsKey(field.split(":")[0]))
				values.put(field.split(":")[0], 1);
		values.put("ucRecSwitch1", 2);
		values.put("ucRecSwitch2", 2);
		values.put("ucRecALCMode1", 2);
		values.put("ucRecALCMode2", 1);
		values.put("ucRecRFLevelOffset1", 4);
		values.put("ucRecRFLevelOffset2", 6);
		values.put("ucRecAttenuator1", 10);
		values.put("ucRecAttenuator2", 12);
		values.put("RfOverlayEnable", 2);
		values.put("ucDSAtt1", 8);
		values.put("ucDSSlope1", 14);
		values.put("ucUSAtt1", 6);
		values.put("ucUSAtt2", 16);
		values.put("ucUSRedManual", 2);
		values.put("ucTraOMI1", 10);
		values.put("ucTraICS2", 2);
		values.put("ucBLE_Mode", 3);
		values.put("ucBLE_BondManager", 3);
		values.put("ucBLE_TimeOut_Minute", 15);
		values.put("ucBLE_MAC_Filter", 2);
		values.put("ucBLE_PassKey", text("654321", 14));
		values.put("ucRecNumber", 3);
		values.put("siRecPowerdBm1", -2000 & 0xFFFF);
		values.put("siRecPowerdBm2", -3000 & 0xFFFF);
		values.put("ucDiplexer1", 2);
		values.put("ucDiplexer2", 3);
		values.put("ucTraNumber", 0x12);
		values.put("siTraPowerdBm1", 3000);
		values.put("siTraPowerdBm2", 2000);
		values.put("ucTemperature", 38);
		values.put("uiU7", 70);
		values.put("uiU24", 240);
		values.put("ucDSSplitter", 2);
		values.put("ucBLE_State", 3);
		values.put("scBLE_RSSI", -61 & 0xFF);
		values.put("ucBLE_Supply", 33);
		values.put("scBLE_Temperature", 29);
		values.put("ucX407_ID", 1);
	}

	@Override
	protected String answer(String command) {
		String reply = answerValues(command, DATAFIX, DATAVAR, DATACTRL);
		return reply != null ? reply : "<0xFF>\r\n";
	}
}
