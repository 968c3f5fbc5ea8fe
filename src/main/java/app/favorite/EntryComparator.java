/*
 * Orders cache keys by looking up each key's HistoryItem in the cache's entries map and handing
 * the two items to a TimestampComparator. HistoryCache.reload uses it to sort keys before trimming
 * the history to maxHistory. A key with no entry passes null to the comparator.
 */
package app.favorite;

import java.util.Comparator;

public class EntryComparator implements Comparator {
    public final HistoryCache cache;
    public final TimestampComparator comparator;

    /**
     * Compares two keys by the cache entries stored under them.
     */
    public EntryComparator(HistoryCache cache, TimestampComparator comparator) {
        this.cache = cache;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        HistoryItem lm1 = (HistoryItem) cache.entries.get((String) o1);
        HistoryItem lm2 = (HistoryItem) cache.entries.get((String) o2);

        return comparator.compare(lm1, lm2);
    }
}
