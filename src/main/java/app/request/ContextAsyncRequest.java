package app.request;

import android.content.Context;

import app.hci.HciUtils;
import app.http.RequestClient;

/**
 * Each request owns its RequestClient; cancel stops the client and also sets the task's flag.
 */
public abstract class ContextAsyncRequest<T> extends AsyncRequest<T> {

    public RequestClient client;

    public ContextAsyncRequest(Context context) {
        client = HciUtils.newRequest(context);
    }

    @Override
    public void cancel() {
        client.cancel();
        super.cancel();
    }
}
