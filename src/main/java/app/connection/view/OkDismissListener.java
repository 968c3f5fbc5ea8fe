/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored detail screen
 * and the button index are not used.
 */
package app.connection.view;

import android.content.DialogInterface;

public class OkDismissListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public OkDismissListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
