/*
 * Dialog button handler that first dismisses the dialog and then calls retry on the detail screen,
 * so retry starts with the dialog already closed.
 */
package app.connection.view;

import android.content.DialogInterface;

public class DismissRetryListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public DismissRetryListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.retry();
    }
}
