/*
 * Pushes each repository update of the contact list into the adapter through DiffUtil, so the list
 * animates changes instead of reloading.
 */
package app.emergency.contacts.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.util2.CopyableList;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.ArrayList;

public class ContactListObserver implements Observer<CopyableList<EmergencyContact>> {
    public final EmergencyContactFragment fragment;

    public ContactListObserver(EmergencyContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable CopyableList<EmergencyContact> contacts) {
        // A null update is ignored, leaving the rows as they are.
        if (contacts != null) {
            final ContactListAdapter contactAdapter = fragment.contactAdapter;
            synchronized (contactAdapter) {
                final ArrayList<EmergencyContact> list = new ArrayList<>();
                for (int i = 0; i < contacts.items.size(); i++) {
                    list.add(contacts.items.get(i));
                }
                // The diff is computed before the adapter's list is cleared, because the callback
                // reads the old contacts. The copy keeps the new items separate from that list
                // while it is replaced.
                final DiffUtil.DiffResult diffResults = DiffUtil.calculateDiff(new ContactDiffCallback(contactAdapter.contacts, list));
                contactAdapter.contacts.clear();
                contactAdapter.contacts.addAll(list);
                diffResults.dispatchUpdatesTo(contactAdapter);
            }
        }
    }
}
