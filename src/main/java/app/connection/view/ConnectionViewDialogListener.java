package app.connection.view;

import android.content.DialogInterface;

import de.talnolor.ui.view.ConnectionView;

/**
 * Dialog button handler: closes the dialog first, then subscribes the given connection view's
 * connection in the owning overview fragment.
 */
public class ConnectionViewDialogListener implements DialogInterface.OnClickListener {

    public final ConnectionOverviewFragment owner;
    public final ConnectionView connectionView;

    public ConnectionViewDialogListener(ConnectionOverviewFragment owner, ConnectionView connectionView) {
        this.owner = owner;
        this.connectionView = connectionView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.subscribe(connectionView);
    }
}
