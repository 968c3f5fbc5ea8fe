/*
 * Runnable that reports that the current position was not found: it sets the activity's got-fix
 * flag, dismisses a showing progress dialog, and shows an error dialog whose only button, quit,
 * finishes the activity.
 */
package app.ar;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

/**
 * Runnable to display a location not found error
 *
 */
public class ShowNotFoundErrorRunnable implements Runnable
{

    public final ArActivity activity;

    public ShowNotFoundErrorRunnable(ArActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ArActivity.setGotFix(this.activity, true);
        // The progress dialog may be null or already closed, so it is dismissed only when present
        // and showing.
        if (this.activity.progressDialog != null
                && this.activity.progressDialog.isShowing())
        {
            this.activity.progressDialog.dismiss();
        }
        // Not cancellable, so the back key does not close it and the activity ends only through
        // the quit button.
        new AlertDialog.Builder(this.activity)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.haf_ar_error_title))
                .setMessage(
                        activity.getString(R.string.haf_error_ar_current_position_not_found))
                .setNegativeButton(activity.getString(R.string.haf_quit),
                        new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        ShowNotFoundErrorRunnable.this.activity.finish();
                    }

                }).create().show();
    }

}
