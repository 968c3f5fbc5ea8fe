package app.hci;

/**
 * Formats the times and names of a connection's stops for a list; ConnectionFormatter is the one
 * the kids screens use, and its users cast to it.
 */
public interface TimeFormatter {
}
