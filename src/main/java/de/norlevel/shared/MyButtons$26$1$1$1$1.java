package de.norlevel.shared;

import java.util.TimerTask;

/**
 * Runs 5 seconds after the second packet and reports the import as finished.
 */
class MyButtons$26$1$1$1$1 extends TimerTask {
	final MyButtons$26$1$1$1 outer;

	MyButtons$26$1$1$1$1(MyButtons$26$1$1$1 outer2) {
		outer = outer2;
	}

	@Override
	public void run() {
		outer.autoUpdate.cancel();
		DataTransfer.appShowPopupMessage("Import done. (100%)\n\nYou need to enable Auto-Refresh again!");
	}
}
