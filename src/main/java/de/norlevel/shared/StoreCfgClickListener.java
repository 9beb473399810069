/*
 * Shows a dialog where the user names a configuration to store, with a save button. The save
 * listener gets the input field, context and dialog and does the file writing, while this listener
 * only builds and shows the dialog.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

class StoreCfgClickListener implements View.OnClickListener {
	private final Context context;

	StoreCfgClickListener(Context context) {
		this.context = context;
	}

	public void onClick(View v) {
		final Dialog dialog = new Dialog(context); 
		dialog.setContentView(R.layout.popup_enter_name);

		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText("Please enter the name of your configuration:");

		final EditText input = (EditText)dialog.findViewById(R.id.editName);

		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new StoreCfgSaveClickListener(this, input, context, dialog));

		dialog.show();
	}
}
