/*
 * Listener that accepts every search and request callback and does nothing with any of them, for
 * callers that must pass a listener but need no notifications.
 */
package app.connection.request;

import app.data.Connection;
import app.data.ConnectionList;
import app.request.RequestResult;

public class NoOpSearchListener implements SearchEventListener {
    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onData(byte[] data) {
    }

    public void onError2(RequestResult requestResult) {
    }

    public void onSearchDone(Connection connection, ConnectionList connectionList) {
    }

    public void onEvent(SearchEventType searchEventType) {
    }

    public void onEventAt(SearchEventType searchEventType, ConnectionList connectionList) {
    }

    public void onEventStarted(SearchEventType searchEventType) {
    }
}
