/*
 * Builds the LR45 common downstream tab. onCreateView inflates tab_4_lr4_downstream_common, sizes
 * the RF attenuator and slope texts from the shared font constants, and binds both image buttons
 * to the shared slider touch handler. Unlike the per-module downstream tab, the setting names here
 * are fixed to the "1" variants whatever the current tab. Every widget reference, the spinner
 * included, is a static field that is overwritten each time the view is created.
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
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

public class LR45_04_DOWNSTREAM_COMMON extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
    Activity mActivity;
    
	static TextView lblRfAtt;
	static TextView lblRfSlope;
	
	static ImageButton imgRfAtt;
	static ImageButton imgRfSlope;
	
	static TextView valRfAtt;
	static TextView valRfSlope;
	
	static Spinner attSpn;
	////////////////////////////////////////////////
	
    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR45_04_DOWNSTREAM_COMMON() {
    }

    /**
     * The constructor keeps the service, characteristic and activity. Of these, onCreateView uses
     * only the activity.
     */
    public LR45_04_DOWNSTREAM_COMMON(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
    {
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
        mActivity = Activity;
   	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.tab_4_lr4_downstream_common, container, false);
       	DataTransfer.showLoadingDialog(null);

		// The label and value texts get the same label and value font constants as the other tabs,
		// so they size consistently with them.
		lblRfAtt = (TextView)rootView.findViewById(R.id.lblRfAtt);
		lblRfAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
		lblRfSlope = (TextView)rootView.findViewById(R.id.lblRfSlope);
		lblRfSlope.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
		imgRfAtt = (ImageButton)rootView.findViewById(R.id.imgRfAtt); 
		imgRfSlope = (ImageButton)rootView.findViewById(R.id.imgRfSlope); 
		
		valRfAtt = (TextView)rootView.findViewById(R.id.valRfAtt);
		valRfAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valRfSlope = (TextView)rootView.findViewById(R.id.valRfSlope);
		valRfSlope.setTextSize(MyConstants.VALUE_FONT_SIZE);

		// The spinner is found by the generic id spinner1, and only its reference is stored in
		// this method.
		attSpn = (Spinner) rootView.findViewById(R.id.spinner1);

		// Apart from the button and the activity, the setting name is the only data passed. Both
		// sliders use the "1" names, "Downstream Attenuator 1" and "Slope 1", on every tab.
		MyButtons.setOnTouchListenerImageButtonSlider(imgRfAtt, mActivity, "Downstream Attenuator 1"); 
		MyButtons.setOnTouchListenerImageButtonSlider(imgRfSlope, mActivity, "Slope 1"); 

		return rootView;
	}
}
