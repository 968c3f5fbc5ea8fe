/*
 * Dialog click listener that restarts the station search by passing the activity's userLocation,
 * read at click time, to loadStations.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to retry loading stations
 *
 */
public class RetryLocationListener implements DialogInterface.OnClickListener
{
    public final ArActivity.StationTask holder;

    public RetryLocationListener(ArActivity.StationTask holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.holder.activity.loadStations(this.holder.activity.userLocation);
    }
}
