/*
 * Reasons a request can fail before running; LocationResolver reports CANCELED, LOCATION_UNKNOWN,
 * SEARCH_MODE_INCOMPATIBLE and CURRENT_POSITION_UNKNOWN.
 */
package app.request;

public enum ResolveStatus {
        CANCELED,
        LOCATION_UNKNOWN,
        INPUT_INCOMPLETE,
        INPUT_INCOMPLETE_START,
        INPUT_INCOMPLETE_TARGET,
        INPUT_INCOMPLETE_START_TARGET,
        INPUT_INCOMPLETE_STATION,
        SEARCH_MODE_INCOMPATIBLE,
        INPUT_EQUIVALENT,
        INPUT_EQUIVALENT_STATIONTABLE,
        CURRENT_POSITION_UNKNOWN,
}
