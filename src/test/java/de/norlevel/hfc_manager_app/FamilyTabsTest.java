/*
 * Connects to one device of each family, opens every named tab in turn and checks that the tab's
 * text contains the values the device reports. The expected values are fixed strings, with units
 * and line breaks as laid out on screen. One test then changes a device value and waits one 2600
 * ms poll to see the new reading. Another forces an error status into the replies and expects its
 * error text in a dialog.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.standin.AppSession;
import de.norlevel.standin.DeviceStandIn;

/** Every tab of each family shows the stand-in's values, and later polls show changed ones. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTabsTest {

	/**
	 * Opens the tab and, on failure, reports the tab name, the missing string and the whole tab
	 * text, so the message shows what was drawn.
	 */
	private static void assertTab(AppSession session, String tab, String... shown) {
		session.openTab(tab);
		String text = session.tabText();
		for (String s : shown)
			assertTrue(tab + " lacks " + s + ":\n" + text, text.contains(s));
	}

	@Test
	public void lr2xTabs() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		assertTab(session, "System", "0.0.1.48", "1.0.0.0", "LR27-");
		assertTab(session, "Downstream", "-1.5 dBm", "ON\n\n3 dB", "6 dB");
		assertTab(session, "Upstream", "HFC\nOMI: 4 %", "2.5 dBm");
		assertTab(session, "Monitoring", "Fostra Receiver:  \nON", "ICS:  \n0 dB");
		assertTab(session, "Bluetooth", "Started", "10 min", session.device.address, "123456", "-58 dBm");
		assertTab(session, "Configurations", "No Configurations found");
	}

	@Test
	public void lr4xTabs() {
		AppSession session = new AppSession("LR47-0001");
		session.connect();
		assertTab(session, "System", "LR47", "Plugged (On)", "Optical", "Electric", "XE50B_2040", "0.0.1.50", "LR47-");
		assertTab(session, "Downstream 1", "-2 dBm", "ON", "2 dB", "5 dB");
		assertTab(session, "Downstream 2", "-3 dBm", "OFF", "3 dB", "6 dB");
		assertTab(session, "Downstream Common", "4 dB", "7 dB");
		assertTab(session, "Upstream 1", "Output Power\n3 dBm", "OMI\n5 %");
		assertTab(session, "Upstream 2", "US Attenuator\n8 dB", "-6 dB");
		assertTab(session, "Monitoring", "24 V", "7 V", "38 \u2103");
		assertTab(session, "Bluetooth", "15 min", "654321", "-61 dBm");
	}

	@Test
	public void vx5xTabsAndChangedValuesOnNextPoll() {
		AppSession session = new AppSession("VX56-0001");
		session.connect();
		assertTab(session, "System", "VX58B", "FSK-Receiver", "0.0.1.52", "3.3 V");
		assertTab(session, "Downstream", "Input Attenuator\n6 dB", "1,2 GHz\n8 dB", "Output Attenuator\n3 dB");
		assertTab(session, "Upstream", "12 MHz Highpass\nOFF", "-6 dB", "Equalizer\n5 dB");
		assertTab(session, "ALSC", "Two Pilots", "80.5 dB\u00b5V", "CW");
		assertTab(session, "Auto Align", "100 dB\u00b5V", "99 dB\u00b5V");
		assertTab(session, "Bluetooth", "20 min", "112233", "-55 dBm");
		session.openTab("Downstream");
		((de.norlevel.standin.Vx5xStandIn) session.device).set("inputAtt", 95);
		session.idle(2600);
		assertTrue(session.tabText(), session.tabText().contains("Input Attenuator\n9.5 dB"));
	}

	@Test
	public void errorReplyShowsItsText() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		DeviceStandIn device = session.device;
		// With this status forced into the device's replies, the next poll must raise a dialog
		// with the error text.
		device.forcedStatus = "0x02";
		session.idle(2600);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Error: Unknown"));
	}
}
