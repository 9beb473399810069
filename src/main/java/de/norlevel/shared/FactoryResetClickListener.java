/*
 * Asks the user to confirm a factory reset in a yes/no dialog whose headline and button labels
 * come from MyLanguages. Yes hands the dialog and activity to a listener that sends the command
 * and ends the activity, and no only closes the dialog. Both listeners share this one Dialog.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

class FactoryResetClickListener implements View.OnClickListener {
	private final Activity activity;

	FactoryResetClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity); 
		dialog.setContentView(R.layout.popup_yes_no);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyLanguages.FACTORY_QSTN);

		Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
		yesButton.setText(MyLanguages.YES);
		yesButton.setOnClickListener(new FactoryResetYesClickListener(this, dialog, activity));

		Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
		cancelButton.setText(MyLanguages.NO);
		cancelButton.setOnClickListener(new FactoryResetNoClickListener(this, dialog));	


		dialog.show();		
	}
}
