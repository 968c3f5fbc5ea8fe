package app.data;

import java.util.List;

public interface Stops {
    default List<Trip> getTrips() {
        return getJourneys();
    }
    default int getFirstIndex() {
        return getShortWaitingTime();
    }
    default int getLastIndex() {
        return getLongWaitingTime();
    }

    // The same frequency under the names of the stored frequency: the shortest and longest wait
    // and the trips.

    default List<Trip> getJourneys() {
        return getTrips();
    }

    default int getShortWaitingTime() {
        return getFirstIndex();
    }

    default int getLongWaitingTime() {
        return getLastIndex();
    }
}
