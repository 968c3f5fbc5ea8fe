package app.connection.request;

import android.util.Log;

import app.data.Candidate;
import app.data.Connection;
import app.data.DateTime;
import app.request.RequestResult;
import app.util2.AppUtils;

/**
 * Delegates every operation to current, which starts as first. Only one of the two services is
 * current at a time.
 */
public class SwitchingRequestService extends SearchEventSource {
    public final SearchEventSource first;
    public final SearchEventSource second;

    public SearchEventSource current;

    public SwitchingRequestService(SearchEventSource a, SearchEventSource b) {
        first = a;
        second = b;
        current = a;

        // Register listeners that only forward events while their service is the current one.
        a.addListener(new ActiveServiceTask(a));
        b.addListener(new ActiveServiceTask(b));
    }

    /**
     * hier findet das Umschalten zwischen den internen Services statt und beendet damit die parallel laufenden Abfragen.
     *
     * @param secondService Service, der aktiv sein soll
     * @return error, wenn das Umschalen nicht möglich wäre
     */
    public synchronized RequestResult switchTo(boolean secondService) {
        // The requested service is probed first. If it reports an error, current stays as it is
        // and that error is returned.
        SearchEventSource probe = secondService ? second : first;
        RequestResult res = probe.createResult();
        if (res.isError()) {
            return res;
        }
        // Already on the requested service: nothing is cancelled.
        if (secondService == isSecondaryActive()) {
            return res;
        }
        // The running requests of the old service are cancelled before the switch.
        current.cancel();
        current = secondService ? second : first;
        return res;
    }

    @Override
    public RequestResult createResult() {
        return current.createResult();
    }

    @Override
    public boolean isRefreshable() {
        return current.isRefreshable();
    }

    /** Whether the second (offline) service holds data that a search can run on. */
    public boolean isOfflineDataAvailable() {
        return !second.createResult().isError();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void refresh() {
        // A refresh always returns to the first service. If that switch fails, the secondary stays
        // active, nothing is refreshed, and the error is posted on the main thread as an aborted
        // REFRESH_ALL event.
        if (isSecondaryActive()) {
            RequestResult reqResult = switchTo(false);
            if (reqResult.isError()) {
                final RequestResult result = reqResult;
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        SearchEvent pseudoAborted = new SearchEvent(SearchEventListener.SearchEventType.REFRESH_ALL);
                        pseudoAborted.onEventStarted(pseudoAborted.type);
                        pseudoAborted.onError2(result);
                    }
                });

                return;
            }
        }
        current.refresh();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void scrollDown() {
        current.scrollDown();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void scrollUp() {
        current.scrollUp();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void search() {
        current.search();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void loadFirst() {
        current.loadFirst();
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void loadLast() {
        current.loadLast();
    }

    public boolean isSecondaryAvailable() {
        return second.createResult().isSuccess();
    }

    /**
     * Liefert Aktiv-Status des sekundären Dienstes.
     *
     * @return {@code true} wenn die zweite Suche aktiv ist<br/>
     * {@code false}<br/> wenn die erste Suche aktiv ist
     */
    public boolean isSecondaryActive() {
        return current == second;
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void executeSearch(Connection baseConnectionRef) {
        current.executeSearch(baseConnectionRef);
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void executeSearchWith(Connection baseConnectionRef, DateTime calendar) {
        current.executeSearchWith(baseConnectionRef, calendar);
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void executeSearchWithOptions(Connection baseConnectionRef, DateTime calendar, Candidate opt) {
        Log.e("NotYetImplemented", "refreshConnection(Connection, MyCalendar, DataView) not yet implemented for this ConnectionRequestService-implementation! Instead executing refreshConnection(Connection, MyCalendar).");
        current.executeSearchWith(baseConnectionRef, calendar);
    }

    /**
     * von {@link SearchEventSource} implementiert.
     */
    @Override
    public void executeSearchAt(Connection preCon, int partIndex, boolean isStopBound, int supplementaryChangeTime) {
        current.executeSearchAt(preCon, partIndex, isStopBound, supplementaryChangeTime);
    }

    public class ActiveServiceTask extends EventBroadcaster {
        public final SearchEventSource service;

        public ActiveServiceTask(SearchEventSource svcA) {
            super();
            service = svcA;
        }

        /**
         * Events of a service pass only while it is current, so switching silences the other one
         * without removing its listener.
         */
        @Override
        public boolean isActive() {
            return service == current;
        }
    }

}
