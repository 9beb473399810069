/*
 * Handles the Cancel button of the CSV selection dialog built by ImportFileClickListener; a click
 * only dismisses that dialog, and no file is read.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class ImportCancelClickListener implements View.OnClickListener {
	
	final ImportFileClickListener outer;
	private final Dialog dialog;
	//outerclass ImportFileClickListener

	ImportCancelClickListener(ImportFileClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
