/*
 * Each GATT callback is turned into a package-local broadcast, and the activity's receiver reacts
 * to those. Outgoing text is queued as characteristic and bytes. writeNextText splits the front
 * entry into packets, and each onCharacteristicWrite callback sends the next packet. The writing
 * flag keeps a new text from starting while another is still going out or waiting for its pause.
 * close() resets that flag and both queues, and connect and onUnbind call it.
 */
package de.norlevel.shared;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;

/**
 * Bound service that holds the GATT connection to one device. Connection changes, discovered
 * services and TX notifications are broadcast; text written to the RX characteristic goes out in
 * packets of at most 20 bytes, one write after the other, with WRITE_CHAR_PACKET_DELAY between two
 * texts.
 */
public class BluetoothLeService extends Service {

	/**
	 * The activity registers exactly these action strings; changing one requires changing the
	 * filter there too.
	 */
	public static final String ACTION_GATT_CONNECTED = "de.norlevel.shared.ACTION_GATT_CONNECTED";
	public static final String ACTION_GATT_DISCONNECTED = "de.norlevel.shared.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "de.norlevel.shared.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "de.norlevel.shared.ACTION_DATA_AVAILABLE";
	public static final String EXTRA_DATA = "de.norlevel.shared.EXTRA_DATA";

	/**
	 * Outgoing texts are cut at this size. writeCharacteristic's packet count uses it: a
	 * 45-character text gives (45 + 19) / 20 = 3 packets.
	 */
	static final int PACKET_SIZE = 20;
	/**
	 * The Client Characteristic Configuration descriptor, which setCharacteristicNotification
	 * writes to switch notifications at the device.
	 */
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final IBinder binder = new LocalBinder();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;

	/** Texts waiting to be written, and the packets of the text being written. */
	private final ArrayDeque<Object[]> writeQueue = new ArrayDeque<Object[]>();
	private final ArrayDeque<byte[]> packets = new ArrayDeque<byte[]>();
	private BluetoothGattCharacteristic writingCharacteristic;
	/**
	 * True from the start of a text until its pause after the last packet has run out with nothing
	 * queued, or until the connection is gone.
	 */
	private boolean writing = false;

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding closes the GATT connection and drops any queued writes.
		close();
		return super.onUnbind(intent);
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				broadcast(ACTION_GATT_CONNECTED, null);
				// Discovery starts as soon as the link is up; its result arrives in
				// onServicesDiscovered.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				broadcast(ACTION_GATT_DISCONNECTED, null);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS)
				broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// The next packet goes out only after the previous write is reported, whatever the
			// status. It is posted to the main looper, where writes are started too.
			handler.post(new Runnable() {
				public void run() {
					writeNextPacket();
				}
			});
		}

		@Override
		@SuppressWarnings("deprecation")
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			byte[] value = characteristic.getValue();
			// ISO-8859-1 maps each byte to one char, so the packet reaches the activity byte for
			// byte as text.
			if (value != null)
				broadcast(ACTION_DATA_AVAILABLE, new String(value, StandardCharsets.ISO_8859_1));
		}
	};

	private void broadcast(String action, String data) {
		Intent intent = new Intent(action);
		// The package restriction delivers the broadcast only to this app's receivers.
		intent.setPackage(getPackageName());
		if (data != null)
			intent.putExtra(EXTRA_DATA, data);
		sendBroadcast(intent);
	}

	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		if (manager != null)
			bluetoothAdapter = manager.getAdapter();
		return bluetoothAdapter != null;
	}

	public boolean connect(String address) {
		if (bluetoothAdapter == null || address == null)
			return false;
		// Any earlier connection is closed first, which also discards its pending writes.
		close();
		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		bluetoothGatt = device.connectGatt(this, false, gattCallback);
		return bluetoothGatt != null;
	}

	public void disconnect() {
		if (bluetoothGatt != null)
			bluetoothGatt.disconnect();
	}

	public void close() {
		if (bluetoothGatt != null)
			bluetoothGatt.close();
		bluetoothGatt = null;
		writeQueue.clear();
		packets.clear();
		writing = false;
	}

	public BluetoothGattService getService(UUID uuid) {
		return bluetoothGatt == null ? null : bluetoothGatt.getService(uuid);
	}

	/** Turns the characteristic's notifications on at the device and here. */
	@SuppressWarnings("deprecation")
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (bluetoothGatt == null)
			return;
		bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}

	/**
	 * Queues the text for the characteristic and returns how many packets it takes.
	 */
	public int writeCharacteristic(BluetoothGattCharacteristic characteristic, String data) {
		// Text is encoded as ISO-8859-1, one byte per char, so the returned count matches the
		// packets made. If a text is already going out, this one waits in the queue.
		writeQueue.add(new Object[] { characteristic, data.getBytes(StandardCharsets.ISO_8859_1) });
		if (!writing)
			writeNextText();
		return (data.length() + PACKET_SIZE - 1) / PACKET_SIZE;
	}

	private void writeNextText() {
		Object[] next = writeQueue.poll();
		// With nothing queued or no connection, writing is cleared so the next writeCharacteristic
		// starts again at once.
		if (next == null || bluetoothGatt == null) {
			writing = false;
			return;
		}
		writing = true;
		writingCharacteristic = (BluetoothGattCharacteristic) next[0];
		byte[] bytes = (byte[]) next[1];
		// A text is cut into PACKET_SIZE slices, the last one shorter: 45 bytes give slices of 20,
		// 20 and 5.
		for (int i = 0; i < bytes.length; i += PACKET_SIZE)
			packets.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + PACKET_SIZE)));
		writeNextPacket();
	}

	@SuppressWarnings("deprecation")
	private void writeNextPacket() {
		byte[] packet = packets.poll();
		// After the last packet of a text, the next text starts only after
		// WRITE_CHAR_PACKET_DELAY; writing stays true meanwhile, so new texts queue.
		if (packet == null) {
			handler.postDelayed(new Runnable() {
				public void run() {
					writeNextText();
				}
			}, MyConstants.WRITE_CHAR_PACKET_DELAY);
			return;
		}
		if (bluetoothGatt == null || writingCharacteristic == null) {
			packets.clear();
			writing = false;
			return;
		}
		writingCharacteristic.setValue(packet);
		// If the write cannot be started, the rest of this text is dropped, and the queue moves on
		// to the next text after the usual delay.
		if (!bluetoothGatt.writeCharacteristic(writingCharacteristic)) {
			packets.clear();
			writeNextPacket();
		}
	}
}
