/*
 * Builds the upstream settings tab: it chooses the VX52/53 or VX56 layout from the client value,
 * binds label, value and image-button views into static fields, and attaches MyButtons handlers
 * for high-pass, input attenuation, ingress control, equalizer and output attenuation. The VX56
 * layout adds a second path with its own high-pass, input attenuator and ingress switch, which are
 * looked up and wired only in that case. The model is checked twice, once to pick the layout and
 * once to pick the handlers; both checks must agree, because the second-path views exist only
 * after the VX56 inflate.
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
import android.widget.TextView;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

import java.util.Vector;

/**
 * Fragment class for a tab UPSTREAM for VX5x PRO module
 *
 *
 */
public class VX5x_3_UPSTREAM extends Fragment {
	
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	/* common attenuation settings */
	
	static TextView lblOutAtt;
	/**
	 * Static, so each new instance overwrites the views held here and other code sees only the
	 * last created tab.
	 */
	static TextView lblEq;
	static TextView lblInAtt;
	
	static TextView lblHP;
	static TextView lblICS;
	
	static ImageButton imgHP;	
	static ImageButton imgICS;
	static ImageButton imgInAtt;
	static ImageButton imgEq;
	static ImageButton imgOutAtt;
	
		
	static TextView valHP;
	static TextView valICS;
	static TextView valInAtt;
	static TextView valEq;
	static TextView valOutAtt;
		

	/* second path settings, only for modules other than VX52/53 */
	
	static ImageButton imgHP2;	
	static ImageButton imgICS2;
	static ImageButton imgInAtt2;
	
	static TextView valHP2;
	static TextView valICS2;
	static TextView valInAtt2;


	Activity mActivity;
	
	
	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_3_UPSTREAM() {
	}

	/**
	 * Constructor creates a new UPSTREAM Fragment.
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_3_UPSTREAM(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		// With the empty constructor these fields stay null, so the handlers below then receive a
		// null activity.
		super();
		
		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
		
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView;
			
			// A client containing "52" or "53" gets the single-path layout; anything else gets the
			// two-path layout.
			if(DataTransfer.client.contains("52") || DataTransfer.client.contains("53")) {
				rootView = inflater.inflate(R.layout.tab_3_vx52_upstream, container, false);
			} else { 
				rootView = inflater.inflate(R.layout.tab_3_vx56_upstream, container, false);
				
				// The field imgInAtt2 is bound to the layout id imgInpAtt2; the id names use "Inp"
				// where the fields use "In".
				imgHP2 = rootView.findViewById(R.id.imgHP2);
				imgInAtt2 = rootView.findViewById(R.id.imgInpAtt2);
				imgICS2 = rootView.findViewById(R.id.imgICS2);
				
				valHP2 = rootView.findViewById(R.id.valHP2);
				valHP2.setTextSize(MyConstants.VALUE_FONT_SIZE);
				valInAtt2 = rootView.findViewById(R.id.valInpAtt2);
				valInAtt2.setTextSize(MyConstants.VALUE_FONT_SIZE);
				valICS2 = rootView.findViewById(R.id.valICS2);
				valICS2.setTextSize(MyConstants.VALUE_FONT_SIZE);

			}

			DataTransfer.showLoadingDialog(null);

			// Both layouts must define each of these ids, because every lookup is used without a
			// null check.
			lblHP = rootView.findViewById(R.id.lblHP);
			lblHP.setTextSize(MyConstants.LABEL_FONT_SIZE);
			lblInAtt = rootView.findViewById(R.id.lblInpAtt);
			lblInAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
			lblICS = rootView.findViewById(R.id.lblICS);
			lblICS.setTextSize(MyConstants.LABEL_FONT_SIZE);
			lblEq = rootView.findViewById(R.id.lblEq);
			lblEq.setTextSize(MyConstants.LABEL_FONT_SIZE);
			lblOutAtt = rootView.findViewById(R.id.lblOutAtt);
			lblOutAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);

			imgHP = rootView.findViewById(R.id.imgHP);
			imgInAtt = rootView.findViewById(R.id.imgInpAtt);
			imgICS = rootView.findViewById(R.id.imgICS);
			imgEq = rootView.findViewById(R.id.imgEq);
			imgOutAtt = rootView.findViewById(R.id.imgOutAtt);
			
			valHP = rootView.findViewById(R.id.valHP);
			valHP.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valInAtt = rootView.findViewById(R.id.valInpAtt);
			valInAtt.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valICS = rootView.findViewById(R.id.valICS);
			valICS.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valEq = rootView.findViewById(R.id.valEq);
			valEq.setTextSize(MyConstants.VALUE_FONT_SIZE);
			valOutAtt = rootView.findViewById(R.id.valOutAtt);
			valOutAtt.setTextSize(MyConstants.LABEL_FONT_SIZE);
						
			/* VX52/53 UI settings */
			if (DataTransfer.client.contains("52") || DataTransfer.client.contains("53")) {
				MyButtons.setHighPassButtonHandler(imgHP, mActivity, "US 12 MHz Highpass");
				MyButtons.setOnTouchListenerImageButtonSlider(imgInAtt, mActivity, "US Input Attenuator");
				
				// The ingress switch offers three fixed choices in this order: 0 dB, -6 dB, -45
				// dB.
				Vector<String> vals = new Vector<>();
				vals.add("0 dB");
				vals.add("-6 dB");
				vals.add("-45 dB");
				MyButtons.setSpinnerHandler(imgICS, mActivity, "Ingress Control Switch", vals);
				
				MyButtons.setOnTouchListenerImageButtonSlider(imgEq, mActivity, "US Equalizer");
				MyButtons.setOnTouchListenerImageButtonSlider(imgOutAtt, mActivity, "US Output Attenuator");

			}
			/* VX56 UI settings */
			else { 
				// Wires the first and second path with matching handlers, each bound to its own
				// setting key, the second carrying the suffix "#2".
				MyButtons.setHighPassButtonHandler(imgHP, mActivity, "US 12 MHz Highpass");				
				MyButtons.setHighPassButtonHandler(imgHP2, mActivity, "US 12 MHz Highpass #2");
				MyButtons.setOnTouchListenerImageButtonSlider(imgInAtt, mActivity, "US Input Attenuator");
				MyButtons.setOnTouchListenerImageButtonSlider(imgInAtt2, mActivity, "US Input Attenuator #2");

				// One Vector instance is passed to both ingress spinners, so both show the same
				// three choices.
				Vector<String> vals = new Vector<>();
				vals.add("0 dB");			
				vals.add("-6 dB");
				vals.add("-45 dB");
				MyButtons.setSpinnerHandler(imgICS, mActivity, "Ingress Control Switch", vals);
				MyButtons.setSpinnerHandler(imgICS2, mActivity, "Ingress Control Switch #2", vals);
				
				MyButtons.setOnTouchListenerImageButtonSlider(imgEq, mActivity, "US Equalizer");
				MyButtons.setOnTouchListenerImageButtonSlider(imgOutAtt, mActivity, "US Output Attenuator");
			}
			
			return(rootView);	
	}
	
}
