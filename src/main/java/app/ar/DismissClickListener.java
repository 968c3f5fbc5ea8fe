package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to just dismiss a dialog
 *
 */
public class DismissClickListener implements DialogInterface.OnClickListener
{
    /**
     * The task is accepted but not kept; clicking only closes the dialog.
     */
    public DismissClickListener(ArActivity.DepartureTask task)
    {

    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
