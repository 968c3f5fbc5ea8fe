/*
 * Declares one no-argument refresh() for objects that can be asked to update themselves.
 */
package app.map;

public interface Refreshable {
    void refresh();
}
