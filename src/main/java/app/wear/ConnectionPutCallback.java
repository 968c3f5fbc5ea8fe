/*
 * Second step of replacing the dashboard connection item: once the old item's delete succeeds, it
 * puts the new request.
 */
package app.wear;

import com.google.android.gms.wearable.PutDataMapRequest;

public class ConnectionPutCallback implements WearableClient.ResultCallback {

    public final DashboardConnectionListener listener;
    public final PutDataMapRequest request;

    public ConnectionPutCallback(DashboardConnectionListener listener, PutDataMapRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResult(Object result) {
        // The put reports to the listener's callback; a failed delete reaches `onError`, which
        // does nothing, so no put happens.
        this.listener.wearable.putDataItem(this.request, this.listener.callback);
    }

    @Override
    public void onError(int error) {

    }
}
