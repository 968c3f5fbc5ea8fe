/*
 * Exposes the repository's contacts as LiveData, together with a derived flag that the overview
 * screen binds to the add button's visibility.
 */
package app.emergency.contacts.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.config.AppConfig;
import app.emergencycontact2.EmergencyContactRepository;
import app.util2.CopyableList;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

public class ContactLimitHolder {
    public EmergencyContactRepository repository;
    public LiveData<CopyableList<EmergencyContact>> contactsData;
    public LiveData<Boolean> limitReached;

    public ContactLimitHolder(EmergencyContactRepository contactRepository) {
        repository = contactRepository;
        updateLimitState();
    }

    public final void updateLimitState() {
        contactsData = repository.getContacts();
        limitReached = Transformations.map(contactsData, new Function<CopyableList<EmergencyContact>, Boolean>() {
            @Override
            public Boolean apply(CopyableList<EmergencyContact> contacts) {

                // The flag is true when adding is allowed. It is always true when the limit
                // setting is off; otherwise it is true only while the count is below the
                // configured maximum, which defaults to 5. With 4 contacts it is true, with 5 it
                // is false, and a null list gives false.
                boolean result = true;
                if (AppConfig.settings.getBoolean("EMERGENCY_CONTACT_LIMIT_ENABLED", false)) {
                    result = contacts != null && contacts.items.size() < AppConfig.settings.getInt("EMERGENCY_CONTACT_MAX_COUNT", 5);
                }
                return result;
            }
        });
    }
}
