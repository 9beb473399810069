/*
 * Builds the Bluetooth tab. It inflates the layout, shows the loading dialog and hands the
 * layout's table, along with mActivity and the value 2, to
 * LR45_0_AppInterface.createBluetoothTable to fill.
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

public class LR45_11_BLUETOOTH extends Fragment {

BluetoothLeService mBluetoothLeService;
BluetoothGattCharacteristic mRxCharacteristic;
Activity mActivity;
	  
/**
 * Android re-creates the fragment through this constructor, after a rotation for one.
 */
public LR45_11_BLUETOOTH() {
}

/**
 * Stores the references for onCreateView. Only mActivity is read in this class, and it stays null
 * when Android re-creates the fragment through the empty constructor.
 */
public LR45_11_BLUETOOTH(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
  mBluetoothLeService = bleService;
  mRxCharacteristic = RxCharacteristic;
  mActivity = activity;
}
	
static Button editButton;
public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
	View view;
  view = inflater.inflate(R.layout.tab_7_bluetooth, container, false); //Dynamic Inflation of the user interface
  DataTransfer.showLoadingDialog(null); //display loading dialog, until the ble values arrive
  
  // The table comes from the view just inflated, so the helper fills the rows of this instance and
  // not of an earlier one.
  final TableLayout table_bluetooth = (TableLayout)view.findViewById(R.id.tableBluetooth);
  LR45_0_AppInterface.createBluetoothTable(table_bluetooth,mActivity,2);

  
    return view;
  }
}
