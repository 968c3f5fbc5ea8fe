/*
 * Binds emergency contact rows into a list and turns a row tap into opening the edit screen for
 * that contact. ContactListObserver fills the contacts list, and EmergencyContactFragment sets
 * actionListener; until that listener is set, taps do nothing.
 */
package app.emergency.contacts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact.edit.EmergencyEditFragment;
import app.emergencycontact.edit.EmergencyContactViewModel;
import app.list.binding.LayoutAdapter;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends LayoutAdapter {
    /**
     * Final and changed in place: the observer clears and refills this same list, so the adapter
     * never needs a new reference.
     */
    public final List<EmergencyContact> contacts = new ArrayList<>();
    public ContactActionListener actionListener;

    public ContactListAdapter(@LayoutRes int resource) {
        super(resource);
    }

    @Override
    public void bindItem(View view, int position) {
        // Layout views that are missing are skipped, except the icon, which is handed straight to
        // setImageDrawableSafe.
        final EmergencyContact emergencyContact = contacts.get(position);

        final View contactView = view.findViewById(R.id.emergency_contact_container);
        if (contactView != null) {
            // The click lambda captures this position's contact, so rebinding a recycled row
            // replaces the listener with one for the new contact.
            contactView.setOnClickListener(view1 -> onContactClicked(emergencyContact,
                view1));
        }
        final ImageView contactIcon = view.findViewById(R.id.emergency_contact_icon);
        ViewUtilsKt.setImageDrawableSafe(contactIcon, emergencyContact.getDrawable());

        final TextView contactNameView = view.findViewById(R.id.emergency_contact_name);
        final String contactName = emergencyContact.getName();
        if (contactNameView != null) {
            contactNameView.setText(contactName);
        }

        final TextView contactPhoneView = view.findViewById(R.id.emergency_contact_phonenumber);
        final String contactPhoneNumber = emergencyContact.getPhoneNumber();
        if (contactPhoneView != null) {
            contactPhoneView.setText(contactPhoneNumber);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    private void onContactClicked(EmergencyContact contact,
                                  View view) {
        if (actionListener != null) {
            // The cast works because FragmentContactActionListener is the only implementation the
            // fragment sets on this adapter. The handler then mirrors AddContactClickListener but
            // loads the tapped contact.
            EmergencyContactFragment fragment = ((FragmentContactActionListener) actionListener).fragment;
            ContactPhotoPicker flow = fragment.flow;
            EmergencyContactViewModel editModel = flow.component.getViewModel();
            editModel.load(contact);
            EmergencyEditFragment editFragment = new EmergencyEditFragment(fragment, flow, editModel);
            flow.host.getScreenNavigation().show(editFragment, fragment, 7);
        }
    }
}
