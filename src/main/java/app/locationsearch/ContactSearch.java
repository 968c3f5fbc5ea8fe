/*
 * Location search over the device contacts. The constructor sets a 100 ms delay and minimum query
 * length 1, disables favorite filtering and ignores location updates, then reads the configured
 * type. createTask hands out a ContactSearchTask that reads this instance's contacts and
 * contactType.
 */
package app.locationsearch;

import android.content.Context;

import app.contacts.ContactLookup;

import de.talnolor.app.MainConfig;

public class ContactSearch extends LocationSearchBase {

    public final ContactLookup contacts;
    // 0 keeps the default type of the created locations
    public int contactType = 0;

    public ContactSearch(Context context) {
        super(context, 100, 1, false, true);
        contacts = new ContactLookup(context);

        loadContactType();
    }

    /**
     * Only ADDRESS and POI change contactType; any other value, including the UNDEFINED default,
     * leaves it as it was.
     */
    public final void loadContactType() {
        String type = MainConfig.instance.getOrDefault("LOCATION_SEARCH_CONTACT_TYPE", "UNDEFINED");
        switch (type) {
            case "ADDRESS":
                contactType = 2;
                break;
            case "POI":
                contactType = 3;
                break;
        }
    }

    @Override
    public LocationSearchBase.SearchTask createTask() {
        return new ContactSearchTask(this);
    }
}
