/*
 * Shared base for station board searches. restartSearch clears the last result and either matches
 * the request's journey first, or queues a fresh request at once. loadMore moves the request time
 * past the last result and queues a forward request. Subclasses supply the request task and the
 * online flag. DispatchingListener turns a completed task into onResultsFound for a fresh search
 * or onResultsChanged for a forward one, using the shared lastResult.
 */
package app.search.online;

import android.content.Context;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Trip;
import app.data.LoadState;
import app.data.LoadResult;
import app.request.CancellableTask;
import app.request.RequestManager;
import app.request.RequestResult;
import app.search.task.JourneyRequestController;

public abstract class SearchHandlerBase extends RequestManager<SearchResultListener> {

    public final Context context;
    public WellaLinRequest request;
    public StationBoardResult lastResult;

    public SearchHandlerBase(Context context, WellaLinRequest request) {
        this.context = context;
        this.request = request;
    }

    public abstract CancellableTask createRequest(boolean forward);

    public abstract boolean isOnlineSearch();

    /**
     * Returns true when a match load was started, so the caller must not also start a search. The
     * search then starts from handleMatchResult. With no journey, or with a controller that needs
     * no request, it returns false.
     */
    public final boolean startMatchTask() {
        Trip j = request.journey;
        if (j == null) return false;
        final JourneyRequestController c = new JourneyRequestController(context, j, isOnlineSearch());
        if (!c.isRequestNeeded()) return false;
        c.load(true, result -> handleMatchResult(result));
        return true;
    }

    private void handleMatchResult(LoadResult result) {
        if (result.state == LoadState.SUCCESS && result.data != null) {
            // On success the matched trip replaces the journey before the new search runs, so the
            // request uses the matched data.
            request.journey = (Trip) result.data;
            getExecutor().execute(createRequest(false));
        } else {
            CharSequence msg = result.message;
            RequestResult rr = new RequestResult(RequestResult.ErrorCode.ONLINE_MATCH_FAILED,
                    msg != null ? msg.toString() : null, null);
            // A failed match is sent to listeners as ONLINE_MATCH_FAILED, with the controller's
            // message when one is given.
            new DispatchingListener(false).onError2(rr);
        }
    }

    public void restartSearch() {
        if (!isEnabled()) return;
        // The old result is cleared first, so listeners never see it mixed with the new search.
        lastResult = null;
        if (startMatchTask()) return;
        getExecutor().execute(createRequest(false));
    }

    public boolean isEnabled() {
        return true;
    }

    public void loadMore() {
        // With no result, or an empty one, there is nothing to continue from, and the call does
        // nothing.
        if (lastResult == null || lastResult.size() == 0) return;
        if (!isEnabled()) return;
        ConnectionInfo ci1 = lastResult.get(lastResult.size() - 1);
        int day = ci1.getDepartureDate().getDosDays();
        // The time is taken from the last entry's stop. It is the departure time for a departure
        // request and the arrival time otherwise.
        boolean departure = lastResult.getRequest().departure;
        DepartureInfo di1 = ci1.getStop();
        DateTime dt = DateTime.fromHhmm(day, departure ? di1.getDepartureTime() : di1.getArrivalTime());
        // The time is copied before it is shifted by one minute, so the next page starts just
        // after the last entry. For example, a last entry at 14:05 gives a request time of 14:06.
        dt = new DateTime(dt);
        dt.setMillis(dt.getMillis() + 60 * 1000);
        request.setRequestTime(dt, false);
        // The forward flag makes the listener report onResultsChanged instead of onResultsFound.
        getExecutor().execute(createRequest(true));
    }

    public class ResultBroadcaster extends Broadcaster implements SearchResultListener {

        @Override
        public void onResultsFound(StationBoardResult result) {
            // Delivery locks on the handler and reaches listeners only while it is active.
            synchronized (SearchHandlerBase.this) {
                if (isActive()) {
                    for (SearchResultListener l : listeners) l.onResultsFound(result);
                }
            }
        }

        @Override
        public void onResultsChanged(StationBoardResult result) {
            synchronized (SearchHandlerBase.this) {
                if (isActive()) {
                    for (SearchResultListener l : listeners) l.onResultsChanged(result);
                }
            }
        }

    }

    public class DispatchingListener extends ResultBroadcaster {

        public boolean forward;

        public DispatchingListener(boolean forward) {
            this.forward = forward;
        }

        /**
         * The result callback always runs before the inherited onComplete, so listeners have the
         * data before completion.
         */
        @Override
        public void onComplete() {
            if (forward) onResultsChanged(lastResult);
            else onResultsFound(lastResult);
            super.onComplete();
        }

    }

}
