package de.norlevel.standin;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.hfc_manager.R;

/**
 * Starts the app under Robolectric with a device stand-in in the scan list (-Ddevice=NAME, such as
 * LR27-0001, LR47-0001 or VX56-0001), taps it and walks through the drawer, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() {
		AppSession session = new AppSession(System.getProperty("device", "VX56-0001"));
		System.out.println("== " + session.activity.getTitle() + "\n" + AppSession.text(session.activity.findViewById(android.R.id.content)));
		session.connect();
		ListView drawer = (ListView) session.activity.findViewById(R.id.left_drawer);
		if (drawer == null) {
			System.out.println("== " + session.activity.getTitle() + "\n" + AppSession.dialogText());
			return;
		}
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			String tab = AppSession.text(drawer.getAdapter().getView(i, null, drawer)).trim();
			if (tab.equals("GPS"))
				continue;
			session.openTab(tab);
			System.out.println("== " + session.activity.getTitle() + " / " + tab + "\n" + session.tabText());
		}
	}
}
