package app.emergency.location;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

/**
 * Wraps an {@link EmergencyContact} and a {@link ContactActionListener} callback
 * used for triggering actions on the contact.
 */
public class ContactListItem {
    /**
     * When set, this must be a ContactClickListener, because ContactAdapter casts it. With null,
     * the call and SMS clicks do nothing.
     */
    public ContactActionListener listener;
    /**
     * Whether the SMS action of this contact is enabled.
     */
    public boolean canContact;
    public EmergencyContact contact;

    /**
     * @param contact what contact to store
     */
    public ContactListItem(final EmergencyContact contact) {
        this.contact = contact;
    }

    /**
     * Listener for when actions (e.g. call/sms) are triggered by this contact
     */
    public interface ContactActionListener {
    }
}
