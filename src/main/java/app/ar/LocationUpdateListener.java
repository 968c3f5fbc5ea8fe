/*
 * Fix callback that passes location fixes on to the ArActivity, dropping null fixes and fixes that
 * are too old.
 */
package app.ar;

import android.location.Location;

import app.location2.AndroidLocationFix;
import app.location2.LocationFix;
import app.location2.LocationProvider;

/**
 * Simple location listener for our ArActivity
 *
 */
public class LocationUpdateListener implements LocationProvider.FixCallback
{

    public final ArActivity activity;

    public LocationUpdateListener(ArActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFix(LocationFix fix)
    {
        if (fix != null)
        {
            Location location = ((AndroidLocationFix) fix).location;
            long now = System.currentTimeMillis();
            // 10 * 60 * 1000 ms is ten minutes, so a fix taken eleven minutes ago is ignored; the
            // cast above assumes every fix is an AndroidLocationFix.
            if (now - location.getTime() < 10 * 60 * 1000)
            {
                this.activity.updateLocation(location);
            }
        }
    }

}
