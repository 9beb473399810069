package de.norlevel.standin;

/**
 * Stand-in for an LR2x/LR9x amplifier: answers datafix and datavar from its values and takes
 * datactrl into them.
 */
public class Lr2xStandIn extends DeviceStandIn {

	static final String[] DATAFIX = { "mac:12:h", "blVersion:8:h", "swVersion:8:h", "hwVersion:8:h", "serial:40:h" };
	static final String[] DATAVAR = { "alcMode:2", "rfLevelOffset:2", "optRecAttn:2", "rfEqualizer:2", "rfAttenuator:2",
			"receiverRF:2", "transmitterRF:2", "ICS:2", "usAttenuator:2", "RFoGmode:2", "usOMI:2", "ucFostraAvail:2",
			"rxPoweruW:4", "rxPowerdBm:4", "txPoweruW:4", "txPowerdBm:4", "ucFostraPluged:2", "BLE_Timeout:2", "BLE_Mode:2",
			"BLE_BondManager:2", "BLE_State:2", "BLE_RSSI:2", "BLE_Supply:2", "BLE_Temperature:2", "BLE_PassKey:14:h" };
	static final String[] DATACTRL = { "alcMode:2", "rfLevelOffset:2", "optRecAttn:2", "rfEqualizer:2", "rfAttenuator:2",
			"receiverRF:2", "transmitterRF:2", "ICS:2", "usAttenuator:2", "RFoGmode:2", "usOMI:2", "ucFostraAvail:2", "-:2",
			"BLE_Mode:2", "BLE_BondManager:2", "BLE_Timeout:2", "BLE_PassKey:14:h" };

	public Lr2xStandIn(String name, String address) {
		super(name, address);
		values.put("mac", address.replace(":", ""));
		values.put("blVersion", "00000105");
		values.put("swVersion", "00000130");
		values.put("hwVersion", "01000000");
		values.put("serial", text("LR27-" + address.substring(address.length() - 5).replace(":", ""), 40));
		values.put("alcMode", 2);
		values.put("rfLevelOffset", 3);
		values.put("optRecAttn", 8);
		values.put("rfEqualizer", 12);
		values.put("rfAttenuator", 6);
		values.put("receiverRF", 2);
		values.put("transmitterRF", 2);
		values.put("ICS", 1);
		values.put("usAttenuator", 10);
		values.put("RFoGmode", 1);
		values.put("usOMI", 8);
		values.put("ucFostraAvail", 2);
		values.put("rxPoweruW", 200);
		values.put("rxPowerdBm", -1500 & 0xFFFF);
		values.put("txPoweruW", 300);
		values.put("txPowerdBm", 2500);
		values.put("ucFostraPluged", 0x0A);
		values.put("BLE_Timeout", 10);
		values.put("BLE_Mode", 3);
		values.put("BLE_BondManager", 3);
		values.put("BLE_State", 3);
		values.put("BLE_RSSI", -58 & 0xFF);
		values.put("BLE_Supply", 33);
		values.put("BLE_Temperature", 31);
		values.put("BLE_PassKey", text("123456", 14));
	}

	@Override
	protected String answer(String command) {
		String reply = answerValues(command, DATAFIX, DATAVAR, DATACTRL);
		return reply != null ? reply : "<0xFF>\r\n";
	}
}
