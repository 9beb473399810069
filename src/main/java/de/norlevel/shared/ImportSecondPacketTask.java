package de.norlevel.shared;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends the second half of the import 5 seconds after the first half, then schedules the
 * completion message.
 */
class ImportSecondPacketTask extends TimerTask {
	final ImportPreviewSaveClickListener outer;
	private final String secondPacket;
	/** Cancelled by its task once the completion message is out. */
	Timer importDoneTimer;

	ImportSecondPacketTask(ImportPreviewSaveClickListener outer, String secondPacket) {
		this.outer = outer;
		this.secondPacket = secondPacket;
	}

	@Override
	public void run() { 
		// The first timer is cancelled from inside its own task, so its thread ends after this
		// run.
		outer.freqImportTimer.cancel();
		DataTransfer.writeCharacteristic(secondPacket, 0, "Importing... (50%)", null); 
		// A new Timer is created for each step; its task cancels it.
		importDoneTimer = new Timer();
		// The done message comes 5 s after this send, about 10 s after the first packet.
		importDoneTimer.schedule(new ImportDoneTask(this), 5000);							
	}
}
