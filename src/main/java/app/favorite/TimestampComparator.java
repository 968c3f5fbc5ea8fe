/*
 * The arguments to Long.compare are swapped, so a larger timestamp sorts earlier; equal timestamps
 * compare as 0.
 */
package app.favorite;

import java.util.Comparator;

/**
 * Orders history entries newest first.
 */
public class TimestampComparator implements Comparator<HistoryItem> {
    @Override
    public int compare(HistoryItem first, HistoryItem second) {
        return Long.compare(second.timestamp(), first.timestamp());
    }
}
