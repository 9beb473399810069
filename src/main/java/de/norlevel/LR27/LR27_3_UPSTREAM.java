/*
 * Builds the LR27 upstream tab. onCreateView inflates the layout, sizes its label and value texts
 * from the shared font constants, and wires two of the image buttons to handlers in MyButtons. The
 * widget references are static fields, so every instance shares them, and they point at the views
 * of whichever upstream tab was inflated last.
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
import android.widget.TextView;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

import java.util.Vector;

public class LR27_3_UPSTREAM extends Fragment 
{
	////////////////////////////////////////////////
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
    Activity mActivity;

	static TextView lblRFoG;
	static TextView lblICS;

	static TextView lblOutputPower;
	
	static ImageButton imgRFoG;
	static ImageButton imgICS;
	
	static ImageButton imgOutputPower;
	
	static TextView valRFoG;
	static TextView valICS;
	static TextView valOutputPower;
	////////////////////////////////////////////////

    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR27_3_UPSTREAM() {
    }

    /**
     * Only this constructor supplies the service, characteristic and activity. A fragment
     * re-created through the empty constructor keeps all three null, so onCreateView then passes a
     * null mActivity to the MyButtons handlers.
     */
    public LR27_3_UPSTREAM(BluetoothLeService BluetoothLeService, BluetoothGattCharacteristic RxCharacteristic, Activity Activity)
    {
    	mBluetoothLeService = BluetoothLeService;
    	mRxCharacteristic = RxCharacteristic;
        mActivity = Activity;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.tab_3_lr2_upstream, container, false);
       	DataTransfer.showLoadingDialog(null);

		// Each lookup depends on the id existing in tab_3_lr2_upstream, because the result is used
		// at once without a null check.
		lblRFoG = (TextView)rootView.findViewById(R.id.lblRFoG);
		lblRFoG.setTextSize(MyConstants.LABEL_FONT_SIZE);
		lblICS = (TextView)rootView.findViewById(R.id.lblICS);
		lblICS.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
		lblOutputPower = (TextView)rootView.findViewById(R.id.lblOutputPower);
		lblOutputPower.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
		imgRFoG = (ImageButton)rootView.findViewById(R.id.imgRFoG); 
		imgICS = (ImageButton)rootView.findViewById(R.id.imgICS); 
		
		imgOutputPower = (ImageButton)rootView.findViewById(R.id.imgOutputPower); 
		
		valRFoG = (TextView)rootView.findViewById(R.id.valRFoG);
		valRFoG.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valICS = (TextView)rootView.findViewById(R.id.valICS);
		valICS.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valOutputPower = (TextView)rootView.findViewById(R.id.valOutputPower);
		valOutputPower.setTextSize(MyConstants.VALUE_FONT_SIZE);

		// The RFoG button receives three setting names as plain strings. Renaming any of them here
		// changes exactly what the shared toggle handler is given.
		MyButtons.setRFoGToggleButtonHandler(imgRFoG, mActivity, "Upstream Mode", "Upstream Attenuator", "Optical Modulation Index");

		// These are the choices for the ingress control switch, in display order: index 0 is "0
		// dB", 1 is "-6  dB" and 2 is "-45  dB". The double space inside each entry is part of the
		// text passed on.
		Vector<String> vals = new Vector<String>(); 
		vals.add("0  dB");
		vals.add("-6  dB");
		vals.add("-45  dB");

		// The spinner handler gets the same vector built above. Reordering the adds changes which
		// index each level has.
		MyButtons.setSpinnerHandler(imgICS, mActivity, "Ingress Control Switch", vals);
	
		return rootView;
	}
}
