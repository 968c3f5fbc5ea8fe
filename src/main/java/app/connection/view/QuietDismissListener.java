/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored overview
 * fragment and the button index are not used.
 */
package app.connection.view;

import android.content.DialogInterface;

public class QuietDismissListener implements DialogInterface.OnClickListener {
    public final ConnectionOverviewFragment host;

    public QuietDismissListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
