/*
 * Orders connections ascending by the millisecond value AppUtils.getTimeMillis computes, passing
 * both flags through unchanged; the setters configure the flags before sorting.
 */
package app.util2;

import app.data.ConnectionInfo;
import app.util.AppUtils;

import java.util.Comparator;

public class RawSortComparator implements Comparator<ConnectionInfo> {

    public boolean reverse;
    public boolean ignoreCase;

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(ConnectionInfo o1, ConnectionInfo o2) {

        return Long.valueOf(AppUtils.getTimeMillis(o1, ignoreCase, reverse)).compareTo(AppUtils.getTimeMillis(o2, ignoreCase, reverse));
    }
}
