/*
 * Handles a tap on the options button. It flips the options toggle when one exists and logs a
 * tracking event. App configuration then decides whether it opens a location search screen or the
 * station table options screen.
 */
package app.wellalin.ui;

import android.view.View;

import app.config.AppConfig;
import app.stationtable.options.StationTableOptionsScreen;
import app.ui.screens.LocationSearchFragment;

import de.talnolor.tracking.Webbug;

public class OptionsClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public OptionsClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.optionsToggle != null) {
            fragment.optionsToggle.setChecked(!fragment.optionsToggle.isChecked());
        }

        Webbug.trackEvent("wellalin-options-pressed");

        if (AppConfig.getInstance().optionsOpenLocationSearch()) {
            // navigate to location search
            LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(fragment.getContext(), fragment, fragment.locationHandler);
            // Request code 300 sets results from this search apart from the station hint search,
            // which uses 100.
            builder.config.requestCode = 300;
            builder.config.withLocationButton = true;
            LocationSearchFragment locationSearchFragment = builder.build();
            // Both branches pass the fragment and the same third argument, 7, to the navigator.
            fragment.getNavigator().navigateTo(locationSearchFragment, fragment, 7);
        } else {
            // navigate to options
            StationTableOptionsScreen screen = new StationTableOptionsScreen(fragment, fragment.searchState, null);
            // The options screen receives the fragment's search state, the same object that the
            // refresh and swipe listeners commit to.
            fragment.getNavigator().navigateTo(screen, fragment, 7);
        }
    }
}
