/*
 * Checks the app's main screen through AppSession: the device list before connecting, and the
 * title, drawer and first tab after connecting. It also checks what happens when the device drops,
 * and that rotating on each tab of each family returns to the device list.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyConstants;
import de.norlevel.standin.AppSession;

@RunWith(RobolectricTestRunner.class)
public class AppUiActivityTest {

	@Test
	public void startListsDeviceAndTapOpensFamilyDrawer() {
		AppSession session = new AppSession("VX56-0001");
		assertEquals(MyConstants.SMARTPHONE_LABEL_FONT_SIZE, MyConstants.LABEL_FONT_SIZE);
		String list = AppSession.text(session.activity.findViewById(android.R.id.content));
		assertTrue(list, list.contains("VX56-0001") && list.contains(session.device.address));
		session.connect();
		assertTrue(session.device.isConnected());
		assertEquals("VX56-0001", DataTransfer.client);
		assertEquals(MyConstants.APP_TITLE_VX56, session.activity.getTitle().toString());
		ListView drawer = (ListView) session.activity.findViewById(R.id.left_drawer);
		// The drawer has nine entries for VX56, and the GPS entry is at index 7.
		assertEquals(9, drawer.getAdapter().getCount());
		assertEquals("{name=GPS}", drawer.getAdapter().getItem(7).toString());
		assertTrue(session.tabText(), session.tabText().contains("Firmware Ver."));
	}

	@Test
	public void deviceDisconnectShowsItAndStopsPolling() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		session.device.disconnect();
		session.idle(100);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains(MyConstants.BLE_DISCONNECTED));
		// Counts the commands sent up to the disconnect; 6000 ms covers more than two 2600 ms poll
		// waits, and no new command may be sent in that time.
		int sent = session.device.commands.size();
		session.idle(6000);
		assertEquals(sent, session.device.commands.size());
	}

	@Test
	public void rotatingOnAnyTabStartsOverAtTheDeviceList() {
		// Holds pairs of a device name and its tab list, so the loop steps by two.
		String[][] families = { { "LR27-0001" }, AppUiActivity.TABS_LR2X, { "LR47-0001" }, AppUiActivity.TABS_LR4X, { "VX56-0001" }, AppUiActivity.TABS_VX5X };
		for (int f = 0; f < families.length; f += 2) {
			AppSession session = new AppSession(families[f][0]);
			session.connect();
			for (String tab : families[f + 1]) {
				// GPS is skipped because opening it starts another activity instead of showing a
				// tab.
				if (tab.equals("GPS"))
					continue;
				session.openTab(tab);
				Dialog shown = AppSession.dialog();
				session.rotate();
				String list = AppSession.text(session.activity.findViewById(android.R.id.content));
				assertTrue(tab + ": " + list, list.contains(families[f][0]));
				assertSame(tab, shown, AppSession.dialog()); // the dropped tab showed no loading dialog
				// Rotation leaves the device list on screen, so the device is connected again
				// before the next tab.
				session.connect();
			}
			session.controller.pause().stop().destroy();
		}
	}
}
