package app.util2;

import java.util.Comparator;

/**
 * Orders the entries of a route diagram (RouteDiagram.Section) by section index and, within one
 * section, the wider entry first: the layout search scans the entries in this order, so it tries
 * a section's extended width (lastOne) before its plain one.
 */
public class ConnectionComparator implements Comparator<RouteDiagram.Section> {
    public final RouteDiagram diagram;

    public ConnectionComparator(RouteDiagram diagram) {
        this.diagram = diagram;
    }

    @Override
    public int compare(RouteDiagram.Section lhs, RouteDiagram.Section rhs) {
        if (lhs.index != rhs.index) {
            return lhs.index - rhs.index;
        }
        return rhs.labelWidth - lhs.labelWidth;
    }
}
