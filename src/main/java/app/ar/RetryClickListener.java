/*
 * Dialog click listener that asks for departures again, passing the departure task's activity and
 * station to ArActivity.requestDepartures, so the same station is loaded once more.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to retry loading data
 *
 */
public class RetryClickListener implements DialogInterface.OnClickListener
{

    public final ArActivity.DepartureTask holder;

    public RetryClickListener(ArActivity.DepartureTask holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ArActivity.requestDepartures(this.holder.activity,
                this.holder.station);
    }

}
