/*
 * A SearchTask that queues its LocalRequest on a QueuedTaskExecutor created the first time it is
 * needed. createResult always reports NONE, so no offline check happens before execution.
 * LocalRequest reads the reference stop name and calls HciUtils.kernelUnavailable in loadData. Its
 * onResult sends a non-null list to the listeners and otherwise reports lastResult, which starts
 * as UNKNOWN.
 */
package app.search.task;

import android.content.Context;

import app.data.Mover;
import app.hci.HciUtils;
import app.request.AsyncRequest;
import app.request.QueuedTaskExecutor;
import app.request.RequestResult;
import app.request.RequestResult.ErrorCode;
import app.request.TaskExecutor;
import app.util2.IconKeyProvider;

import java.util.List;

public class LocalSearchTask extends SearchTask {
    public class LocalRequest extends AsyncRequest {
        public SearchResultListener resultListener = new ResultBroadcaster();

        public LocalRequest() {
        }

        @Override
        public Object loadData() {
            params.getReferenceStopName();
            HciUtils.kernelUnavailable();
            // always ends in a NullPointerException
            throw null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResult(Object result) {
            List<Mover> movers = ((List<Mover>) result);
            // Only a non-null list completes the request; a null result reports lastResult as the
            // error and does not call onComplete.
            if (movers != null) {
                resultListener.onResults(movers);
                resultListener.onComplete();
            }
            else {
                resultListener.onError2(lastResult);
            }
        }
    }

    public RequestResult lastResult = new RequestResult(ErrorCode.UNKNOWN, null);
    public final IconKeyProvider deviceLocation;
    public final JourneySearchParams params;

    public LocalSearchTask(Context context, JourneySearchParams params)
    {
        deviceLocation = new IconKeyProvider(context);
        this.params = params;
    }

    @Override
    public TaskExecutor getExecutor()
    {
        // The executor is created on first use and then reused, so later requests queue behind
        // earlier ones.
        if (executor == null) {
            executor = new QueuedTaskExecutor();
        }
        return executor;
    }

    @Override
    public RequestResult createResult()
    {
        return new RequestResult(ErrorCode.NONE, null, null);
    }

    @Override
    public void execute()
    {
        getExecutor().execute(new LocalRequest());
    }
}
