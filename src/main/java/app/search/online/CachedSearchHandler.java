/*
 * Search handler that answers from a stored result instead of asking a server. On construction it
 * looks up a stored entry for the request. The async task parses the stored bytes into a
 * DepartureList, keeps it as lastResult, and reports it through a DispatchingListener. The forward
 * flag passed to createRequest decides whether that listener reports found or changed results.
 */
package app.search.online;

import android.content.Context;

import app.connection.raw.BinaryPlanReader;
import app.connection.raw.DepartureList;
import app.favorite.ResultEntry;
import app.favorite.StoreHolder;
import app.request.AsyncRequest;
import app.request.CancellableTask;
import app.request.RequestParams;
import app.request.RequestResult;
import app.search.p2w.DownloadResult;
import app.util2.IconKeyProvider;

public class CachedSearchHandler extends SearchHandlerBase {

    public final IconKeyProvider helper;

    public DownloadResult response;

    public CachedSearchHandler(Context context, WellaLinRequest request) {
        super(context, request);
        helper = new IconKeyProvider(context);
        // The lookup runs here so that createResult usually finds a response at once.
        ensureLoaded();
    }

    @Override
    public boolean isOnlineSearch() {
        return true;
    }

    @Override
    public CancellableTask createRequest(boolean forward) {
        return new ResponseHandler(forward);
    }

    @Override
    public RequestResult createResult() {
        // A second lookup lets an entry stored after construction still be found. Without any
        // response, the search mode is reported as impossible.
        ensureLoaded();
        RequestResult.ErrorCode errorCode;
        if (response != null) {
            errorCode = RequestResult.ErrorCode.NONE;
        } else {
            errorCode = RequestResult.ErrorCode.REQUEST_SEARCHMODE_IMPOSSIBLE;
        }
        return new RequestResult(errorCode, null, null);
    }

    public final void ensureLoaded() {
        // Once a response is set it is kept; later calls do not query the store again.
        if (response != null) return;
        ResultEntry<RequestParams> entry = StoreHolder.getStore().findResult(request);
        response = entry == null ? null : entry.getRelationInfo();
    }

    class ResponseHandler extends AsyncRequest {

        public DispatchingListener listener;

        ResponseHandler(boolean forward) {
            listener = new DispatchingListener(forward);
        }

        @Override
        public DepartureList loadData() {
            // Parse errors in the stored bytes are ignored rather than thrown, so a damaged entry
            // can still produce a partial list.
            BinaryPlanReader reader = new BinaryPlanReader(response.data);
            reader.ignoringExceptions = true;
            return new DepartureList(request, reader, helper);
        }

        /**
         * The list is stored before onComplete runs, because DispatchingListener reads lastResult
         * to report it.
         */
        @Override
        public void onResult(Object result) {
            lastResult = (DepartureList) result;
            listener.onComplete();
        }

        @Override
        public void onError(Exception e) {
            listener.onError2(new RequestResult(RequestResult.ErrorCode.P2W_FAILED, null, null));
        }

    }

}
