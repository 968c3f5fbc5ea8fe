/*
 * Lets a holder redraw a stop-time display or toggle its enabled state.
 */
package app.datetime;

public interface StopTimeListener {

    void refresh();

    void setEnabled(boolean enabled);

}
