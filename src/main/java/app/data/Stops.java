package app.data;

import java.util.List;

public interface Stops {
    List<Trip> getTrips();
    int getFirstIndex();
    int getLastIndex();
}
