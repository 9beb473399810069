/*
 * Button handler for the auto-alignment dialog; a click posts an AutoAlignRunnable to the
 * activity's UI thread, passing the dialog and checkbox so that runnable can dismiss one and read
 * the other.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

/* Setup Listener 
 * Auto Align
 */
class AutoAlignClickListener implements View.OnClickListener {
	
	private final Activity activity;
	private final Dialog dialog;
	private final CheckBox ascBox;

	AutoAlignClickListener(Activity activity, Dialog dialog, CheckBox ascBox) {
		this.activity = activity;
		this.dialog = dialog;
		this.ascBox = ascBox;
	}

    @Override
    public void onClick(final View v) {
    	activity.runOnUiThread(new AutoAlignRunnable(this, dialog, ascBox, activity));
    }
}
