/*
 * Builds the settings tab for one of two upstream paths. AppUiActivity.currentTab picks the path:
 * 4 is path 1 and any other tab is path 2. That path's optical flag in MyValuesLR45 then picks an
 * optical or an electrical layout. onCreateView finds that layout's labels, buttons and value
 * fields, stores them in static fields and sets their text sizes. It then shows the loading dialog
 * and attaches MyButtons handlers whose name strings carry the path number. The static widget
 * fields are shared by every instance, so they always point at the views of the most recently
 * inflated layout.
 */
package de.norlevel.LR45;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import de.norlevel.hfc_manager.R;
import de.norlevel.hfc_manager_app.AppUiActivity;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyValuesLR45;

import java.util.Vector;

public class LR45_05_06_UPSTREAM extends Fragment {
  /**
   * Only the widgets of the branch taken are reassigned. The others keep views from an earlier
   * inflation or stay null.
   */
  static TextView lblAtt, lblICS, lblOMI, lblOutPow, lblUsFilter; //labels of ui elements
  static TextView valAtt, valICS, valOMI, valOutPow, valUsFilter; //prepared to display incoming ble values
  static ImageButton imgAtt, imgICS, imgOMI, imgOutPow, imgUsFilter; //ui buttons prepared to create and pop up dialogs 
  static Spinner attSpn; //attenuation spinner
  
  BluetoothLeService mBluetoothLeService;
  BluetoothGattCharacteristic mRxCharacteristic;
  Activity mActivity;
  /**
   * Android re-creates the fragment through this constructor, after a rotation for one.
   */
  public LR45_05_06_UPSTREAM() {
  }

  /**
   * Keeps the service, characteristic and activity for onCreateView. When Android re-creates the
   * fragment through the empty constructor, all three stay null, and the MyButtons calls below
   * then receive a null activity.
   */
  public LR45_05_06_UPSTREAM(BluetoothLeService bleService, BluetoothGattCharacteristic RxCharacteristic, Activity activity) { //constructor
	  mBluetoothLeService = bleService;
	  mRxCharacteristic = RxCharacteristic;
	  mActivity = activity;
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view;
    // Tab 4 reads upstream1optical and tab 5 reads upstream2optical. Any other tab, or a false
    // flag, takes the electrical layout. For example, currentTab 5 with upstream2optical false
    // inflates the electrical layout.
    if ((AppUiActivity.currentTab == 4 && MyValuesLR45.upstream1optical) || (AppUiActivity.currentTab == 5 && MyValuesLR45.upstream2optical)) { //if optical
      /*Dynamic Inflation of the optical ui of an upstream*/
    	view = inflater.inflate(R.layout.tab_5_lr4_upstream_optical, container, false);
	    // initialize all labels
	    lblOutPow = (TextView) view.findViewById(R.id.lblTraPower);
	    lblOutPow.setTextSize(MyConstants.LABEL_FONT_SIZE);
	    lblICS = (TextView) view.findViewById(R.id.lblUsICS);
	    lblICS.setTextSize(MyConstants.LABEL_FONT_SIZE);
	    lblOMI = (TextView) view.findViewById(R.id.lblUsOmi);
	    lblOMI.setTextSize(MyConstants.LABEL_FONT_SIZE);
	    lblUsFilter = (TextView) view.findViewById(R.id.lblUsFilter);
	    lblUsFilter.setTextSize(MyConstants.LABEL_FONT_SIZE);
	
	    // initialize all clickable images
	    imgOutPow = (ImageButton) view.findViewById(R.id.imgTraPower);
	    imgICS = (ImageButton) view.findViewById(R.id.imgUsICS);
	    imgOMI = (ImageButton) view.findViewById(R.id.imgUsOmi);
	    imgUsFilter = (ImageButton) view.findViewById(R.id.imgUsFilter);
	
	    // initialize all value fields
	    valOutPow = (TextView) view.findViewById(R.id.valTraPower);
	    valOutPow.setTextSize(MyConstants.VALUE_FONT_SIZE);
	    valICS = (TextView) view.findViewById(R.id.valUsICS);
	    valICS.setTextSize(MyConstants.VALUE_FONT_SIZE);
	    valOMI = (TextView) view.findViewById(R.id.valUsOmi);
	    valOMI.setTextSize(MyConstants.VALUE_FONT_SIZE);
	    valUsFilter = (TextView) view.findViewById(R.id.valUsFilter);
	    valUsFilter.setTextSize(MyConstants.VALUE_FONT_SIZE);
    }
    else { //if electric
    	 /*Dynamic Inflation of the electrical ui of an upstream*/
    	view = inflater.inflate(R.layout.tab_5_lr4_upstream_electic, container, false);
    	// initialize all labels
	    lblAtt = (TextView) view.findViewById(R.id.lblUsAtt);
	    lblAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
	
	    lblUsFilter = (TextView) view.findViewById(R.id.lblUsFilter);
	    lblUsFilter.setTextSize(MyConstants.LABEL_FONT_SIZE);
	    lblICS = (TextView) view.findViewById(R.id.lblUsICS);
	    lblICS.setTextSize(MyConstants.LABEL_FONT_SIZE);
	
	    // initialize all clickable images
	    imgAtt = (ImageButton) view.findViewById(R.id.imgUsAtt);
	    imgUsFilter = (ImageButton) view.findViewById(R.id.imgUsFilter);
	    imgICS = (ImageButton) view.findViewById(R.id.imgUsICS);
	
	    // initialize all value fields
	    valAtt = (TextView) view.findViewById(R.id.valUsAtt);
	    valAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
	    valUsFilter = (TextView) view.findViewById(R.id.valUsFilter);
	    valUsFilter.setTextSize(MyConstants.VALUE_FONT_SIZE);
	    valICS = (TextView) view.findViewById(R.id.valUsICS);
	    valICS.setTextSize(MyConstants.VALUE_FONT_SIZE);
    }
  	DataTransfer.showLoadingDialog(null); //display loading dialog, until the ble values arrive
  	attSpn = (Spinner) view.findViewById(R.id.spinner1); //prepare attenuantion spinner
  	// In all four cases below, these three attenuation strings become the choices of the ICS
  	// spinner handler.
  	Vector<String> vals = new Vector<String>(); //spinner entries
  	vals.add("0  dB"); //set spinner contents
  	vals.add("-6  dB");
  	vals.add("-45  dB");
    // Repeats the test above so the handlers match the layout just inflated. imgOMI is found only
    // in the optical layout, and imgAtt only in the electrical one.
    if ((AppUiActivity.currentTab == 4 && MyValuesLR45.upstream1optical) || (AppUiActivity.currentTab == 5 && MyValuesLR45.upstream2optical)) { //if optical
    	// Tab 4 gets the names ending in 1, and every other tab gets those ending in 2. For
    	// example, currentTab 5 in the optical case wires "ICS 2", "OMI 2" and "HP Filter 2".
    	if(AppUiActivity.currentTab == 4) {
    		MyButtons.setSpinnerHandler(imgICS, mActivity, "ICS 1", vals);
    		MyButtons.setOnTouchListenerImageButtonSlider(imgOMI, mActivity, "OMI 1");
    		MyButtons.setOnOffToggleButtonHandler(imgUsFilter, mActivity, "HP Filter 1");
    	}
    	else {
    		MyButtons.setSpinnerHandler(imgICS, mActivity, "ICS 2", vals);
    		MyButtons.setOnTouchListenerImageButtonSlider(imgOMI, mActivity, "OMI 2");
    		MyButtons.setOnOffToggleButtonHandler(imgUsFilter, mActivity, "HP Filter 2");
    	}
    } else { //electric
    	if(AppUiActivity.currentTab == 4) {
    		MyButtons.setSpinnerHandler(imgICS, mActivity, "ICS 1", vals);
    		// The electrical layout has an attenuator slider in place of the OMI slider used by
    		// the optical layout.
    		MyButtons.setOnTouchListenerImageButtonSlider(imgAtt, mActivity, "US Attenuator 1");
    		MyButtons.setOnOffToggleButtonHandler(imgUsFilter, mActivity, "HP Filter 1");
    	}
    	else {
    		MyButtons.setSpinnerHandler(imgICS, mActivity, "ICS 2", vals);
    		MyButtons.setOnTouchListenerImageButtonSlider(imgAtt, mActivity, "US Attenuator 2");
    		MyButtons.setOnOffToggleButtonHandler(imgUsFilter, mActivity, "HP Filter 2");
    	}
    }
    return view;
  }
}
