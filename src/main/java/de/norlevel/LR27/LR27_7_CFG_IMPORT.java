/*
 * Builds the configuration import tab. After inflation, MyTables fills the configuration table,
 * and then four buttons are bound to MyButtons listeners: store, transmit, clear all and clear
 * one. The table is created before the two clear listeners are attached because both of them
 * receive that same table object.
 */
package de.norlevel.LR27;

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
import de.norlevel.shared.MyTables;

public class LR27_7_CFG_IMPORT extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
    Activity mActivity;
    
    /**
     * These button fields are private and reassigned on every onCreateView, so they always refer
     * to the current layout's buttons.
     */
    private Button storeButton;
    private Button transmitButton;
    private Button clearAllButton;
    private Button clearButton;

	////////////////////////////////////////////////

    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR27_7_CFG_IMPORT() {
    }

    public LR27_7_CFG_IMPORT(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
    {
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
        mActivity = Activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.tab_9_import_cfg, container, false);
       	DataTransfer.showLoadingDialog(null);

		// Despite its name, this variable holds the configuration table (R.id.tableCfg), not a
		// Bluetooth table.
		TableLayout table_bluetooth = (TableLayout) rootView.findViewById(R.id.tableCfg);
		MyTables.createCfgTable(table_bluetooth, mActivity, 2);

		storeButton = (Button)rootView.findViewById(R.id.storeCurrentSettings);
		// The store and transmit listeners get only the button and the activity, with no table
		// reference.
		MyButtons.setStoreCfgListener(storeButton, mActivity);
	
		transmitButton = (Button)rootView.findViewById(R.id.transmitCurrentSettings);
		MyButtons.setLoadCfgListener(transmitButton, mActivity);
	
		clearAllButton = (Button)rootView.findViewById(R.id.clearSettings);
		// The clear-all listener receives mActivity twice, as the second and the fourth argument,
		// along with the table built above.
		MyButtons.setDeleteAllCfgListener(clearAllButton, mActivity, table_bluetooth, mActivity);

		clearButton = (Button)rootView.findViewById(R.id.clearSpecificSettings);
		// The single-entry clear listener takes the same argument pattern as the clear-all
		// listener.
		MyButtons.setDeleteCfgListener(clearButton, mActivity, table_bluetooth, mActivity);
		
		return rootView;
	}
}
