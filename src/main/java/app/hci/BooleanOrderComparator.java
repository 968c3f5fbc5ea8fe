/*
 * Orders EntryAggregation items by delegating to their compareWith method with the descending flag
 * fixed at construction; other argument types fail the cast.
 */
package app.hci;

import java.util.Comparator;

public final class BooleanOrderComparator implements Comparator {
    public final boolean descending;

    public BooleanOrderComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((EntryAggregation) obj).compareWith((EntryAggregation) obj2, this.descending);
    }
}
