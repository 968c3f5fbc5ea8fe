package app;

import app.request.RequestResult;
import app.search.resolve.task.LocationsListener;

import de.talnolor.data.Location;

import java.util.List;

/**
 * Hands the outcome of a location search to its listener: the locations found, or the error.
 */
public final class ResultDispatcher {

    private ResultDispatcher() {
    }

    public static void dispatch(LocationsListener listener, List<Location> locations) {
        listener.onLocationsFound(locations);
        listener.onComplete();
    }

    public static void dispatch(LocationsListener listener, RequestResult error) {
        listener.onError2(error);
    }
}
