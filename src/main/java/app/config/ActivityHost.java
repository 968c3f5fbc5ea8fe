package app.config;

import android.content.Intent;

/**
 * Starts activities for a result and hands the results to the registered listeners.
 */
public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);

    void addResultListener(ActivityResultListener listener);

    void removeResultListener(ActivityResultListener listener);

    default void setResultListener(ActivityResultListener listener) {
        addResultListener(listener);
    }
}
