/*
 * Shows an alert telling the user that a universal link's version does not match, with an OK
 * button that only closes it. ProductLinkHandler posts it to the main thread, and the dialog is
 * built from the activity alone.
 */
package app.deeplink;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class ShowErrorRunnable implements Runnable {
    public final Activity activity;

    public ShowErrorRunnable(ProductLinkHandler handler, Activity activity) {
        this.activity = activity;
    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.haf_error_caption))
                .setMessage(activity.getString(R.string.haf_universal_link_version_mismatch))
                .setPositiveButton(activity.getString(R.string.haf_ok), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
