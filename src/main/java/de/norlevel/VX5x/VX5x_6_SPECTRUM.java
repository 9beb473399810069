package de.norlevel.VX5x;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.jjoe64.graphview.GraphView;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyGraph;
import de.norlevel.shared.MyValuesVX5x;

/**
 * Fragment class for a tab SPECTRUM for VX5x PRO module
 *
 *
 */
public class VX5x_6_SPECTRUM extends Fragment {
	
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	public static Button importButton;
	
	
	Activity mActivity;


	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_6_SPECTRUM() {
	}

	/**
	 * Constructor creates a new SPECTRUM Fragment.
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_6_SPECTRUM(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		super();
		
		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
		
	}
	

	/**
	 * Builds the spectrum tab; the graph is created only when an ALSC module is reported.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView;

		rootView = inflater.inflate(R.layout.tab_6_spectrum, container, false);
		
		// Runtime permission requests exist only from Android 6.0 (API 23, M) on; older versions
		// grant it at install time.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			
			requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},0);
		    
		}
		
		importButton = rootView.findViewById(R.id.importFreqs);
		MyButtons.setLoadFreqsListener(importButton, mActivity);
			
		// The graph views are stored in static fields of MyGraph, so only the most recently
		// created tab is referenced there.
		MyGraph.graph = rootView.findViewById(R.id.graph);
		MyGraph.autoRefresh = rootView.findViewById(R.id.autoRefresh);
		
		// An attenuation mode of "0" is treated as no ALSC module: auto refresh is turned off, a
		// popup is shown and no graph is created.
		if (MyValuesVX5x.ucAttenuationMode.equals("0")) {
			
			MyGraph.autoRefresh.setChecked(false);
			DataTransfer.appShowPopupMessage("No ALSC Module plugged..");
			
		} else {
			
			MyGraph.autoRefresh.setChecked(true);
			MyGraph.createGraph(mActivity);
					
		}
		
		// Unlike the other tabs, no loading dialog is shown here.
		rootView.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);
		
		return rootView;
		
	}
	    	
}
