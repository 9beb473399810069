/*
 * Last step of the timed import: it cancels its own Timer, which ends that timer's thread, then
 * shows the completion popup.
 */
package de.norlevel.shared;

import java.util.TimerTask;

class ImportDoneTask extends TimerTask {
	final ImportSecondPacketTask outer;

	ImportDoneTask(ImportSecondPacketTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.importDoneTimer.cancel();
		DataTransfer.appShowPopupMessage("Import done. (100%)\n\nYou need to enable Auto-Refresh again!");
	}
}
