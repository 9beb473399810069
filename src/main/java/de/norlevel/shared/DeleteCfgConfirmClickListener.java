/*
 * Deletes the configuration file chosen in the spinner and rebuilds the configuration table from
 * the files that are left. Matching is by substring: every cache file whose name contains the
 * selected name is deleted, and the table refresh and the popup run once for each match.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;

import java.io.File;

class DeleteCfgConfirmClickListener implements View.OnClickListener {
	final DeleteCfgClickListener outer;
	private final Spinner spinner;
	private final Context context;
	private final TableLayout table;
	private final Dialog dialog;

	DeleteCfgConfirmClickListener(DeleteCfgClickListener outer, Spinner spinner, Context context, TableLayout table, Dialog dialog) {
		this.outer = outer;
		this.spinner = spinner;
		this.context = context;
		this.table = table;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String name = spinner.getSelectedItem().toString();
		File[] files = context.getCacheDir().listFiles();
		if(files != null) 
			for (int i=0; i < files.length; i++) {                        
				String fName = files[i].getName();
				if (fName.contains(name)) {
					try {
						files[i].delete(); 
						// The table is rebuilt with the configurations that are left.
						table.removeAllViews();
						// The context is cast to Activity, so this listener must be created with
						// an Activity as its context.
						MyTables.updateCfgTable(table, (Activity) context, 2);
						DataTransfer.appShowPopupMessage("Configuration deleted!");
						dialog.dismiss();
					} 
					catch (Exception e){
						e.printStackTrace();
						DataTransfer.appShowPopupMessage(e.toString());
					}
				}
			}
		// Also closes the dialog when no file matched or listFiles() returned null.
		dialog.dismiss();
	}
}
