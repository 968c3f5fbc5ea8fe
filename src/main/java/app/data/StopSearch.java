package app.data;

import de.talnolor.data.Location;

import java.util.List;

/**
 * A set of stops with their events (e.g. the events that an event screen lists) as the map shows
 * them: all stops, the ones at a location, and their locations. onQuery narrows them to a group.
 */
public interface StopSearch {
    List<StopInfo> getStops();

    void onQuery(String query);

    List<Location> getLocations();

    List<StopInfo> getStopsAt(Location location);
}
