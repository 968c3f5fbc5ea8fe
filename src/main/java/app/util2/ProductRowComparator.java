/*
 * Orders RouteDiagram.Candidate objects by ascending cost using subtraction; the constructor
 * argument is ignored and no state is kept.
 */
package app.util2;

import java.util.Comparator;

public class ProductRowComparator implements Comparator {

    public ProductRowComparator(RouteDiagram where) { }

    @Override
    public int compare(Object lhs, Object rhs) {
        RouteDiagram.Candidate c1 = (RouteDiagram.Candidate) lhs;
        RouteDiagram.Candidate c2 = (RouteDiagram.Candidate) rhs;

        return c1.cost - c2.cost;
    }

}
