/*
 * Dialog button handler that first dismisses the dialog and then calls reload on the detail
 * screen, so the reload starts with the dialog already closed.
 */
package app.connection.view;

import android.content.DialogInterface;

public class ReloadDialogListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public ReloadDialogListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.reload();
    }
}
