/*
 * Dialog click listener that dismisses the dialog first and then finishes the ArActivity reached
 * through the station task's activity field.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Listener to dismiss a dialog and finish the ArActivity
 *
 */
public class DismissFinishListener implements DialogInterface.OnClickListener
{
    public final ArActivity.StationTask holder;

    public DismissFinishListener(ArActivity.StationTask holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.holder.activity.finish();
    }
}
