/*
 * Declares no members, so implementers need to provide nothing.
 */
package app.util;

public interface TicketEventListener {
}
