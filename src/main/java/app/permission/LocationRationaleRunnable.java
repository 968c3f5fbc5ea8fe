package app.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

/**
 * Builds and shows the general location rationale alert from presenter.context, and asks the
 * requester to retry once the alert closes.
 */
public class LocationRationaleRunnable implements Runnable {

    public final PermissionRequester requester;
    public final LocationRationalePresenter presenter;

    public LocationRationaleRunnable(LocationRationalePresenter presenter, PermissionRequester requester) {
        this.presenter = presenter;
        this.requester = requester;
    }

    @Override
    public void run() {
        // This runs through AppUtils.runOnMainThread, called from the presenter, and needs a
        // context able to host a dialog.
        new AlertDialog.Builder(presenter.context)
                .setTitle(R.string.haf_permission_location_rationale_title)
                .setMessage(R.string.haf_permission_location_rationale)
                .setPositiveButton(R.string.haf_ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal re-requests only the permissions that are still missing.
                        requester.retryRequest(true);
                    }
                })
                .show();
    }

}
