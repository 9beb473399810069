package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler of the load dialog. It only closes the dialog.
 */
class MyButtons$24$2 implements View.OnClickListener {
	final MyButtons$24 outer;
	private final Dialog dialog;

	MyButtons$24$2(MyButtons$24 outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
