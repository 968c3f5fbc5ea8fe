/*
 * Failure half of the pair attached in `WearableClient.putDataItem`: any failed put becomes error
 * code 1, and a null callback is allowed.
 */
package app.wear;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class PutFailureListener implements OnFailureListener {

    public final WearableClient.ResultCallback callback;

    public PutFailureListener(WearableClient host, WearableClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Exception error) {
        // The exception is discarded; only the fixed code reaches the caller.
        if (this.callback != null) this.callback.onError(1);
    }
}
