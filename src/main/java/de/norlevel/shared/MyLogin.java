/*
 * Builds a modal login dialog, sends the typed credentials as one request string through
 * DataTransfer, and lets a later call to loginFailed show the error state. The static fields keep
 * the dialog's views, so loginFailed can only work after showLoginDialog has set them.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.util.Timer;

public class MyLogin {

	public static Dialog dialogLogin;
	public static TextView loginFailed;
	public static ProgressBar loadingCircle;
	public static Timer loginTimer;
	
	public static boolean adminRights = false;

	public static void showLoginDialog(final Activity mActivity) {
		dialogLogin = new Dialog(mActivity);
		dialogLogin.setContentView(R.layout.login);
		// The dialog is not cancelable, so the back key or an outside tap cannot close it. Only
		// the exit button dismisses it here, and that button also finishes the activity.
		dialogLogin.setCancelable(false);
		dialogLogin.setTitle("LOGIN");
		dialogLogin.getWindow().setBackgroundDrawable(null);
		loginFailed = (TextView) dialogLogin.findViewById(R.id.errorMsg);
		loadingCircle = (ProgressBar) dialogLogin.findViewById(R.id.loadingCircleLogin);
		final EditText etUserName = (EditText) dialogLogin.findViewById(R.id.etUserName);
		final EditText etPassWord = (EditText) dialogLogin.findViewById(R.id.etPass);
		final Button submitBtn = (Button) dialogLogin.findViewById(R.id.btnSubmit);
		submitBtn.setText("Submit");
		submitBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loginFailed.setVisibility(View.INVISIBLE);
				String user = etUserName.getText().toString();
				String pw = etPassWord.getText().toString();
				// Both fields must be non-empty. Otherwise a popup is shown and no request is
				// sent.
				if (!user.isEmpty() && !pw.isEmpty()) {
					loadingCircle.setVisibility(View.VISIBLE);
					// adminRights depends only on the typed user name, and it is set before the
					// request is sent.
					if (user.equals("admin")) 
						adminRights = true;
					else
						adminRights = false;
					// The request text puts the name and password after "auth?", separated by a
					// comma. For example, admin and 1234 give "auth?admin,1234".
					DataTransfer.writeCharacteristic("auth?" + user + "," + pw, 0, null, null);
				} else {
					DataTransfer.appShowPopupMessage("Empty input");
				}
			}
		});
		Button exitBtn = (Button) dialogLogin.findViewById(R.id.exitButton);
		exitBtn.setText("Quit");
		exitBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogLogin.dismiss();
				mActivity.finish();
			}
		});
		dialogLogin.show();
	}

	/**
	 * Posts through runOnUiThread so the view changes happen on the UI thread, as Android
	 * requires. It hides the spinner and shows the error text, and it needs showLoginDialog to
	 * have run first, or loadingCircle and loginFailed are still null.
	 */
	public static void loginFailed(Activity mActivity) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				loadingCircle.setVisibility(View.INVISIBLE);
				loginFailed.setVisibility(View.VISIBLE);
			}
		});
	}
}
