/*
 * Deletes every cache-directory file whose name contains both "cfg" and the current client string.
 * If at least one delete was attempted, it tells the user and rebuilds the configuration table.
 * The dialog is closed in every case.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

import java.io.File;

class DeleteAllCfgYesClickListener implements View.OnClickListener {
	final DeleteAllCfgClickListener outer;
	private final Context context;
	private final TableLayout table;
	private final Activity activity;
	private final Dialog dialog;

	DeleteAllCfgYesClickListener(DeleteAllCfgClickListener outer, Context context, TableLayout table, Activity activity, Dialog dialog) {
		this.outer = outer;
		this.context = context;
		this.table = table;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		File[] files = context.getCacheDir().listFiles();
		// Becomes true once delete() has been called on a matching file.
		boolean deleted = false;
		// listFiles() returns null when the cache directory cannot be listed; then nothing is
		// deleted and only the dialog closes.
		if(files != null) 
			for (int i=0; i < files.length; i++) {
				String fName = files[i].getName();
				if ((fName.contains("cfg")) && fName.contains(DataTransfer.client)) {
					try {
						files[i].delete(); 
						deleted = true;
					} 
					catch (Exception e){
						e.printStackTrace();
						DataTransfer.appShowPopupMessage(e.toString());
					}
				} 
			}
		if(deleted) {
			DataTransfer.appShowPopupMessage("All Configurations deleted!");
			table.removeAllViews();
			MyTables.createCfgTable(table, activity, 2);
		}
		dialog.dismiss();
	}
}
