package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler of the import dialog. It only closes the dialog.
 */
class MyButtons$26$1$2 implements View.OnClickListener {
	final MyButtons$26$1 outer;
	private final Dialog dialog;

	MyButtons$26$1$2(MyButtons$26$1 outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
	}
}
