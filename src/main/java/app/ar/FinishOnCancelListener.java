/*
 * Cancel listener that finishes the ArActivity whenever its dialog is cancelled, for example by
 * the back key, so cancelling also closes the screen.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Simple cancel listener to finish the ArActivity
 *
 */
public class FinishOnCancelListener implements DialogInterface.OnCancelListener
{

    public final ArActivity activity;

    public FinishOnCancelListener(ArActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        this.activity.finish();
    }

}
