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
    default String getTicketUrl() {
        return null;
    }

    /**
     * Returns the seat of this journey.
     *
     * @return the seat of this journey.
     */
    default SeatInfo getSeatInfo() {
        return getStats();
    }

    /**
     * Returns the code of this trip.
     * @return the code of this trip.
     */
    default String getTripId() {
        return getLineId();
    }

    /**
     * Returns the duration of this trip.
     * @return the duration of this trip.
     */
    default int getDuration() {
        return 0;
    }

    /**
     * Returns a label associated with the departure of this trip.
     * @return a label associated with the departure.
     */
    default String getDepartureLabel() {
        return null;
    }

    /**
     * Returns a label associated with the arrival of this trip.
     * @return a label associated with the arrival.
     */
    default String getArrivalLabel() {
        return null;
    }

    /**
     * Returns a note on this trip.
     * @return a note on this trip.
     */
    default String getServiceNote() {
        return null;
    }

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
    default LineKey getLineKey() {
        return getStyle();
    }

    String getName();

    default String getHeadsign() {
        return null;
    }

    // The product of the trip as the stored and HCI products give it; a product that holds no
    // ticket URL, duration, labels, note or headsign answers null or 0 above.

    String getShortName();

    String getCategory();

    String getLine();

    String getNumber();

    String getLineId();

    String getAdmin();

    /** HCI product class: one bit of the product mask. */
    int getProductClass();

    LineKey getStyle();

    SeatInfo getStats();

    default int getProductMask() {
        return getProductClass();
    }

    default String getProductKey() {
        LineKey style = getStyle();
        return style != null ? style.getProductKey() : null;
    }
}
