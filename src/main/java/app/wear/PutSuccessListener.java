/*
 * Success half of the pair attached in `WearableClient.putDataItem`: it passes the stored DataItem
 * to the callback, or does nothing when no callback was given.
 */
package app.wear;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.DataItem;

public class PutSuccessListener implements OnSuccessListener {

    public final WearableClient.ResultCallback callback;

    public PutSuccessListener(WearableClient host, WearableClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The put task yields the DataItem as stored.
        DataItem input = (DataItem) result;
        if (this.callback != null) this.callback.onResult(input);
    }
}
