package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

/**
 * No-handler of the reboot question. It only closes the dialog.
 */
class MyButtons$20$2 implements View.OnClickListener {
	final MyButtons$20 outer;
	private final Dialog dialog;

	MyButtons$20$2(MyButtons$20 outer2, Dialog dialog) {
		outer = outer2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
