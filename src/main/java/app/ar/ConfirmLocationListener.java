/*
 * Dialog click listener that, on any button, passes the location stored at construction to the
 * activity's loadStations, so a confirmed fix starts the station search.
 */
package app.ar;

import android.content.DialogInterface;
import android.location.Location;

/**
 * 
 * Listener to confirm a detected location
 * 
 */
public class ConfirmLocationListener implements DialogInterface.OnClickListener {

	public final ArActivity activity;
	public final Location location;

	public ConfirmLocationListener(ArActivity activity, Location location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.loadStations(this.location);
	}
}
