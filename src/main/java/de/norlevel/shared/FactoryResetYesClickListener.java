/*
 * Confirms the factory reset: it closes the dialog, writes the fixed command string through
 * DataTransfer, then finishes the activity.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class FactoryResetYesClickListener implements View.OnClickListener {
	final FactoryResetClickListener outer;
	private final Dialog dialog;
	private final Activity activity;

	FactoryResetYesClickListener(FactoryResetClickListener outer, Dialog dialog, Activity activity) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
		DataTransfer.writeCharacteristic("exit?&syst?&fact", 0, null, null);
		// Finishing comes after the write call, so the command is issued before the screen closes.
		activity.finish();
	}
}
