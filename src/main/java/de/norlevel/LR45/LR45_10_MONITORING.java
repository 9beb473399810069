package de.norlevel.LR45;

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

/**
 * Monitoring tab; the rows are built by the shared app interface code.
 */
public class LR45_10_MONITORING extends Fragment {

BluetoothLeService mBluetoothLeService;
BluetoothGattCharacteristic mRxCharacteristic;
Activity mActivity;

/**
 * Android re-creates the fragment through this constructor, after a rotation for one.
 */
public LR45_10_MONITORING() {
}

public LR45_10_MONITORING(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
  mBluetoothLeService = bleService;
  mRxCharacteristic = RxCharacteristic;
  mActivity = activity;
}

public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
  View view;
  view = inflater.inflate(R.layout.tab_7_lr4_monitoring, container, false); // Dynamic Inflation of the user interface
  DataTransfer.showLoadingDialog(null); //display loading dialog, until the ble values arrive
  
  final TableLayout table_monitoring = (TableLayout)view.findViewById(R.id.tableMonitoring);
  // The final argument 2 is passed through to createMonitoringTable unchanged; its meaning is set
  // there.
  LR45_0_AppInterface.createMonitoringTable(table_monitoring,mActivity,2);  
  return view;
}
}
