package de.norlevel.shared;

/**
 * CRC-16 as XMODEM uses it: polynomial 0x1021, start value 0, no final XOR.
 */
public class CRC {

	private static int crc = 0;

	public static void resetCRC() {
		crc = 0;
	}

	public static void update(byte[] data) {
		for (byte b : data) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
			// The shifts push bits past bit 15; masking keeps the running value at 16 bits.
			crc &= 0xFFFF;
		}
	}

	/** The CRC as four hex digits, high byte first. */
	public static String getCRCHexString() {
		return String.format("%04x", crc);
	}
}
