package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		int sent = session.device.commands.size();
		session.idle(6000);
		assertEquals(sent, session.device.commands.size());
	}
}
