package app.connection.view;

import android.content.DialogInterface;

import app.http.CancelableRequest;

/**
 * Cancelling the dialog, by back or an outside tap, cancels the pending request.
 */
public class CancelLoadListener implements DialogInterface.OnCancelListener {
    public final CancelableRequest action;
    public final ConnectionOverviewFragment host;

    public CancelLoadListener(ConnectionOverviewFragment connectionOverviewFragment, CancelableRequest cancelableRequest) {
        this.host = connectionOverviewFragment;
        this.action = cancelableRequest;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.action.cancel();
    }
}
