/*
 * Decides how a connection alert is set up on the details screen. With an existing alert, it first
 * asks for confirmation in a dialog that shows that alert's note text; otherwise it starts the
 * reminder flow straight away.
 */
package app.connection.view;

import androidx.appcompat.app.AlertDialog;

import app.common.CommonUtils;

import de.talnolor.android.R;

public class ShowSetConnectionAlertRunnable implements Runnable {

    public final ConnectionDetailScreen fragment;

    public ShowSetConnectionAlertRunnable(ConnectionDetailScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Confirm and cancel each get their own listener bound to the same screen, so the next
        // step after the dialog lies with them.
        if (fragment.existingAlert != null) {
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle(R.string.haf_pushdialog_set_connection_alert)
                    .setMessage(CommonUtils.getNoteText(fragment.getContext(), fragment.existingAlert))
                    .setPositiveButton(R.string.haf_ok, new SetConnectionAlertConfirmListener(fragment))
                    .setNegativeButton(R.string.haf_cancel, new SetConnectionAlertCancelListener(fragment)).show();
        } else {
            fragment.startReminderFlow();
        }
    }
}
