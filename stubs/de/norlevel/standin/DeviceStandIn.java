package de.norlevel.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an amplifier on the other end of Bluetooth LE (the real device can't be had). It
 * appears in the app's scan with its name and address, offers the RX/TX service when the app
 * connects, collects what the app writes to RX until the line is idle, and answers through the
 * app's own GATT callback with TX notifications of at most 20 bytes. Subclasses hold the device's
 * values and build each reply from them.
 */
public abstract class DeviceStandIn {

	static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
	static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
	static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
	/** A pause this long after the last packet ends a command. */
	static final int IDLE_GAP_MS = 50;

	public final String name;
	public final String address;
	/** Every command the app sent, in order. */
	public final List<String> commands = new ArrayList<String>();
	/** Values of the device, by field name: Integer for numbers, String for raw hex. */
	protected final Map<String, Object> values = new HashMap<String, Object>();
	/** When set, the next reply carries this status code (such as "0x02") instead of its own. */
	public String forcedStatus;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final BluetoothDevice device;
	private BluetoothGatt gatt;
	private BluetoothGattCallback appCallback;
	private BluetoothGattCharacteristic tx;
	private final StringBuilder line = new StringBuilder();

	protected DeviceStandIn(String name, String address) {
		this.name = name;
		this.address = address;
		device = adapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		watchForConnection();
	}

	public static DeviceStandIn forName(String name, String address) {
		if (name.contains("LR2") || name.contains("LR9"))
			return new Lr2xStandIn(name, address);
		if (name.contains("LR4"))
			return new Lr4xStandIn(name, address);
		if (name.contains("OM10"))
			return new Om10StandIn(name, address);
		return new Vx5xStandIn(name, address);
	}

	static BluetoothAdapter adapter() {
		BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
		return manager.getAdapter();
	}

	/** Advertises: every scan the app is running sees this device. */
	@SuppressWarnings("deprecation")
	public void advertise() {
		// Every scan gets a fixed RSSI of -60 and an empty scan record, unlike a real
		// advertisement, which hands over its record bytes and a measured RSSI.
		for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter()).getLeScanCallbacks())
			callback.onLeScan(device, -60, new byte[0]);
	}

	public boolean isConnected() {
		return gatt != null;
	}

	/** The app's connectGatt is seen on the next turn of the main looper. */
	private void watchForConnection() {
		handler.postDelayed(new Runnable() {
			public void run() {
				List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
				BluetoothGatt latest = gatts.isEmpty() ? null : gatts.get(gatts.size() - 1);
				if (latest != null && latest != gatt && shadowOf(latest).getGattCallback() != null)
					accept(latest);
				handler.postDelayed(this, 10);
			}
		}, 10);
	}

	private void accept(BluetoothGatt newGatt) {
		gatt = newGatt;
		ShadowBluetoothGatt shadow = shadowOf(gatt);
		appCallback = shadow.getGattCallback();
		BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE,
				BluetoothGattCharacteristic.PERMISSION_WRITE);
		tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		service.addCharacteristic(rx);
		service.addCharacteristic(tx);
		shadow.addDiscoverableService(service);
		shadow.allowCharacteristicNotification(tx);
		shadow.setGattCallback(new Listener());
		line.setLength(0);
		connected();
		appCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
	}

	/** Called when the app connects, before the connection is reported. */
	protected void connected() {
	}

	/** The device drops the connection. */
	public void disconnect() {
		if (gatt != null)
			appCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
	}

	/** Sits between the GATT and the app's callback and sees each packet the app writes. */
	private class Listener extends BluetoothGattCallback {
		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			appCallback.onServicesDiscovered(g, status);
		}

		@Override
		@SuppressWarnings("deprecation")
		public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
			received(new String(characteristic.getValue(), StandardCharsets.ISO_8859_1));
			appCallback.onCharacteristicWrite(g, characteristic, status);
		}
	}

	private final Runnable endOfCommand = new Runnable() {
		public void run() {
			String command = line.toString();
			line.setLength(0);
			commands.add(command);
			String reply = command.startsWith("02") && command.length() == XMODEM_BLOCK_LENGTH ? xmodemBlock(command)
					: command.equals("04") ? "06" : answer(command);
			if (reply != null)
				notifyApp(reply);
		}
	};

	private void received(String packet) {
		line.append(packet);
		handler.removeCallbacks(endOfCommand);
		handler.postDelayed(endOfCommand, IDLE_GAP_MS);
	}

	/** Sends the text to the app as TX notifications of at most 20 bytes. */
	@SuppressWarnings("deprecation")
	protected void notifyApp(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < bytes.length; i += 20) {
			byte[] packet = java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20));
			tx.setValue(packet);
			appCallback.onCharacteristicChanged(gatt, tx, packet);
		}
	}

	// ------------------------------------------------------------ XMODEM receiver

	/** STX, block number, its complement, 1024 data bytes and the CRC, all as hex. */
	static final int XMODEM_BLOCK_LENGTH = 2 + 4 + 2048 + 4;
	/** The image received so far, block after block. */
	public final java.io.ByteArrayOutputStream image = new java.io.ByteArrayOutputStream();
	/** A block number to refuse once with NAK, as after a transmission error. */
	public int nakOnce = -1;
	private int expectedBlock = 1;

	/** Takes a block that carries the expected number and a matching CRC (ACK), refuses others (NAK). */
	private String xmodemBlock(String block) {
		int number = Integer.parseInt(block.substring(2, 4), 16);
		int complement = Integer.parseInt(block.substring(4, 6), 16);
		byte[] data = new byte[1024];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) Integer.parseInt(block.substring(6 + 2 * i, 8 + 2 * i), 16);
		int crc = Integer.parseInt(block.substring(2054), 16);
		// A repeat of the block just taken gets NAK here, unlike an XMODEM receiver, which answers
		// such a duplicate with ACK and drops it.
		if (number != (expectedBlock & 0xFF) || complement != 255 - number || crc != crc16(data) || number == nakOnce) {
			if (number == nakOnce)
				nakOnce = -1;
			return "15";
		}
		image.write(data, 0, data.length);
		expectedBlock++;
		return "06";
	}

	static int crc16(byte[] data) {
		int crc = 0;
		for (byte b : data) {
			crc ^= (b & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++)
				crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
		}
		return crc;
	}

	/** The reply to one command, or null for none. */
	protected abstract String answer(String command);

	/**
	 * Answers datafix and datavar from the values and takes a datactrl payload into them, by the
	 * family's layouts; null for any other command.
	 */
	protected String answerValues(String command, String[] datafix, String[] datavar, String[] datactrl) {
		if (command.equals("datafix"))
			return reply("datafix", encode(datafix), "0x00");
		if (command.equals("datavar"))
			return reply("datavar", encode(datavar), "0x00");
		if (!command.startsWith("datactrl "))
			return null;
		String payload = command.substring(9);
		if (payload.length() != length(datactrl))
			return reply("datactrl", "", "0x01");
		decode(payload, datactrl);
		return reply("datactrl", "", "0x00");
	}

	/** A reply in the LR/VX form: name, '#', payload, status, CRLF. */
	protected String reply(String name, String payload, String status) {
		if (forcedStatus != null) {
			status = forcedStatus;
			forcedStatus = null;
		}
		return name + "#" + payload + "<" + status + ">\r\n";
	}

	// ------------------------------------------------------------ values and frames

	/**
	 * A frame layout: "name:width" for a number sent little-endian in width hex digits, "name:width:h"
	 * for raw hex, "-:width" for filler zeros.
	 */
	protected String encode(String[] layout) {
		StringBuilder frame = new StringBuilder();
		for (String field : layout) {
			String[] part = field.split(":");
			int width = Integer.parseInt(part[1]);
			Object value = part[0].equals("-") ? "" : values.get(part[0]);
			frame.append(value instanceof Integer ? littleEndian((Integer) value, width) : padRight(value == null ? "" : (String) value, width));
		}
		return frame.toString();
	}

	/**
	 * Takes the fields of a payload laid out as the layout says into the values. Raw hex fields of
	 * datactrl are text the device reads (key, pilot frequencies): the app's zero padding is dropped
	 * and the text is kept blank-padded, as at start.
	 */
	protected void decode(String payload, String[] layout) {
		int pos = 0;
		for (String field : layout) {
			String[] part = field.split(":");
			int width = Integer.parseInt(part[1]);
			String hex = payload.substring(pos, pos + width);
			pos += width;
			if (part[0].equals("-"))
				continue;
			values.put(part[0], part.length > 2 ? text(withoutZeroBytes(hex), width) : fromLittleEndian(hex));
		}
	}

	protected static int length(String[] layout) {
		int length = 0;
		for (String field : layout)
			length += Integer.parseInt(field.split(":")[1]);
		return length;
	}

	/** Changes one of the device's values, as a knob on the unit would. */
	public void set(String field, Object value) {
		values.put(field, value);
	}

	public int number(String field) {
		return (Integer) values.get(field);
	}

	static String littleEndian(int value, int width) {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < width / 2; i++)
			hex.append(String.format("%02X", (value >> (8 * i)) & 0xFF));
		return hex.toString();
	}

	static int fromLittleEndian(String hex) {
		int value = 0;
		for (int i = hex.length() - 2; i >= 0; i -= 2)
			value = (value << 8) | Integer.parseInt(hex.substring(i, i + 2), 16);
		return value;
	}

	/** Text as the hex of its characters, padded with blanks on the right to the width. */
	static String text(String text, int width) {
		StringBuilder hex = new StringBuilder();
		for (char c : text.toCharArray())
			hex.append(String.format("%02X", (int) c));
		while (hex.length() < width)
			hex.append("20");
		return hex.substring(0, width);
	}

	static String withoutZeroBytes(String hex) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < hex.length(); i += 2)
			if (!hex.startsWith("00", i))
				text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
		return text.toString();
	}

	static String padRight(String hex, int width) {
		StringBuilder padded = new StringBuilder(hex.length() > width ? hex.substring(0, width) : hex);
		while (padded.length() < width)
			padded.append('0');
		return padded.toString();
	}
}
