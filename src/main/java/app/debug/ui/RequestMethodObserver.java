/*
 * Puts each new HTTP method value into the request details fragment's text_log_request_httpmethod
 * view, and drops the value when the fragment cannot find that view.
 */
package app.debug.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

@SuppressWarnings("unused")
public final class RequestMethodObserver<T> implements Observer<T> {

    public final RequestDetailsFragment requestFragment;

    public RequestMethodObserver(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T method) {
        // Values must be CharSequence or null. A null value empties the view, and any other type
        // fails this cast with ClassCastException.
        CharSequence text = (CharSequence) method;
        TextView text_log_request_httpmethod = (TextView) requestFragment.findCachedViewById(R.id.text_log_request_httpmethod);
        if (text_log_request_httpmethod != null) {
            text_log_request_httpmethod.setText(text);
        }
    }
}
