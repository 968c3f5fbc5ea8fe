/*
 * Runs on the worker thread started by ProductLinkHandler.openDepartures. It shows the wait dialog
 * on the UI thread and waits for it, opens the departures screen through the inherited logic via
 * handleWithSuper, and then dismisses the dialog.
 */
package app.deeplink;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

import de.talnolor.android.R;

import java.util.HashMap;

public class WaitDialogRunnable implements Runnable {
    public final ProductLinkHandler myThis;
    public final HashMap params;

    public WaitDialogRunnable(ProductLinkHandler myThis, HashMap params) {
        this.myThis = myThis;
        this.params = params;
    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(myThis.activity);
        builder.setMessage(R.string.haf_universallink_wait);

        AppUtils.runOnUiThreadAndWait(new ShowDialogRunnable(myThis, builder));

        ProductLinkHandler.handleWithSuper(myThis, params);
        myThis.dialog.dismiss();
    }
}
