package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * No-handler of the factory-reset question. It only closes the dialog.
 */
class MyButtons$21$2 implements View.OnClickListener {
	final MyButtons$21 outer;
	private final Dialog dialog;

	MyButtons$21$2(MyButtons$21 outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
