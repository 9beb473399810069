/*
 * Builds a device list from BLE scan results, asks the bound BluetoothLeService to connect to the
 * tapped device, and reacts to the service's broadcasts. After service discovery, the device name
 * in DataTransfer.client picks the family: its interface object, its tab array and its title. The
 * list then gives way to a drawer, and two self-rescheduling runnables start writing poll
 * requests. Notification text is buffered and split into replies. Each reply is parsed into the
 * family's stored values, and the tab at currentTab is redrawn from them. Static DataTransfer
 * flags (sendingData, updating, autoAlignRunning) steer polling and reply handling.
 */
package de.norlevel.hfc_manager_app;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableLayout;

import de.norlevel.LR27.LR27_0_AppInterface;
import de.norlevel.LR27.LR27_1_SYSTEM;
import de.norlevel.LR27.LR27_2_DOWNSTREAM;
import de.norlevel.LR27.LR27_3_UPSTREAM;
import de.norlevel.LR27.LR27_4_MONITORING;
import de.norlevel.LR27.LR27_5_BLUETOOTH;
import de.norlevel.LR27.LR27_7_CFG_IMPORT;
import de.norlevel.LR45.LR45_01_SYSTEM;
import de.norlevel.LR45.LR45_02_03_DOWNSTREAM;
import de.norlevel.LR45.LR45_04_DOWNSTREAM_COMMON;
import de.norlevel.LR45.LR45_05_06_UPSTREAM;
import de.norlevel.LR45.LR45_08_AUTOALIGN;
import de.norlevel.LR45.LR45_09_SPECTRUM;
import de.norlevel.LR45.LR45_0_AppInterface;
import de.norlevel.LR45.LR45_10_MONITORING;
import de.norlevel.LR45.LR45_11_BLUETOOTH;
import de.norlevel.LR45.LR45_13_CFG_IMPORT;
import de.norlevel.VX5x.VX5x_0_AppInterface;
import de.norlevel.VX5x.VX5x_1_SYSTEM;
import de.norlevel.VX5x.VX5x_2_DOWNSTREAM;
import de.norlevel.VX5x.VX5x_3_UPSTREAM;
import de.norlevel.VX5x.VX5x_4_ALSC;
import de.norlevel.VX5x.VX5x_5_AUTOALIGN;
import de.norlevel.VX5x.VX5x_6_SPECTRUM;
import de.norlevel.VX5x.VX5x_7_BLUETOOTH;
import de.norlevel.VX5x.VX5x_9_CFG_IMPORT;
import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.GPSLocationActivity;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyFormatting;
import de.norlevel.shared.MyGraph;
import de.norlevel.shared.MyLanguages;
import de.norlevel.shared.MyLogin;
import de.norlevel.shared.MyParsing;
import de.norlevel.shared.MyProgressBar;
import de.norlevel.shared.MyTables;
import de.norlevel.shared.MyValuesOM10;
import de.norlevel.shared.MyValuesVX5x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Start of the app: scans for BLE devices, connects to the one tapped, shows its family's tabs in
 * the drawer, polls the device for data and refreshes the open tab with every reply.
 */
public class AppUiActivity extends Activity {

	/** Drawer position of the open tab. */
	public static int currentTab = 0;

	/**
	 * Positions in these arrays are the positions used by createFragment, refreshTab and
	 * isSpectrumTab. Inserting or reordering an entry shifts every case there. The arrays are told
	 * apart by identity (==), so tabs must hold one of them, never a copy.
	 */
	static final String[] TABS_LR2X = { "System", "Downstream", "Upstream", "Monitoring", "Bluetooth", "GPS", "Configurations" };
	static final String[] TABS_LR4X = { "System", "Downstream 1", "Downstream 2", "Downstream Common", "Upstream 1", "Upstream 2",
			"Auto Align", "Spectrum", "Monitoring", "Bluetooth", "GPS", "Configurations" };
	static final String[] TABS_VX5X = { "System", "Downstream", "Upstream", "ALSC", "Auto Align", "Spectrum", "Bluetooth", "GPS", "Configurations" };

	/**
	 * Runs the scan stop timer and both polls on the main thread; onDestroy clears all of them at
	 * once.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothLeService bluetoothLeService;
	/**
	 * Requests are written to this characteristic; replies come as notifications on the TX
	 * characteristic, which servicesDiscovered subscribes to.
	 */
	private BluetoothGattCharacteristic rxCharacteristic;
	private boolean scanning = false;

	/**
	 * Kept parallel to deviceRows: row i of the list shows device i, so a click position indexes
	 * straight into this list. Both are cleared together.
	 */
	private final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	private final List<Map<String, String>> deviceRows = new ArrayList<Map<String, String>>();
	private SimpleAdapter deviceAdapter;

	private String deviceAddress;
	private String[] tabs;
	/**
	 * Set in servicesDiscovered for the matching family; replyReceived and refreshTab use
	 * whichever of the three is not null.
	 */
	private LR27_0_AppInterface lr27Interface;
	private LR45_0_AppInterface lr45Interface;
	private VX5x_0_AppInterface vx5xInterface;
	/**
	 * Holds notification text across packets until a complete reply can be cut off its front.
	 */
	private final StringBuilder received = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android re-creates the open tab after a rotation, but the app starts over at the device
		// list: the tab is dropped before it builds its views
		Fragment restoredTab = getFragmentManager().findFragmentById(R.id.content_frame);
		if (restoredTab != null) {
			getFragmentManager().beginTransaction().remove(restoredTab).commit();
			getFragmentManager().executePendingTransactions();
		}
		MyLanguages.setEnglish();
		DataTransfer.setConnection(this, null, null); // popups show here; no device is connected yet
		// A smallestScreenWidthDp of 600 or more counts as a tablet, and the four font sizes below
		// are picked from that.
		DataTransfer.isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
		MyConstants.LABEL_FONT_SIZE = DataTransfer.isTablet ? MyConstants.TABLET_LABEL_FONT_SIZE : MyConstants.SMARTPHONE_LABEL_FONT_SIZE;
		MyConstants.VALUE_FONT_SIZE = DataTransfer.isTablet ? MyConstants.TABLET_VALUE_FONT_SIZE : MyConstants.SMARTPHONE_VALUE_FONT_SIZE;
		MyConstants.TABLE_FONT_SIZE = DataTransfer.isTablet ? MyConstants.TABLET_TABLE_FONT_SIZE : MyConstants.SMARTPHONE_TABLE_FONT_SIZE;
		MyConstants.DEVICE_FONT_SIZE = DataTransfer.isTablet ? MyConstants.TABLET_DEVICE_FONT_SIZE : MyConstants.SMARTPHONE_DEVICE_FONT_SIZE;
		setTitle(MyConstants.APP_TITLE_LR_VX);

		ListView deviceList = new ListView(this);
		deviceAdapter = new SimpleAdapter(this, deviceRows, R.layout.ble_devices_list,
				new String[] { "name", "address" }, new int[] { R.id.device_name, R.id.device_address });
		deviceList.setAdapter(deviceAdapter);
		// Tapping before the service is bound does nothing, because connect returns while
		// bluetoothLeService is null.
		deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				connect(devices.get(position));
			}
		});
		setContentView(deviceList);

		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = manager == null ? null : manager.getAdapter();
		// Returning here skips registering the receiver and binding, which is why onDestroy checks
		// the adapter before unregistering and unbinding.
		if (bluetoothAdapter == null) {
			DataTransfer.appShowPopupMessage(MyConstants.BLE_INIT_FAILED);
			return;
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
		filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
		filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
		filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
		// Context.RECEIVER_NOT_EXPORTED exists from API 33 on; older versions take the
		// two-argument call.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(gattUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(gattUpdateReceiver, filter);

		// Starting the service and then binding to it delivers the service object later, in
		// onServiceConnected.
		Intent serviceIntent = new Intent(this, BluetoothLeService.class);
		startService(serviceIntent);
		bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		// The scan runs for DEVICE_SCAN_PERIOD, after which stopScan ends it.
		scanLeDevice(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending scan stop and both poll runnables, so none runs after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		if (bluetoothAdapter == null)
			return;
		scanLeDevice(false);
		unregisterReceiver(gattUpdateReceiver);
		unbindService(serviceConnection);
	}

	private final ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			bluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			// A failed initialize leaves the service without an adapter, and its connect then
			// returns false for any address.
			if (!bluetoothLeService.initialize())
				DataTransfer.appShowPopupMessage(MyConstants.BLE_INIT_FAILED);
		}

		public void onServiceDisconnected(ComponentName componentName) {
			bluetoothLeService = null;
		}
	};

	// ---------------------------------------------------------------- scan

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Once a device family is connected, tabs is set and the scan menu is no longer shown.
		if (tabs != null)
			return false;
		getMenuInflater().inflate(R.menu.device_scan, menu);
		menu.findItem(R.id.menu_scan).setVisible(!scanning);
		menu.findItem(R.id.menu_stop).setVisible(scanning);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_scan) {
			// Both lists are cleared together so positions stay aligned for the next scan.
			devices.clear();
			deviceRows.clear();
			deviceAdapter.notifyDataSetChanged();
			scanLeDevice(true);
		} else if (item.getItemId() == R.id.menu_stop) {
			scanLeDevice(false);
		}
		return true;
	}

	private final Runnable stopScan = new Runnable() {
		public void run() {
			scanLeDevice(false);
		}
	};

	@SuppressWarnings("deprecation")
	private void scanLeDevice(boolean enable) {
		// A pending stop is removed first, so restarting a scan gets a full DEVICE_SCAN_PERIOD
		// instead of ending at the old deadline.
		handler.removeCallbacks(stopScan);
		if (enable) {
			handler.postDelayed(stopScan, MyConstants.DEVICE_SCAN_PERIOD);
			bluetoothAdapter.startLeScan(leScanCallback);
		} else if (scanning) {
			bluetoothAdapter.stopLeScan(leScanCallback);
		}
		scanning = enable;
		invalidateOptionsMenu();
	}

	private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			// List and adapter are changed on the UI thread. A device reported several times
			// during a scan is added once; a missing or empty name shows as "Unknown device".
			runOnUiThread(new Runnable() {
				public void run() {
					if (devices.contains(device))
						return;
					devices.add(device);
					Map<String, String> row = new HashMap<String, String>();
					String name = device.getName();
					row.put("name", name == null || name.isEmpty() ? "Unknown device" : name);
					row.put("address", device.getAddress());
					deviceRows.add(row);
					deviceAdapter.notifyDataSetChanged();
				}
			});
		}
	};

	private void connect(BluetoothDevice device) {
		if (bluetoothLeService == null)
			return;
		scanLeDevice(false);
		// A device without a name gets "", which matches no family ident, so servicesDiscovered
		// later shows no tabs for it.
		DataTransfer.client = device.getName() == null ? "" : device.getName();
		deviceAddress = device.getAddress();
		DataTransfer.showLoadingDialog(MyConstants.BLE_CONNECTING);
		// The loading dialog stays until servicesDiscovered hides it; ACTION_GATT_CONNECTED is not
		// acted on here.
		bluetoothLeService.connect(deviceAddress);
	}

	// ---------------------------------------------------------------- connection

	private final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
				servicesDiscovered();
			} else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
				// On disconnect, polling stops and a popup is shown; the drawer and the open tab
				// stay as they are.
				handler.removeCallbacks(pollData);
				handler.removeCallbacks(pollSpectrum);
				DataTransfer.hideLoadingDialog();
				DataTransfer.appShowPopupMessage(MyConstants.BLE_DISCONNECTED);
			} else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
				dataReceived(intent.getStringExtra(BluetoothLeService.EXTRA_DATA));
			}
		}
	};

	private void servicesDiscovered() {
		// If the service or either characteristic is missing, discovery ends here without tabs or
		// polling.
		BluetoothGattService service = bluetoothLeService.getService(UUID.fromString(MyConstants.WISI_SERVICE_UUID));
		if (service == null)
			return;
		rxCharacteristic = service.getCharacteristic(UUID.fromString(MyConstants.WISI_RX_CHARACTERISTIC_UUID));
		BluetoothGattCharacteristic tx = service.getCharacteristic(UUID.fromString(MyConstants.WISI_TX_CHARACTERISTIC_UUID));
		if (rxCharacteristic == null || tx == null)
			return;
		// Notifications are enabled before setConnection, so DataTransfer can write only once
		// replies can come back. Clearing received drops text left from an earlier connection.
		bluetoothLeService.setCharacteristicNotification(tx, true);
		DataTransfer.setConnection(this, bluetoothLeService, rxCharacteristic);
		DataTransfer.hideLoadingDialog();
		received.setLength(0);

		String client = DataTransfer.client;
		// Family checks run in this order and use substring matches, so the first ident found in
		// the name decides.
		if (client.contains(MyConstants.DEVICE_IDENT_LR2) || client.contains(MyConstants.DEVICE_IDENT_LR9)) {
			lr27Interface = new LR27_0_AppInterface(bluetoothLeService, rxCharacteristic, this, deviceAddress);
			tabs = TABS_LR2X;
			setTitle(client.contains(MyConstants.DEVICE_IDENT_LR9) ? MyConstants.APP_TITLE_LR9x : MyConstants.APP_TITLE_LR27);
		} else if (client.contains(MyConstants.DEVICE_IDENT_LR4)) {
			lr45Interface = new LR45_0_AppInterface(bluetoothLeService, rxCharacteristic, this, deviceAddress);
			tabs = TABS_LR4X;
			setTitle(MyConstants.APP_TITLE_LR_VX);
		} else if (client.contains(MyConstants.DEVICE_IDENT_VX5x)) {
			vx5xInterface = new VX5x_0_AppInterface(bluetoothLeService, rxCharacteristic, this, deviceAddress);
			tabs = TABS_VX5X;
			if (client.contains(MyConstants.DEVICE_IDENT_VX52))
				setTitle(MyConstants.APP_TITLE_VX52);
			else if (client.contains(MyConstants.DEVICE_IDENT_VX53))
				setTitle(MyConstants.APP_TITLE_VX53);
			else if (client.contains(MyConstants.DEVICE_IDENT_VX57))
				setTitle(MyConstants.APP_TITLE_VX57);
			else
				setTitle(MyConstants.APP_TITLE_VX56);
		} else if (client.contains(MyConstants.DEVICE_IDENT_OM10)) {
			// OM10 devices get the login dialog instead of a drawer; no polls start, and their
			// replies go through replyReceivedOM10.
			setTitle(MyConstants.APP_TITLE_OM10);
			MyValuesOM10.loginSuccessful = false;
			MyValuesOM10.loginResponseReceived = false;
			MyLogin.showLoginDialog(this);
			return;
		} else {
			return;
		}
		// Rebuilds the menu, which onCreateOptionsMenu now leaves empty because tabs is set.
		invalidateOptionsMenu();
		showDrawer();
		// Both polls start after the same initial delay and then keep rescheduling themselves.
		handler.postDelayed(pollData, MyConstants.INITIAL_GET_DATA_TIMER_START_DELAY);
		handler.postDelayed(pollSpectrum, MyConstants.INITIAL_GET_DATA_TIMER_START_DELAY);
	}

	private void showDrawer() {
		// Replaces the device list with the drawer layout; selectTab(0) then opens the System tab.
		setContentView(R.layout.app_drawerlayout);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (String tab : tabs) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", tab);
			rows.add(row);
		}
		ListView drawer = (ListView) findViewById(R.id.left_drawer);
		drawer.setAdapter(new SimpleAdapter(this, rows, R.layout.custom_drawer_item, new String[] { "name" }, new int[] { R.id.drawer_itemName }));
		drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectTab(position);
			}
		});
		selectTab(0);
	}

	void selectTab(int position) {
		// GPS starts its own activity and leaves currentTab unchanged, so refreshes keep going to
		// the tab opened before.
		if (tabs[position].equals("GPS")) {
			startActivity(new Intent(this, GPSLocationActivity.class));
			return;
		}
		currentTab = position;
		getFragmentManager().beginTransaction().replace(R.id.content_frame, createFragment(position)).commit();
	}

	private Fragment createFragment(int position) {
		BluetoothLeService s = bluetoothLeService;
		BluetoothGattCharacteristic rx = rxCharacteristic;
		// A GPS position never reaches this method, so each default case builds the Configurations
		// tab: position 6 for LR2X, 11 for LR4X and 8 for VX5X. LR4X positions 1–2 and 4–5 share
		// one fragment class.
		if (tabs == TABS_LR2X) {
			switch (position) {
			case 0: return new LR27_1_SYSTEM(this);
			case 1: return new LR27_2_DOWNSTREAM(s, rx, this);
			case 2: return new LR27_3_UPSTREAM(s, rx, this);
			case 3: return new LR27_4_MONITORING(s, rx, this);
			case 4: return new LR27_5_BLUETOOTH(s, rx, this);
			default: return new LR27_7_CFG_IMPORT(s, rx, this);
			}
		}
		if (tabs == TABS_LR4X) {
			switch (position) {
			case 0: return new LR45_01_SYSTEM(this);
			case 1: case 2: return new LR45_02_03_DOWNSTREAM(s, rx, this);
			case 3: return new LR45_04_DOWNSTREAM_COMMON(s, rx, this);
			case 4: case 5: return new LR45_05_06_UPSTREAM(s, rx, this);
			case 6: return new LR45_08_AUTOALIGN(s, rx, this);
			case 7: return new LR45_09_SPECTRUM(s, rx, this);
			case 8: return new LR45_10_MONITORING(s, rx, this);
			case 9: return new LR45_11_BLUETOOTH(s, rx, this);
			default: return new LR45_13_CFG_IMPORT(s, rx, this);
			}
		}
		switch (position) {
		case 0: return new VX5x_1_SYSTEM(this);
		case 1: return new VX5x_2_DOWNSTREAM(s, rx, this);
		case 2: return new VX5x_3_UPSTREAM(s, rx, this);
		case 3: return new VX5x_4_ALSC(s, rx, this);
		case 4: return new VX5x_5_AUTOALIGN(s, rx, this);
		case 5: return new VX5x_6_SPECTRUM(s, rx, this);
		case 6: return new VX5x_7_BLUETOOTH(s, rx, this);
		default: return new VX5x_9_CFG_IMPORT(s, rx, this);
		}
	}

	// ---------------------------------------------------------------- polling

	private final Runnable pollData = new Runnable() {
		public void run() {
			// While DataTransfer.sendingData is set, a round writes nothing but is still
			// rescheduled. Requests are staggered by WRITE_CHAR_PACKET_DELAY: datafix at 0,
			// datavar at one delay and, for VX5x, datauser at two.
			if (!DataTransfer.sendingData) {
				DataTransfer.writeCharacteristic("datafix", 0, null, null);
				DataTransfer.writeCharacteristic("datavar", MyConstants.WRITE_CHAR_PACKET_DELAY, null, null);
				if (vx5xInterface != null)
					DataTransfer.writeCharacteristic("datauser", 2 * MyConstants.WRITE_CHAR_PACKET_DELAY, null, null);
			}
			handler.postDelayed(this, MyConstants.MAIN_GET_DATA_TIMER_UPDATE_DATA_DELAY);
		}
	};

	private final Runnable pollSpectrum = new Runnable() {
		public void run() {
			// The spectrum poll runs on its own SPECTRUM_TIMER_DATA_DELAY period and writes only
			// while isSpectrumTab holds.
			if (!DataTransfer.sendingData && isSpectrumTab()) {
				DataTransfer.writeCharacteristic("datafreq", 0, null, null);
				DataTransfer.writeCharacteristic("datalevel", MyConstants.WRITE_CHAR_PACKET_DELAY, null, null);
			}
			handler.postDelayed(this, MyConstants.SPECTRUM_TIMER_DATA_DELAY);
		}
	};

	/** The spectrum is fetched while a Spectrum tab is open with Auto-Refresh on. */
	private boolean isSpectrumTab() {
		// Positions 7 in TABS_LR4X and 5 in TABS_VX5X are the Spectrum entries; LR2X has no
		// spectrum tab.
		return ((tabs == TABS_LR4X && currentTab == 7) || (tabs == TABS_VX5X && currentTab == 5))
				&& MyGraph.autoRefresh != null && MyGraph.autoRefresh.isChecked();
	}

	// ---------------------------------------------------------------- receiving

	/**
	 * Joins notification packets until a reply is complete: an OM10 reply ends with "<END>", the
	 * others with "\r\n" after their status code.
	 */
	private void dataReceived(String data) {
		if (data == null)
			return;
		// During a firmware update each raw packet goes to the XMODEM handler unbuffered, and
		// received is left untouched.
		if (DataTransfer.updating) {
			DataTransfer.xmodemReply(data);
			return;
		}
		received.append(data);
		if (DataTransfer.client.contains(MyConstants.DEVICE_IDENT_OM10)) {
			// Adding 5, the length of "<END>", keeps the marker in the reply. Several replies in
			// one packet are handled in turn, and a partial one stays buffered.
			int end = received.indexOf("<END>");
			while (end >= 0) {
				String reply = received.substring(0, end + 5);
				received.delete(0, end + 5);
				replyReceivedOM10(reply);
				end = received.indexOf("<END>");
			}
			return;
		}
		// A "\r\n" counts only after a "<0x" status marker. For "datafix=1<0x00>\r\nda", the reply
		// is everything through "\r\n", and "da" stays buffered for the next packet.
		int status = received.indexOf("<0x");
		int end = status < 0 ? -1 : received.indexOf("\r\n", status);
		while (end >= 0) {
			String reply = received.substring(0, end + 2);
			received.delete(0, end + 2);
			replyReceived(reply);
			status = received.indexOf("<0x");
			end = status < 0 ? -1 : received.indexOf("\r\n", status);
		}
	}

	private void replyReceived(String reply) {
		// An empty parse result is dropped. A datactrl result confirms sent settings, and a result
		// without "=" is a device message shown as it is.
		String result = MyParsing.parseBleData(reply);
		if (result.isEmpty())
			return;
		if (result.startsWith("datactrl")) {
			DataTransfer.appShowPopupMessage(MyConstants.DATA_SEND_SUCCESSFUL);
		} else if (!result.contains("=")) {
			DataTransfer.appShowPopupMessage(result);
		} else {
			if (lr27Interface != null)
				lr27Interface.storeAndParseValues(result);
			if (lr45Interface != null)
				lr45Interface.storeAndParseValues(result);
			if (vx5xInterface != null)
				vx5xInterface.storeAndParseValues(result);
			// autoAligErrCodeString is read after storeAndParseValues has stored this datavar
			// reply, so the check sees the new state.
			if (DataTransfer.autoAlignRunning && result.startsWith("datavar"))
				followAutoAlign();
			// datafix and datafreq come first in their polls: the tab is refreshed once their
			// partners (datavar, datalevel) are stored too
			if (!result.startsWith("datafix") && !result.startsWith("datafreq"))
				runOnUiThread(new Runnable() {
					public void run() {
						refreshTab();
					}
				});
		}
	}

	private void replyReceivedOM10(String reply) {
		// The login state is read before parsing so that only a change from not logged in to
		// logged in dismisses the dialog. A reply that leaves it false reports a failed login; a
		// reply after a successful login only hides the loading dialog.
		boolean loggedIn = MyValuesOM10.loginSuccessful;
		MyParsing.parseAndStoreBleDataOM10(reply);
		DataTransfer.hideLoadingDialog();
		if (!loggedIn && MyValuesOM10.loginSuccessful)
			MyLogin.dialogLogin.dismiss();
		else if (!loggedIn)
			MyLogin.loginFailed(this);
	}

	/** Shows the alignment's progress until the device reports its result. */
	private void followAutoAlign() {
		// No code yet, or NOTSTART, leaves the alignment running. PROGRESS updates the bar, and
		// any other code is taken as the final result.
		String code = MyValuesVX5x.autoAligErrCodeString;
		if (code == null || code.isEmpty() || code.equals("NOTSTART"))
			return;
		if (code.equals("PROGRESS")) {
			MyProgressBar.updateProgress(MyFormatting.hexToInt(MyValuesVX5x.AALIGprogressPerCent), null);
			return;
		}
		DataTransfer.autoAlignRunning = false;
		MyProgressBar.close();
		DataTransfer.appShowPopupMessage("Auto Alignment: " + code);
	}

	/**
	 * findViewById returns null when the open tab has no table with this id; the update methods
	 * receive that value as it is.
	 */
	private TableLayout table(int id) {
		return (TableLayout) findViewById(id);
	}

	/** Refreshes the open tab from the values stored so far; a view that is not shown yet is skipped. */
	void refreshTab() {
		// A fragment replace commits asynchronously, so a reply can arrive before the new tab's
		// view exists; refreshing is skipped until it does.
		if (findViewById(R.id.content_frame) == null || getFragmentManager().findFragmentById(R.id.content_frame) == null
				|| getFragmentManager().findFragmentById(R.id.content_frame).getView() == null)
			return;
		if (lr27Interface != null) {
			switch (currentTab) {
			case 0: lr27Interface.updateSystemTable(table(R.id.tableSystem), this, 2); break;
			case 1: lr27Interface.updateDownstreamTab(this); break;
			case 2: lr27Interface.updateUpstreamTab(this); break;
			case 3:
				lr27Interface.updateMonitoringTable(table(R.id.tableMonitoring), this, 2);
				lr27Interface.updateMonitoringTable2(table(R.id.tableFostra), this, 2);
				break;
			case 4: lr27Interface.updateBluetoothTable(table(R.id.tableBluetooth), this, 2); break;
			// Position 5 (GPS) has no case, and neither do LR4X 10 and VX5X 7, since those
			// positions never become currentTab.
			case 6: MyTables.updateCfgTable(table(R.id.tableCfg), this, 2); break;
			}
		} else if (lr45Interface != null) {
			switch (currentTab) {
			case 0:
				lr45Interface.updateIdentTable(table(R.id.tableIdent), this, 2);
				lr45Interface.updateSystemTable(table(R.id.tableSystem), this, 2);
				break;
			case 1: lr45Interface.updateDownstreamTab1(this); break;
			case 2: lr45Interface.updateDownstreamTab2(this); break;
			case 3: lr45Interface.updateDownstreamCommonTab(this); break;
			case 4: lr45Interface.updateUpstreamTab1(this); break;
			case 5: lr45Interface.updateUpstreamTab2(this); break;
			// The Auto Align tab has no table to redraw here; a reply only hides the loading
			// dialog.
			case 6: DataTransfer.hideLoadingDialog(); break;
			case 7: MyGraph.updateGraph(this); break;
			case 8: lr45Interface.updateMonitoringTable(table(R.id.tableMonitoring), this, 2); break;
			case 9: lr45Interface.updateBluetoothTable(table(R.id.tableBluetooth), this, 2); break;
			case 11: MyTables.updateCfgTable(table(R.id.tableCfg), this, 2); break;
			}
		} else if (vx5xInterface != null) {
			switch (currentTab) {
			case 0:
				vx5xInterface.updateIdentTable(table(R.id.tableIdent), this, 2);
				vx5xInterface.updateSystemTable(table(R.id.tableSystem), this, 2);
				break;
			case 1: vx5xInterface.updateDownstreamTab(this); break;
			case 2: vx5xInterface.updateUpstreamTab(this); break;
			case 3: vx5xInterface.updateAscTable(table(R.id.tableAsc), this, 2); break;
			case 4:
				vx5xInterface.updateAutoalignTable(table(R.id.tableAutoalign), this, 2);
				vx5xInterface.updateAutoalignTable2(table(R.id.tableUpstream), this, 2);
				break;
			case 5: MyGraph.updateGraph(this); break;
			case 6: vx5xInterface.updateBluetoothTable(table(R.id.tableBluetooth), this, 2); break;
			case 8: MyTables.updateCfgTable(table(R.id.tableCfg), this, 2); break;
			}
		}
	}
}
