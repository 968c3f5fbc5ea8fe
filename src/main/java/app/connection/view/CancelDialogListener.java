/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored detail screen
 * and the button index are not used by onClick.
 */
package app.connection.view;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public CancelDialogListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
