package app.emergency.location;

/**
 * Implementor of {@link ContactListItem.ContactActionListener} giving access
 * to the adapter whose {@link ContactAdapter.ContactActionCallbacks} handle
 * the contact's actions.
 */
public class ContactClickListener implements ContactListItem.ContactActionListener {

    /**
     * The adapter's callbacks are read at click time, so callbacks assigned after binding are
     * still used.
     */
    public final ContactAdapter adapter;

    public ContactClickListener(final ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
