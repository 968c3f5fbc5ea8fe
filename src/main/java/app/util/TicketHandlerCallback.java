package app.util;

/**
 * No methods are declared here, so implementers need nothing extra.
 */
public interface TicketHandlerCallback {
}
