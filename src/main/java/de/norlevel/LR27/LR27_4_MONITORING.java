/*
 * Builds the LR27 monitoring tab. It inflates the tab layout, requests the loading dialog, then
 * hands two table layouts from that layout to LR27_0_AppInterface builders, together with the
 * stored activity and the argument 2.
 */
package de.norlevel.LR27;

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

public class LR27_4_MONITORING extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	Activity mActivity;
	////////////////////////////////////////////////
	
	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public LR27_4_MONITORING() {
	}

	/**
	 * mActivity is set only here. After a re-creation through the empty constructor, the table
	 * builders receive null as the activity.
	 */
	public LR27_4_MONITORING(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
	{
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
    	mActivity = Activity;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.tab_4_lr2_monitoring, container, false);
       	DataTransfer.showLoadingDialog(null);

		TableLayout table_monitoring = (TableLayout) rootView.findViewById(R.id.tableMonitoring);
		// The monitoring table and the second table go to different builders, but both get the
		// same activity and the same trailing argument 2.
		LR27_0_AppInterface.createMonitoringTable(table_monitoring, mActivity, 2);

		TableLayout table_fostra = (TableLayout) rootView.findViewById(R.id.tableFostra);
		LR27_0_AppInterface.createMonitoringTable2(table_fostra, mActivity, 2);

		return rootView;
	}
}
