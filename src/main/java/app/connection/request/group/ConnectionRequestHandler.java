/*
 * Wraps one location service created for a single configured request and records which search
 * action is in progress. Every public search call first stores the matching action in
 * requestedAction and then delegates to the service. The ActionTrackingCallback registered on that
 * service moves the action to confirmedAction when the service reports a start, and resets both
 * fields to NOP on every end, cancel or error. The same callback keeps target pointing at the
 * latest list the service delivered, or at a wrapper holding the failure. getEffectiveAction
 * combines the two action fields for callers.
 */
package app.connection.request.group;

import app.ServiceFactory;
import android.content.Context;
import android.util.Log;

import app.hci.HciUtils;
import app.data.Candidate;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.core.data.wrap.ConnectionWrapper;

import de.talnolor.data.request.connection.groups.RequestConfiguration;

public class ConnectionRequestHandler extends SearchEventSource {

    public final JourneyRequest requestScope;
    public final SearchEventSource service;

    /**
     * requestedAction is set just before the service is called. confirmedAction is set once the
     * service reports its start (onEventStarted). Both return to NOP on every end event.
     */
    public SearchEventListener.SearchEventType requestedAction = SearchEventListener.SearchEventType.NOP;
    public SearchEventListener.SearchEventType confirmedAction = SearchEventListener.SearchEventType.NOP;

    /**
     * Listener on the wrapped service. Every override passes the event on to the EventBroadcaster
     * base and also updates the handler's action fields or target.
     */
    public class ActionTrackingCallback extends EventBroadcaster {

        @Override
        public void onEventAt(SearchEventListener.SearchEventType type, ConnectionList container) {
            super.onEventAt(type, container);
            // target is updated after the event has been passed on, so listeners reached through
            // super still see the previous list.
            ConnectionRequestHandler.this.target = container;
        }

        @Override
        public void onError2(RequestResult result) {
            // If a failure arrives before any list, a wrapper carrying the failure result is
            // stored, so target is non-null after onError2.
            if(ConnectionRequestHandler.this.target == null) {
                ConnectionWrapper wrapper = new ConnectionWrapper(ConnectionRequestHandler.this.requestScope);
                wrapper.result = result;
                ConnectionRequestHandler.this.target = wrapper;
            }

            // The wrapper is stored before super is called, so listeners reached through the
            // broadcast already find a non-null target.
            super.onError2(result);
            ConnectionRequestHandler.this.confirmedAction = ConnectionRequestHandler.this.requestedAction = SearchEventListener.SearchEventType.NOP;
        }

        @Override
        public void onCancel() {
            super.onCancel();
            ConnectionRequestHandler.this.confirmedAction = ConnectionRequestHandler.this.requestedAction = SearchEventListener.SearchEventType.NOP;
        }

        @Override
        public void onEvent(SearchEventListener.SearchEventType type) {
            super.onEvent(type);
            ConnectionRequestHandler.this.confirmedAction = ConnectionRequestHandler.this.requestedAction = SearchEventListener.SearchEventType.NOP;
        }

        @Override
        public void onSearchDone(Connection connection, ConnectionList container) {
            super.onSearchDone(connection, container);
            // Here too the new list is stored after broadcasting, and the action fields are
            // cleared last.
            ConnectionRequestHandler.this.target = container;
            ConnectionRequestHandler.this.confirmedAction = ConnectionRequestHandler.this.requestedAction = SearchEventListener.SearchEventType.NOP;
        }

        @Override
        public void onEventStarted(SearchEventListener.SearchEventType type) {
            // The requested action moves to confirmed before the broadcast, so listeners calling
            // getEffectiveAction get the started type. Example: search() sets requested to SEARCH;
            // on start, confirmed becomes SEARCH and requested becomes NOP.
            ConnectionRequestHandler.this.confirmedAction = type;
            ConnectionRequestHandler.this.requestedAction = SearchEventListener.SearchEventType.NOP;
            // Only a full SEARCH drops the previous list. Partial, scroll, refresh and first/last
            // starts keep it until a new list arrives.
            if(type == SearchEventListener.SearchEventType.SEARCH) {
                ConnectionRequestHandler.this.target = null;
            }

            super.onEventStarted(type);
        }
    }

    public ConnectionRequestHandler(Context context, JourneyRequest request, RequestConfiguration requestConfiguration) {
        super();
        // The handler works on a new JourneyRequest built from the given one, with its request
        // variant set to this configuration's id. That object is what the service factory
        // receives.
        this.requestScope = new JourneyRequest(request);
        this.requestScope.setRequestVariant(requestConfiguration.getId());
        this.service = ServiceFactory.createLocationService(context, this.requestScope);
        // A null service from the factory becomes an IllegalStateException, so a constructed
        // handler always holds a service.
        if(this.service == null) {
            throw new IllegalStateException("Could not create connection request service.");
        }

        // The tracking callback is added in the constructor, before any search call can reach the
        // service.
        this.service.addListener(new ActionTrackingCallback());
    }

    @Override
    public void cancel() {
        // Only requestedAction is cleared here. confirmedAction keeps its value until an end,
        // cancel or error event reaches the callback.
        this.requestedAction = SearchEventListener.SearchEventType.NOP;
        this.service.cancel();
    }

    @Override
    public RequestResult createResult() {
        return this.service.createResult();
    }

    @Override
    public void executeSearch(Connection connection) {
        // A single-connection search counts as REFRESH_SINGLE, the same action as
        // executeSearchWith.
        this.requestedAction = SearchEventListener.SearchEventType.REFRESH_SINGLE;
        this.service.executeSearch(connection);
    }

    @Override
    public void executeSearchAt(Connection connection, int index, boolean isEarlier, int mode) {
        this.requestedAction = SearchEventListener.SearchEventType.PARTIAL_SEARCH;
        this.service.executeSearchAt(connection, index, isEarlier, mode);
    }

    @Override
    public void executeSearchWith(Connection connection, DateTime options) {
        this.requestedAction = SearchEventListener.SearchEventType.REFRESH_SINGLE;
        this.service.executeSearchWith(connection, options);
    }

    @Override
    public void executeSearchWithOptions(Connection connection, DateTime dateTime, Candidate options) {
        // The Candidate argument is not passed on. Apart from this log line, the call behaves like
        // executeSearchWith with the given DateTime.
        Log.e("NotYetImplemented", "refreshConnection(Connection, MyCalendar, DataView) not yet implemented for this ConnectionRequestService-implementation! Instead executing refreshConnection(Connection, MyCalendar).");
        this.requestedAction = SearchEventListener.SearchEventType.REFRESH_SINGLE;
        this.service.executeSearchWith(connection, dateTime);
    }

    // The action reported as started by the service wins over the one merely requested
    public SearchEventListener.SearchEventType getEffectiveAction() {
        // Example: after search() and before the start event, confirmed is NOP, so SEARCH is
        // returned. After the start, confirmed SEARCH is returned. After the end, both fields are
        // NOP and NOP is returned.
        return this.confirmedAction == SearchEventListener.SearchEventType.NOP ? this.requestedAction : this.confirmedAction;
    }

    @Override
    public void scrollUp() {
        // Each entry point from here down stores its action before delegating, so
        // getEffectiveAction already reports it while the service has not yet started.
        this.requestedAction = SearchEventListener.SearchEventType.SCROLL_UP;
        this.service.scrollUp();
    }

    @Override
    public void search() {
        this.requestedAction = SearchEventListener.SearchEventType.SEARCH;
        this.service.search();
    }

    @Override
    public void refresh() {
        this.requestedAction = SearchEventListener.SearchEventType.REFRESH_ALL;
        this.service.refresh();
    }

    @Override
    public void loadFirst() {
        this.requestedAction = SearchEventListener.SearchEventType.SEARCH_FIRST;
        this.service.loadFirst();
    }

    @Override
    public void loadLast() {
        this.requestedAction = SearchEventListener.SearchEventType.SEARCH_LAST;
        this.service.loadLast();
    }

    @Override
    public void scrollDown() {
        this.requestedAction = SearchEventListener.SearchEventType.SCROLL_DOWN;
        this.service.scrollDown();
    }
}
