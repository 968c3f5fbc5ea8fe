/*
 * Empty interface; it declares no methods or constants.
 */
package app.util;

public interface TicketPanelCallback {
}
