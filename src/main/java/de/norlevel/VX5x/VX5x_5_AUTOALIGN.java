package de.norlevel.VX5x;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyConstants;

/**
 * Fragment class for a tab AUTOALIGN for VX5x PRO module
 *
 *
 */
public class VX5x_5_AUTOALIGN extends Fragment {
	
	BluetoothLeService mBluetoothLeService;
	BluetoothGattCharacteristic mRxCharacteristic;
	
	Activity mActivity;
	
	Button startBtn;


	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_5_AUTOALIGN() {
	}

	/**
	 * Constructor creates a new AUTOALIGN Fragment.
	 *
	 * @param bluetoothLeService reference to the bluetooth service
	 * @param bluetoothGattCharacteristic reference to a GATT characteristic
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_5_AUTOALIGN(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic bluetoothGattCharacteristic, Activity activity) {
		super();
		this.mBluetoothLeService = bluetoothLeService;
		this.mRxCharacteristic = bluetoothGattCharacteristic;
		this.mActivity = activity;
	}
	

	/**
	 * Builds both autoalign tables, then wires the ALSC check box and the start button.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView;
		
		rootView = inflater.inflate(R.layout.tab_5_autoalign, container, false);
		
		DataTransfer.showLoadingDialog(null);

		rootView.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);

		/* "Autoalign" tables */
		TableLayout table_autoalign = (TableLayout) rootView.findViewById(R.id.tableAutoalign);		
		VX5x_0_AppInterface.createAutoalignTable(table_autoalign, mActivity, 2);
		
		TableLayout table_upstream = (TableLayout) rootView.findViewById(R.id.tableUpstream);
		VX5x_0_AppInterface.createAutoalignTable2(table_upstream, mActivity, 2);
		
		startBtn = rootView.findViewById(R.id.AAlignApplyBtn);
		
		// Final, so the anonymous listener below can refer to it directly.
		final CheckBox ascBox = rootView.findViewById(R.id.ascCheckbox);
		
		// Keeps the box text in step with its checked state after each click; the initial text
		// comes from the layout.
		ascBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox chk = (CheckBox) v;
				if(chk.isChecked()) {
					ascBox.setText("ALSC: ON");
				} else {
					ascBox.setText("ALSC: OFF");
				}
			}
		});
			
		// The check box is passed along so the start handler can read the ALSC choice when
		// autoalign starts.
		MyButtons.setStartAAlignHandler(startBtn, mActivity, ascBox);

		
		return rootView;
		
	}
	    	
}
