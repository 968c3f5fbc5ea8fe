/*
 * Writes each new request time text into the request details fragment's text_log_request_time
 * view, and skips the update when that view cannot be found.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

/**
 * {@link Observer} which shows the request time text.
 */
public final class RequestTimeObserver<T> implements Observer<T> {

    public final RequestDetailsFragment requestFragment;

    public RequestTimeObserver(RequestDetailsFragment requestfragment) {
        this.requestFragment = requestfragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T text) {
        // The cast accepts only CharSequence or null. Null empties the view, and any other type
        // throws ClassCastException.
        CharSequence charSequence = (CharSequence) text;
        TextView text_log_request_time = (TextView) requestFragment.findCachedViewById(R.id.text_log_request_time);
        if (text_log_request_time != null) {
            text_log_request_time.setText(charSequence);
        }
    }
}
