package app.util;

/**
 * This interface is empty; implementers inherit no methods or constants.
 */
public interface TicketSyncListener {
}
