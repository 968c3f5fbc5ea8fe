/*
 * Orders Map.Entry objects by the natural order of their values; each value must be Comparable or
 * the cast throws.
 */
package app.hci;

import java.util.Comparator;
import java.util.Map;

public final class MapValueComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ((Comparable) ((Map.Entry) obj).getValue()).compareTo(((Map.Entry) obj2).getValue());
    }
}
