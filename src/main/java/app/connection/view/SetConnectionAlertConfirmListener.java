package app.connection.view;

import android.content.DialogInterface;

/**
 * OK of the question before the stored reminder of the screen's connection is replaced: the
 * reminder flow goes on.
 */
public class SetConnectionAlertConfirmListener implements DialogInterface.OnClickListener {
    public final ConnectionDetailScreen owner;

    public SetConnectionAlertConfirmListener(ConnectionDetailScreen connectionDetailScreen) {
        this.owner = connectionDetailScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.startReminderFlow();
    }
}
