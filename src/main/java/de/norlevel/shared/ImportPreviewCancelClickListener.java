package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler of the import dialog. It only closes the dialog.
 */
class ImportPreviewCancelClickListener implements View.OnClickListener {
	final ImportConfirmClickListener outer;
	private final Dialog dialog;

	ImportPreviewCancelClickListener(ImportConfirmClickListener outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
	}
}
