package app.map.signet;

import android.content.Context;

/**
 * This Interface defines a callback to receive the loaded object
 *
 */
public interface LoadCallback<T> {

    /**
     * Receives the loaded object
     *
     * @param t    The loaded object
     */
    void onLoaded(Context context, T t);

    void clearOverlay();

    void onStop();

}
