/*
 * Shows the request headers text on the request details fragment. When there is no text, it hides
 * both the headers label and the headers view. Visibility is decided before the text is set.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public final class RequestHeadersObserver<T> implements Observer<T> {

    public final RequestDetailsFragment requestFragment;

    public RequestHeadersObserver(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @Override
    public void onChanged(T t) {
        @SuppressWarnings("unchecked") CharSequence headersText = (CharSequence) t;
        // Null and empty text both count as unset. For example, "" makes headerSet false and hides
        // both views, while any non-empty text shows them.
        boolean headerSet = headersText != null && headersText.length() > 0;
        ViewUtilsKt.setVisibleOrGone((TextView) requestFragment.findCachedViewById(R.id.text_log_request_headers_label), headerSet, 0, 2);
        ViewUtilsKt.setVisibleOrGone((TextView) requestFragment.findCachedViewById(R.id.text_log_request_headers), headerSet, 0, 2);
        // The text is set even when the views are hidden, so a null or empty value also clears the
        // previous headers.
        TextView text_log_request_headers = (TextView) requestFragment.findCachedViewById(R.id.text_log_request_headers);
        if (text_log_request_headers != null) {
            text_log_request_headers.setText(headersText);
        }
    }
}
