/*
 * Receives the outcome of a nearby-location lookup for NearbyLocationsFragment. An error is turned
 * into a text that the fragment shows and is recorded in hasResult. On completion the "no
 * locations nearby" text goes into the empty view only when no error was recorded. Cancelling
 * clears the loading state, and raw data is ignored.
 */
package app.ui.screens;

import app.error.ErrorMessageFactory;
import app.request.RequestListener2;
import app.request.RequestResult;

import de.talnolor.android.R;

public class NearbyLocationCallback implements RequestListener2 {
    public final NearbyLocationsFragment fragment;
    /**
     * Set only by onError2; it keeps the error text from being replaced by the empty-list text.
     */
    public boolean hasResult;

    public NearbyLocationCallback(NearbyLocationsFragment fragment) {
        this.fragment = fragment;
        this.hasResult = false;
    }

    @Override
    public void onData(byte[] data) {

    }

    @Override
    public void onError2(RequestResult request) {
        CharSequence message = ErrorMessageFactory.getErrorText(fragment.getContext(), request);

        hasResult = true;

        NearbyLocationsFragment.showMessage(fragment, message);
    }

    @Override
    public void onComplete() {
        if (!this.hasResult) {
            fragment.emptyView.setText(fragment.getContext().getString(R.string.haf_no_locations_nearby));
        }
    }

    @Override
    public void onCancel() {
        NearbyLocationsFragment.setLoading(fragment, false);
    }
}
