/*
 * Loads journey details for a Trip on a background thread and attaches them to the trip.
 * onPreExecute records an offline error, which makes doInBackground return at once. doInBackground
 * takes the trip's identity directly or waits on a JourneyRequestController through LatchCallback,
 * sends a journey-details HCI request and stores the extracted stops on the source. The error
 * field is shared: onPreExecute, ErrorListener and the failure paths write it, and onPostExecute
 * reads it to choose between cancel() and onRequest.
 */
package app.hci.request;

import android.content.Context;
import android.os.AsyncTask;

import app.hci.HciUtils;
import app.data.JourneyStops;
import app.data.Identity;
import app.data.Trip;
import app.data.LoadState;
import app.data.LoadResult;
import app.journey.HciJourney;
import app.listener2.RequestListener2;
import app.connection.raw.Departure;
import app.request.RequestResult;
import app.search.task.JourneyRequestController;
import app.http.HttpRequest;
import app.request2.JourneyDetailsRequestBuilder;
import app.util2.AppUtils;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;

import java.util.concurrent.CountDownLatch;

public class HciRequestTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final Trip source;
    public final RequestListener2 callback;
    public RequestResult error;

    public HciRequestTask(Context context, Trip source, RequestListener2 callback) {
        this.context = context;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Only onPreExecute can have set error here.
        if (error != null) {
            return false;
        }
        try {
            // a) all connection/request prerequisites are fulfilled now
            JourneyDetailsRequestBuilder connectionBuilder = AppSupport.createBasicConfig(context);
            HttpRequest httpRequest = new HttpRequest(context);

            // b) retrieve corresponding journey (the ID for the detail request)
            Identity sourceId = null;
            JourneyRequestController controller = new JourneyRequestController(context, source, false);
            // When no lookup is needed, the trip already carries the identity for the detail
            // request.
            if (!controller.isRequestNeeded()) {
                sourceId = source.getIdentity();
            }
            else
            {
                // This local LatchCallback shadows the listener field of the same name.
                LatchCallback callback = new LatchCallback();
                controller.load(false, callback);
                Trip result = null;
                try {
                    // Blocks the background thread until onResult counts down; an interrupt leaves
                    // result null.
                    callback.latch.await();
                    result = callback.result;
                } catch (InterruptedException e) {
                    // noop
                }
                if (result != null) {
                    sourceId = result.getIdentity();
                }
            }
            if (sourceId == null)
            {
                // error is still null here, so onPostExecute reports UNKNOWN.
                return false;
            }

            // c) build and send request
            ErrorListener errorListener = new ErrorListener();
            HCIRequest connRequest = connectionBuilder.buildJourneyDetails(sourceId);
            HciTransport transport = new HciTransport(context);
            // errorListener may write error while the request runs.
            HCIResult response = transport.send(httpRequest, connRequest, errorListener);

            // d) inject journey to source object
            JourneyStops journey = connectionBuilder.helper.extractConnectionList(response);
            boolean success = (journey != null);
            if (success)
            {
                // The journey is stored on whichever of these types the source is; other Trip
                // types still count as success.
                if (source instanceof HciJourney) {
                    ((HciJourney) source).linkedJourney = journey;
                }
                if (source instanceof Departure) {
                    ((Departure) source).connectionList = journey;
                }
            }
            else
            {
                // The error comes from the first service result of the response.
                error = HciUtils.toServiceError(response, response.getSvcResL().get(0).getErr());
            }
            return success;
        } catch (Throwable e) {
            // e) the request or its evaluation failed
            error = new RequestResult(RequestResult.ErrorCode.CGI_FAIL, null, e.getLocalizedMessage());
        }

        return false;
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (callback != null) {
            if (success) {
                callback.cancel();
            } else {
                // Falls back to UNKNOWN when a failure path recorded no error.
                if (error != null) {
                    callback.onRequest(error);
                } else {
                    callback.onRequest(new RequestResult(RequestResult.ErrorCode.UNKNOWN, null, null));
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        if (!AppUtils.isNetworkConnected(context)) {
            error = new RequestResult(RequestResult.ErrorCode.DEVICE_OFFLINE, null, null);
        }
        super.onPreExecute();
    }

    /**
     * Turns the controller's asynchronous result into a blocking wait: the latch opens after one
     * onResult, and result is kept only when the load state is SUCCESS.
     */
    public static class LatchCallback implements JourneyRequestController.ResultCallback {
        public CountDownLatch latch = new CountDownLatch(1);
        public Trip result;

        @Override
        public void onResult(LoadResult<Trip> result) {
            this.result = (result.state == LoadState.SUCCESS) ? result.data : null;
            latch.countDown();
        }
    }

    public class ErrorListener implements app.request.RequestListener2 {

        @Override
        public void onData(byte[] data) {
            // ignore
        }

        @Override
        public void onError2(RequestResult error) {
            HciRequestTask.this.error = error;
        }

        @Override
        public void onCancel() {
            // ignore
        }

        @Override
        public void onComplete() {
            // ignore
        }
    }
}
