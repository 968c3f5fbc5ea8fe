/*
 * Asks for confirmation before deleting the contact being edited. The dialog puts the contact's
 * name into an HTML-formatted message. Its delete button hands over to ConfirmDeleteListener,
 * which checks the minimum count, and its cancel button only dismisses.
 */
package app.emergencycontact.edit;

import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class DeleteClickListener implements View.OnClickListener {
    public final EmergencyEditFragment fragment;

    public DeleteClickListener(final EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final EmergencyEditFragment fragment = this.fragment;

        // The name is the current edit field value, which may differ from the stored name if the
        // user has typed.
        final String contactName = fragment.viewModel.name.getValue();
        new AlertDialog.Builder(fragment.getContext())
            .setMessage(Html.fromHtml(fragment.getString(R.string.haf_emergency_ask_delete_contact, contactName)))
            .setPositiveButton(R.string.haf_delete, new ConfirmDeleteListener(fragment))
            .setNegativeButton(R.string.haf_cancel, null)
            .show();
    }
}
