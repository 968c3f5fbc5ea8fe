/*
 * Runs several connection requests side by side for a set of result groups and tells its listeners
 * when the first request starts, when the last one ends, and when a group changes. The constructor
 * builds one ConnectionRequestHandler per configured request, keyed by request id, and hooks each
 * one into a RequestTracker. It then builds one ConnectionGroupService per configured group, each
 * over the same shared handler map. The tracker keeps the set of request ids that are running;
 * callbacks fired by each handler move ids in and out of that set and notify the listeners of the
 * enclosing service.
 */
package app.connection.request.group;

import android.content.Context;

import app.request.RequestListener2;
import app.request.RequestManager;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.util2.AppUtils;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfigurations;
import de.talnolor.data.request.connection.groups.RequestConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ConnectionGroupService2 extends RequestManager<ConnectionGroupService2.ConnectionGroupListener> {

    public interface ConnectionGroupListener extends RequestListener2 {
        void onRequestsFinished();

        void onRequestsStarted();

        void onGroupChanged(ConnectionGroupConfiguration groupConfiguration);
    }
    
    // Tracks running requests and notifies listeners when the first one starts and when the last one ends
    public class RequestTracker {
        /**
         * Ids of requests reported as started and not yet ended, guarded by locking the tracker
         * itself. Because it is a set, a repeated start of the same id is counted once.
         */
        public final Set<String> activeRequests = new HashSet<>();

        /**
         * Adds a callback for requestId to the source's listener list while holding the source's
         * lock. The id only enters activeRequests later, when the source reports a start.
         */
        public void register(String requestId, SearchEventSource source) {
            TrackingCallback callback = new TrackingCallback(requestId);
            synchronized(source) {
                source.listeners.add(callback);
            }
        }

        /**
         * Removes id and, if no request is left running, calls onRequestsFinished on every
         * listener while still holding the tracker lock. The check runs after every removal, so an
         * end or cancel for an id that never started still fires onRequestsFinished when the set
         * is already empty. Example: with ids {a, b}, ending a leaves {b} and notifies nobody;
         * ending b empties the set and notifies.
         */
        public static void unregister(RequestTracker tracker, String id) {
            synchronized(tracker) {
                tracker.activeRequests.remove(id);
                if(tracker.activeRequests.isEmpty()) {
                    Iterator<ConnectionGroupListener> iterator = tracker.outerService().listeners.iterator();
                    while(iterator.hasNext()) {
                        ConnectionGroupListener listener = iterator.next();
                        listener.onRequestsFinished();
                    }
                }
            }
        }

        private ConnectionGroupService2 outerService() {
            return ConnectionGroupService2.this;
        }

        /**
         * Per-request listener that maps the source's start, end, cancel and error events onto the
         * tracker's set. All other events keep the no-op behaviour of NoOpSearchListener.
         */
        public class TrackingCallback extends NoOpSearchListener {
            public final String requestId;

            public TrackingCallback(String id) {
                super();
                this.requestId = id;
            }

            @Override
            public void onEvent(SearchEventListener.SearchEventType type) {
                // A finished event of any type counts as the end of this request.
                RequestTracker.unregister(RequestTracker.this, this.requestId);
            }

            @Override
            public void onEventStarted(SearchEventListener.SearchEventType type) {
                RequestTracker tracker = RequestTracker.this;
                String id = this.requestId;
                Iterator<ConnectionGroupListener> iterator;
                // The emptiness check and the add run under one lock. With two requests starting
                // together, only the first to take the lock sees an empty set and fires
                // onRequestsStarted.
                synchronized(tracker) {
                    if(tracker.activeRequests.isEmpty()) {
                        iterator = tracker.outerServiceAccess().listeners.iterator();
                        while(iterator.hasNext()) {
                            ConnectionGroupListener listener = iterator.next();
                            listener.onRequestsStarted();
                        }
                    }

                    tracker.activeRequests.add(id);
                }
            }

            @Override
            public void onCancel() {
                // A cancel ends the request just like a finished event.
                RequestTracker.unregister(RequestTracker.this, this.requestId);
            }

            @Override
            public void onError2(RequestResult requestResult) {
                // An error also ends the request, so a failed request does not keep the set
                // non-empty.
                RequestTracker.unregister(RequestTracker.this, this.requestId);
            }
        }

        final ConnectionGroupService2 outerServiceAccess() {
            return ConnectionGroupService2.this;
        }
    }

    /**
     * Lists kept for the groups between searches, by id; emptied before every group search and
     * refresh so that no group shows an older result.
     */
    public static class Cache {
        public final Map<String, Object> entries = new HashMap<>();
    }

    public final Cache cache = new Cache();
    public final ConnectionGroupConfigurations configurations;
    public final Map<String, ConnectionRequestHandler> requests;
    public final Map<String, ConnectionGroupService> groups;
    public final Set<String> autosendIds;
    public final RequestTracker tracker;

    public ConnectionGroupService2(Context context, JourneyRequest request, ConnectionGroupConfigurations config, TalnolorDataTypes.ConnectionSortType sortType) {
        super();
        this.requests = new HashMap<>();
        this.groups = new HashMap<>();
        this.autosendIds = new HashSet<>();
        this.tracker = new RequestTracker();
        this.configurations = config;
        // Each handler is registered with the tracker right after it is built, so the tracker
        // receives that handler's start and end events.
        Iterator<RequestConfiguration> iterator = this.configurations.getRequests().iterator();
        while(iterator.hasNext()) {
            RequestConfiguration requestConfiguration = iterator.next();
            ConnectionRequestHandler handler = new ConnectionRequestHandler(context, request, requestConfiguration);
            this.requests.put(requestConfiguration.getId(), handler);
            this.tracker.register(requestConfiguration.getId(), handler);
            // Ids of requests flagged as autosend are also collected in autosendIds; all other
            // requests are only stored and tracked.
            if(!requestConfiguration.isAutosend()) {
                continue;
            }

            this.autosendIds.add(requestConfiguration.getId());
        }

        // Groups are built after the loop above so that every group's service receives the
        // complete handler map.
        Iterator<ConnectionGroupConfiguration> iterator1 = this.configurations.getGroups().iterator();
        while(iterator1.hasNext()) {
            ConnectionGroupConfiguration group = iterator1.next();
            this.groups.put(group.getId(), new ConnectionGroupService(group, sortType, this.requests));
        }
    }

    @Override
    public void cancel() {
        // Cancels every handler. Each one clears its requested action and passes the cancel on to
        // its own service.
        Iterator<ConnectionRequestHandler> iterator = this.requests.values().iterator();
        while(iterator.hasNext()) {
            ConnectionRequestHandler request = iterator.next();
            request.cancel();
        }
    }

    @Override
    public RequestResult createResult() {
        // No combined result is built here; null is returned.
        return null;
    }

    public final void notifyGroupChanged(ConnectionGroupConfiguration groupConfiguration) {
        Iterator<ConnectionGroupListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            ConnectionGroupListener listener = iterator.next();
            // Each listener is called on the main thread through AppUtils.runOnMainThread. The
            // tracker's start and finish notices, by contrast, run on whatever thread delivers the
            // request event.
            AppUtils.runOnMainThread(() -> {
                listener.onGroupChanged(groupConfiguration);
            });
        }
    }
}
