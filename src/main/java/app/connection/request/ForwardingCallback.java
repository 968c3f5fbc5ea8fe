/*
 * Wraps another RequestListener2 and passes only error and cancellation notifications on to it,
 * while incoming data and completion notifications are dropped, so the wrapped listener hears
 * about failures only.
 */
package app.connection.request;

import app.request.RequestListener2;
import app.request.RequestResult;

public class ForwardingCallback implements RequestListener2 {

    public final RequestListener2 dele;

    public ForwardingCallback(SearchRequestService.RefreshTask task, RequestListener2 call) {
        dele = call;
    }

    @Override
    public void onData(byte[] data) {
        //intentionally empty
    }

    @Override
    public void onComplete() {
        //intentionally empty
    }

    @Override
    public void onError2(RequestResult err) {
        dele.onError2(err);
    }

    @Override
    public void onCancel() {
        dele.onCancel();
    }
}
