package app.data;

/**
 * The stops of a journey with its date, operating days, names, numbers, directions and
 * attributes, and the stop that the vehicle passed last with its progress towards the next
 * (-1 when not known).
 */
public interface ConnectionList2 extends MessageContainer {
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
}
