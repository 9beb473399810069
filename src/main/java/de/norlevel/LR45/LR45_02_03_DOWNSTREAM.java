/*
 * Builds the downstream tab for one optical receiver module, choosing between two layouts. A
 * reduced layout shows only the RF level offset; the full layout shows receive power, ALC, RF
 * level offset and receive attenuator. Setting names passed to MyButtons end in 1 or 2 according
 * to AppUiActivity.currentTab, so one class serves both module tabs. The widget fields are static
 * and only the chosen branch assigns them, so after the reduced layout the full-layout-only fields
 * still hold views from an earlier inflation, or null.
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
import android.widget.TextView;

import de.norlevel.hfc_manager.R;
import de.norlevel.hfc_manager_app.AppUiActivity;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyValuesLR45;

public class LR45_02_03_DOWNSTREAM extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
    Activity mActivity;
    
	static TextView lblRecPow;
	static TextView lblALC;
	static TextView lblRfLvlOff;
	static TextView lblRecAtt;
	
	static ImageButton imgRecPow;
	static ImageButton imgALC;
	static ImageButton imgRfLvlOff;
	static ImageButton imgRecAtt;
	
	static TextView valRecPow;
	static TextView valALC;
	static TextView valRfLvlOff;
	static TextView valRecAtt;
	////////////////////////////////////////////////
	
    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR45_02_03_DOWNSTREAM() {
    }

    /**
     * The service and characteristic are stored as given. Only mActivity is used when building the
     * view.
     */
    public LR45_02_03_DOWNSTREAM(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
    {
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
        mActivity = Activity;
   	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	// rootView is assigned in both branches. MyValuesLR45.DeviceType must be non-null before
    	// this runs, because the condition below calls contains on it.
    	View rootView;
    	
    	// LR45 devices show only the RF level offset on the first module tab
    	if(MyValuesLR45.DeviceType.contains("45") && AppUiActivity.currentTab == 1)
    	{
	    	// This branch is reached only when DeviceType contains "45" and currentTab is 1. The
	    	// same device on tab 2, or any device type without "45", takes the full layout
	    	// instead.
	    	rootView = inflater.inflate(R.layout.tab_2_lr4_downstream_rflevelonly, container, false);
	       	DataTransfer.showLoadingDialog(null);

			lblRfLvlOff = (TextView)rootView.findViewById(R.id.lblRfLvlOff);
			lblRfLvlOff.setTextSize(MyConstants.LABEL_FONT_SIZE);
			
			// Only the RF level offset widgets exist in this layout, so only they are looked up.
			imgRfLvlOff = (ImageButton)rootView.findViewById(R.id.imgRfLvlOff); 
			
			valRfLvlOff = (TextView)rootView.findViewById(R.id.valRfLvlOff);
			valRfLvlOff.setTextSize(MyConstants.VALUE_FONT_SIZE);
	
			if(AppUiActivity.currentTab == 1)
			{
				MyButtons.setOnTouchListenerImageButtonSlider(imgRfLvlOff, mActivity, "RF Level Offset 1");
			}
			else
			{
				MyButtons.setOnTouchListenerImageButtonSlider(imgRfLvlOff, mActivity, "RF Level Offset 2");
			}    		
    	}
    	else
    	{
	    	// This is the full layout, used on any tab other than 1, or on tab 1 when DeviceType
	    	// has no "45".
	    	rootView = inflater.inflate(R.layout.tab_2_lr4_downstream, container, false);
	       	DataTransfer.showLoadingDialog(null);
	
			lblRecPow = (TextView)rootView.findViewById(R.id.lblRecPower);
			lblRecPow.setTextSize(MyConstants.LABEL_FONT_SIZE);
			
			lblALC = (TextView)rootView.findViewById(R.id.lblALC);
			lblALC.setTextSize(MyConstants.LABEL_FONT_SIZE);
			
			lblRfLvlOff = (TextView)rootView.findViewById(R.id.lblRfLvlOff);
			lblRfLvlOff.setTextSize(MyConstants.LABEL_FONT_SIZE);
			
			lblRecAtt = (TextView)rootView.findViewById(R.id.lblRecAtt);
			lblRecAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
			
			// imgRecPow is looked up with the other buttons, and it does not receive a handler
			// below.
			imgRecPow = (ImageButton)rootView.findViewById(R.id.imgRecPower); 
			imgALC = (ImageButton)rootView.findViewById(R.id.imgALC); 
			imgRfLvlOff = (ImageButton)rootView.findViewById(R.id.imgRfLvlOff); 
			imgRecAtt = (ImageButton)rootView.findViewById(R.id.imgRecAtt); 
			
			valRecPow = (TextView)rootView.findViewById(R.id.valRecPower);
			valRecPow.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valALC = (TextView)rootView.findViewById(R.id.valALC);
			valALC.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valRfLvlOff = (TextView)rootView.findViewById(R.id.valRfLvlOff);
			valRfLvlOff.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valRecAtt = (TextView)rootView.findViewById(R.id.valRecAtt);
			valRecAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
	
			// Tab 1 binds the module-1 setting names. Every other tab value falls through to the
			// module-2 names, so tab 2 gives "ALC Mode 2" and "Opt. Rec. Attenuator 2".
			if(AppUiActivity.currentTab == 1)
			{
				// ALC is bound as an on/off toggle, while the offset and the attenuator use the
				// touch slider handler.
				MyButtons.setOnOffToggleButtonHandler(imgALC, mActivity, "ALC Mode 1");
				MyButtons.setOnTouchListenerImageButtonSlider(imgRfLvlOff, mActivity, "RF Level Offset 1");
				MyButtons.setOnTouchListenerImageButtonSlider(imgRecAtt, mActivity, "Opt. Rec. Attenuator 1");
			}
			else
			{
				MyButtons.setOnOffToggleButtonHandler(imgALC, mActivity, "ALC Mode 2");
				MyButtons.setOnTouchListenerImageButtonSlider(imgRfLvlOff, mActivity, "RF Level Offset 2");
				MyButtons.setOnTouchListenerImageButtonSlider(imgRecAtt, mActivity, "Opt. Rec. Attenuator 2");
			}    		
		}
    		
		return rootView;
	}
}
