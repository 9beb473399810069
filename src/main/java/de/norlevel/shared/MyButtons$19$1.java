package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Save handler of the export-name popup. An empty field only shows a message and leaves the dialog
 * open; otherwise ".cfg" is appended and the export command is sent.
 */
class MyButtons$19$1 implements View.OnClickListener {
	final MyButtons$19 outer;
	private final Dialog dialog;
	private final EditText input;

	MyButtons$19$1(MyButtons$19 outer2, EditText input, Dialog dialog) {
		outer = outer2;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(!input.getText().toString().isEmpty()) {
			String name = input.getText().toString()+".cfg";
			DataTransfer.writeCharacteristic("exit?&syst?&ucgs="+name, 0, null, null);        			
			dialog.dismiss();		
			DataTransfer.showLoadingDialogSpecific(MyLanguages.EXPORTING_CFG);
		} else DataTransfer.appShowPopupMessage("Please enter something!");
	}
}
