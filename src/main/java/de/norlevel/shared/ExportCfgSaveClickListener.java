/*
 * Writes a command string carrying the entered name plus ".cfg" through
 * DataTransfer.writeCharacteristic, then closes the dialog and shows a loading dialog. An empty
 * name only shows a prompt and leaves the dialog open.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ExportCfgSaveClickListener implements View.OnClickListener {
	final ExportCfgClickListener outer;
	private final Dialog dialog;
	private final EditText input;

	ExportCfgSaveClickListener(ExportCfgClickListener outer, EditText input, Dialog dialog) {
		this.outer = outer;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(!input.getText().toString().isEmpty()) {
			// Example: entering "home" gives "home.cfg", which is appended to the fixed command
			// prefix.
			String name = input.getText().toString()+".cfg";
			DataTransfer.writeCharacteristic("exit?&syst?&ucgs="+name, 0, null, null);        			
			dialog.dismiss();		
			DataTransfer.showLoadingDialogSpecific(MyLanguages.EXPORTING_CFG);
		} else DataTransfer.appShowPopupMessage("Please enter something!");
	}
}
