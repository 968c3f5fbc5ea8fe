package app.util2;

import java.util.Comparator;
import java.util.List;

/**
 * Orders strings by their place in the given list. Strings the list does not hold come after, in
 * their natural order, so distinct strings never compare equal.
 */
public class IndexOrderComparator implements Comparator<String> {

    public final List<String> order;

    public IndexOrderComparator(List<String> order) {
        this.order = order;
    }

    @Override
    public int compare(String left, String right) {
        int leftIndex = order != null ? order.indexOf(left) : -1;
        int rightIndex = order != null ? order.indexOf(right) : -1;
        if (leftIndex >= 0 && rightIndex >= 0) {
            return Integer.compare(leftIndex, rightIndex);
        }
        if (leftIndex >= 0 || rightIndex >= 0) {
            return leftIndex >= 0 ? -1 : 1;
        }
        return left.compareTo(right);
    }
}
