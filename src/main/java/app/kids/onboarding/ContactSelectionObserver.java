/*
 * Preloads the contact page's form whenever the stored contact list changes. The first entry is
 * loaded, and null is passed when the list is null or empty.
 */
package app.kids.onboarding;

import androidx.lifecycle.Observer;

import app.util2.CopyableList;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

/**
 * Observes the selected contact from the emergency contact component.
 */
public class ContactSelectionObserver implements Observer<CopyableList<EmergencyContact>> {

    public final ContactPage page;

    public ContactSelectionObserver(ContactPage page) {
        this.page = page;
    }

    @Override
    public void onChanged(CopyableList<EmergencyContact> freeContacts) {
        if (freeContacts != null && freeContacts.items.size() > 0) {
            page.contactComponent.getViewModel().load(freeContacts.items.get(0));
        } else {
            page.contactComponent.getViewModel().load((EmergencyContact) null);
        }
    }
}
