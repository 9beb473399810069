package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler of the delete-all question. It only closes the dialog.
 */
class MyButtons$22$2 implements View.OnClickListener {
	final MyButtons$22 outer;
	private final Dialog dialog;

	MyButtons$22$2(MyButtons$22 outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
