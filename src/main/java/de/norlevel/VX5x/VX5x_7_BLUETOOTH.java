package de.norlevel.VX5x;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyConstants;

/**
 * Fragment class for a tab BLUETOOTH for VX5x PRO module
 *
 *
 */
public class VX5x_7_BLUETOOTH extends Fragment {
	

	/**
	 * Kept for the fragment's lifetime; not used inside onCreateView.
	 */
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	Activity mActivity;

	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_7_BLUETOOTH() {
	}

	/**
	 * Constructor creates a new BLUETOOTH Fragment for VX5x PRO module
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_7_BLUETOOTH(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		super();

		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
		
	}
	

	/**
	 * Inflates the Bluetooth tab and fills its single table; the loading dialog is shown before
	 * the table is built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView;
		
		rootView = inflater.inflate(R.layout.tab_7_bluetooth, container, false);
		
		DataTransfer.showLoadingDialog(null);

		rootView.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);

		/* "bluetooth" table */
		TableLayout table_bluetooth = (TableLayout) rootView.findViewById(R.id.tableBluetooth);
		// The trailing 2 matches the value the other VX5x tabs pass to their table builders.
		VX5x_0_AppInterface.createBluetoothTable(table_bluetooth, mActivity, 2);

		
		return rootView;
		
	}
	    	
}
