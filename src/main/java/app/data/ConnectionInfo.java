package app.data;

/**
 * One entry of a station table: a trip that passes the table's station, with its stop there and
 * the day of that stop.
 */
public interface ConnectionInfo extends Trip {

    /** The trip's stop at the table's station. */
    DepartureInfo getDepartureInfo();

    /** The day of the stop at the table's station. */
    DateTime getDepartureDate();

    default DepartureInfo getStop() {
        return getDepartureInfo();
    }

    default DateTime getEntryDate() {
        return getDepartureDate();
    }

    /** The trip's attributes; null when the entry keeps none. */
    default Indexed<Attribute> getAttributes() {
        return null;
    }
}
