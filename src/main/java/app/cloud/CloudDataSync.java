/*
 * Keeps one named value in sync with the cloud data safe by merging the remote copy with the local
 * one and with the last value seen from the server. load starts a ReadTask on a new thread. Its
 * callback deserializes the reply and the stored lastValue, lets the merger combine them with the
 * local data, records the raw reply and passes the merged result on. save first runs load; once
 * the merged value arrives, it serializes that value and starts a WriteTask whose handler updates
 * lastValue. Subclasses supply the string conversion.
 */
package app.cloud;

import android.text.TextUtils;

import app.error.ErrorCallback;
import app.error.TypedErrorCallback;
import app.error.ValidationException;
import app.request.RequestResult;
import b.a.v0.merge.ConflictPolicy;
import b.a.v0.merge.Merger;

public abstract class CloudDataSync<T> {

    public interface Callback<T> {
        void onSuccess(T resultData);
        void onError(RequestResult result);
    }
    
    public final String dataKey;
    public final Merger<T> resolver;

    /**
     * Raw string of the last value read from or written to the cloud; it is the base for three-way
     * merges and is written from background threads.
     */
    public String lastValue;

    public CloudDataSync(Merger<T> resolver, String dataKey) {
        this.resolver = resolver;
        this.dataKey = dataKey;
    }

    public abstract String serialize(T data);
    /**
     * Called with lastValue, which stays null until the first read or write succeeds; an exception
     * here is reported as a parse error.
     */
    public abstract T deserialize(String data);

    /**
     * Does nothing, and never calls back, when no user is logged in or no token is stored;
     * otherwise the result arrives on a background thread.
     */
    public void load(final T localData, final Callback<T> callback, final Merger<T> resolver, final ConflictPolicy policy) {
        if(!CloudService.isLoggedIn())
            return;
        try {
            String dataKey = this.dataKey;
            TypedErrorCallback<String> invokeResult = new TypedErrorCallback<String>() {
                // Kept until onError runs: ReadTask calls onError after every read, with code 0 on
                // success, so this field carries either a NONE result or the parse error from
                // onResult to the callback.
                RequestResult defaultResult = new RequestResult(RequestResult.ErrorCode.NONE, null);

                @Override
                public void onResult(String resultData) {
                    // merge the remote value with the local one and the last synced one
                    try {
                        T remoteData = deserialize(resultData);
                        T lastData = deserialize(lastValue);
                        if (resolver != null)
                            remoteData = resolver.merge(localData, remoteData, lastData, true, policy);
                        // Recorded only after the merge succeeds, so a failed parse keeps the old
                        // merge base.
                        lastValue = resultData;
                        if (callback != null)
                            callback.onSuccess(remoteData);
                    } catch (Exception e) {
                        defaultResult = new RequestResult(RequestResult.ErrorCode.CLOUD_PARSE_ERROR, e.getMessage(), null);
                    }
                }

                @Override
                public void onError(String resultData, int errorCode) {
                    if (callback != null) { // remote invoke callback
                        // A zero code means the server read succeeded, and the stored default is
                        // reported; any other code becomes a read error carrying that code.
                        callback.onError(errorCode == 0 ? defaultResult :
                                new RequestResult(RequestResult.ErrorCode.CLOUD_READ_ERROR, String.valueOf(errorCode), null));
                    }
                }
            };
            String userToken = CloudService.getUserToken();
            if (!TextUtils.isEmpty(userToken)) {
                Thread thread = new Thread(new ReadTask(userToken, dataKey, invokeResult));
                thread.start();
            }
        } catch (ValidationException e) {
            if(callback != null)
                callback.onError(new RequestResult(RequestResult.ErrorCode.CLOUD_READ_ERROR, e.getMessage(), null));
        }
    }

    /**
     * The write depends on the merged read result, so nothing is written unless load reaches
     * onSuccess; the caller gets onSuccess with the merged value before the write starts, and gets
     * the write outcome later through onError.
     */
    public void save(final T localData, final Callback<T> callback, ConflictPolicy policy) {
        load(localData, new Callback<T>() {
            @Override
            public void onSuccess(T resultData) {
                if (callback != null)
                    callback.onSuccess(resultData);
                if (!CloudService.isLoggedIn())
                    return;
                try {
                    String serializedData = serialize(resultData);
                    String dataKey = CloudDataSync.this.dataKey;
                    // The handler stores serializedData as lastValue only if the server confirms
                    // the write.
                    ErrorCallback writeResult = new WriteResultHandler(CloudDataSync.this, serializedData, callback);
                    String userToken = CloudService.getUserToken();
                    if (!TextUtils.isEmpty(userToken)) {
                        Thread thread = new Thread(new WriteTask(userToken, dataKey, serializedData, writeResult));
                        thread.start();
                    }
                } catch (ValidationException e) {
                    if(callback != null)
                        callback.onError(new RequestResult(RequestResult.ErrorCode.CLOUD_WRITE_ERROR, e.getMessage(), null));
                }
            }

            @Override
            public void onError(RequestResult result) {
                // The read's completion signal is dropped unless it reports an error, so on
                // success the caller hears only the write outcome through onError.
                if (callback != null && result.isError())
                    callback.onError(result);
            }
        }, resolver, policy);
    }
}
