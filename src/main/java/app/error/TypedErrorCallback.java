package app.error;

/**
 * An error callback that also receives the result, typed by T.
 */
public interface TypedErrorCallback<T> extends ErrorCallback {

    void onResult(T result);
}
