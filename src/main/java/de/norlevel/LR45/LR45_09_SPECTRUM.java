/*
 * Builds the spectrum tab. It inflates the layout, asks for storage read access on newer Android
 * versions and wires the frequency import button. It then hands the graph and the auto-refresh
 * checkbox to MyGraph's static fields before deciding whether to draw. The graph is created only
 * when MyValuesVX5x.ucAttenuationMode is not "0". Otherwise auto refresh is unchecked and a popup
 * reports that no ALSC module is plugged.
 */
package de.norlevel.LR45;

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

public class LR45_09_SPECTRUM extends Fragment{

	public static Button importButton;
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	Activity mActivity;
	
	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public LR45_09_SPECTRUM() {
	}

	public LR45_09_SPECTRUM(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
		  mBluetoothLeService = bleService;
		  mRxCharacteristic = RxCharacteristic;
		  mActivity = activity;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		View view;
	  view = inflater.inflate(R.layout.tab_6_spectrum, container, false); // Dynamic Inflation of the user interface
	  // Runtime permission requests exist only from API level 23 on. Earlier versions grant the
	  // manifest permission at install time, so the call is skipped there.
	  if(Build.VERSION.SDK_INT>=23)
			requestPermissions(new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, 0);
	  importButton = (Button)view.findViewById(R.id.importFreqs);
	  MyButtons.setLoadFreqsListener(importButton, mActivity);
	  // MyGraph must hold this fragment's views before createGraph runs below. createGraph
	  // receives only the activity, so it reaches the views through these static fields.
	  MyGraph.graph = (GraphView) view.findViewById(R.id.graph);
	  MyGraph.autoRefresh = (CheckBox) view.findViewById(R.id.autoRefresh);
	  if(MyValuesVX5x.ucAttenuationMode.equals("0")) {
			MyGraph.autoRefresh.setChecked(false);
			DataTransfer.appShowPopupMessage("No ALSC Module plugged..");
		}
		else {
			MyGraph.autoRefresh.setChecked(true);			
			MyGraph.createGraph(mActivity);
		}
		view.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);
	  return view;
	}
}
