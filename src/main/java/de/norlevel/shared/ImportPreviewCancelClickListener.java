/*
 * Closes the import preview dialog without sending anything, so no timer is started and the graph
 * is left as it is.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class ImportPreviewCancelClickListener implements View.OnClickListener {
	final ImportConfirmClickListener outer;
	private final Dialog dialog;

	ImportPreviewCancelClickListener(ImportConfirmClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
	}
}
