/*
 * Shows a dialog with a text field where the user names the configuration to export, plus a save
 * button. The button's listener gets the input field and the dialog, so the name is read only when
 * save is pressed and the export request is sent from there.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

class ExportCfgClickListener implements View.OnClickListener {
	private final Context context;

	ExportCfgClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(context); 
		dialog.setContentView(R.layout.popup_enter_name);

		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyLanguages.ENTER_NAME_CONFIG);

		final EditText input = (EditText)dialog.findViewById(R.id.editName);

		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new ExportCfgSaveClickListener(this, input, dialog));

		dialog.show();
	}
}
