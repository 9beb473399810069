/*
 * Saves the current control data from DataTransfer.saveDataCtrl as a file in the cache directory.
 * The file is named from the client string, an underscore, the entered name and ".cfg". The dialog
 * stays open on an empty name or a write error so the user can try again.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

class StoreCfgSaveClickListener implements View.OnClickListener {
	final StoreCfgClickListener outer;
	private final EditText input;
	private final Context context;
	private final Dialog dialog;

	StoreCfgSaveClickListener(StoreCfgClickListener outer, EditText input, Context context, Dialog dialog) {
		this.outer = outer;
		this.input = input;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(!input.getText().toString().isEmpty()) {
			// Example: client "A1" and name "home" give "A1_home.cfg". That name contains "cfg"
			// and the client string, so the load and delete lists pick it up.
			String name = DataTransfer.client+"_"+input.getText().toString()+".cfg";					
			String cfgData = DataTransfer.saveDataCtrl();
			try{
				// FileOutputStream replaces the contents of an existing file with the same name.
				FileOutputStream fos = new FileOutputStream(new File(context.getCacheDir(), name));
				try {
					fos.write(cfgData.getBytes());
				} finally {
					fos.close();
				}
				DataTransfer.appShowPopupMessage("Configuration successfully saved!");
				dialog.dismiss();
			} 
			catch (Exception e){
				e.printStackTrace();
				DataTransfer.appShowPopupMessage(e.toString());
			}
		} else DataTransfer.appShowPopupMessage("Please enter something!");
	}
}
