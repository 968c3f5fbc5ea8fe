/*
 * A location list that also has a name and route details.
 */
package app.data;

import java.util.List;

public interface ExtendedLocation extends LocationList {
    public String getName();
    public List<RouteDetails> getRoutes();
}
