/*
 * Shows each new URL text in the request details fragment's text_log_request_url view, and skips
 * the update when the fragment returns null for that view.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

@SuppressWarnings("unused")
public final class RequestUrlObserver<T> implements Observer<T> {
    public final RequestDetailsFragment requestFragment;

    public RequestUrlObserver(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T urlText) {
        // Values must be CharSequence or null. Null empties the view, and any other type throws
        // ClassCastException.
        CharSequence text = (CharSequence) urlText;
        TextView text_log_request_url = (TextView) requestFragment.findCachedViewById(R.id.text_log_request_url);
        if (text_log_request_url != null) {
            text_log_request_url.setText(text);
        }
    }
}
