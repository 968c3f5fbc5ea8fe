/*
 * Sorts Integer section indices in ascending order of width, then extent. The cast of mWhat.data
 * is redone on every call, so data of another type throws a ClassCastException.
 */
package app.util2;

import de.talnolor.ui.view.BarGraphProductsView;

import java.util.Comparator;

/**
 * Orders section indices (Integer) by section width, using extent as the tie-breaker. mWhat.data
 * must be a BarGraphProductsView.Sections.
 */
public class
ProductBarComparator implements Comparator {

    public final RouteDiagram mWhat;

    public ProductBarComparator(RouteDiagram what) {
        mWhat = what;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int w1 = ((BarGraphProductsView.Sections) mWhat.data).getSectionWidth((Integer) lhs);
        int w2 = ((BarGraphProductsView.Sections) mWhat.data).getSectionWidth((Integer) rhs);

        // Subtracting gives a negative result when lhs is narrower, zero only for equal widths.
        int delta = w1 - w2;
        if (delta == 0) {
            int h1 = ((BarGraphProductsView.Sections) mWhat.data).getSectionExtent((Integer) lhs);
            int h2 = ((BarGraphProductsView.Sections) mWhat.data).getSectionExtent((Integer) rhs);
            return h1 - h2;
        }
        else {
            return delta;
        }
    }

}
