/*
 * Splits the previewed frequency table into two packets and sends them five seconds apart.
 * Auto-refresh is turned off and the graph is reset before the first write.
 * ImportSecondPacketTask, which is given this listener, sends the second packet and cancels
 * freqImportTimer.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.Timer;

class ImportPreviewSaveClickListener implements View.OnClickListener {
	final ImportConfirmClickListener outer;
	private final String[][] freqImportArray;
	private final Activity activity;
	private final Dialog dialog;
	/** Cancelled by its task once the second packet is on its way. */
	Timer freqImportTimer;

	ImportPreviewSaveClickListener(ImportConfirmClickListener outer, String[][] freqImportArray, Activity activity, Dialog dialog) {
		this.outer = outer;
		this.freqImportArray = freqImportArray;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String modType = MyFormatting.createFreqImportStringModType(freqImportArray);
		String freqs = MyFormatting.createFreqImportStringFreqs(freqImportArray);
		// Needs a modType of at least 200 characters and freqs of at least 400, or substring
		// throws. The first packet is "v1 " plus 100 plus 200 characters, 303 in all.
		String firstPacket = "v1 "+modType.substring(0, 100)+freqs.substring(0, 200);
		String secondPacket = "v2 "+modType.substring(100, 200)+freqs.substring(200, 400);
		MyGraph.autoRefresh.setChecked(false);
		MyGraph.resetGraph(activity);
		DataTransfer.writeCharacteristic(firstPacket, 0 , "Importing... (25%)", null);
		freqImportTimer = new Timer();
		freqImportTimer.schedule(new ImportSecondPacketTask(this, secondPacket), 5000);	
		dialog.dismiss();							
	}
}
