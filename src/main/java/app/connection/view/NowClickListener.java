/*
 * On a tap, the fragment's current request gets a fresh DateTime as its request time and is then
 * passed to the fragment's onRemoved.
 */
package app.connection.view;

import android.view.View;

import app.connection.request.JourneyRequest;
import app.data.DateTime;

/**
 * Searches the request of the overview again, departing or arriving now.
 */
public class NowClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment fragment;

    public NowClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JourneyRequest request = fragment.request;
        if (request != null) {
            // The request is changed in place, so any other holder of this same object sees the
            // new time too.
            request.requestTime = new DateTime();
            fragment.onRemoved(request);
        }
    }
}
