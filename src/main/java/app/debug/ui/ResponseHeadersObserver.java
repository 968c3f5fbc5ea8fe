/*
 * Writes each new response headers text into the response details fragment's
 * text_log_response_headers view. Unlike the request headers observer, it never hides the view
 * when the text is empty.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

@SuppressWarnings("unused")
public final class ResponseHeadersObserver<T> implements Observer<T> {

    public final ResponseDetailsFragment responseFragment;

    public ResponseHeadersObserver(ResponseDetailsFragment responseFragment) {
        this.responseFragment = responseFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T t) {
        // Values must be CharSequence or null, or this cast throws ClassCastException.
        CharSequence charSequence = (CharSequence) t;
        TextView text_log_response_headers = (TextView) responseFragment.findCachedViewById(R.id.text_log_response_headers);
        if (text_log_response_headers != null) {
            text_log_response_headers.setText(charSequence);
        }
    }
}
