/*
 * Request listener that also receives the locations a search found.
 */
package app.search.resolve.task;

import app.request.RequestListener2;

import de.talnolor.data.Location;

import java.util.List;

public interface LocationsListener extends RequestListener2 {

    void onLocationsFound(List<Location> locations);
}
