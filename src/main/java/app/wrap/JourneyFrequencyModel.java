package app.wrap;

import app.data.Stops;
import app.data.Trip;

import java.util.List;

/**
 * How often a line runs, read back from storage: the shortest and longest wait between two trips
 * and the trips.
 */
public class JourneyFrequencyModel implements Stops {
    public final int shortWaitingTime;
    public final int longWaitingTime;
    public final List<Trip> journeys;

    public JourneyFrequencyModel(int shortWaitingTime, int longWaitingTime, List<Trip> journeys) {
        this.shortWaitingTime = shortWaitingTime;
        this.longWaitingTime = longWaitingTime;
        this.journeys = journeys;
    }

    @Override
    public List<Trip> getTrips() {
        return journeys;
    }

    @Override
    public int getFirstIndex() {
        return shortWaitingTime;
    }

    @Override
    public int getLastIndex() {
        return longWaitingTime;
    }
}
