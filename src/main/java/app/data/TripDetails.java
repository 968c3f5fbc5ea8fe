package app.data;

/**
 * A trip together with its departure information, attributes and date.
 */
public interface TripDetails extends Trip {

    /**
     * Returns the departure information of this trip.
     *
     * @return the departure information of this trip.
     */
    DepartureInfo getDepartureInfo();

    /**
     * Returns the attributes of this trip.
     *
     * @return the attributes of this trip.
     */
    Indexed<Attribute> getAttributes();

    /**
     * Returns the date of this trip.
     *
     * @return the date of this trip.
     */
    DateTime getDateTime();
}
