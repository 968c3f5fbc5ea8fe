/*
 * Sorts SearchItems by descending priority, then ascending order, then name ignoring case.
 */
package app.locationsearch;

import java.util.Comparator;

public class ItemComparator implements Comparator
{
    public ItemComparator(ResultList resultList) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        SearchItem item1 = ((SearchItem) o1);
        SearchItem item2 = ((SearchItem) o2);

        // item2 minus item1 puts higher priority first: FIXED (5) before HISTORY (4).
        int prioDiff = item2.getPriority() - item1.getPriority();
        if (prioDiff != 0) return prioDiff;

        int positionDiff = item1.order - item2.order;
        if (positionDiff != 0) return positionDiff;

        return item1.name.compareToIgnoreCase(item2.name);
    }
}
