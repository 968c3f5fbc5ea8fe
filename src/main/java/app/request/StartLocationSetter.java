/*
 * Lets a caller choose one of two start-location modes through setMode.
 */
package app.request;

public interface StartLocationSetter {

    enum Mode {
        LAST_LOCATION,
        ANY
    }

    void setMode (Mode mode);
}
