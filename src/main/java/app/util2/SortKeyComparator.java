/*
 * Orders aggregations ascending by the time of their first entry, computed by
 * AppUtils.getTimeMillis with the configured flags.
 */
package app.util2;

import app.hci.EntryAggregation;
import app.util.AppUtils;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<EntryAggregation> {

    public boolean reverse;
    public boolean ignoreCase;

    @Override
    public int compare(EntryAggregation o1, EntryAggregation o2) {

        // Null aggregations and those without a first entry sort before all others; two such
        // values compare as equal.
        if (o1 == null || o1.getFirstEntry() == null) {
            return (o2 == null || o2.getFirstEntry() == null) ? 0 : -1;
        } else if (o2 == null || o2.getFirstEntry() == null) {
            return 1;
        }

        return Long.valueOf(AppUtils.getTimeMillis(o1.getFirstEntry(), ignoreCase, reverse)).compareTo(AppUtils.getTimeMillis(o2.getFirstEntry(), ignoreCase, reverse));
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }
}
