package app.shared;

import app.data.Trip;

/**
 * Holds a single globally shared trip instance.
 */
public final class SharedState {

    /**
     * Null until set. Holds one trip for the whole process, and each assignment replaces it.
     */
    public static Trip instance = null;

}
