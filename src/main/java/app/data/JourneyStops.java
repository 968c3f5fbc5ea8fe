package app.data;

import app.http.TaskFactory;
import app.listener2.RequestListener2;

/**
 * The stops of a journey with its date, operating days, names, numbers, directions and
 * attributes, and the stop that the vehicle passed last with its progress towards the next
 * (-1 when not known). As a Connectable it carries the journey's course (its stop sequence),
 * which the map loads and draws; one that keeps no course has none and loads nothing.
 */
public interface JourneyStops extends MessageContainer, Connectable {
    int getStopCount();

    DepartureInfo getStop(int index);

    DateTime getDepartureDate();

    Indexed<TimeRange> getOperatingDays();

    Indexed<String> getNames();

    Indexed<String> getNumbers();

    Indexed<String> getDirections();

    Indexed<Attribute> getAttributes();

    int getPreviousStop();

    int getProgress();

    @Override
    default void load(TaskFactory taskFactory, RequestListener2 requestListener2) {
    }

    @Override
    default boolean isComplete() {
        return getStopSequence() != null;
    }

    @Override
    default StopSequence getStopSequence() {
        return null;
    }

    @Override
    default void setStopSequence(StopSequence stopSequence) {
    }
}
