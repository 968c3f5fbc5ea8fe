/*
 * Writes each new response body text into the response details fragment's text_log_response view,
 * and does nothing when that view is not found.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

/**
 * {@link Observer} which shows the response body text.
 */
public final class ResponseBodyObserver<T> implements Observer<T> {

    public final ResponseDetailsFragment responseFragment;

    public ResponseBodyObserver(ResponseDetailsFragment fragment) {
        this.responseFragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(@SuppressWarnings("TypeParameterHidesVisibleType") T t) {
        // Values must be CharSequence or null. Null empties the view, and any other type throws
        // ClassCastException.
        CharSequence content = (CharSequence) t;
        TextView text_log_response = (TextView) responseFragment.findCachedViewById(R.id.text_log_response);
        if (text_log_response != null) {
            text_log_response.setText(content);
        }
    }
}
