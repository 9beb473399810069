/*
 * Drives the app through AppSession against a VX56 device to check the Spectrum graph, CSV channel
 * import, auto alignment and normalization. Each test builds its own session, connects and opens a
 * tab by name. It then alternates UI clicks with session.idle waits before reading dialog text,
 * tab text, the graph's single series or the device's list of received commands. The import test
 * also sleeps in real time between idles, and the checks on the command list look only for fixed
 * substrings.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import de.norlevel.hfc_manager.R;
import de.norlevel.standin.AppSession;

/** Spectrum graph, frequency import, auto alignment and normalization on a VX unit. */
@RunWith(RobolectricTestRunner.class)
public class AlscSpectrumTest {

	/**
	 * Asserts that the graph holds exactly one series before returning it, so each call also
	 * checks that no second series was added.
	 */
	private static Series<?> drawn(AppSession session) {
		GraphView graph = (GraphView) session.activity.findViewById(R.id.graph);
		assertEquals(1, graph.getSeries().size());
		return graph.getSeries().get(0);
	}

	/**
	 * Waits in real wall-clock time between session.idle calls; an interrupt fails the test
	 * through AssertionError rather than letting it go on early.
	 */
	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private static void writeDownload(String name, String content) throws IOException {
		// mkdirs is there because the public Download folder may not exist yet in the test
		// environment.
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(downloads, name))) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Puts the file in Download, then picks it in the Spectrum tab's import dialog. */
	private static AppSession importFile(String name, String content) throws IOException {
		writeDownload(name, content);
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		session.openTab("Spectrum");
		session.click(R.id.importFreqs);
		// Selects the spinner entry equal to name; if none matches, the spinner keeps its current
		// selection and that file is imported instead.
		Spinner files = (Spinner) AppSession.dialog().findViewById(R.id.spinner1);
		for (int i = 0; i < files.getCount(); i++)
			if (files.getItemAtPosition(i).equals(name))
				files.setSelection(i);
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		return session;
	}

	@Test
	public void spectrumDrawsTheDevicesChannels() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		session.openTab("Spectrum");
		// 8000 ms gives the spectrum time to be read; the series should span 114 to 906 MHz with a
		// peak of 70.
		session.idle(8000);
		assertEquals(114, drawn(session).getLowestValueX(), 0.01);
		assertEquals(906, drawn(session).getHighestValueX(), 0.01);
		assertEquals(70, drawn(session).getHighestValueY(), 0.01);
	}

	@Test
	public void importedChannelsReachTheDeviceAndTheNextSpectrum() throws IOException {
		// Each line holds a frequency and a modulation separated by a semicolon, with CRLF
		// endings; the preview must list every line before YES sends them.
		AppSession session = importFile("channels.csv", "138;QAM\r\n306;PAL\r\n858;CW\r\n");
		String preview = AppSession.dialogText();
		assertTrue(preview, preview.contains("138 MHz (QAM)") && preview.contains("858 MHz (CW)"));
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		session.idle(1000);
		sleep(5500);
		session.idle(1000);
		// Only the presence of these exact command fragments is checked, not their order or count.
		assertTrue(session.device.commands.toString(), session.device.commands.toString().contains("v1 010203040404"));
		assertTrue(session.device.commands.toString(), session.device.commands.toString().contains("0ac817e84308000"));
		assertTrue(session.device.commands.toString(), session.device.commands.toString().contains("v2 0404"));
		sleep(5500);
		session.idle(100);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Import done"));
		((CheckBox) session.activity.findViewById(R.id.autoRefresh)).setChecked(true);
		// Auto refresh makes the app read the spectrum again, and its X range must now run from
		// the first imported frequency to the last, 138 to 858.
		session.idle(8000);
		assertEquals(138, drawn(session).getLowestValueX(), 0.01);
		assertEquals(858, drawn(session).getHighestValueX(), 0.01);
	}

	@Test
	public void lastLineWithoutLineBreakIsImported() throws IOException {
		importFile("last.csv", "138;QAM\r\n858;CW");
		String preview = AppSession.dialogText();
		assertTrue(preview, preview.contains("138 MHz (QAM)") && preview.contains("858 MHz (CW)"));
	}

	@Test
	public void incompatibleCsvIsRefused() throws IOException {
		// A comma separator and an LF ending do not match the expected format, so the import is
		// refused.
		AppSession session = importFile("broken.csv", "306,QAM\n");
		session.idle(10);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Incompatible .csv file"));
	}

	private static void autoAlign(AppSession session, boolean alsc, String mode) {
		session.openTab("Auto Align");
		CheckBox box = (CheckBox) session.activity.findViewById(R.id.ascCheckbox);
		// performClick toggles the box, so it is clicked only when its state differs from alsc.
		if (box.isChecked() != alsc)
			box.performClick();
		// Only commands sent after this point are checked, because the test runs this twice in one
		// session and the first run's datactrl command would otherwise satisfy the second.
		int sent = session.device.commands.size();
		session.click(R.id.AAlignApplyBtn);
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		session.idle(1000);
		assertTrue(session.device.commands.toString(), session.device.commands.subList(sent, session.device.commands.size()).toString().contains("datactrl " + mode));
		session.idle(2600);
		// Takes the last showing ProgressDialog. After another 2600 ms it must still be showing
		// with progress above zero, and three periods later SUCCESS is expected.
		ProgressDialog progress = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ProgressDialog && dialog.isShowing())
				progress = (ProgressDialog) dialog;
		assertTrue(progress != null);
		session.idle(2600);
		assertTrue(progress.isShowing() && progress.getProgress() > 0);
		session.idle(2600 * 3);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("SUCCESS"));
	}

	@Test
	public void autoAlignWithAlscOnAndOff() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		autoAlign(session, true, "04");
		autoAlign(session, false, "05");
	}

	@Test
	public void autoAlignWithoutAlscModuleSaysSo() {
		AppSession session = new AppSession("VX56-0001");
		// Set before connect, so the value the app reads on connection reports that no ALSC module
		// is plugged.
		session.device.set("ucAttenuationMode", 0);
		session.connect();
		session.openTab("Auto Align");
		session.click(R.id.AAlignApplyBtn);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("No ALSC Module plugged"));
	}

	@Test
	public void normalizationTakesCurrentLevelsAsReference() {
		AppSession session = new AppSession("VX56-0001");
		// With mode 2 set before connect, YES and one 2600 ms wait must show the first reference
		// level as 80.5 dBµV.
		session.device.set("ucAttenuationMode", 2);
		session.connect();
		session.openTab("ALSC");
		session.clickEdit("Normalization");
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		session.idle(1000);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Transmission successful"));
		session.idle(2600);
		assertTrue(session.tabText(), session.tabText().contains("Ref Level 1:  \n80.5 dB\u00b5V"));
	}
}
