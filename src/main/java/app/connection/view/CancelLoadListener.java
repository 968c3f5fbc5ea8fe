/*
 * When the dialog is cancelled, for example by the back key, cancels the HTTP request given at
 * construction; the fragment reference is kept, but onCancel does not use it.
 */
package app.connection.view;

import android.content.DialogInterface;

import app.http.HttpRequest;

public class CancelLoadListener implements DialogInterface.OnCancelListener {
    public final HttpRequest action;
    public final ConnectionOverviewFragment host;

    public CancelLoadListener(ConnectionOverviewFragment connectionOverviewFragment, HttpRequest cancelableRequest) {
        this.host = connectionOverviewFragment;
        this.action = cancelableRequest;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.action.cancel();
    }
}
