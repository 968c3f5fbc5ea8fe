/*
 * Three states of a location lookup: in progress, succeeded or failed.
 */
package app.location2;

public enum LocationStatus {

    LOCATING,
    SUCCESS,
    ERROR

}
