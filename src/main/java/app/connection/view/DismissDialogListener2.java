/*
 * Dialog button handler for the connection details screen whose click only dismisses the dialog it
 * was attached to.
 */
package app.connection.view;

import android.content.DialogInterface;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public final ConnectionDetailScreen fragment;

    public DismissDialogListener2(ConnectionDetailScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
