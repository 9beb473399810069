package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Yes-handler of the factory-reset question. It closes the dialog, sends the reset command and
 * then finishes the activity.
 */
class MyButtons$21$1 implements View.OnClickListener {
	final MyButtons$21 outer;
	private final Dialog dialog;
	private final Activity activity;

	MyButtons$21$1(MyButtons$21 outer2, Dialog dialog, Activity activity) {
		outer = outer2;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
		DataTransfer.writeCharacteristic("exit?&syst?&fact", 0, null, null);
		activity.finish();
	}
}
