/*
 * When the dialog is cancelled, for example by the back key, cancels the HTTP request given at
 * construction; the detail screen reference is kept, but onCancel does not use it.
 */
package app.connection.view;

import android.content.DialogInterface;

import app.http.HttpRequest;

public class CancelRequestListener implements DialogInterface.OnCancelListener {
    public final HttpRequest action;
    public final ConnectionDetailScreen owner;

    public CancelRequestListener(ConnectionDetailScreen connectionDetailScreen, HttpRequest cancelableRequest) {
        this.owner = connectionDetailScreen;
        this.action = cancelableRequest;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.action.cancel();
    }
}
