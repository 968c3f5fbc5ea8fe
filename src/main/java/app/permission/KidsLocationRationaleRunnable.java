/*
 * Builds and shows the kids location rationale alert from presenter.context3, and tells the
 * requester to retry when the alert closes.
 */
package app.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class KidsLocationRationaleRunnable implements Runnable {

    public final PermissionRequester requester;
    public final KidsLocationPermissionPresenter presenter;

    public KidsLocationRationaleRunnable(KidsLocationPermissionPresenter presenter, PermissionRequester requester) {
        this.presenter = presenter;
        this.requester = requester;
    }

    @Override
    public void run() {
        // This runs through AppUtils.runOnMainThread, called from the presenter, and needs a
        // context able to host a dialog.
        new AlertDialog.Builder(presenter.context3)
                .setTitle(R.string.haf_permission_location_rationale_title)
                .setMessage(R.string.haf_kids_location_permission)
                .setPositiveButton(R.string.haf_ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal, the OK button included, re-requests whatever permissions
                        // are still missing.
                        requester.retryRequest(true);
                    }
                })
                .show();
    }

}
