/*
 * Closes the dialog, writes the fixed command string through DataTransfer, then finishes the
 * activity, so the screen closes only after the write call returns.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class RebootYesClickListener implements View.OnClickListener {
	final RebootClickListener outer;
	private final Dialog dialog;
	private final Activity activity;

	RebootYesClickListener(RebootClickListener outer, Dialog dialog, Activity activity) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
		DataTransfer.writeCharacteristic("exit?&syst?&rstm", 0, null, null); 
		activity.finish();
	}
}
