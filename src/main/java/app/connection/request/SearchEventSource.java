/*
 * Abstract search source: subclasses implement the search, refresh, load and scroll operations,
 * and report each step through EventBroadcaster objects. Those objects are inner classes, so they
 * share the source's listener list, its lock and its target list. The SearchEvent subclasses only
 * fix the event type, and runSearch sends one event to all listeners in a set order. Events are
 * delivered only while the source reports itself active.
 */
package app.connection.request;

import app.data.Candidate;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.request.RequestManager;

public abstract class SearchEventSource extends RequestManager<SearchEventListener> {

    public abstract void executeSearch(Connection c);

    public abstract void executeSearchWith(Connection c, DateTime dt);

    public abstract void executeSearchWithOptions(Connection c, DateTime dt, Candidate candidate);

    public abstract void executeSearchAt(Connection c, int position, boolean isBefore, int extendSearchLimit);

    /**
     * Defaults to true; subclasses may override this to turn searching off.
     */
    public boolean isSearchEnabled() {
        return true;
    }

    /** Whether refresh() can search again; a source that cannot is replaced by a new search. */
    public boolean isRefreshable() {
        return true;
    }

    /**
     * The list handed to listeners by runSearch through onEventAt. It is null until something
     * assigns it, and listeners then receive null.
     */
    public ConnectionList target;

    public abstract void refresh();

    public abstract void loadFirst();

    public abstract void loadLast();

    public abstract void search();

    public abstract void scrollUp();

    public abstract void scrollDown();

    /**
     * Each callback locks on the enclosing source and forwards to every registered listener only
     * while isActive() holds; otherwise the call is dropped. Holding the lock keeps the listener
     * loop from interleaving with other code that synchronizes on the same source.
     */
    public class EventBroadcaster extends Broadcaster implements SearchEventListener {

        public void onEventAt(SearchEventType event, ConnectionList list) {
            synchronized (SearchEventSource.this) {
                if (isActive()) {
                    for (SearchEventListener l : listeners) l.onEventAt(event, list);
                }
            }
        }

        public void onEvent(SearchEventType event) {
            synchronized (SearchEventSource.this) {
                if (isActive()) {
                    for (SearchEventListener l : listeners) {
                        l.onEvent(event);
                    }
                }
            }
        }

        public void onSearchDone(Connection c, ConnectionList list) {
            synchronized (SearchEventSource.this) {
                if (isActive()) {
                    for (SearchEventListener l : listeners) l.onSearchDone(c, list);
                }
            }
        }

        public void onEventStarted(SearchEventType event) {
            synchronized (SearchEventSource.this) {
                if (isActive()) {
                    for (SearchEventListener l : listeners) l.onEventStarted(event);
                }
            }
        }
    }

    /**
     * The type is final, so one event object always reports the same kind of event.
     */
    public class SearchEvent extends EventBroadcaster {

        public final SearchEventType type;

        /**
         * With no argument the event reports a plain SEARCH.
         */
        public SearchEvent() {
            this(SearchEventType.SEARCH);
        }

        public SearchEvent(SearchEventType type) {
            this.type = type;
        }

        /**
         * Listeners receive the current target list through onEventAt first, then the bare type
         * through onEvent, then the inherited onComplete. They can therefore take the list before
         * they are told the work is done.
         */
        public void runSearch() {
            onEventAt(type, target);
            onEvent(type);
            onComplete();
        }

    }

    public class ScrollEvent extends SearchEvent {

        /**
         * true gives SCROLL_DOWN and false gives SCROLL_UP.
         */
        public ScrollEvent(boolean isScrollDown) {
            super(isScrollDown ? SearchEventType.SCROLL_DOWN : SearchEventType.SCROLL_UP);
        }

    }

    public class FirstLastEvent extends SearchEvent {

        /**
         * true gives SEARCH_FIRST and false gives SEARCH_LAST.
         */
        public FirstLastEvent(boolean isFirstEvent) {
            super(isFirstEvent ? SearchEventType.SEARCH_FIRST : SearchEventType.SEARCH_LAST);
        }

    }

    public class RefreshSingleEvent extends SearchEvent {

        public RefreshSingleEvent() {
            super(SearchEventType.REFRESH_SINGLE);
        }

    }

    public class PartialSearchEvent extends SearchEvent {

        public PartialSearchEvent() {
            super(SearchEventType.PARTIAL_SEARCH);
        }

    }

}
