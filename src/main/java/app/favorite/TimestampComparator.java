package app.favorite;

import java.util.Comparator;

/**
 * Orders history entries newest first.
 */
public class TimestampComparator implements Comparator<Item2> {
    @Override
    public int compare(Item2 first, Item2 second) {
        return Long.compare(second.timestamp(), first.timestamp());
    }
}
