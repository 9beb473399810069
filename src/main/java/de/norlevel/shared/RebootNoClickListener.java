/*
 * Closes the reboot confirmation dialog without sending any command; the dialog comes from the
 * reboot listener.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class RebootNoClickListener implements View.OnClickListener {
	final RebootClickListener outer;
	private final Dialog dialog;

	RebootNoClickListener(RebootClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
