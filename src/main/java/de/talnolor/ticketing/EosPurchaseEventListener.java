package de.talnolor.ticketing;

/**
 * Registered with a ticketing backend through TicketEosConnector.addPurchaseEventListener.
 */
public interface EosPurchaseEventListener {
}
