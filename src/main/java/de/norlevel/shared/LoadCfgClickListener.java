/*
 * Lists cache-directory files whose names contain "cfg" and the current client string, and offers
 * them in a spinner dialog with load and cancel buttons. The load button's listener reads the
 * spinner selection when it is clicked and sends that file, while cancel only closes the dialog.
 * With no matching file a popup appears instead of the dialog.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.ArrayList;

class LoadCfgClickListener implements View.OnClickListener {
	private final Context context;

	LoadCfgClickListener(Context context) {
		this.context = context;
	}

	public void onClick(View v) {
		File[] files = context.getCacheDir().listFiles();
		ArrayList<String> valueList = new ArrayList<String>();
		for (int i=0; i < files.length; i++) {
			if (files[i].getName().contains("cfg") && (files[i].getName().contains(DataTransfer.client)))
				valueList.add(files[i].getName()); 
		}
		// Building the dialog only for a non-empty list means the spinner always has a selection
		// for the load button to read.
		if(valueList.size() == 0) // check if there is a file
			DataTransfer.appShowPopupMessage("No saved configurations...");
		else {
			final Dialog dialog = new Dialog(context); 
			dialog.setContentView(R.layout.popup_spinner_load);
			TextView text = (TextView) dialog.findViewById(R.id.headline);
			text.setText(MyLanguages.CHOOSE_CONFIGURATION);

			final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
			adapter.addAll(valueList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);

			// Despite its id, this button loads the chosen file.
			Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
			saveButton.setOnClickListener(new LoadCfgConfirmClickListener(this, spinner, context, dialog));

			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
			cancelButton.setOnClickListener(new LoadCfgCancelClickListener(this, dialog));

			dialog.show();
		}	
	}
}
