/*
 * States of a load: succeeded, failed with an error, or still running.
 */
package app.data;

public enum LoadState {
    SUCCESS,
    ERROR,
    LOADING,
}
