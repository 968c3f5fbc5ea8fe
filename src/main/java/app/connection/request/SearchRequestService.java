/*
 * Runs online connection searches by wrapping each public call in a ContextAsyncRequest task that
 * is handed to getExecutor(). Each task announces its event in onPreExecute, checks connectivity
 * through ensureOnline, builds and sends an HCI request in loadData, turns service errors into
 * RequestException, and reports through its own event object. The tasks share the mutable
 * searchState (journey, locations, anchor) and the inherited target list. refresh or search must
 * fill target before scrolling or loading first and last can work, because those tasks cancel
 * themselves while target is null.
 */
package app.connection.request;

import android.content.Context;

import app.data.Candidate;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.LoadState;
import app.data.LoadResult;
import app.data.Revitalisation;
import app.data.Trip;
import app.favorite.LocationMerger;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.journey.ConnectionResult;
import app.journey.TicketInfo;
import app.request.ContextAsyncRequest;
import app.request.RequestException;
import app.request.RequestResult;
import app.request2.ReconnectionBuilder;
import app.request2.TripSearchRequestBuilder;
import app.route.convert.HciLocationConverter;
import app.route.convert.TripSearchHelper;
import app.search.task.JourneyRequestController;
import app.trip.request.HciRequestBuilder;
import app.trip.request.PartialSearchRequest;
import app.util.AppUtils;
import app.core.data.wrap.ConnectionWrapper;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceResult_TripSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Vector;

public class SearchRequestService extends SearchEventSource {
    /**
     * Used for the network check, string resources and every HciTransport the tasks create.
     */
    public final Context context;
    /**
     * Parameter für die Suche; kann null sein.
     */
    public final JourneyRequest searchState;

    public SearchRequestService(Context context, JourneyRequest requestInitialState) {
        this.context = context;
        this.searchState = requestInitialState;
    }

    /**
     * von {@link SearchEventSource} implementiert.
     * Startet eine neue partielle Suche für eine gegebene Verbindung für einen Verbindungsteil.
     *
     * @param supplementaryChangeTime Ergänzende Umsteigezeit
     */
    @Override
    public void executeSearchAt(Connection preCon, int partIndex, boolean isStopBound, int supplementaryChangeTime) {
        // isStopBound becomes the task's backward flag, which selects the ticket text and the
        // search direction.
        getExecutor().execute(new PartialSearchTask(preCon, partIndex, isStopBound, supplementaryChangeTime));
    }

    @Override
    public RequestResult createResult() {
        // ensureOnline inspects this result: NONE while the device has network, DEVICE_OFFLINE
        // otherwise.
        return new RequestResult(app.util2.AppUtils.isNetworkConnected(context) ? RequestResult.ErrorCode.NONE : RequestResult.ErrorCode.DEVICE_OFFLINE, null, null);
    }

    /**
     * Führt die Suche erneut aus und versucht vorher einen Online-Abgleich der Reise.
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void refresh() {
        // autoLoadNext true makes the RefreshTask use the REFRESH_ALL event type; true as the
        // second argument tries the online journey match first.
        refresh(true, true);
    }

    @Override
    public void scrollDown() {
        getExecutor().execute(new ScrollTask(true));
    }

    @Override
    public void scrollUp() {
        getExecutor().execute(new ScrollTask(false));
    }

    /**
     * im Vergleich zu {@link #refresh()} werden die vorherigen Verbindungen verworfen.
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void search() {
        // Dropping the old list makes scroll and first/last tasks refuse to run until the new
        // RefreshTask result sets target again.
        target = null;
        refresh(false, true);
    }

    @Override
    public void loadFirst() {
        // true leads the task to set the FIRST anchor, and false the LAST anchor.
        getExecutor().execute(new ScrollToEndTask(true));
    }

    @Override
    public void loadLast() {
        getExecutor().execute(new ScrollToEndTask(false));
    }

    public static boolean ensureOnline(SearchRequestService svc) {
        // Holds the service's monitor so the check and the anchor reset run as one step against
        // other code that locks the same instance.
        synchronized (svc) {
            RequestResult res = svc.createResult();
            if (res.isError()) {
                // The offline error is always reported through a new RefreshSingleEvent, whichever
                // task called this.
                svc.new RefreshSingleEvent().onError2(res);
                return false;
            }
            // Clears any first/last anchor, so ScrollToEndTask must set its anchor after this
            // call, not before.
            if (svc.searchState != null)
                svc.searchState.anchor = null;
            return true;
        }
    }

    public final void refresh(boolean autoLoadNext, boolean tryOnlineMatch) {
        // When tryOnlineMatch returns true the refresh is deferred to onOnlineMatchResult;
        // otherwise a RefreshTask starts at once.
        if (!tryOnlineMatch || !tryOnlineMatch(autoLoadNext))
            getExecutor().execute(new RefreshTask(autoLoadNext));
    }

    public final boolean tryOnlineMatch(boolean autoLoadNext) {
        // Without a journey there is nothing to match, so the caller refreshes directly.
        if (searchState.journey == null)
            return false;
        JourneyRequestController controller = new JourneyRequestController(context, searchState.journey, false);
        if (!controller.isRequestNeeded())
            return false;
        // The refresh now waits for this callback instead of running immediately.
        controller.load(true, res -> onOnlineMatchResult(autoLoadNext, res));
        return true;
    }

    private void onOnlineMatchResult(boolean autoLoadNext, LoadResult<Trip> res) {
        // Success needs state SUCCESS and non-null data; the journey is replaced and refresh runs
        // again with tryOnlineMatch false, so the match is not repeated. Any other outcome reports
        // ONLINE_MATCH_FAILED with the message text if one exists.
        if (res.state == LoadState.SUCCESS && res.data != null) {
            searchState.journey = res.data;
            refresh(autoLoadNext, false);
        } else
            new SearchEvent(SearchEventListener.SearchEventType.SEARCH).onError2(new RequestResult(RequestResult.ErrorCode.ONLINE_MATCH_FAILED, res.message != null ? res.message.toString() : null, null));
    }

    /**
     * von {@link SearchEventSource} implementiert.
     *
     * @param baseConnectionRef HCI-Connection, nach der gesucht werden soll
     */
    @Override
    public void executeSearch(Connection baseConnectionRef) {
        // Same as the full variant with no date and no candidate.
        executeSearchWithOptions(baseConnectionRef, null, null);
    }

    /**
     * von {@link SearchEventSource} implementiert.<br/>
     *
     * @param baseConnectionRef HCI-Connection, nach der gesucht werden soll
     */
    @Override
    public void executeSearchWith(Connection baseConnectionRef, DateTime calendar) {
        executeSearchWithOptions(baseConnectionRef, calendar, null);
    }

    /**
     * von {@link SearchEventSource} implementiert.<br/>
     *
     * @param baseConnectionRef HCI-Connection, nach der gesucht werden soll
     */
    @Override
    public void executeSearchWithOptions(Connection baseConnectionRef, DateTime calendar, Candidate opt) {
        ContextAsyncRequest req;
        // A null or empty reconstruction key cannot be rebuilt, so an EmptyRequestTask that only
        // reports an error is run instead.
        if (baseConnectionRef.getReconstructionKey() == null || baseConnectionRef.getReconstructionKey().isEmpty()) {
            req = new EmptyRequestTask();
        } else {
            req = new ConnectionRefreshTask(baseConnectionRef, calendar, opt);
        }
        getExecutor().execute(req);
    }

    /**
     * Stands in for a refresh that cannot be built: loadData always throws, and onError reports
     * REQUEST_INCOMPLETE without looking at the exception.
     */
    public class EmptyRequestTask extends ContextAsyncRequest {

        public EmptyRequestTask() {
            super(SearchRequestService.this.context);
        }

        @Override
        public void onError(Exception e) {
            new RefreshSingleEvent().onError2(new RequestResult(RequestResult.ErrorCode.REQUEST_INCOMPLETE, null, null));
        }

        @Override
        public Object loadData() {
            throw new UnsupportedOperationException("request not implemented");
        }
    }

    /**
     * Asks the service for a partial search starting from one part of an existing connection and
     * delivers the first connection found.
     */
    public class PartialSearchTask extends ContextAsyncRequest {

        public final Connection connection;
        public final int index;
        public final boolean backward;
        public final int supplChangeTime;
        /**
         * Receives all notifications and is also the listener passed to HciTransport.send.
         */
        public PartialSearchEvent searchTask;

        public PartialSearchTask(Connection con, int index, boolean backward, int supplChangeTime) {
            super(SearchRequestService.this.context);
            this.searchTask = new PartialSearchEvent();
            this.connection = con;
            this.index = index;
            this.supplChangeTime = supplChangeTime;
            this.backward = backward;
        }

        @Override
        public void onResult(Object o) {
            // The connection goes to onSearchDone, then onEvent, then onComplete; a null result
            // means the response held no connection and is reported as CGI_FAIL.
            Connection con = (Connection) o;
            if (con != null) {
                searchTask.onSearchDone(con, null);
                searchTask.onEvent(searchTask.type);
                searchTask.onComplete();
            } else {
                searchTask.onError2(new RequestResult(RequestResult.ErrorCode.CGI_FAIL, context.getString(R.string.haf_error_code_SYNC_INVALID), null));
            }
        }

        @Override
        public Object loadData() throws RequestException {
            TripSearchRequestBuilder builder = AppSupport.createPlainConfig(context);
            // Without service-wide search parameters, they are parsed from the connection's own
            // reconstruction key.
            final JourneyRequest state = searchState != null ? searchState : JourneyRequest.parseRequest(connection.getReconstructionKey());
            final Connection rtBaseConnection = connection;
            final int partIndex = index;
            final boolean isStopBound = backward;
            final int supplementaryChangeTime = supplChangeTime;

            HCIServiceRequestFrame request = new HCIServiceRequestFrame();
            request.setMeth(HCIServiceMethod.PARTIAL_SEARCH);

            PartialSearchRequest hr = new PartialSearchRequest();
            request.setReq(hr);
            HciRequestBuilder rb = new HciRequestBuilder(builder.config, builder.optionHandlers, builder.getTariffRequest());
            // The chosen part must be a TicketInfo with ticket text for the requested direction;
            // both checks throw IllegalArgumentException, which ends in onError.
            ConnectionPart selectedPart = rtBaseConnection.getPart(partIndex);
            if (!(selectedPart instanceof TicketInfo)) {
                throw new IllegalArgumentException("Partial search only possible for HCI connections");
            }
            String tripInfo = ((TicketInfo) selectedPart).getTicketText(isStopBound);
            if (tripInfo == null) {
                throw new IllegalArgumentException("Partial search not possible for this consection");
            }
            // Base parameters from state are filled in before the partial-search fields below are
            // set.
            rb.fillRequest(null, hr, state);
            hr.setPsCtx(tripInfo);
            hr.setPsSupplChgTime(supplementaryChangeTime);
            // The outward reconstruction list is built from the base connection's key, not from
            // state.
            hr.setPsOutReconL(ReconnectionBuilder.buildReconL(JourneyRequest.parseRequest(rtBaseConnection.getReconstructionKey()), false));
            Location underCursor = new Location();
            hr.setPsLocation(HciUtils.toHciLocation(underCursor));

            hr.setPsTime("000000");
            hr.setPsBackward(isStopBound);
            HCIRequestConfig cfg = builder.createRequestConfig();
            // The realtime mode follows the search parameters in use.
            cfg.setRtMode(HciUtils.toHciRtMode(state.realtimeMode));
            request.setCfg(cfg);

            HCIRequest baseReq = builder.createBaseRequest();
            baseReq.setSvcReqL(Collections.singletonList(request));

            HCIResult hcis = new HciTransport(context).send(client, baseReq, searchTask);

            // Only the first service result is checked; a non-null error aborts loadData as
            // RequestException.
            RequestResult err = HciUtils.toServiceError(hcis, hcis.getSvcResL().get(0).getErr());
            if (err != null)
                throw new RequestException(err);

            TripSearchHelper helper = builder.helper;
            Objects.requireNonNull(helper);
            // Yields the first parsed connection, or null when the response produced none.
            ConnectionWrapper result = new ConnectionResult(state, hcis);
            if (result.size() > 0)
                return result.get(0);
            else
                return null;
        }

        /**
         * Listeners hear that the event has started before the online check. Offline tasks are
         * cancelled after ensureOnline has reported the error.
         */
        @Override
        public void onPreExecute() {
            searchTask.onEventStarted(searchTask.type);
            if (!ensureOnline(SearchRequestService.this))
                cancel();
        }

        @Override
        public void onError(Exception e) {
            // The message string supplied is the fallback text for the error.
            searchTask.onError2(AppUtils.toRequestErrorWithMessage(e, context.getString(R.string.haf_error_code_SYNC_INVALID)));
        }
    }

    /**
     * Loads further connections before or after the current list. forward is true for
     * scrollDown and false for scrollUp.
     */
    public class ScrollTask extends ContextAsyncRequest {

        public final boolean forward;
        /**
         * A ScrollEvent for the same direction as the task.
         */
        public SearchEvent callback;

        public ScrollTask(boolean scrollForwards) {
            super(SearchRequestService.this.context);
            this.forward = scrollForwards;
            callback = new ScrollEvent(scrollForwards);
        }

        @Override
        public void onResult(Object o) {
            HCIResult res = (HCIResult) o;
            // If search() has cleared target meanwhile, the response is dropped and nothing is
            // reported.
            if (target != null) {
                ConnectionResult result = (ConnectionResult) target;
                // Parsed connections join the existing target list; only when parsing succeeds is
                // the raw trip-search result stored, at the end for forward and at index 0 for
                // backward.
                if (result.parseResult(res, false, true, result.connections)) {
                    // neue Ergebnisse je nach Richtung hinten oder vorne anfügen
                    if (forward)
                        result.tripResults.add((HCIServiceResult_TripSearch) res.getSvcResL().get(0).getRes());
                    else
                        result.tripResults.add(0, (HCIServiceResult_TripSearch) res.getSvcResL().get(0).getRes());
                }
                // The list's own stored result decides between runSearch and an error report.
                if (target.getResult() == null || !target.getResult().isError())
                    callback.runSearch();
                else
                    callback.onError2(target.getResult());
            }
        }

        @Override
        public Object loadData() throws RequestException {
            TripSearchRequestBuilder builder = AppSupport.createPlainConfig(context);
            // The scroll context comes from the current list in the requested direction, so target
            // must be a ConnectionResult.
            String ctx = ((ConnectionResult) target).getContext(forward);
            HCIRequest req = builder.buildTripSearchRequest(searchState, ctx);
            HCIResult res = new HciTransport(context).send(client, req, callback);
            RequestResult err = HciUtils.toServiceError(res, res.getSvcResL().get(0).getErr());

            if (err != null)
                throw new RequestException(err);
            return res;
        }

        @Override
        public void onCancelled() {
            callback.onCancel();
        }

        @Override
        public void onPreExecute() {
            callback.onEventStarted(callback.type);

            // The scroll check comes first; on failure SCROLL_NOT_POSSIBLE is reported and the
            // return skips ensureOnline, so only one error is raised.
            boolean hasPrevious = target != null && (forward ? target.canScrollForward() : target.canScrollBackward());
            if (!hasPrevious) {
                callback.onError2(new RequestResult(RequestResult.ErrorCode.SCROLL_NOT_POSSIBLE, "", "Scrolling not possible"));
                cancel();
                return;
            }

            if (!ensureOnline(SearchRequestService.this))
                cancel();
        }

        @Override
        public void onError(Exception e) {
            callback.onError2(AppUtils.toRequestErrorWithMessage(e, context.getString(R.string.haf_error_code_SYNC_INVALID)));
        }
    }

    /**
     * Looks up the earliest or latest available connection for the current search and records it
     * on the current list.
     */
    public class ScrollToEndTask extends ContextAsyncRequest {

        public final boolean forward;
        public FirstLastEvent callback;

        public ScrollToEndTask(boolean forward) {
            super(SearchRequestService.this.context);
            this.forward = forward;
            callback = new FirstLastEvent(forward);
        }

        @Override
        public void onResult(Object o) {
            // Receives target itself from loadData, so the list's stored result is checked.
            ConnectionList res = (ConnectionList) o;
            if (res.getResult() == null || !res.getResult().isError())
                callback.runSearch();
            else
                callback.onError2(res.getResult());
        }

        @Override
        public Object loadData() {
            TripSearchRequestBuilder builder = AppSupport.createPlainConfig(context);
            // A plain trip search with no scroll context; the anchor set in onPreExecute steers it
            // to the first or last connection.
            HCIRequest req = builder.buildTripSearchRequest(searchState, null);
            HCIResult result1 = new HciTransport(context).send(client, req, callback);

            // A null response leaves target unchanged. The response is parsed into a temporary
            // list so existing connections stay as they are, and only its first entry is kept, as
            // earliest for FIRST or latest for LAST.
            if (result1 != null) {
                switch (searchState.anchor) {
                    case FIRST:
                        ConnectionResult r1 = ((ConnectionResult) target);
                        ArrayList<Connection> cons1 = new ArrayList<>(1);
                        if (r1.parseResult(result1, false, false, cons1) && cons1.size() > 0) {
                            r1.earliest = cons1.get(0);
                        }
                        break;
                    case LAST:
                        ConnectionResult r2 = ((ConnectionResult) target);
                        ArrayList<Connection> cons2 = new ArrayList<>(1);
                        if (r2.parseResult(result1, false, false, cons2) && cons2.size() > 0) {
                            r2.latest = cons2.get(0);
                        }
                        break;
                }
            }
            // Returns the shared list, not the raw response.
            return target;
        }

        @Override
        public void onCancelled() {
            callback.onCancel();
        }

        @Override
        public void onPreExecute() {
            callback.onEventStarted(callback.type);

            // ensureOnline clears the anchor, so the anchor is set only afterwards; when offline,
            // the target check is skipped and the task is simply cancelled.
            if (!ensureOnline(SearchRequestService.this) || target == null)
                cancel();
            else
                searchState.anchor = forward ? JourneyRequest.Anchor.FIRST : JourneyRequest.Anchor.LAST;
        }

        @Override
        public void onError(Exception e) {
            callback.onError2(AppUtils.toRequestErrorWithMessage(e, context.getString(R.string.haf_error_code_SYNC_INVALID)));
        }
    }

    /**
     * Runs a full trip search for searchState and replaces target with the result.
     */
    public class RefreshTask extends ContextAsyncRequest {

        public final SearchEvent callback;

        public RefreshTask(boolean autoLoadNext) {
            super(SearchRequestService.this.context);
            // autoLoadNext true gives REFRESH_ALL, false gives SEARCH.
            callback = new SearchEvent(autoLoadNext ? SearchEventListener.SearchEventType.REFRESH_ALL : SearchEventListener.SearchEventType.SEARCH);
        }

        @Override
        public void onResult(Object o) {
            // A null result reports nothing; on success the new list becomes target before
            // runSearch notifies listeners.
            ConnectionList res = (ConnectionList) o;
            if (res != null) {
                if (res.getResult() == null || !res.getResult().isError()) {
                    target = res;
                    callback.runSearch();
                } else
                    callback.onError2(res.getResult());
            }
        }

        @Override
        public Object loadData() {
            // If the start or destination is missing and extraData is present, a connection is
            // built from it and only the missing ends are filled from its departure and arrival;
            // ForwardingCallback lets only errors and cancellation of that step reach the
            // callback.
            if (searchState.startLocation == null || searchState.target == null) {
                if (searchState.extraData != null) {
                    Connection searched = HciUtils.buildRequest(context,searchState, client, new ForwardingCallback(this, callback));
                    if (searched != null) {
                        if (searchState.startLocation == null)
                            searchState.startLocation = searched.getDeparture().getLocation();
                        if (searchState.target == null)
                            searchState.target = searched.getArrival().getLocation();
                    }
                }
            }

            TripSearchRequestBuilder builder = AppSupport.createPlainConfig(context);
            HCIRequest req = builder.buildTripSearchRequest(searchState, null);

            HciTransport transport = new HciTransport(context);
            transport.setParams(AppSupport.getServerConfigByKey(null));
            HCIResult result = transport.send(client, req, callback);

            // The history merge runs only when HISTORY_UPDATE_IN_SEARCH is true and both locations
            // are known; its merged request, when not null, is used in place of searchState for
            // the result.
            boolean saveFinalLocations = MainConfig.INSTANCE.configStore.getBoolean("HISTORY_UPDATE_IN_SEARCH", false) && searchState.startLocation != null && searchState.target != null;
            JourneyRequest finalRequest = null;
            if (saveFinalLocations) {
                HciLocationConverter converter = new HciLocationConverter();
                Vector<Revitalisation> arr = converter.convert(result);
                finalRequest = LocationMerger.mergeLocations(arr, searchState, context);
            }

            TripSearchHelper helper = builder.helper;
            JourneyRequest request = finalRequest != null ? finalRequest : searchState;
            Objects.requireNonNull(helper);
            return new ConnectionResult(request, result);
        }

        @Override
        public void onCancelled() {
            callback.onCancel();
        }

        @Override
        public void onPreExecute() {
            callback.onEventStarted(callback.type);
            if (!ensureOnline(SearchRequestService.this))
                cancel();
        }

        @Override
        public void onError(Exception e) {
            // The stack trace is printed only in debug builds.
            callback.onError2(AppUtils.toRequestError(e));

            if (app.util2.AppUtils.isDebugBuild())
                e.printStackTrace();
        }
    }

    /**
     * Rebuilds one connection from its reconstruction key and tries to add it to the current list.
     */
    public class ConnectionRefreshTask extends ContextAsyncRequest {

        public final Connection connection;
        public final DateTime calendar;
        public final Candidate dataView;
        public RefreshSingleEvent callback;
        /**
         * Set by loadData when target accepted the rebuilt connection.
         */
        public boolean reusedConnection;

        public ConnectionRefreshTask(Connection baseConnectionRef, DateTime calendar, Candidate opt) {
            super(SearchRequestService.this.context);
            this.connection = baseConnectionRef;
            this.calendar = calendar;
            this.dataView = opt;
            callback = new RefreshSingleEvent();
        }

        @Override
        public void onResult(Object o) {
            Connection res = (Connection) o;
            if (res != null) {
                // target is passed on only when the connection was added to it; a null result
                // reports nothing.
                callback.onSearchDone(res, reusedConnection ? target : null);
                callback.onEvent(callback.type);
                callback.onComplete();
            }
        }

        @Override
        public Object loadData() {
            Connection matched = HciUtils.reconstructConnectionFromKey(context,connection, calendar, dataView, client, callback);
            if (matched != null) {
                ConnectionList current = target;
                // Stays false when there is no list or addConnection rejects the connection.
                reusedConnection = current != null && current.addConnection(matched);
            }
            return matched;
        }

        @Override
        public void onPreExecute() {
            callback.onEventStarted(callback.type);

            if (!ensureOnline(SearchRequestService.this))
                cancel();
        }
    }

}
