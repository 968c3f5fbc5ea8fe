/*
 * Runs when the user confirms the delete dialog. If the stored contact list is loaded and holds
 * more than EMERGENCY_CONTACT_MIN_COUNT contacts, it queues deletion of the edited contact and
 * navigates away from the edit page. Otherwise it shows a dialog that names the contact and
 * refuses the deletion.
 */
package app.emergencycontact.edit;

import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact2.EmergencyContactRepository;
import app.util2.CopyableList;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final EmergencyEditFragment fragment;

    public ConfirmDeleteListener(final EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a minimum of 1, two stored contacts allow deleting and one shows the refusal. With
        // the default of 0, any non-empty list allows it, and a list not yet loaded (null) always
        // refuses.
        EmergencyContactViewModel viewModel = fragment.viewModel;
        // deleting is only allowed while more than the configured minimum of contacts exists
        if (viewModel.storage.getContacts().getValue() != null &&
                ((CopyableList) viewModel.storage.getContacts().getValue()).items.size()
                        > AppConfig.instance.settings.getInt("EMERGENCY_CONTACT_MIN_COUNT", 0)) {
            EmergencyContact contact = viewModel.contact;
            // A new, never-saved contact has nothing to delete, but the screen is still left.
            if (contact != null) {
                EmergencyContactRepository storage = viewModel.storage;
                EmergencyContact[] contacts = {contact};
                // The delete runs on the repository's executor, so navigation below does not wait
                // for it to finish.
                storage.executor.execute(storage.new DeleteContactTask(contacts));
            }

            final EmergencyEditFragment fragment = this.fragment;
            ContactPhotoPicker photoPicker = fragment.photoPicker;
            PageFragment pageFragment = fragment.page;
            // The same navigation call that SaveClickListener uses after saving.
            photoPicker.host.getNavigation().navigateTo(pageFragment, null, 9);
        } else {
            final EmergencyEditFragment fragment = this.fragment;
            // The contact's name is inserted into a string resource that is read as HTML.
            final String contactName = fragment.viewModel.name.getValue();
            new AlertDialog.Builder(fragment.getContext())
                .setMessage(Html.fromHtml(fragment.getString(R.string.haf_emergency_delete_contact_not_allowed, contactName)))
                .setPositiveButton(R.string.haf_ok, null)
                .show();
        }
    }
}
