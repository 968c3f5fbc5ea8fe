package app.connection.view;

import android.content.DialogInterface;

/**
 * Cancel of the question before the stored reminder of the screen's connection is replaced: the
 * dialog closes and the stored reminder stays.
 */
public class SetConnectionAlertCancelListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public SetConnectionAlertCancelListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
