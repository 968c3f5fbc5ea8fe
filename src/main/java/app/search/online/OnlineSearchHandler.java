/*
 * Search handler that runs its request as a queued async task and reports results through a
 * DispatchingListener. createResult allows the search only when the request's start location is a
 * station. The task's result handler reports a null list as UNKNOWN, an empty list as
 * RESPONSE_EMPTY, and any other list as a completed search.
 */
package app.search.online;

import android.content.Context;

import app.hci.HciUtils;
import app.plan.offline.OfflineConnectionList;
import app.request.AsyncRequest;
import app.request.CancellableTask;
import app.request.QueuedTaskExecutor;
import app.request.RequestResult;
import app.request.TaskExecutor;
import app.util2.IconKeyProvider;

import de.talnolor.data.Location;

public class OnlineSearchHandler extends SearchHandlerBase {

    public final IconKeyProvider iconKeyProvider;

    public OnlineSearchHandler(Context context, WellaLinRequest request) {
        super(context, request);
        iconKeyProvider = new IconKeyProvider(context);
    }

    @Override
    public TaskExecutor getExecutor() {
        // The executor is created lazily on first use and then reused, so tasks from this handler
        // run one after another through the same queue.
        if (executor == null) executor = new QueuedTaskExecutor();
        return executor;
    }

    @Override
    public RequestResult createResult() {
        RequestResult.ErrorCode code;
        Location loc = this.request.startLocation;
        // only a start location of type 1 can be searched
        if (loc == null || loc.getType() != Location.TYP_STATION) {
            code = RequestResult.ErrorCode.REQUEST_SEARCHMODE_IMPOSSIBLE;
        } else {
            code = RequestResult.ErrorCode.NONE;
        }
        return new RequestResult(code, null, null);
    }

    @Override
    public CancellableTask createRequest(boolean forward) {
        return new ResponseHandler(forward);
    }

    @Override
    public boolean isOnlineSearch() {
        return true;
    }

    public class ResponseHandler extends AsyncRequest {

        public DispatchingListener listener;

        public ResponseHandler(boolean forward) {
            listener = new DispatchingListener(forward);
        }

        @Override
        public OfflineConnectionList loadData() {
            // An earlier result is dropped before loading starts.
            lastResult = null;
            HciUtils.kernelUnavailable();
            // kernelUnavailable() always throws
            throw null;
        }

        @Override
        public void onResult(Object result) {
            OfflineConnectionList conns = (OfflineConnectionList) result;
            if (conns == null) {
                listener.onError2(new RequestResult(RequestResult.ErrorCode.UNKNOWN, null, null));
            } else {
                lastResult = conns;
                // An empty list is still stored as lastResult but reported as an error, not as
                // completion.
                if (conns.items.size() == 0) {
                    listener.onError2(new RequestResult(RequestResult.ErrorCode.RESPONSE_EMPTY, null, null));
                } else {
                    listener.onComplete();
                }
            }
        }

        @Override
        public void onCancelled() {
            listener.onCancel();
        }

    }

}
