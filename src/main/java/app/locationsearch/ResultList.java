/*
 * Result list that merges entries for equal locations instead of holding duplicates, and can be
 * cut down to a prefix.
 */
package app.locationsearch;

import android.content.Context;

import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Collection;

public class ResultList extends ArrayList<SearchItem>
{

    public Context context;

    public ResultList(Context context) {
        this.context = context;
    }

    public void truncate(int maxDistance)
    {
        // Keeps only the first maxDistance items; a value at or above size leaves the list
        // unchanged.
        if (maxDistance < size())
            removeRange(maxDistance, size());
    }

    @Override
    public boolean addAll(Collection<? extends SearchItem> c) {
        // An empty list takes the whole collection without the duplicate check, so duplicates
        // within c remain; otherwise each item goes through add, and true is returned even if
        // every item was merged.
        if (size() == 0)
        {
            return super.addAll(c);
        }
        else
        {
            for (SearchItem item : c)
            {
                add(item);
            }
            return true;
        }
    }

    public void addLocation(Location location, SearchItem.SourceType sourceType) {
        // Appends directly, bypassing the merge done in add, with order -1.
        super.add(new SearchItem(location.getName(), location.getDescription(), new LocationIconProvider(context, location).getIcon(), location, sourceType, -1));
    }

    @Override
    public boolean add(SearchItem newItem)
    {
        SearchItem oldItem = null;
        for (int i = 0; i < size(); i++)
        {
            if (get(i).location.equals(newItem.location))
            {
                oldItem = get(i);
                break;
            }
        }
        // A non-FIXED match absorbs the new item's flags and, for online items, fills a missing
        // remote id; the new item is discarded and false returned. A FIXED match still lets the
        // new item be added.
        if (oldItem != null && oldItem.sourceType != SearchItem.SourceType.FIXED)
        {
            oldItem.contactsFlag |= newItem.contactsFlag;
            oldItem.historyFlag |= newItem.historyFlag;
            oldItem.onlineFlag |= newItem.onlineFlag;
            oldItem.kernelFlag |= newItem.kernelFlag;
            if (newItem.onlineFlag)
            {
                if (oldItem.location.getRemoteId() == null)
                {
                    oldItem.location.setRemoteId(newItem.location.getRemoteId());
                }
            }
            return false;
        }
        return super.add(newItem);
    }
}
