/*
 * Collects the names of cache-directory files that contain both "cfg" and the current client
 * string. If there are any, it shows a dialog with a spinner listing them and a delete button. The
 * delete button's listener gets the spinner, table and dialog, so the name selected at click time
 * decides which file is removed. With no matching file only a popup message appears and no dialog
 * is built.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.ArrayList;

class DeleteCfgClickListener implements View.OnClickListener {
	private final Context context;
	private final TableLayout table;

	DeleteCfgClickListener(Context context, TableLayout table) {
		this.context = context;
		this.table = table;
	}

	public void onClick(View v) {
		File[] files = context.getCacheDir().listFiles();
		ArrayList<String> valueList = new ArrayList<String>();
		for (int i=0; i < files.length; i++) { 
			if (files[i].getName().contains("cfg") && (files[i].getName().contains(DataTransfer.client)))
				valueList.add(files[i].getName()); 
		}
		// Checked before the dialog is built so the spinner never starts empty, because the
		// confirm listener reads its selected item.
		if(valueList.size() == 0) // check if there is a file
			DataTransfer.appShowPopupMessage("Nothing to delete...");
		else {
			final Dialog dialog = new Dialog(context); 
			dialog.setContentView(R.layout.popup_delete_cfg);
			TextView text = (TextView) dialog.findViewById(R.id.headline);
			text.setText(MyLanguages.CHOOSE_CONFIGURATION);

			final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
			adapter.addAll(valueList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);

			Button delButton = (Button) dialog.findViewById(R.id.delButton);
			delButton.setOnClickListener(new DeleteCfgConfirmClickListener(this, spinner, context, table, dialog));

			dialog.show();
		}	
	}
}
