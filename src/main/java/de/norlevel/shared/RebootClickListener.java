/*
 * Asks the user to confirm a reboot in a yes/no dialog labelled from MyLanguages. Yes passes the
 * dialog and activity to a listener that writes the command and finishes the activity, and no only
 * closes the dialog. Both listeners share the one Dialog that is built on each click.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

class RebootClickListener implements View.OnClickListener {
	private final Activity activity;

	RebootClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {			
		final Dialog dialog = new Dialog(activity); 
		dialog.setContentView(R.layout.popup_yes_no);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyLanguages.REBOOT_QSTN);

		Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
		yesButton.setText(MyLanguages.YES);
		yesButton.setOnClickListener(new RebootYesClickListener(this, dialog, activity));

		Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
		cancelButton.setText(MyLanguages.NO);
		cancelButton.setOnClickListener(new RebootNoClickListener(this, dialog));

		dialog.show();
	}
}
