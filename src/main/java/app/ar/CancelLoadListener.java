package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to cancel the task that loads stations
 *
 */
public class CancelLoadListener implements DialogInterface.OnCancelListener
{
    public final ArActivity.StationTask holder;

    public CancelLoadListener(ArActivity.StationTask holder)
    {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Cancels the station task the activity holds at cancel time, looked up through the
        // holder.
        this.holder.activity.stationTask.cancel(true);
    }

}
