/*
 * Builds the configuration import tab. It inflates the layout, shows the loading dialog and lets
 * MyTables.createCfgTable fill the settings table. It then attaches a MyButtons listener to each
 * of the four buttons. The store and transmit buttons receive only the activity, while both delete
 * buttons also receive the table, so the table is filled before those listeners are attached.
 */
package de.norlevel.LR45;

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

public class LR45_13_CFG_IMPORT extends Fragment{
	private Button clearButton, storeButton, transmitButton, clearAllButton; //buttons to configure which cfg settings to edit or whether to import
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	Activity mActivity;

  /**
   * Android re-creates the fragment through this constructor, after a rotation for one.
   */
  public LR45_13_CFG_IMPORT() {
  }

  public LR45_13_CFG_IMPORT(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
	  mBluetoothLeService = bleService;
	  mRxCharacteristic = RxCharacteristic;
	  mActivity = activity;
  }
  
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		View view;
	  view = inflater.inflate(R.layout.tab_9_import_cfg, container, false); // Dynamic Inflation of the user interface
	  DataTransfer.showLoadingDialog(null); //display loading dialog, until the ble values arrive
	  // table_bluetooth holds the layout's tableCfg table. It is the table filled here and handed
	  // to both delete listeners.
	  final TableLayout table_bluetooth = (TableLayout)view.findViewById(R.id.tableCfg);
	  MyTables.createCfgTable(table_bluetooth,mActivity,2);
	  storeButton = (Button) view.findViewById(R.id.storeCurrentSettings);
	  MyButtons.setStoreCfgListener(storeButton,mActivity);
	  transmitButton = (Button) view.findViewById(R.id.transmitCurrentSettings);
	  // The transmit button is the one given the load listener.
	  MyButtons.setLoadCfgListener(transmitButton,mActivity);
	  clearAllButton = (Button) view.findViewById(R.id.clearSettings);
	  // mActivity fills both the second and the last parameter of the delete listeners.
	  MyButtons.setDeleteAllCfgListener(clearAllButton,mActivity,table_bluetooth,mActivity);
	  clearButton = (Button) view.findViewById(R.id.clearSpecificSettings);
	  MyButtons.setDeleteCfgListener(clearButton,mActivity,table_bluetooth,mActivity);
	  return view;
	}
}
