/*
 * Closes the delete-all confirmation dialog without deleting anything; the dialog is the one
 * created by the delete-all listener that builds this one.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class DeleteAllCfgCancelClickListener implements View.OnClickListener {
	final DeleteAllCfgClickListener outer;
	private final Dialog dialog;

	DeleteAllCfgCancelClickListener(DeleteAllCfgClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
