/*
 * Builds the downstream settings tab for a VX5x module: it picks one of two layouts by model,
 * binds labels, value fields and image buttons into static fields, sizes their text from
 * MyConstants and wires each button to a MyButtons handler. Clients whose identifier contains "52"
 * or "53" get a layout without the output attenuator, and all others get that row as well. The
 * static view fields are shared by every instance and overwritten by each onCreateView call, so
 * code reading them sees the views of the most recently created tab.
 */
package de.norlevel.VX5x;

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

/**
 * Fragment class for a tab DOWNSTREAM for VX5x PRO module
 *
 *
 */
public class VX5x_2_DOWNSTREAM extends Fragment {
	
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	/* output attenuation settings, only for modules other than VX52/53 */
	
	static TextView lblOutAtt;
	/**
	 * Assigned only in the non-VX52/53 branch; on VX52/53 they keep whatever an earlier instance
	 * set, or stay null.
	 */
	static ImageButton imgOutAtt;
	static TextView valOutAtt;
	
	/* attenuation settings for all versions */
	
	static TextView lblInpAtt;
	static TextView lblInpEq;
	static TextView lblIntAtt;
	static TextView lblIntSlope;
	
	static ImageButton imgInpAtt;
	static ImageButton imgInpEq;
	static ImageButton imgIntAtt;
	static ImageButton imgIntSlope;
	
	static TextView valInpAtt;
	static TextView valInpEq;
	static TextView valIntAtt;
	static TextView valIntSlope;
	
	static Spinner attSpn;
	
	Activity mActivity;
	
	
	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_2_DOWNSTREAM() {
	}

	/**
	 * Constructor creates a new DOWNSTREAM Fragment.
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_2_DOWNSTREAM(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		// When Android re-creates the fragment through the empty constructor these three fields
		// stay null, and onCreateView then hands a null activity to every MyButtons handler.
		super();
		
		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		
		// A client containing "52" or "53" selects the compact layout; any other value, for
		// example one containing "56", selects the full layout with the output attenuator.
		if(DataTransfer.client.contains("52") || DataTransfer.client.contains("53")) {			
			rootView = inflater.inflate(R.layout.tab_2_vx52_downstream, container, false);
			
		} else {	
			rootView = inflater.inflate(R.layout.tab_2_vx56_downstream, container, false);
			
			// These lookups run only against the VX56 layout, which must define all three ids;
			// findViewById returns null for a missing id and the setTextSize call after it would
			// throw.
			lblOutAtt = rootView.findViewById(R.id.lblOutAtt);
			lblOutAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
			imgOutAtt = rootView.findViewById(R.id.imgOutAtt);
			valOutAtt = rootView.findViewById(R.id.valOutAtt);
			valOutAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
			
			MyButtons.setOnTouchListenerImageButtonSlider(imgOutAtt, mActivity, "DS Output 1 Attenuator");
			
		}
		DataTransfer.showLoadingDialog(null);
		
		/* VX52/56 attenuation settings */
		lblInpAtt = rootView.findViewById(R.id.lblInpAtt);
		lblInpAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
		lblInpEq = rootView.findViewById(R.id.lblInpEq);
		lblInpEq.setTextSize(MyConstants.LABEL_FONT_SIZE);
		lblIntAtt = rootView.findViewById(R.id.lblIntAtt);
		lblIntAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
		lblIntSlope = rootView.findViewById(R.id.lblIntSlope);
		lblIntSlope.setTextSize(MyConstants.LABEL_FONT_SIZE);
		
		imgInpAtt = rootView.findViewById(R.id.imgInpAtt);
		imgInpEq = rootView.findViewById(R.id.imgInpEq);
		imgIntAtt = rootView.findViewById(R.id.imgIntAtt);
		imgIntSlope = rootView.findViewById(R.id.imgIntSlope);
		
		valInpAtt = rootView.findViewById(R.id.valInpAtt);
		valInpAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valInpEq = rootView.findViewById(R.id.valInpEq);
		valInpEq.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valIntAtt = rootView.findViewById(R.id.valIntAtt);
		valIntAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
		valIntSlope = rootView.findViewById(R.id.valIntSlope);
		valIntSlope.setTextSize(MyConstants.VALUE_FONT_SIZE);
		
		attSpn = rootView.findViewById(R.id.spinner1);

		/* VX52/56 attenuation settings */
		MyButtons.setOnTouchListenerImageButtonSlider(imgInpAtt, mActivity, "DS Input Attenuator");
		// The input equalizer gets a toggle handler bound to two setting keys, frequency mode and
		// equalizer, rather than a slider.
		MyButtons.setEqToggleButtonHandler(imgInpEq, mActivity, "DS Input Frequency Mode", "DS Input Equalizer");
		MyButtons.setOnTouchListenerImageButtonSlider(imgIntSlope, mActivity, "DS Interstage Slope");
		MyButtons.setOnTouchListenerImageButtonSlider(imgIntAtt, mActivity, "DS Interstage Attenuator");

		return rootView;		
	}

}
