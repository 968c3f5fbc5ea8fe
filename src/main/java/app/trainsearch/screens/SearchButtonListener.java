package app.trainsearch.screens;

import android.view.View;
import android.widget.Toast;

import app.request.LocationResolver;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

/**
 * Starts the search for the name entered in {@link TrainSearchFragment#searchParams},
 * or shows a hint if no name has been entered.
 */
public class SearchButtonListener implements OnlineOfflineSearchButton.OnSearchListener {
    public final TrainSearchFragment fragment;

    public SearchButtonListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(View v, boolean forceOnline) {
        // ensure that stop name specified
        if (fragment.searchParams.getReferenceStopName().length() > 0) {
            // SearchCallback receives forceOnline as its forceOnline flag. The callback, not this
            // listener, opens the results screen.
            LocationResolver lr = new LocationResolver(fragment.requireActivity(), fragment.getNavigator(),
                    fragment, fragment.searchParams,
                    fragment.new SearchCallback(fragment.requireContext(), fragment.getNavigator(), forceOnline),
                    fragment, fragment.getNavigator().getLastTag());

            // Resolution runs on a plain background thread. Callbacks may therefore arrive off the
            // main thread, which is why the UI-thread toast helpers are used.
            new Thread(lr).start();
        } else {
            // A blank name starts no search and only shows this hint.
            ViewUtilsKt.showToastOnUiThread(
                    fragment.requireContext(), fragment.getString(R.string.haf_incomplete_input),
                    Toast.LENGTH_LONG);
        }
    }
}
