/*
 * Closes the load-configuration dialog without reading any file; the dialog is shared with the
 * load listener's confirm button.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class LoadCfgCancelClickListener implements View.OnClickListener {
	final LoadCfgClickListener outer;
	private final Dialog dialog;

	LoadCfgCancelClickListener(LoadCfgClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
