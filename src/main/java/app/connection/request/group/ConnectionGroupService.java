/*
 * Sends one action to several ConnectionRequestHandlers keyed by request id and merges their
 * ConnectionLists into one GroupedConnections. Results go to its own EventBroadcaster listener.
 * Each public action resets the completion flags and hands startAction to BackgroundExecutor.
 * startAction records the action and marks every known requested id as pending. For each pending
 * id it either applies a result the handler already holds, starts the matching method on an idle
 * handler, or waits on one already running a compatible action. GroupRequestCallback instances
 * take ids out of pendingRequestIds as their handlers finish, fail or cancel. finishIfDone emits
 * onError2 or onEvent once the set is empty, then returns currentAction to NOP.
 */
package app.connection.request.group;

import android.util.Log;

import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.data.Candidate;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.request.RequestManager;
import app.request.RequestResult;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Combines the results of several connection requests into one grouped connection list.
 */
public class ConnectionGroupService extends SearchEventSource {
    /**
     * Supplies the group id used in log text, the request ids every group-wide action targets,
     * scrollability and the fallback sort mode.
     */
    public final ConnectionGroupConfiguration configuration;

    /**
     * Fixed at construction and passed into every GroupedConnections this service creates.
     */
    public final TalnolorDataTypes.ConnectionSortType sortType;

    /** Registered request invoked to fulfill the respective action. */
    public Map<String, ConnectionRequestHandler> groupRequests = new HashMap<>();

    /** State queue: Requests currently still fetching their result... */
    public Set<String> pendingRequestIds = new HashSet<>();

    /** Sub requests that finished the last action. */
    public Map<String, Boolean> requestCompleted = new HashMap<>();

    /** Connection list - ONLY available if underlying requests yield any data at all. */
    public GroupedConnections connectionList;

    /** Result of the current action, reported when the action finishes. */
    public RequestResult result;

    /** Action currently running. */
    public SearchEventListener.SearchEventType currentAction = SearchEventListener.SearchEventType.NOP;

    /** Id of the request the last refreshed connection belongs to. */
    public String selectedRequestId = null;

    /**
     * Receives the group-level events: start, partial lists, done, error and cancel.
     */
    public EventBroadcaster listener = new EventBroadcaster() {
    };

    /**
     * Default constructor.
     *
     * @param configuration Config for the group. May not be {@code null}.
     * @param defaultSortType Sort by this type. Optional.
     * @param requestsById Requests to register. May not be {@code null}.
     */
    public ConnectionGroupService(ConnectionGroupConfiguration configuration,
                           TalnolorDataTypes.ConnectionSortType defaultSortType, Map<String, ConnectionRequestHandler> requestsById) {
        this.configuration = configuration;
        if(defaultSortType != null) {
            this.sortType = defaultSortType;
        } else {
            // With a null defaultSortType and no initial sort mode in the configuration, this
            // gives TIME_AUTO; otherwise it uses the configuration's mode type.
            this.sortType = configuration.getInitialSortMode() != null ? configuration.getInitialSortMode().getType() : TalnolorDataTypes.ConnectionSortType.TIME_AUTO;
        }
        registerRequests(requestsById);
    }

    /**
     * Register all request callbacks.
     */
    public final void registerRequests(Map<String, ConnectionRequestHandler> requestsById) {
        // Copies the caller's map, so changes the caller makes later do not reach the group.
        groupRequests = new HashMap<>(requestsById);
        // register callback for all requests
        for (String requestId : groupRequests.keySet()) {
            RequestManager task = groupRequests.get(requestId);
            // One callback per handler carries its request id, so that handler's events can be
            // matched to the group's maps.
            GroupRequestCallback callback = new GroupRequestCallback(requestId);
            synchronized (task) {
                task.listeners.add(callback);
            }
        }

        // Seeds every configured id with FALSE before any action runs.
        resetCompletion();
    }

    public final void startAsync(final SearchEventListener.SearchEventType action, final Iterable<String> requestIds, final ActionParams params) {
        // startAction runs on BackgroundExecutor.executor, so the caller does not wait for it.
        BackgroundExecutor.executor.execute(() -> startAction(action, requestIds, params));
    }

    private void cancelAction() {
        // If no action is running, there is nothing to cancel and no onCancel is sent.
        if(currentAction == SearchEventListener.SearchEventType.NOP) {
            return;
        }

        final String logMsg = configuration.getId() + ": Cancel " + currentAction;

        // State is cleared before listener.onCancel, so the group is already idle when listeners
        // react.
        currentAction = SearchEventListener.SearchEventType.NOP;
        resetCompletion();
        pendingRequestIds.clear();
        listener.onCancel();
    }

    private void startAction( SearchEventListener.SearchEventType action, Iterable<String> requestIds, ActionParams arg) {
        final String logMsg = configuration.getId() + ": start " + action;

        // Set first because the compatibility checks in the loop below and in the callbacks
        // compare against it.
        currentAction = action;
        listener.onEventStarted(action);

        // A new SEARCH over a non-empty list first drops the entries of the requests being
        // restarted. For example, with A and B in the list and only A restarted, B's connections
        // remain and are republished through onEventAt if any are left.
        if (currentAction == SearchEventListener.SearchEventType.SEARCH
                && connectionList != null) {
            if (connectionList.connections.size() > 0) {
                // drop the results of the restarted requests from the list
                for (String requestId : requestIds) {
                    connectionList.requestsById.remove(requestId);
                }
                connectionList.rebuildConnections();
                if (connectionList.connections.size() > 0) {
                    listener.onEventAt(currentAction, connectionList);
                }
            }
        }

        // Cleared for each action. onRequestFinished fills it only while it is null, but
        // applyResult sets NONE whenever a list has connections.
        result = null;

        // kick-off requests for specified actions, skip requests that we do not know
        List<String> filteredRequestIds = new LinkedList<>();
        // Two passes: every known id is made pending before any handler starts. That way a handler
        // that finishes during the second pass cannot empty the set while other ids are still to
        // be added.
        for(String requestId : requestIds) {
            if(!groupRequests.containsKey(requestId)) {
                continue;
            }

            filteredRequestIds.add(requestId);
            pendingRequestIds.add(requestId);
        }

        for (String requestId : filteredRequestIds) {
            // An id may already have left pendingRequestIds if its callback ran during an earlier
            // iteration.
            if (requestId == null || !pendingRequestIds.contains(requestId)) {
                continue;
            }

            ConnectionRequestHandler request = groupRequests.get(requestId);
            // NOP means the handler is idle and can be started; any other value is the action it
            // is already running.
            SearchEventListener.SearchEventType requestState = request.getEffectiveAction();

            // check if the request already holds a result usable for the current action
            boolean receivedSingleResult = false;
            // An error-free list is reused: always for SEARCH, and for SEARCH_FIRST or SEARCH_LAST
            // only if it holds that end connection. Other actions never reuse a list.
            if (request.target != null && request.target.getError() == null) {
                switch (currentAction) {
                    case SEARCH:
                        receivedSingleResult = true;
                        break;
                    case SEARCH_FIRST:
                        receivedSingleResult = request.target.getFirstConnection() != null;
                        break;
                    case SEARCH_LAST:
                        receivedSingleResult = request.target.getLastConnection() != null;
                        break;
                }
            }

            if (receivedSingleResult) {
                // process received result...
                applyResult(currentAction, requestId, request.target);
                // Removed at once, because no callback will arrive for a result that was reused.
                pendingRequestIds.remove(requestId);
            }
            else if (requestState == SearchEventListener.SearchEventType.NOP) {
                // need to re-create search
                switch (currentAction) {
                    // Only idle (NOP) requests are started. Each action has its method: SCROLL_UP
                    // calls scrollUp, SCROLL_DOWN calls scrollDown, SEARCH_FIRST calls
                    // loadFirst and SEARCH_LAST calls loadLast. REFRESH_SINGLE and PARTIAL_SEARCH
                    // read arg, which this class only passes non-null for those two actions.
                    case SEARCH:
                        request.search();
                        break;
                    case REFRESH_ALL:
                        request.refresh();
                        break;
                    case REFRESH_SINGLE:
                        request.executeSearchWith(arg.connection, arg.calendar);
                        break;
                    case SCROLL_UP:
                        request.scrollUp();
                        break;
                    case SCROLL_DOWN:
                        request.scrollDown();
                        break;
                    case SEARCH_FIRST:
                        request.loadFirst();
                        break;
                    case SEARCH_LAST:
                        request.loadLast();
                        break;
                    case PARTIAL_SEARCH:
                        request.executeSearchAt(arg.connection, arg.firstIndex, arg.backward, arg.count);
                        break;
                }
            }
            else if (!isActionCompatible(request.getEffectiveAction(), currentAction)){
                // the running action of the request does not cover the current action
                pendingRequestIds.remove(requestId);
            }
            else {
                // request will fulfill current action, just wait for result
            }
        }

        // Needed when nothing stayed pending, for example when every result was reused or no known
        // id was given. The action then finishes right here.
        finishIfDone();
    }

    public final GroupedConnections getOrCreateConnectionList(ConnectionList result) {
        if(connectionList == null) {
            // The version string is parsed as a double: "1.21" gives true, "1.2" gives false. A
            // non-numeric string makes parseDouble throw NumberFormatException.
            double version = Double.parseDouble(AppUtils.getHciVersion());
            // The new list is only returned, not stored; callers assign it to connectionList
            // themselves.
            return new GroupedConnections(result.getRequest(), configuration, sortType, version >= 1.21);
        } else {
            return connectionList;
        }
    }

    public final void finishIfDone() {
        // wait for all pending requests to finish
        if(!pendingRequestIds.isEmpty()) {
            return;
        }

        final String logMsg = configuration.getId() + ": finish " + currentAction;

        // the request is finished
        if(result != null && result.isError()) {
            listener.onError2(result);
        }
        else {
            listener.onEvent(currentAction);
        }

        // Back to idle after notifying, so a later cancelAction does nothing.
        currentAction = SearchEventListener.SearchEventType.NOP;
    }

    /**
     * Called when a subrequest successfully load its data.
     * Adds the connections of this request to the grouped connection list.
     * @param connectionList Subrequest result.
     */
    public final void applyResult(SearchEventListener.SearchEventType eventAction, String requestId, ConnectionList connectionList) {
        GroupedConnections nextList = getOrCreateConnectionList(connectionList);
        // If the grouped list reports no results for this request, the request is finished with
        // TRIPSEARCH_EMPTY_RESULT and is not put into the list here. onRequestFinished may still
        // insert the handler's target.
        if(!nextList.hasResults(requestId, connectionList)) {
            onRequestFinished(requestId, new RequestResult(RequestResult.ErrorCode.TRIPSEARCH_EMPTY_RESULT,null, null));
            return;
        }

        this.connectionList = nextList;
        this.connectionList.putRequest(requestId, connectionList);

        // A list with zero connections leaves result alone, so an earlier error can still be
        // reported.
        if(connectionList.getConnectionCount() > 0) {
            result = new RequestResult(RequestResult.ErrorCode.NONE, null, null);
        }

        // Each applied list is pushed to listeners as progress before the action finishes.
        listener.onEventAt(eventAction, this.connectionList);
    }

    /**
     * @return Number of connections in the list, including the first and last entry if present.
     */
    public final int countConnections() {
        // Requires connectionList to be non-null. For example, 10 connections plus both earliest
        // and latest give 12.
        int totalConns = this.connectionList.connections.size();

        if (this.connectionList.earliest != null) {
            totalConns++;
        }

        if (this.connectionList.latest != null) {
            totalConns++;
        }
        return totalConns;
    }

    public final void resetCompletion() {
        // Keys come only from the configuration. Handlers registered under other ids never get a
        // completion flag.
        for(String requestId : configuration.getRequestIds()) {
            requestCompleted.put(requestId, Boolean.FALSE);
        }
    }

    @Override
    public boolean isSearchEnabled() {
        // Enabled as soon as any sub-result has produced a grouped list.
        return connectionList != null;
    }

    @Override
    public RequestResult createResult() {
        return null; // n.a.
    }

    @Override
    public void refresh() {
        // Refreshing needs a list to exist already; before the first result this is a no-op.
        if(connectionList == null) {
            return;
        }

        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.REFRESH_ALL;
        resetCompletion();
        // REFRESH_ALL does not read the params, so null is passed.
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void scrollDown() {
        // Requires a scrollable configuration, an existing list, and a list that can still load
        // later connections; scrollUp checks for earlier ones.
        if (!configuration.isScrollable() || connectionList == null || !connectionList.canLoadLater()) {
            return;
        }

        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.SCROLL_DOWN;
        resetCompletion();
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void scrollUp() {
        if (!configuration.isScrollable() || connectionList == null || !connectionList.canLoadEarlier()) {
            return;
        }

        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.SCROLL_UP;
        resetCompletion();
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void search() {
        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.SEARCH;
        resetCompletion();
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void loadFirst() {
        // SEARCH_FIRST only starts while the first connection is still unknown. The same applies
        // to loadLast and the last connection.
        if(connectionList == null || connectionList.earliest != null) {
            return;
        }

        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.SEARCH_FIRST;
        resetCompletion();
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void loadLast() {
        if(connectionList == null || connectionList.latest != null) {
            return;
        }

        final SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.SEARCH_LAST;
        resetCompletion();
        startAsync(action, configuration.getRequestIds(), null);
    }

    @Override
    public void cancel() {
        // Cancellation runs on the same executor as startAction, not on the caller's thread.
        BackgroundExecutor.executor.execute(this::cancelAction);
    }

    @Override
    public void executeSearch(Connection conn) {
        // Same as executeSearchWith with a null calendar.
        executeSearchWith(conn, null);
    }

    @Override
    public void executeSearchWith(Connection conn, DateTime calendar) {
        SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.REFRESH_SINGLE;
        ActionParams arg = new ActionParams();
        arg.connection = conn;
        arg.calendar = calendar;

        // Requires connectionList to be non-null. If conn belongs to no request, the last
        // selectedRequestId is reused. If none was ever set, nothing starts.
        String requestIdAssignedToConn = connectionList.getRequestId(conn);
        if(requestIdAssignedToConn != null)
            selectedRequestId = requestIdAssignedToConn;
        if(selectedRequestId != null)
            startAsync(action, Collections.singletonList(selectedRequestId), arg);
    }

    @Override
    public void executeSearchWithOptions(Connection connection, DateTime calendar, Candidate connectionsToInclude) {
        Log.e("NotYetImplemented", "refreshConnection(Connection, MyCalendar, DataView) not yet implemented for this ConnectionRequestService-implementation! Instead executing refreshConnection(Connection, MyCalendar).");
        // The calendar and connectionsToInclude are both dropped.
        executeSearchWith(connection, null);
    }

    @Override
    public void executeSearchAt(Connection conn, int firstIdx, boolean backward, int count) {
        SearchEventListener.SearchEventType action = SearchEventListener.SearchEventType.PARTIAL_SEARCH;
        ActionParams arg = new ActionParams();
        arg.connection = conn;
        arg.firstIndex = firstIdx;
        arg.backward = backward;
        arg.count = count;

        // Chooses the request by the same rule as executeSearchWith.
        String requestIdAssignedToConn = connectionList.getRequestId(conn);
        if(requestIdAssignedToConn != null)
            selectedRequestId = requestIdAssignedToConn;
        if(selectedRequestId != null)
            startAsync(action, Collections.singletonList(selectedRequestId), arg);
    }

    /**
     * Marks one of the requests fulfilled.
     * That is: either the request has delivered all data or some error occurred and
     *      no further data will be available.
     * @param requestId Request fulfilled some action.
     * @param result Result received. May be {@code null}.
     */
    public final void onRequestFinished(String requestId, RequestResult result) {
        // Ids outside the configuration are ignored entirely, including for pendingRequestIds.
        if(!configuration.getRequestIds().contains(requestId)) {
            return;
        }

        // mark request as complete
        if(requestCompleted.containsKey(requestId)) {
            // Only ids seeded by resetCompletion are flipped to TRUE.
            requestCompleted.put(requestId, Boolean.TRUE);
        }

        // check if there are any missing requests
        boolean allFinished = true;
        for(Boolean finished: requestCompleted.values()) {
            // Any null or FALSE value keeps allFinished false, so one unfinished configured id is
            // enough.
            if(finished == null || !finished) {
                allFinished = false;
            }
        }

        // check if request could fulfill current action
        ConnectionRequestHandler request = groupRequests.get(requestId);
        // Assumes a handler is registered for every configured id.
        final boolean compatibleAction = isActionCompatible(request.getEffectiveAction(), currentAction);

        // Otherwise only the completion flag changes, and the id stays pending.
        if(allFinished || compatibleAction) {
            // manually insert result...
            ConnectionList requestResult = request.target;
            if(requestResult != null) {
                connectionList = getOrCreateConnectionList(requestResult);
                // The handler's list is inserted directly, without the hasResults check in
                // applyResult. So a request finished with TRIPSEARCH_EMPTY_RESULT can still add
                // its list here.
                connectionList.putRequest(requestId, requestResult);
            }

            // update result
            if(this.result == null) {
                // The first reported result is kept; later ones are ignored until startAction
                // clears it.
                this.result = result;
            }

            final String logMsg2 = configuration.getId() + ": request " + requestId + " finished for action " + currentAction;

            this.pendingRequestIds.remove(requestId);
            // May now send the group's final event if this was the last pending id.
            this.finishIfDone();
        }
    }

    public final boolean isActionCompatible(SearchEventListener.SearchEventType requestAction, SearchEventListener.SearchEventType action) {
        if(requestAction == action) {
            // Equal actions always match, including NOP with NOP.
            return true;
        }
        else {
            switch(requestAction) {
                case SEARCH:
                    // SEARCH and REFRESH_ALL cover each other in both directions. Every other pair
                    // of different actions is incompatible; for example, SCROLL_UP against
                    // SCROLL_DOWN gives false.
                    return action == SearchEventListener.SearchEventType.REFRESH_ALL;
                case REFRESH_ALL:
                    return action == SearchEventListener.SearchEventType.SEARCH;
                default:
                    return false;
            }
        }
    }

    /**
     * Forwards one handler's events into the group's shared state, tagged with its requestId.
     */
    public class GroupRequestCallback extends NoOpSearchListener {
        public final String requestId;

        public GroupRequestCallback(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onEvent(SearchEventListener.SearchEventType action) {
            if(requestCompleted.containsKey(requestId)) {
                // Completion is recorded even when the finished action does not match the group's
                // current one.
                requestCompleted.put(requestId, Boolean.TRUE);
            }

            if(!isActionCompatible(action, currentAction)) {
                return;
            }

            final String logMsg = configuration.getId() + ": request " + requestId + " finished for action " + action;

            pendingRequestIds.remove(requestId);
            finishIfDone();
        }

        @Override
        public void onSearchDone(Connection selectedJny, ConnectionList connectionList) {
            // Compares the handler's effective action with the group's action; the event carries
            // no action of its own.
            boolean compatibleAction = isActionCompatible(groupRequests.get(requestId).getEffectiveAction(), currentAction);

            if(ConnectionGroupService.this.connectionList != null) {
                // If the group list contains the selected connection, listeners get that list.
                // Otherwise, for a compatible action only, they get null. Without a group list
                // nothing is forwarded.
                if(ConnectionGroupService.this.connectionList.contains(selectedJny)) {
                    listener.onSearchDone(selectedJny, ConnectionGroupService.this.connectionList);
                }
                else if(compatibleAction) {
                    listener.onSearchDone(selectedJny, null);
                }
            }

            if(compatibleAction) {
                final String logMsg = configuration.getId() + ": request " + requestId + " finished for action " + currentAction;
                pendingRequestIds.remove(requestId);
                finishIfDone();
            }
        }

        @Override
        public void onEventAt(SearchEventListener.SearchEventType action, ConnectionList result) {
            // Each list from a handler passes through applyResult, including its empty check.
            applyResult(action, requestId, result);
        }

        @Override
        public void onError2(RequestResult result) {
            // An error counts as that request finishing, with the error as its result.
            onRequestFinished(requestId, result);
        }

        @Override
        public void onCancel() {
            final ConnectionRequestHandler request = groupRequests.get(requestId);
            final boolean compatibleAction = isActionCompatible(request.getEffectiveAction(), currentAction);

            if(compatibleAction) {
                pendingRequestIds.remove(requestId);

                // Group listeners hear onCancel only when the last pending request is cancelled.
                // currentAction is not reset here.
                if(pendingRequestIds.isEmpty()) {
                    listener.onCancel();
                }
            }
        }
    }
    
    /**
     * REFRESH_SINGLE reads connection and calendar. PARTIAL_SEARCH reads connection, firstIndex,
     * backward and count.
     */
    public static class ActionParams {
        public Connection connection;
        public DateTime calendar;
        public int firstIndex;
        public boolean backward;
        public int count;
    }
}
