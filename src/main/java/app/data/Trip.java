package app.data;

import de.talnolor.data.TalnolorDataTypes;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.List;

/**
 * Trip with stops, notes, line styles and states. loadDetails loads more data through the given
 * task factory and listener.
 */
public interface Trip extends TripInfo {
    default JourneyStops getConnections() {
        return getAllStops();
    }
    default String getSubtitle() {
        return getOrg();
    }
    default Stops getStops() {
        return getFrequency();
    }
    default String getTitle() {
        return getDestination();
    }
    default void loadDetails(TaskFactory taskFactory, RequestListener2 requestListener2) {
        load(taskFactory, requestListener2);
    }
    default List<String> getNotes() {
        return getTexts();
    }
    default boolean isValid() {
        return isRealtime();
    }
    default boolean isFullyLoaded() {
        return hasAllStops();
    }
    default LineStyleInfo getLineStyle() {
        return getOverviewStyle();
    }
    default LineStyleInfo getSecondaryLineStyle() {
        return getDetailStyle();
    }
    TalnolorDataTypes.ProblemState getProblemState();
    default boolean isCancelled() {
        return isExpress();
    }
    default String getCode() {
        return getLineRc();
    }
    default Identity getIdentity() {
        return getHandle();
    }

    // The same trip under the names of the stored line and the HCI journey.

    default JourneyStops getAllStops() {
        return getConnections();
    }

    default JourneyStops getConnectionList() {
        return getAllStops();
    }

    default String getOrg() {
        return getSubtitle();
    }

    default String getRemark() {
        return getOrg();
    }

    default Stops getFrequency() {
        return getStops();
    }

    default String getDestination() {
        return getTitle();
    }

    default String getDescription() {
        return getDestination();
    }

    default String getDisplayName() {
        return getShortName();
    }

    default void load(TaskFactory taskFactory, RequestListener2 requestListener2) {
        loadDetails(taskFactory, requestListener2);
    }

    default List<String> getTexts() {
        return getNotes();
    }

    default boolean isRealtime() {
        return isValid();
    }

    default boolean hasAllStops() {
        return isFullyLoaded();
    }

    default LineStyleInfo getOverviewStyle() {
        return getLineStyle();
    }

    default LineStyleInfo getDetailStyle() {
        return getSecondaryLineStyle();
    }

    default boolean isExpress() {
        return isCancelled();
    }

    default String getLineRc() {
        return getCode();
    }

    default Identity getHandle() {
        return getIdentity();
    }

    /** Addresses of the trip's images (the journey details show the first); none unless given. */
    default List<String> getImageUrls() {
        return java.util.Collections.emptyList();
    }

    /** Whether push messages can be had for the trip (the journey details' push option). */
    default boolean isPushable() {
        return false;
    }

    /** First stop of the trip, or null when its stops are not known. */
    default DepartureInfo getFromPoint() {
        JourneyStops stops = getConnectionList();
        return stops != null && stops.getStopCount() > 0 ? stops.getStop(0) : null;
    }

    /** Last stop of the trip, or null when its stops are not known. */
    default DepartureInfo getToPoint() {
        JourneyStops stops = getConnectionList();
        return stops != null && stops.getStopCount() > 0 ? stops.getStop(stops.getStopCount() - 1) : null;
    }
}
