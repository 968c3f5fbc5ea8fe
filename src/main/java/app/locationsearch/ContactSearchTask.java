/*
 * Timer task that turns the device contacts with an address into search suggestions. A database
 * query on the display name preselects contacts, and matchesQuery then narrows them by word
 * prefix. Each remaining contact becomes a location built from its one-line address, typed by the
 * owning ContactSearch and marked for refinement. The list is posted to the owner's suggestions
 * unless the task was cancelled.
 */
package app.locationsearch;

import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.contacts.ContactInfo;
import app.contacts.ContactLookup;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactSearchTask extends LocationSearchBase.SearchTask {

    public final ContactSearch contactSearch;

    public ContactSearchTask(ContactSearch contactSearch) {
        contactSearch.super();
        this.contactSearch = contactSearch;
    }


    @Override
    public void search(String query, GeoPoint location) {
        postLoading(true);

        // read the matching contacts
        ContactLookup lookup = contactSearch.contacts;
        ArrayList<ContactInfo> found = new ArrayList<>();
        List<ContactInfo> allContacts;
        // Without the contact permissions the list stays empty, so an empty result is still posted
        // rather than the search failing.
        if (!lookup.loader.allGranted()) {
            allContacts = Collections.unmodifiableList(found);
        } else {
            Cursor cursor;
            // A null query reads every contact; otherwise the LIKE pattern with % on both sides
            // keeps names that contain the query anywhere.
            if (query == null) {
                cursor = lookup.queryContacts(null);
            } else {
                cursor = lookup.queryContacts("display_name like ?", "%" + query + "%");
            }
            if (cursor != null) {
                // Walks every cursor row; rows for which readContact returns null are skipped.
                for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
                    ContactInfo info = lookup.readContact(cursor, false);
                    if (info != null) {
                        found.add(info);
                    }
                }
                cursor.close();
            }
            allContacts = Collections.unmodifiableList(found);
        }

        ResultList contactResults = new ResultList(contactSearch.context);

        for (ContactInfo contact : allContacts) {
            // This is stricter than the LIKE filter: each query word must start some word of the
            // name. For example, "ann" matches "Anna Smith", but "Joanna" passes the cursor filter
            // and fails here.
            if (query != null && !LocationSearchBase.matchesQuery(query.toLowerCase(), contact.name)) {
                continue;
            }

            String addressString = contact.address;
            // A contact without an address cannot become a location, so it is skipped.
            if (addressString == null || addressString.isEmpty()) {
                continue;
            }

            // Line breaks collapse into ", ", so "Main St 1\nTown" becomes "Main St 1, Town".
            addressString = addressString.replaceAll("[\\n\\r]+", ", ");

            Location addressLocation = new Location(addressString);
            if (contactSearch.contactType != 0) {
                addressLocation.setType(contactSearch.contactType);
            }
            // The location holds only the address text and is flagged to be refined.
            addressLocation.setRefine(true);

            Drawable icon = ContextCompat.getDrawable(contactSearch.context, R.drawable.haf_loc_addr);

            SearchItem item = new SearchItem(contact.name, addressString, icon, addressLocation, SearchItem.SourceType.CONTACTS, -1);
            contactResults.add(item);

            // With a non-empty query the list stops at 4 contacts; a null or empty query lists
            // every contact that has an address.
            if (query != null && !query.isEmpty() && contactResults.size() == 4) {
                break;
            }
        }

        postLoading(false);

        // A cancelled task drops its results, and postLoading has already stayed silent for it.
        if (cancelled) {
            return;
        }

        contactSearch.suggestions.postValue(contactResults);
    }
}
