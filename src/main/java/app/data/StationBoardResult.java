package app.data;

import app.request.RequestResult;
import app.search.online.WellaLinRequest;

/**
 * Station board results with date, request, result and load state.
 */
public interface StationBoardResult extends MessageContainer {
    public ConnectionInfo get(int index);
    public DateTime getDate();
    public RequestResult getResult();
    public WellaLinRequest getRequest();
    public boolean hasMore();
    public boolean isLoaded();
    public int size();

    /** Whether the list holds departures (else arrivals): as its request asks. */
    default boolean isDeparture() {
        WellaLinRequest request = getRequest();
        return request == null || request.departure;
    }

    /** Whether the entries come from the offline timetable (an online board does not). */
    default boolean hasOfflineResults() {
        return false;
    }
}
