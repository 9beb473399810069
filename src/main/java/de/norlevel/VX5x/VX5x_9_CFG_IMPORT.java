package de.norlevel.VX5x;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyTables;

/**
 * Fragment class for a tab CFG_IMPORT for VX5x PRO module
 *
 *
 */
public class VX5x_9_CFG_IMPORT extends Fragment {
	
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	private Button storeButton;
	private Button clearButton;
	private Button clearAllButton;
	private Button transmitButton;
	
	Activity mActivity;

	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_9_CFG_IMPORT() {
	}

	/**
	 * Constructor creates a new CFG_IMPORT Fragment for VX5x PRO module
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_9_CFG_IMPORT(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		super();

		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
		
	}
	

	/**
	 * Builds the configuration table and wires the store, transmit, clear and clear all buttons.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView;
		
		rootView = inflater.inflate(R.layout.tab_9_import_cfg, container, false);
		
		DataTransfer.showLoadingDialog(null);

		rootView.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);

		/* "configuration" table */
		final TableLayout table_bluetooth = (TableLayout) rootView.findViewById(R.id.tableCfg);
		// Built by the shared MyTables rather than the VX5x interface used by the other tabs.
		MyTables.createCfgTable(table_bluetooth, mActivity, 2);


		storeButton = rootView.findViewById(R.id.storeCurrentSettings);
		MyButtons.setStoreCfgListener(storeButton, mActivity);

		transmitButton = rootView.findViewById(R.id.transmitCurrentSettings);
		MyButtons.setLoadCfgListener(transmitButton, mActivity);

		clearAllButton = rootView.findViewById(R.id.clearSettings);
		// The activity is passed twice, in two separate parameter positions of the handler.
		MyButtons.setDeleteAllCfgListener(clearAllButton, mActivity, table_bluetooth, mActivity);

		clearButton = rootView.findViewById(R.id.clearSpecificSettings);
		// Clears a single stored configuration, where the handler above clears all of them; both
		// work on the same table.
		MyButtons.setDeleteCfgListener(clearButton, mActivity, table_bluetooth, mActivity);

		
		return rootView;
		
	}
	    	
}
