/*
 * Holds a history entry for a stored connection together with its journey request, date
 * parameters, expiry state and bit flags, and exposes them through the ConnectionEntry getters.
 * The expired field is computed once in the constructor from the current time. It changes only if
 * a caller runs computeExpired again and stores the result.
 */
package app.favorite;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DateTime;

import de.talnolor.app.MainConfig;

/**
 * Connection history entry.
 */
public class ConnectionHistoryEntry extends HistoryEntry<Connection> implements ConnectionEntry
{
    /**
     * Read once when the class loads: the number of minutes after a connection's start before it
     * counts as expired. The default is 120, and -1 or any other negative value turns expiry off
     * in computeExpired.
     */
    public static final int expirationTime = MainConfig.instance.config.getInt("CONNECTION_EXPIRATION_TIME", 120);

    public JourneyRequest route;
    public DateTime options;
    public boolean expired;

    /**
     * Bit flags of this entry.
     * @see #addFlag
     */
    public int flags;

    public ConnectionHistoryEntry(String key, Connection value) {
        super(key, value);
        expired = computeExpired(new DateTime());
    }

    @Override
    public boolean hasFlag(int flag) {
        // Every bit of flag must be set, so a mask of several bits returns true only when all of
        // them are present.
        return (flags & flag) == flag;
    }

    public final boolean computeExpired(DateTime now) {
        int expiration = expirationTime;
        if (expiration > -1) {
            Connection connection = value;
            int currentTime = now.getMinutes();
            int oldTime = connection.getStartTime().getMinutes();
            // Compares the two getMinutes values. For example, a start of 600 and a now of 721
            // give 121 > 120, so the entry is expired, while a now of 720 gives exactly 120 and is
            // not.
            if (currentTime - oldTime > expiration)
            {
                return true;
            }
        }
        return false;
    }

    public ConnectionHistoryEntry addFlag(int flag) {
        // Flags only accumulate with OR and nothing here clears them. Returning this lets calls
        // chain.
        flags |= flag;
        return this;
    }

    @Override public JourneyRequest getRequest() {
        return route;
    }

    @Override public DateTime getParams() {
        return options;
    }

    @Override public boolean isExpired() {
        return expired;
    }

    @Override public int getFlags() {
        return flags;
    }
}
