/*
 * Tells DiffUtil how to compare the adapter's current contact list with a fresh one, so only
 * changed rows are redrawn. Items match by uid; contents match by name, phone number and stored
 * bitmap id.
 */
package app.emergency.contacts.ui;

import androidx.recyclerview.widget.DiffUtil;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.List;

public class ContactDiffCallback extends DiffUtil.Callback {

    public List<EmergencyContact> oldContacts;
    public List<EmergencyContact> newContacts;

    public ContactDiffCallback(List<EmergencyContact> oldContacts,
                               List<EmergencyContact> newContacts) {
        this.oldContacts = oldContacts;
        this.newContacts = newContacts;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a first diff against no data reports every new contact
        // as inserted.
        return oldContacts != null ? oldContacts.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newContacts != null ? newContacts.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldContacts.get(oldItemPosition).getUid() == newContacts.get(newItemPosition).getUid();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final EmergencyContact oldContact = oldContacts.get(oldItemPosition);
        final EmergencyContact newContact = newContacts.get(newItemPosition);
        // Only the bitmap storage id is compared, not the image itself, so a row is rebound when a
        // contact's text or photo reference changes.
        return oldContact.getName().contentEquals(newContact.getName())
                && oldContact.getPhoneNumber().contentEquals(newContact.getPhoneNumber())
                && oldContact.getBitmapStorageId() == newContact.getBitmapStorageId();
    }
}
