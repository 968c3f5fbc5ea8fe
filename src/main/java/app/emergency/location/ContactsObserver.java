package app.emergency.location;

import androidx.lifecycle.Observer;

import app.util2.CopyableList;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

/**
 * Assigns the {@link ContactAdapter#contacts} list and refreshes the adapter
 * whenever the stored contacts change.
 */
public class ContactsObserver implements Observer<CopyableList<EmergencyContact>> {
    public final GetHelpActivity activity;

    public ContactsObserver(final GetHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CopyableList<EmergencyContact> contacts) {
        final ContactAdapter adapter = activity.adapter;
        // The list is assigned, not copied. A null list makes the adapter report zero rows until a
        // list arrives.
        adapter.contacts = contacts;
        adapter.notifyDataSetChanged();
    }
}
