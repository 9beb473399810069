package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.hfc_manager.R;
import de.norlevel.standin.AppSession;

/** Each kind of edit dialog sends datactrl that the device takes; the next poll shows the value. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {

	private static void save(AppSession session) {
		int sent = session.device.commands.size();
		session.clickInDialog(R.id.saveButton);
		assertTrue(session.device.commands.toString(), String.valueOf(session.device.commands.subList(sent, session.device.commands.size())).contains("datactrl "));
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Transmission successful"));
		session.idle(2600);
	}

	private static void assertShown(AppSession session, String text) {
		assertTrue(session.tabText(), session.tabText().contains(text));
		assertTrue(session.tabText(), !session.tabText().contains("\u0000"));
	}

	@Test
	public void lr2xSliderToggleNumericAndSpinner() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		session.openTab("Downstream");
		session.click(R.id.imgSlope);
		((SeekBar) AppSession.dialog().findViewById(R.id.seekBar)).setProgress(20);
		save(session);
		assertShown(session, "RF Equalizer\n10 dB");

		session.openTab("Monitoring");
		assertShown(session, "Downstream Output:  \nON");
		session.clickEdit("Downstream Output");
		ToggleButton swtch = (ToggleButton) AppSession.dialog().findViewById(R.id.swtch);
		assertEquals("ON", swtch.getText().toString());
		swtch.performClick();
		assertEquals("OFF", swtch.getText().toString());
		save(session);
		assertShown(session, "Downstream Output:  \nOFF");
		assertEquals(1, session.device.number("receiverRF"));

		session.openTab("Bluetooth");
		session.clickEdit("Key");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("975310");
		save(session);
		assertShown(session, "975310");

		session.openTab("Upstream");
		session.click(R.id.imgICS);
		((Spinner) AppSession.dialog().findViewById(R.id.spinner1)).setSelection(2);
		save(session);
		assertShown(session, "-45 dB");
	}

	@Test
	public void lr4xSliderToggleNumericAndSpinner() {
		AppSession session = new AppSession("LR47-0001");
		session.device.set("ucTraSwitch1", 2);
		session.connect();
		session.openTab("Downstream Common");
		session.click(R.id.imgRfSlope);
		((SeekBar) AppSession.dialog().findViewById(R.id.seekBar)).setProgress(18);
		save(session);
		assertShown(session, "Slope\n9 dB");
		assertEquals(2, session.device.number("ucTraSwitch1"));

		session.openTab("System");
		session.clickEdit("US Redundancy");
		AppSession.dialog().findViewById(R.id.swtch).performClick();
		save(session);
		assertShown(session, "US Redundancy:  \nBypass");

		session.openTab("Bluetooth");
		session.clickEdit("Key");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("135790");
		save(session);
		assertShown(session, "135790");

		session.openTab("Upstream 2");
		session.click(R.id.imgUsICS);
		((Spinner) AppSession.dialog().findViewById(R.id.spinner1)).setSelection(2);
		save(session);
		assertShown(session, "ICS\n-45 dB");
	}

	@Test
	public void vx5xSliderToggleNumericSpinnerAndRemoteModule() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		session.openTab("Upstream");
		session.click(R.id.imgEq);
		((SeekBar) AppSession.dialog().findViewById(R.id.seekBar)).setProgress(14);
		save(session);
		assertShown(session, "Equalizer\n7 dB");

		session.click(R.id.imgHP);
		((ToggleButton) AppSession.dialog().findViewById(R.id.swtch)).performClick();
		save(session);
		assertShown(session, "12 MHz Highpass\nON");

		session.openTab("Auto Align");
		session.clickEdit("Nominal SysLevel");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("105");
		save(session);
		assertShown(session, "105 dB\u00b5V");

		session.openTab("ALSC");
		session.clickEdit("Type 1");
		((Spinner) AppSession.dialog().findViewById(R.id.spinner1)).setSelection(1);
		save(session);
		assertShown(session, "PAL");
		assertShown(session, "Frequency 1:  \n114 ");

		session.openTab("System");
		session.clickEdit("Remote Module");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("FSK-12345678");
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		session.idle(3000);
		assertTrue(session.device.commands.toString(), session.device.commands.contains("datauserset 46534b2d3132333435363738"));
		// the app holds its polls back for two seconds of wall time after datauserset
		try { Thread.sleep(2100); } catch (InterruptedException e) { throw new AssertionError(e); }
		session.idle(2600);
		assertShown(session, "FSK-12345678");
	}

	@Test
	public void emptyOrOutOfRangeEntryShowsInvalidValueAndSendsNothing() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		session.openTab("Auto Align");
		int sent = session.device.commands.size();
		session.clickEdit("Nominal SysLevel");
		EditText box = (EditText) AppSession.dialog().findViewById(R.id.parameterEditText);
		box.setText("");
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		assertEquals("Error: Invalid Value", AppSession.dialogText().trim().split("\n")[0]);
		session.clickEdit("Nominal SysLevel");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("999");
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		assertEquals("Error: Invalid Value", AppSession.dialogText().trim().split("\n")[0]);
		session.clickEdit("Nominal SysLevel");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("-.");
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		assertEquals("Error: Invalid Value", AppSession.dialogText().trim().split("\n")[0]);
		session.idle(500);
		for (String command : session.device.commands.subList(sent, session.device.commands.size()))
			assertTrue(command, !command.startsWith("datactrl"));
	}

	@Test
	public void remoteModuleSavesAfterAnOutOfRangeEntryElsewhere() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		session.openTab("Auto Align");
		session.clickEdit("Nominal SysLevel");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("999");
		AppSession.dialog().findViewById(R.id.cancelButton).performClick();
		session.openTab("System");
		session.clickEdit("Remote Module");
		((EditText) AppSession.dialog().findViewById(R.id.parameterEditText)).setText("FSK-12345678");
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		session.idle(1000);
		assertTrue(session.device.commands.toString(), session.device.commands.contains("datauserset 46534b2d3132333435363738"));
	}
}
