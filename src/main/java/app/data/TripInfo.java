package app.data;

/**
 * Details of one trip: ticket URL, seat, ids, duration, departure and arrival labels, service
 * note, operator, line key, name and headsign, plus messages.
 */
public interface TripInfo extends MessageContainer {

    /**
     * Returns a URL to the ticket for this journey.
     * @return a URL to the ticket for this journey.
     */
    String getTicketUrl();

    /**
     * Returns the seat of this journey.
     *
     * @return the seat of this journey.
     */
    SeatInfo getSeatInfo();

    /**
     * Returns the code of this trip.
     * @return the code of this trip.
     */
    String getTripId();

    /**
     * Returns the duration of this trip.
     * @return the duration of this trip.
     */
    int getDuration();

    /**
     * Returns a label associated with the departure of this trip.
     * @return a label associated with the departure.
     */
    String getDepartureLabel();

    /**
     * Returns a label associated with the arrival of this trip.
     * @return a label associated with the arrival.
     */
    String getArrivalLabel();

    /**
     * Returns a note on this trip.
     * @return a note on this trip.
     */
    String getServiceNote();

    /**
     * Returns an identifier of this trip.
     * @return an identifier of this trip.
     */
    String getId();

    /**
     * Returns the operator of this trip.
     * @return the operator of this trip.
     */
    String getOperator();

    /**
     * Returns the line key of this trip.
     * @return the line key of this trip.
     */
    LineKey getLineKey();

    String getName();

    String getHeadsign();
}
