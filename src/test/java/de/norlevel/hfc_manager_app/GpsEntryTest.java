/*
 * Opens the GPS entry from an LR27 device's drawer and checks that it starts GPSLocationActivity.
 * It then builds that activity from the captured intent, since Robolectric only records started
 * activities. Each test first sets the provider state on the shadow LocationManager. Where a
 * location is simulated, it is set before the activity is built, so the activity finds it when it
 * starts.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.GPSLocationActivity;
import de.norlevel.standin.AppSession;

/** The drawer's GPS entry opens GPSLocationActivity, which shows the location. */
@RunWith(RobolectricTestRunner.class)
public class GpsEntryTest {

	private static GPSLocationActivity openGps() {
		AppSession session = new AppSession("LR27-0001");
		session.connect();
		session.openTab("GPS");
		// getNextStartedActivity returns the recorded intent, and its component must name
		// GPSLocationActivity before the activity is built and brought through setup.
		Intent started = shadowOf(session.activity).getNextStartedActivity();
		assertEquals(GPSLocationActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(GPSLocationActivity.class, started).setup().get();
	}

	private static String text(GPSLocationActivity gps, int id) {
		return ((TextView) gps.findViewById(id)).getText().toString();
	}

	@Test
	public void showsLocationAndOpensMapsAndClosesOnTitle() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The fix carries a satellite count of 7 in its extras and is simulated before the
		// activity exists.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(48.1);
		location.setLongitude(11.5);
		location.setAltitude(520);
		location.setAccuracy(4);
		Bundle extras = new Bundle();
		extras.putInt("satellites", 7);
		location.setExtras(extras);
		shadowOf(manager).simulateLocation(location);

		GPSLocationActivity gps = openGps();
		// Each value is shown with its unit: degrees for the coordinates, metres for altitude and
		// accuracy.
		assertEquals("gps", text(gps, R.id.valProvider));
		assertEquals("48.1 \u00b0", text(gps, R.id.valLatitude));
		assertEquals("11.5 \u00b0", text(gps, R.id.valLongitude));
		assertEquals("520 m", text(gps, R.id.valAltitude));
		assertEquals("4 m", text(gps, R.id.valAccuracy));
		gps.findViewById(R.id.showOnMapsButton).performClick();
		// The maps button opens a URL with latitude and longitude joined by a comma.
		assertEquals("http://maps.google.com/maps?q=48.1,11.5", shadowOf(gps).getNextStartedActivity().getDataString());
		// The action bar title is looked up by its framework id name, and clicking it must finish
		// the activity.
		gps.findViewById(gps.getResources().getIdentifier("action_bar_title", "id", "android")).performClick();
		assertTrue(gps.isFinishing());
	}

	@Test
	public void disabledLocationAsksToEnableIt() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With the GPS provider off, the latest dialog must ask the user to enable it.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		openGps();
		assertTrue(AppSession.dialogText(), AppSession.text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("GPS is currently disabled on your device. Enable?"));
	}

	@Test
	public void noEnabledProviderShowsNoLocation() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With every provider off there is no location, so the provider field is empty and
		// latitude reads n/a.
		for (String provider : manager.getAllProviders())
			shadowOf(manager).setProviderEnabled(provider, false);
		GPSLocationActivity gps = openGps();
		assertEquals("", text(gps, R.id.valProvider));
		assertEquals("n/a", text(gps, R.id.valLatitude));
	}

	@Test
	public void fixWithoutSatelliteCountShowsThePosition() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// No extras are set, so the position is still shown while the satellites field reads No
		// GPS Signal.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(48.1);
		location.setLongitude(11.5);
		shadowOf(manager).simulateLocation(location);
		GPSLocationActivity gps = openGps();
		assertEquals("48.1 \u00b0", text(gps, R.id.valLatitude));
		assertEquals("No GPS Signal", text(gps, R.id.valSatellites));
	}
}
