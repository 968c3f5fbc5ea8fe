package app.util;

/**
 * Empty interface: it declares no methods and carries no constants.
 */
public interface TicketStateObserver {
}
