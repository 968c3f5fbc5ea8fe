package app.request;

import android.content.Context;

import app.hci.HciUtils;
import app.http.HttpRequest;

/**
 * Each request owns its HttpRequest; cancel stops the client and also sets the task's flag.
 */
public abstract class ContextAsyncRequest<T> extends AsyncRequest<T> {

    public HttpRequest client;

    public ContextAsyncRequest(Context context) {
        client = HciUtils.newRequest(context);
    }

    @Override
    public void cancel() {
        client.cancel();
        super.cancel();
    }
}
