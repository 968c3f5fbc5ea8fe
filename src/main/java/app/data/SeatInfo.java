package app.data;

import java.io.Serializable;

/**
 * One seat: name, note, number, column, row and coach, with a primary and a secondary line key.
 * Implementations must stay serializable.
 */
public interface SeatInfo extends Serializable {

    /**
     * Returns the label or number of the seat.
     *
     * @return the label or number of the seat.
     */
    default String getSeatName() {
        return getHimText();
    }

    /**
     * Returns a note associated with this seat.
     *
     * @return a note associated with this seat.
     */
    default String getSeatNote() {
        return getRtText();
    }

    /**
     * Returns the seat number.
     *
     * @return the seat number.
     */
    default int getSeatNumber() {
        return getJourneyCount();
    }

    /**
     * Returns the column index.
     *
     * @return the column index.
     */
    default int getColumnIndex() {
        return getJourneyOnTime();
    }

    /**
     * Returns the row index.
     *
     * @return the row index.
     */
    default int getRowIndex() {
        return getJourneyCancelled();
    }

    /**
     * Returns the coach index.
     *
     * @return the coach index.
     */
    default int getCoachIndex() {
        return getPredictedOnTime();
    }

    default LineKey getPrimaryLine() {
        return getHimIcon();
    }

    default LineKey getSecondaryLine() {
        return getRtIcon();
    }

    /** The realtime note (the share on time) under the name of the line status view. */
    default String getPercentageText() {
        return getRtText();
    }

    default LineKey getPercentageAttributes() {
        return getRtIcon();
    }

    default LineKey getHimAttributes() {
        return getHimIcon();
    }

    // The same statistics under the names that the HCI status and the stored statistics use:
    // journeys counted, on time, cancelled, the share predicted on time, and the texts and icons of
    // the HIM and realtime notes.

    String getHimText();

    String getRtText();

    LineKey getHimIcon();

    LineKey getRtIcon();

    default int getJourneyCount() {
        return getCount();
    }

    default int getJourneyOnTime() {
        return getOnTimeCount();
    }

    default int getJourneyCancelled() {
        return getCancelledCount();
    }

    default int getPredictedOnTime() {
        return getLoadPercent();
    }

    default int getCount() {
        return getJourneyCount();
    }

    default int getOnTimeCount() {
        return getJourneyOnTime();
    }

    default int getCancelledCount() {
        return getJourneyCancelled();
    }

    default int getLoadPercent() {
        return getPredictedOnTime();
    }
}
