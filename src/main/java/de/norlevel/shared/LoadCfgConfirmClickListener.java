/*
 * Loads the chosen configuration. For each cache file whose name contains both the selected name
 * and the client string, it reads the whole file into a byte array, decodes it with the platform
 * default charset and passes the text to DataTransfer.sendConfiguration. A read or send error is
 * printed and shown as a popup, and the dialog closes in every case.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import java.io.File;
import java.io.FileInputStream;

class LoadCfgConfirmClickListener implements View.OnClickListener {
	final LoadCfgClickListener outer;
	private final Spinner spinner;
	private final Context context;
	private final Dialog dialog;

	LoadCfgConfirmClickListener(LoadCfgClickListener outer, Spinner spinner, Context context, Dialog dialog) {
		this.outer = outer;
		this.spinner = spinner;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String name = spinner.getSelectedItem().toString();
		File[] files = context.getCacheDir().listFiles();
		if(files != null) 
			for (int i=0; i < files.length; i++) {
				String fName = files[i].getName();
				if (fName.contains(name) && fName.contains(DataTransfer.client)) { //read the configuration file
					try {
						int length = (int) files[i].length();
						byte[] bytes = new byte[length];
						FileInputStream in = new FileInputStream(files[i].getAbsoluteFile());
						try {
							in.read(bytes); 
						} finally {
							// close() runs in finally, so the stream is released even if read
							// throws.
							in.close();
						}
						String contents = new String(bytes);
						DataTransfer.sendConfiguration(contents);
						DataTransfer.appShowPopupMessage("Configuration updated!");
						dialog.dismiss();
					} 
					catch (Exception e){
						e.printStackTrace();
						DataTransfer.appShowPopupMessage(e.toString());
					} 
				} 
			}  
		dialog.dismiss();
	}
}
