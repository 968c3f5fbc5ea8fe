/*
 * Wraps two search handlers and forwards cancel, result checks, loading and restarts to whichever
 * one is active, starting with primary; createRequest is refused, since jobs come from the
 * sub-services. isOnlineSearch is true only while secondary is active. switchService moves between
 * them only after the target's createResult reports no error, and it cancels the search of the
 * handler it leaves. Each sub-service carries a listener whose isActive holds only for the current
 * one.
 */
package app.search.online;

import app.request.CancellableTask;
import app.request.RequestResult;

public class CombinedWellaLinService extends SearchHandlerBase {
    public final SearchHandlerBase primary;
    public final SearchHandlerBase secondary;
    public SearchHandlerBase active;

    public CombinedWellaLinService(SearchHandlerBase primary_, SearchHandlerBase secondary_) {
        // Passes no context and reuses primary's request for the base class.
        super(null, primary_.request);
        this.primary = primary_;
        this.secondary = secondary_;
        active = this.primary;
        this.primary.addListener(new ActiveServiceCheck(this.primary));
        this.secondary.addListener(new ActiveServiceCheck(this.secondary));
    }

    @Override
    public CancellableTask createRequest(boolean forward) {
        throw new UnsupportedOperationException("Search jobs must be created by sub-services."); //$NON-NLS-1$
    }

    @Override
    public void cancel() {
        active.cancel();
    }

    /**
     * A failed check returns its error and leaves active unchanged; asking for the mode that is
     * already active returns the check's result without cancelling anything.
     */
    public synchronized RequestResult switchService(boolean toOnline) {
        SearchHandlerBase desired = toOnline ? secondary : primary;
        RequestResult ret = desired.createResult();
        if (ret.isError())
            return ret;

        if (toOnline != isOnlineSearch()) {
            active.cancel();
            active = toOnline ? secondary : primary;
        }

        return ret;
    }

    @Override
    public RequestResult createResult() {
        return active.createResult();
    }

    @Override
    public boolean isOnlineSearch() {
        return active == secondary;
    }

    @Override
    public void loadMore() {
        active.loadMore();
    }

    @Override
    public void restartSearch() {
        active.restartSearch();
    }

    public class ActiveServiceCheck extends ResultBroadcaster {
        public final SearchHandlerBase service;

        public ActiveServiceCheck(SearchHandlerBase source) {
            service = source;
        }

        @Override
        public boolean isActive() {
            return service == active;
        }

    }
}
