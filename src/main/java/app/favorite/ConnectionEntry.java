package app.favorite;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DateTime;

/**
 * A stored connection with the request that found it, the time it was stored for and its flags.
 */
public interface ConnectionEntry extends HistoryItem<Connection> {
    boolean hasFlag(int flag);

    JourneyRequest getRequest();

    DateTime getParams();

    boolean isExpired();

    int getFlags();
}
