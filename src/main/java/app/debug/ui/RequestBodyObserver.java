/*
 * Writes each new request body value into the fragment's text_log_request_body view, and does
 * nothing when that view cannot be found.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

/**
 * {@link Observer} which shows the request body text.
 */
public final class RequestBodyObserver<T> implements Observer<T> {

    public final RequestDetailsFragment requestFragment;

    public RequestBodyObserver(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T content) {
        // Values must be CharSequence or null. A null value empties the view, and any other type
        // throws ClassCastException.
        CharSequence text = (CharSequence) content;
        TextView text_log_request_body = (TextView) requestFragment.findCachedViewById(R.id.text_log_request_body);
        if (text_log_request_body != null) {
            text_log_request_body.setText(text);
        }
    }
}
