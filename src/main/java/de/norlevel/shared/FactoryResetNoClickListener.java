/*
 * Closes the factory-reset confirmation dialog without sending anything; it shares the dialog
 * created by the factory-reset listener.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

class FactoryResetNoClickListener implements View.OnClickListener {
	final FactoryResetClickListener outer;
	private final Dialog dialog;

	FactoryResetNoClickListener(FactoryResetClickListener outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
