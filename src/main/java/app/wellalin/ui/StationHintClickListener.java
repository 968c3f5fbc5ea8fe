/*
 * Opens a station search screen from the station hint field. The screen is prefilled with the
 * current start location's name, and its hint differs for single and multiple departures.
 */
package app.wellalin.ui;

import android.view.View;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.ui.screens.LocationSearchFragment;

import de.talnolor.android.R;

public class StationHintClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public StationHintClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(fragment.getContext(), fragment, fragment.locationHandler);
        // Request code 100 sets this result apart from the options search, which uses 300.
        builder.config.requestCode = 100;

        // The location button is offered only when multi-departure mode is off.
        builder.config.withLocationButton = !AppConfig.getInstance().isMultiDeparture();
        // A station board starts at a station: no POI entry among the fixed suggestions.
        builder.adapterConfig.showPoi = false;
        // With no start location, the search opens without initial text.
        builder.config.initialText = fragment.getSearchInput().startLocation != null ? fragment.getSearchInput().startLocation.getName() : null;
        builder.config.hint = fragment.getContext().getString(AppConfig.getInstance().isMultiDeparture() ? R.string.haf_hint_station_multi_departure : R.string.haf_hint_station);

        PageFragment subscreen = builder.build();
        // The title always uses the single-station hint, even in multi-departure mode where the
        // field hint differs.
        subscreen.setTitle(fragment.getContext().getString(R.string.haf_hint_station));
        fragment.getNavigator().navigateTo(subscreen, fragment, 7);
    }
}
