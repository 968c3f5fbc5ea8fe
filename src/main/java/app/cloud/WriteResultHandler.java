/*
 * Turns a write task's status code into a RequestResult for a sync callback and, on success,
 * records the written string as the owner's new merge base. It always reports through onError,
 * where NONE means success and CLOUD_WRITE_ERROR carries the failing code.
 */
package app.cloud;

import app.error.ErrorCallback;
import app.request.RequestResult;

public class WriteResultHandler implements ErrorCallback {
    public final app.cloud.CloudDataSync owner;
    public final String value;
    public final app.cloud.CloudDataSync.Callback callback;

    public WriteResultHandler(CloudDataSync owner, final String value, app.cloud.CloudDataSync.Callback callback) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onError(String resultStr, int errorCode) {
        RequestResult r = new RequestResult(RequestResult.ErrorCode.NONE, null, null);
        // Only a confirmed write moves lastValue, so after a failed write the next merge is still
        // based on the last known server state.
        if(errorCode == 0)
            owner.lastValue = value;
        else
            r = new RequestResult(RequestResult.ErrorCode.CLOUD_WRITE_ERROR, String.valueOf(errorCode), null);
        if (callback != null)
            callback.onError(r);
    }
}
