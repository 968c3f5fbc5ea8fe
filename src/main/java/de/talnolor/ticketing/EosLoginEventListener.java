package de.talnolor.ticketing;

/**
 * Told by a ticketing backend (TicketEosConnector.addLoginEventListener) when its user logs in or
 * out.
 */
public interface EosLoginEventListener {

    void onUserLoggedIn();

    void onUserLoggedOut();
}
