/*
 * Opens the contact edit screen with an empty form when the add button is tapped. It uses the same
 * component, view model and navigation as editing an existing contact.
 */
package app.emergency.contacts.ui;

import android.view.View;

import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact.edit.EmergencyEditFragment;
import app.emergencycontact.edit.EmergencyContactViewModel;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

public class AddContactClickListener implements View.OnClickListener {
    public final EmergencyContactFragment fragment;

    public AddContactClickListener(EmergencyContactFragment emergencyContactFragment) {
        fragment = emergencyContactFragment;
    }

    @Override
    public void onClick(View v) {
        EmergencyContactFragment contactFragment = fragment;
        ContactPhotoPicker flow = contactFragment.flow;
        EmergencyContactViewModel editModel = flow.component.getViewModel();
        // The model is loaded with no contact. That null is the only difference from the row click
        // in ContactListAdapter, which loads the tapped contact before showing the same edit
        // screen.
        editModel.load((EmergencyContact) null);
        EmergencyEditFragment editFragment = new EmergencyEditFragment(contactFragment, flow, editModel);
        flow.host.getScreenNavigation().show(editFragment, contactFragment, 7);
    }
}
