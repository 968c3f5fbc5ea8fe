package app.connection.view;

import android.content.DialogInterface;

import app.http.CancelableRequest;

/**
 * Cancelling the dialog, by back or an outside tap, cancels the pending request.
 */
public class CancelRequestListener implements DialogInterface.OnCancelListener {
    public final CancelableRequest action;
    public final ConnectionDetailScreen owner;

    public CancelRequestListener(ConnectionDetailScreen connectionDetailScreen, CancelableRequest cancelableRequest) {
        this.owner = connectionDetailScreen;
        this.action = cancelableRequest;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.action.cancel();
    }
}
