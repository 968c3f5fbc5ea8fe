/*
 * One row of location search results, carrying display text, icon, the Location and the sources
 * that returned it. The source type sets one flag at construction, or none for FIXED;
 * ResultList.add later ORs in flags from duplicates, and getPriority reads them for sorting.
 */
package app.locationsearch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

public class SearchItem
{

    public enum SourceType
    {
        FIXED, HISTORY, CONTACTS, KERNEL, ONLINE
    }

    public String name;
    public String description;
    public Drawable icon;
    public Location location;
    public SourceType sourceType;
    public boolean contactsFlag;
    public boolean historyFlag;
    public boolean kernelFlag;
    public boolean onlineFlag;
    /**
     * Position within the source's result list, the tiebreak ItemComparator uses after priority.
     */
    public int order;

    public SearchItem(Context context, Location location, SourceType sourceType, int order)
    {
        // Name, description and icon are all taken from the location.
        this(location.getName(), location.getDescription(), new LocationIconProvider(context, location).getIcon(), location, sourceType, order);
    }

    public SearchItem(String name, String description, Drawable icon, Location location, SourceType sourceType, int order)
    {
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.location = location;
        this.sourceType = sourceType;
        this.order = order;
        applyType();
    }

    /**
     * Compute the priority of this item which is used for sorting.
     * The higher this value is, the more important it is
     * @return priority
     */
    public int getPriority()
    {
        // Checks run from highest to lowest, so an item found both in history and online ranks 4.
        if (sourceType == SourceType.FIXED) return 5;
        if (historyFlag) return 4;
        if (kernelFlag) return 3;
        if (contactsFlag) return 2;
        if (onlineFlag) return 1;
        return 0;
    }

    public final void applyType()
    {
        // All flags are cleared first, so any merged flags are dropped and only the current
        // sourceType's flag remains.
        contactsFlag = false;
        historyFlag = false;
        kernelFlag = false;
        onlineFlag = false;

        switch (sourceType)
        {
            case HISTORY:
                historyFlag = true;
                break;
            case CONTACTS:
                contactsFlag = true;
                break;
            case ONLINE:
                onlineFlag = true;
                break;
            case KERNEL:
                kernelFlag = true;
                break;
        }
    }

    @Override
    public String toString() {
        return name;
    }

}
