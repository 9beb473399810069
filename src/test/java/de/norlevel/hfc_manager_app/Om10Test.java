package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.MyButtons;
import de.norlevel.shared.MyLogin;
import de.norlevel.shared.MyValuesOM10;
import de.norlevel.standin.AppSession;
import de.norlevel.standin.Om10StandIn;

/** OM10: login, the README's reboot button and network settings, over the same connection. */
@RunWith(RobolectricTestRunner.class)
public class Om10Test {

	/**
	 * The name "OM10-0001" makes DeviceStandIn.forName build an Om10StandIn. The assert means
	 * every test starts with the login dialog already up.
	 */
	private static AppSession connect() {
		AppSession session = new AppSession("OM10-0001");
		session.connect();
		assertTrue(MyLogin.dialogLogin.isShowing());
		return session;
	}

	private static void login(AppSession session, String user, String password) {
		((EditText) MyLogin.dialogLogin.findViewById(R.id.etUserName)).setText(user);
		((EditText) MyLogin.dialogLogin.findViewById(R.id.etPass)).setText(password);
		MyLogin.dialogLogin.findViewById(R.id.btnSubmit).performClick();
		// Half a second lets the login command and the device's reply pass before the caller
		// asserts.
		session.idle(500);
	}

	@Test
	public void wrongPasswordShowsErrorAndRightOneClosesLogin() {
		AppSession session = connect();
		login(session, "admin", "wrong");
		assertTrue(MyLogin.dialogLogin.isShowing());
		// A failed login keeps the dialog open and shows loginFailed, so the second attempt reuses
		// the same dialog.
		assertEquals(View.VISIBLE, MyLogin.loginFailed.getVisibility());
		login(session, "admin", "secret");
		assertFalse(MyLogin.dialogLogin.isShowing());
		assertTrue(MyValuesOM10.loginSuccessful);
	}

	@Test
	public void emptyFieldShowsEmptyInput() {
		AppSession session = connect();
		login(session, "admin", "");
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("Empty input"));
		// An empty password must be refused in the app, so no "auth?" command may reach the
		// device.
		assertFalse(session.device.commands.toString(), session.device.commands.toString().contains("auth?"));
	}

	@Test
	public void readmeRebootButtonSendsAfterYes() {
		AppSession session = connect();
		login(session, "admin", "secret");
		// A bare Button wired by the app's own handler stands in for the README's reboot button.
		// The click opens a confirmation, and only its yes button sends the request.
		Button reboot = new Button(session.activity);
		MyButtons.setOM10rebootHandler(session.activity, reboot);
		reboot.performClick();
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		session.idle(500);
		assertEquals(1, ((Om10StandIn) session.device).reboots);
		assertTrue(session.activity.isFinishing());
	}

	@Test
	public void savedNetworkValueReachesDeviceAndReadsBack() {
		AppSession session = connect();
		login(session, "admin", "secret");
		MyValuesOM10.clearParametersEthn();
		MyValuesOM10.saveParameter("Host", "om10-lab");
		session.idle(500);
		assertEquals("om10-lab", ((Om10StandIn) session.device).network.get("name"));
		assertEquals("om10-lab", MyValuesOM10.name);
		// ipad and dhcpsrv are not saved here, so these values must come from what the device
		// reports after the save.
		assertEquals("192.168.0.10", MyValuesOM10.ipad);
		assertEquals("0", MyValuesOM10.dhcpsrv);
	}

	@Test
	public void hostDialogSavesAndCloses() {
		AppSession session = connect();
		login(session, "admin", "secret");
		ImageButton edit = new ImageButton(session.activity);
		MyButtons.setOnTouchListenerImageButtonString(edit, session.activity, "Host");
		edit.performClick();
		Dialog dialog = AppSession.dialog();
		((EditText) dialog.findViewById(R.id.parameterEditText)).setText("om10-lab");
		dialog.findViewById(R.id.saveButton).performClick();
		session.idle(500);
		// A successful save closes the edit dialog.
		assertFalse(dialog.isShowing());
		assertEquals("om10-lab", ((Om10StandIn) session.device).network.get("name"));
	}
}
