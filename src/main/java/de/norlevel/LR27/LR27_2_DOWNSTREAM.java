/*
 * Downstream tab fragment. On view creation it inflates the layout, shows a loading dialog and
 * binds its labels, value fields and image buttons to static fields. It then attaches the ALC
 * toggle and slider handlers. The fields are static so that
 * LR27_0_AppInterface.updateDownstreamTab can write parsed values into the most recently created
 * view and hide the dialog.
 */
package de.norlevel.LR27;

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
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

public class LR27_2_DOWNSTREAM extends Fragment{
	
	//Bluetooth
	BluetoothLeService mBluetoothLeService;
	/**
	 * Set only by the three-argument constructor.
	 */
	BluetoothGattCharacteristic mRxCharacteristic;
	Activity mActivity;
	
	/**
	 * Static, so LR27_0_AppInterface can reach the widgets without holding a fragment instance;
	 * each new view replaces them.
	 */
	static TextView lblRecPow;
	static TextView lblALC;
	static TextView lblSlope;
	static TextView lblAtt;
	
	static TextView valRecPow;
	static TextView valALC;
	static TextView valSlope;
	static TextView valAtt;
	
	static Spinner  attSpn;
	
	static ImageButton imgInputPower;
	static ImageButton imgAlc;
	static ImageButton imgSlope;
	static ImageButton imgAtt;
	
	/**
	 * Android re-creates the fragment through this constructor, after a rotation for one.
	 */
	public LR27_2_DOWNSTREAM() {
	}

	/**
	 * Keeps the BLE service, characteristic and activity, which onCreateView hands to the button
	 * handlers.
	 */
	public LR27_2_DOWNSTREAM(BluetoothLeService mBluetoothLeService, BluetoothGattCharacteristic mRxCharacteristic, Activity uartActivity) {

		this.mBluetoothLeService = mBluetoothLeService;
		this.mRxCharacteristic = mRxCharacteristic;
		this.mActivity = uartActivity;
		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
    	View v = inflater.inflate(R.layout.tab_2_lr2_downstream, container, false);
    	
    	// The dialog stays up until updateDownstreamTab hides it after a frame is shown.
    	DataTransfer.showLoadingDialog(null);
    	
    	lblRecPow  = (TextView) v.findViewById(R.id.lblRecPower);
    		lblRecPow.setTextSize(MyConstants.LABEL_FONT_SIZE);
    	lblALC = (TextView) v.findViewById(R.id.lblALC);
    		lblALC.setTextSize(MyConstants.LABEL_FONT_SIZE);
		lblSlope   = (TextView) v.findViewById(R.id.lblSlope);
	    	lblSlope.setTextSize(MyConstants.LABEL_FONT_SIZE);
    	lblAtt  = (TextView) v.findViewById(R.id.lblDsAtt);
    		lblAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
    	imgInputPower = (ImageButton) v.findViewById(R.id.imgRecPower);
    	imgAlc = (ImageButton) v.findViewById(R.id.imgALC);
    	imgSlope = (ImageButton) v.findViewById(R.id.imgSlope);
    	imgAtt = (ImageButton) v.findViewById(R.id.imgAtt);
    	
    	valRecPow = (TextView) v.findViewById(R.id.valRecPower);
    		valRecPow.setTextSize(MyConstants.VALUE_FONT_SIZE);
    	valALC = (TextView) v.findViewById(R.id.valALC);
    		valALC.setTextSize(MyConstants.VALUE_FONT_SIZE);
    	valSlope= (TextView) v.findViewById(R.id.valSlope);
        	valSlope.setTextSize(MyConstants.VALUE_FONT_SIZE);
    	valAtt= (TextView) v.findViewById(R.id.valAtt);
        	valAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
        
    	attSpn = (Spinner) v.findViewById(R.id.spinner1);
    	
    	// The two option names match the two lblALC texts that updateDownstreamTab chooses between
    	// by ALC mode.
    	MyButtons.setAlcToggleButtonHandler(imgAlc, mActivity, "ALC Mode", "RF Level Offset", "Optical Receiver Attenuator");
    	
        // The equalizer and attenuator buttons use slider handlers, each titled with the setting
        // it changes.
        MyButtons.setOnTouchListenerImageButtonSlider(imgSlope, mActivity, "RF Equalizer");
        MyButtons.setOnTouchListenerImageButtonSlider(imgAtt, mActivity, "RF Attenuator");
        
        return v;
    }
	
}
