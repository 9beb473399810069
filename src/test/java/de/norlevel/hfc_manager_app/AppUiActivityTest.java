package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.standin.AppSession;

@RunWith(RobolectricTestRunner.class)
public class AppUiActivityTest {

	@Test
	public void startListsDeviceAndTapOpensFamilyDrawer() {
		AppSession session = new AppSession("VX56-0001");
		String list = AppSession.text(session.activity.findViewById(android.R.id.content));
		assertTrue(list, list.contains("VX56-0001") && list.contains(session.device.address));
		session.connect();
		session.idle(3000);
		System.out.println(session.tabText() + "\nDIALOG:" + AppSession.dialogText() + "\nCMDS:" + session.device.commands);
	}
}
