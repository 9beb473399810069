package de.norlevel.shared;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.de.wisi.sharedcode.R;

/**
 * Description: Displays all current Information about the (active) GPS-provider<br>
 * Uses onResume and onPause to start (and stop) location updates
 */

public class GPSLocationActivity extends Activity implements LocationListener{
	
	private TextView lblProvider, valProvider;
	private TextView lblLatitude, valLatitude;
	private TextView lblLongitude, valLongitude;
	private TextView lblAltitude, valAltitude;
	private TextView lblSatellites, valSatellites;
	private TextView lblAccuracy, valAccuracy;
	private TextView lblMaps;
	
	private ImageButton showOnMapsButton;
	
	private LocationManager locationManager;
	private String provider;
		
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // The title view looked up below must already exist, so this runs after setTitle and
        // setContentView.
        this.setTitle("WISI Device Localization");
        setContentView(R.layout.gps_localization);
        
        // we place a onClickListener on the TitleBar's Text
        // so that touching it closes this activity
		int abTitle = getResources().getIdentifier("action_bar_title", "id", "android");
    	// A theme or platform without the system action bar title view has no such shortcut.
    	View abTitleView = findViewById(abTitle);
    	if (abTitleView != null)
    		abTitleView.setOnClickListener(new View.OnClickListener() {
			
    		
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
            
        
        lblProvider = (TextView) findViewById(R.id.lblProvider);
        // The provider row is drawn 5 units larger than the other rows.
        lblProvider.setTextSize(MyConstants.DEVICE_FONT_SIZE + 5);
        
        lblLatitude = (TextView) findViewById(R.id.lblLatitude);
        lblLatitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        lblLongitude = (TextView) findViewById(R.id.lblLongitude);
        lblLongitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        lblAltitude = (TextView) findViewById(R.id.lblAltitude);
        lblAltitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        lblSatellites = (TextView) findViewById(R.id.lblSatellites);
        lblSatellites.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        lblAccuracy = (TextView) findViewById(R.id.lblAccuracy);
        lblAccuracy.setTextSize(MyConstants.DEVICE_FONT_SIZE);
    	
        valProvider = (TextView) findViewById(R.id.valProvider);
        valProvider.setTextSize(MyConstants.DEVICE_FONT_SIZE + 5);
        
        valLatitude = (TextView) findViewById(R.id.valLatitude);
        valLatitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        valLongitude = (TextView) findViewById(R.id.valLongitude);
        valLongitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        valAltitude = (TextView) findViewById(R.id.valAltitude);
        valAltitude.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        valSatellites = (TextView) findViewById(R.id.valSatellites);
        valSatellites.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        valAccuracy = (TextView) findViewById(R.id.valAccuracy);
        valAccuracy.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        
        lblMaps = (TextView) findViewById(R.id.lblMaps);
        lblMaps.setTextSize(MyConstants.DEVICE_FONT_SIZE);
        
    	
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);				
		Criteria criteria = new Criteria();
		// With enabledOnly true this returns only a provider that is enabled now, and may return
		// null if none is.
		provider = locationManager.getBestProvider(criteria, true);
		Toast.makeText(this, "Provider " + provider + " has been selected.", Toast.LENGTH_SHORT).show();
		// The dialog is only shown from onCreate, so enabling GPS in the settings screen takes
		// effect through the provider callbacks or the next onResume.
		enableGPS();
   
        updateUI();

    }
    
    
    /**
     * if the "gps" provider is disabled, asks the user to enable it
     * via the location source settings
     */
    
    private void enableGPS(){
    	if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
    		
    		// ask the user to enable GPS via startActivity on the (enable-)Intent
                
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the user has to pick Yes or No.
                builder.setMessage("GPS is currently disabled on your device. Enable?")
                .setCancelable(false)							
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(
							final DialogInterface dialog,
							final int id) {
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);							
							startActivity(intent);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					public void onClick(
							final DialogInterface dialog,
							final int id) {
							dialog.cancel();
							}
						});
					AlertDialog alert =	builder.create();
					alert.show();
    	} // end do it
    }
    
    
    @Override
    protected void onResume() {
    	
    	super.onResume();
    	// Updates arrive at most every 400 ms and only after a move of at least 1 m; onPause
    	// removes them so no callbacks run while the activity is hidden. With no enabled provider
    	// there is nothing to listen to.
    	if (provider != null)
    		locationManager.requestLocationUpdates(provider, 400, 1, this);
        updateUI();
    }
    
    
    @Override
    protected void onPause() {
    	
        super.onPause();
        locationManager.removeUpdates(this);

    }
 

	@Override
	public void onLocationChanged(Location location) {		
		// The passed location is ignored; updateUI reads the last known location from the manager
		// instead.
		updateUI();
		
	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
		String str = "Provider changed to: " + provider;
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        // Every status change shows a toast, so frequent changes queue several toasts.
        updateUI();
	}


	@Override
	public void onProviderEnabled(String provider) {
		
		String str = "Enabled new provider: " + provider;
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        updateUI();
	}


	@Override
	public void onProviderDisabled(String provider) {
		
		String str = "Disabled provider: " + provider;
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        updateUI();
		
	}

	/**
	 * assignes current data to the user interface<br>
	 * triggered by onCreate, onResume and the LocationListener callbacks
	 */
    public void updateUI(){
    	    	
    	// just to be sure that our provider object is current
    	// when calling this function from another context
    	locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);				
		Criteria criteria = new Criteria();
		// The provider is picked again on every refresh, so the shown provider can differ from the
		// one onResume registered updates for.
		provider = locationManager.getBestProvider(criteria, true);    	
    	valProvider.setText(provider);
    	// Null when the provider has no cached fix yet, or when getBestProvider found no enabled
    	// provider.
    	Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
    	    	
    	double lat = 0;
    	double lng = 0;
    	
    	
    	if (location != null){
    		
    		lat = location.getLatitude();
            lng = location.getLongitude();
            
            String preformattedAccuracy = "No GPS Signal";
            String preformattedAltitude = "No GPS Signal";
            String preformattedSatellites = "No GPS Signal";
            
    		// Only a provider whose name contains "gps" fills accuracy, altitude and satellites;
    		// for others these three fields keep the "No GPS Signal" text even though a location
    		// exists.
    		if (provider.contains("gps")){
	            
    			// The int cast truncates, so an accuracy of 12.8 shows as "12 m".
    			preformattedAccuracy = (int)location.getAccuracy() + " m";
	            preformattedAltitude = (int)location.getAltitude() + " m";
	            // A fix without a "satellites" entry in its extras keeps "No GPS Signal" here.
	            if (location.getExtras() != null && location.getExtras().get("satellites") != null)
	            	preformattedSatellites = location.getExtras().get("satellites").toString() + " Satellites found";
    		}	    		
    		
    		valLatitude.setText(lat+" °");
            valLongitude.setText(lng+" °");
            
            valAltitude.setText(preformattedAltitude);
            valSatellites.setText(preformattedSatellites);
            valAccuracy.setText(preformattedAccuracy);
            
            lblMaps.setText("Open live location on Google Maps:");
            lblMaps.setTextColor(MyConstants.DARK_GREEN);
            showOnMapsButton = (ImageButton) findViewById(R.id.showOnMapsButton);
            showOnMapsButton.setVisibility(View.VISIBLE);
        }
        else{
        	        
	        valLatitude.setText("n/a");
	        valLongitude.setText("n/a");
	        valAltitude.setText("n/a");
	        valSatellites.setText("n/a");
	        valAccuracy.setText("n/a");
	        
	        lblMaps.setText("Live Location not available...");
	        lblMaps.setTextColor(MyConstants.DARK_RED);
            showOnMapsButton = (ImageButton) findViewById(R.id.showOnMapsButton);
            showOnMapsButton.setVisibility(View.INVISIBLE);
        }
        
        // With no fix lat and lng stay 0, so these strings are "0.0"; the click handler never uses
        // them then because location is null.
        final String latString = String.valueOf(lat);
        final String longString = String.valueOf(lng);
        
        ImageButton mapsButton = (ImageButton) findViewById(R.id.showOnMapsButton);

    	mapsButton.setOnClickListener(new View.OnClickListener() {

    		
			@Override
			public void onClick(View v) {
    			    			
				// The listener is re-set on every updateUI call, so each click sees the location
				// and coordinates of the latest refresh; with no fix the button is invisible and
				// this check also blocks a click.
				if (location != null){
	    			Intent openMaps = new Intent(    
					Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?q="+latString+","+longString));
					startActivity(openMaps);
				}
    			
			}
			
    	});

	}

}
