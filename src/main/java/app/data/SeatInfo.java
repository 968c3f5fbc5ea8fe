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
    String getSeatName();

    /**
     * Returns a note associated with this seat.
     *
     * @return a note associated with this seat.
     */
    String getSeatNote();

    /**
     * Returns the seat number.
     *
     * @return the seat number.
     */
    int getSeatNumber();

    /**
     * Returns the column index.
     *
     * @return the column index.
     */
    int getColumnIndex();

    /**
     * Returns the row index.
     *
     * @return the row index.
     */
    int getRowIndex();

    /**
     * Returns the coach index.
     *
     * @return the coach index.
     */
    int getCoachIndex();

    LineKey getPrimaryLine();

    LineKey getSecondaryLine();
}
