/*
 * Gives contact actions access to the GetHelpActivity. It shows an alert with a fixed title, a
 * message chosen by the caller and one OK button that only dismisses it, for example when no dial
 * or SMS app is found.
 */
package app.emergency.location;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

/**
 * Shows an error dialog when a contact action (call/sms) cannot be performed.
 */
public class ErrorDialogPresenter implements ContactAdapter.ContactActionCallbacks {
    public final GetHelpActivity activity;

    public ErrorDialogPresenter(final GetHelpActivity activity) {
        this.activity = activity;
    }

    public final void showError(final int messageRes) {
        final GetHelpActivity activity = this.activity;

        new AlertDialog.Builder(activity)
            .setTitle(R.string.haf_emergency_not_possible)
            .setMessage(messageRes)
            .setPositiveButton(R.string.haf_ok, null)
            .show();
    }
}
