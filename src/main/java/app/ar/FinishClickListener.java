/*
 * Dialog click listener that finishes the given ArActivity on any button press; both callback
 * arguments are ignored and the dialog is not dismissed here.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to finish the ArActivity
 *
 */
public class FinishClickListener implements DialogInterface.OnClickListener
{

    public final ArActivity activity;

    public FinishClickListener(ArActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        this.activity.finish();
    }
}
