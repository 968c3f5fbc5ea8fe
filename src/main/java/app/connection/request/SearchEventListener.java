package app.connection.request;

import app.data.Connection;
import app.data.ConnectionList;
import app.request.RequestListener2;

/**
 * onEventAt carries the affected list, onEvent only the type; onEventStarted reports that an event
 * has started.
 */
public interface SearchEventListener extends RequestListener2 {

    void onEventAt(SearchEventType event, ConnectionList list);

    void onEvent(SearchEventType event);

    void onSearchDone(Connection c, ConnectionList list);

    void onEventStarted(SearchEventType event);

    enum SearchEventType {
        SEARCH,
        REFRESH_ALL,
        REFRESH_SINGLE,
        SCROLL_UP,
        SCROLL_DOWN,
        SEARCH_FIRST,
        SEARCH_LAST,
        PARTIAL_SEARCH,
        NOP
    }

}
