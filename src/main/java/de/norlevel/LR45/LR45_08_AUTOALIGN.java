package de.norlevel.LR45;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

/**
 * Fragment for starting automatic alignment, with an ALSC checkbox that the start handler reads.
 */
public class LR45_08_AUTOALIGN extends Fragment {
Button startBtn; //button which allows automatic alignment

BluetoothLeService mBluetoothLeService;
BluetoothGattCharacteristic mRxCharacteristic;
Activity mActivity;

	/**
	 * Android re-creates the fragment through this constructor, after a rotation for one.
	 */
	public LR45_08_AUTOALIGN() {
	}

	public LR45_08_AUTOALIGN(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
	  mBluetoothLeService = bleService;
	  mRxCharacteristic = RxCharacteristic;
	  mActivity = activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	  Bundle savedInstanceState)  {
		View view;
		view = inflater.inflate(R.layout.tab_5_autoalign,container, false); //Dynamic Inflation of the user interface
		DataTransfer.showLoadingDialog(null); //display loading dialog, until the ble values arrive
   	view.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);
	  startBtn = (Button) view.findViewById(R.id.AAlignApplyBtn);
	  
	  // The checkbox is final so the listener can change its text, and the same object is handed
	  // to the start handler.
	  final CheckBox ascBox = (CheckBox) view.findViewById(R.id.ascCheckbox);
	  ascBox.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	      //show the ALSC state on the checkbox
	      if (((CheckBox) v).isChecked()) {
	        ascBox.setText("ALSC: ON");
	      } else {
	        ascBox.setText("ALSC: OFF");
	      }
	    }
	  });
	  MyButtons.setStartAAlignHandler(startBtn,mActivity,ascBox);
	  return view;
	}
}
