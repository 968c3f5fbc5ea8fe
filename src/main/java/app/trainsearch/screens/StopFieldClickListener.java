/*
 * Click handler that builds a location search screen, prefilled with the current start location's
 * name and offering the location button. A selection comes back through
 * TrainSearchFragment.LocationSelectListener.
 */
package app.trainsearch.screens;

import android.view.View;

import app.binding.PageFragment;
import app.ui.screens.LocationSearchFragment;
import app.util2.AppUtils;

import de.talnolor.android.R;

/**
 * Opens a {@link LocationSearchFragment} to select the stop location.
 */
public class StopFieldClickListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public StopFieldClickListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View stopFieldClickView) {
        LocationSearchFragment.LocationSearchBuilder builder
                = new LocationSearchFragment.LocationSearchBuilder(
                fragment.getContext(), fragment, fragment.new LocationSelectListener()
        );
        // Stays null when no start location is set, so the search opens without initial text.
        String initialText = null;
        if (fragment.searchParams.startLocation != null) {
            initialText = fragment.searchParams.startLocation.getName();
        }
        builder.config.initialText = initialText;
        builder.config.withLocationButton = true;
        PageFragment locSearch = builder.build();
        locSearch.setTitle3(fragment.getContext().getString(R.string.haf_trainsearch_hint_stop_short));

        // The screen is navigated to, with the train search fragment as origin and code 7, only
        // when AppUtils.isInitialized is false; otherwise it is passed to remove.
        if (AppUtils.isInitialized) {
            fragment.talnolorContext.getNavigation().remove(locSearch);
        } else {
            fragment.talnolorContext.getNavigation().navigate(locSearch, fragment, 7);
        }
    }
}
