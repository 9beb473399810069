/*
 * Exercises the Configurations tab on an LR27 device: storing named configurations through the
 * name dialog, listing them in the tab's table, transmitting a stored one back to the device, and
 * deleting one or all of them. Each test first empties the activity's cache directory. After a
 * change, the test waits 2600 ms for the table to refresh before reading it again.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.hfc_manager.R;
import de.norlevel.standin.AppSession;

/** The Configurations tab stores, lists, transmits and deletes configurations. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationsTest {

	private static void store(AppSession session, String name) {
		session.click(R.id.storeCurrentSettings);
		((EditText) AppSession.dialog().findViewById(R.id.editName)).setText(name);
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
	}

	private static AppSession openConfigurations() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		// Deleting every cache file before the tab opens keeps configurations stored by other
		// tests out of the table.
		for (java.io.File file : session.activity.getCacheDir().listFiles())
			file.delete();
		session.openTab("Configurations");
		return session;
	}

	@Test
	public void storeTwoListsBoth() {
		AppSession session = openConfigurations();
		store(session, "first");
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Configuration successfully saved!"));
		store(session, "second");
		session.idle(2600);
		String table = session.tabText();
		// Stored files are named after the device, then an underscore, the entered name and .cfg.
		assertTrue(table, table.contains("LR27-0001_first.cfg") && table.contains("LR27-0001_second.cfg"));
	}

	@Test
	public void emptyNameAsksForSomething() {
		AppSession session = openConfigurations();
		store(session, "");
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Please enter something!"));
	}

	@Test
	public void transmitSendsStoredValues() {
		AppSession session = openConfigurations();
		store(session, "saved");
		// The device value changes after storing, so the transmit must bring back the stored
		// setting: raw 30 reads as 15 dB, and after the transmit the tab shows 6 dB.
		session.device.set("rfEqualizer", 30);
		session.idle(2600);
		session.openTab("Downstream");
		assertTrue(session.tabText(), session.tabText().contains("RF Equalizer\n15 dB"));
		session.openTab("Configurations");
		session.click(R.id.transmitCurrentSettings);
		AppSession.dialog().findViewById(R.id.saveButton).performClick();
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Configuration updated!"));
		session.idle(1000);
		session.openTab("Downstream");
		assertTrue(session.tabText(), session.tabText().contains("RF Equalizer\n6 dB"));
	}

	@Test
	public void deleteOneThenAll() {
		AppSession session = openConfigurations();
		store(session, "one");
		store(session, "two");
		store(session, "three");
		session.idle(2600);
		session.click(R.id.clearSpecificSettings);
		Spinner spinner = (Spinner) AppSession.dialog().findViewById(R.id.spinner1);
		// Whichever entry the spinner selects by default is the one deleted.
		String deleted = spinner.getSelectedItem().toString();
		AppSession.dialog().findViewById(R.id.delButton).performClick();
		// The table is checked both at once and after a poll, so a refresh must not bring the
		// deleted file back.
		assertFalse(session.tabText(), session.tabText().contains(deleted));
		assertTrue(session.tabText(), session.tabText().contains(".cfg")); // the table shows the others at once
		session.idle(2600);
		assertFalse(session.tabText(), session.tabText().contains(deleted));
		assertTrue(session.tabText(), session.tabText().contains(".cfg"));
		session.click(R.id.clearSettings);
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("All Configurations deleted!"));
		session.idle(2600);
		assertTrue(session.tabText(), session.tabText().contains("No Configurations found"));
	}
}
