/*
 * Opens a yes/no dialog asking whether to delete all saved configurations. The yes button gets a
 * listener holding the table and activity so it can delete the files and rebuild the table, and
 * the no button only closes the dialog. Both listeners share the same Dialog instance and dismiss
 * it.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

class DeleteAllCfgClickListener implements View.OnClickListener {
	private final Context context;
	private final TableLayout table;
	private final Activity activity;

	DeleteAllCfgClickListener(Context context, TableLayout table, Activity activity) {
		this.context = context;
		this.table = table;
		this.activity = activity;
	}

	public void onClick(View v) {
		final Dialog dialog = new Dialog(context); 
		dialog.setContentView(R.layout.popup_yes_no);

		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText("Delete all saved Configurations?");

		Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
		// Passing the dialog lets the yes handler dismiss it after deleting.
		yesButton.setOnClickListener(new DeleteAllCfgYesClickListener(this, context, table, activity, dialog));

		Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
		cancelButton.setOnClickListener(new DeleteAllCfgCancelClickListener(this, dialog));
		dialog.show();		
	}
}
