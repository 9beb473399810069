/*
 * Builds the LR27 Bluetooth tab. It inflates tab_7_bluetooth, requests the loading dialog, and
 * lets LR27_0_AppInterface.createBluetoothTable fill the Bluetooth table using the stored activity
 * and the argument 2.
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

public class LR27_5_BLUETOOTH extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
   	Activity mActivity;
    
	static Button editButton;
	////////////////////////////////////////////////

    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR27_5_BLUETOOTH() {
    }

    /**
     * This stores the service, characteristic and activity that the fragment keeps. Of the three,
     * onCreateView reads only mActivity.
     */
    public LR27_5_BLUETOOTH(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
    {
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
    	mActivity = Activity;
    }   

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.tab_7_bluetooth, container, false);
       	DataTransfer.showLoadingDialog(null);
		
		TableLayout table_bluetooth = (TableLayout) rootView.findViewById(R.id.tableBluetooth);
		// The table has to be looked up from the freshly inflated rootView. A reference kept from
		// an earlier inflation would belong to a detached layout.
		LR27_0_AppInterface.createBluetoothTable(table_bluetooth, mActivity, 2);

		return rootView;
	}	
}
