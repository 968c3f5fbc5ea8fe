package app.util;

/**
 * Declares no methods; implementing it adds no obligations to a class.
 */
public interface TicketDataListener {
}
