/*
 * Shows the take-me-there view plus an optional target field that opens a location search.
 * Clicking the target records the current screen, opens the search page with the listener as its
 * callback, and setLocation then returns to that screen and opens a map-planner connection request
 * from the current position to the picked location. The field is shown only when the layout has it
 * and the HOME_MODULE_TAKE_ME_SHOW_LOCATION_SEARCH setting is on, which it is by default.
 * navigator must be set before a click.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.home.module.Dismissable;
import app.kids.request.NavigationScreenProvider;
import app.binding.PageFragment;
import app.ui.location.INeedStationCallback;
import app.ui.screens.LocationSearchFragment;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.ralnevik.view.RalneVikView;

public class HomeModuleTakeMeView extends HomeModuleView implements Dismissable {

    public RalneVikView ralneVikView;

    public MainScreenHost navigator;

    public HomeModuleTakeMeView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        inflateLayout(R.layout.haf_view_home_module_takeme);

        ralneVikView = rootView.findViewById(R.id.home_module_takeme_view);

        View target = rootView.findViewById(R.id.input_target);
        boolean showLocationSearch = AppConfig.instance2.settings.getBoolean("HOME_MODULE_TAKE_ME_SHOW_LOCATION_SEARCH", true);
        if (target != null && showLocationSearch) {
            target.setOnClickListener(new LocationSearchListener());
            target.setVisibility(VISIBLE);
        } else if (target != null) {
            target.setVisibility(GONE);
        }
    }

    @Override
    public void dismiss() {

    }

    public class LocationSearchListener implements OnClickListener, INeedStationCallback {

        /**
         * Set in onClick and read in setLocation to return to the screen that was open before the
         * search.
         */
        public PageFragment locationRequest;

        @Override
        public void onClick(View v) {
            trackPressed();

            // show location search
            locationRequest = navigator.getNavigation().getCurrentScreen();
            LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(navigator.getContext(), locationRequest, this);
            // The current position is not offered, since the request built in setLocation always
            // starts there.
            builder.adapterConfig.showCurrent = false;
            PageFragment searchFragment = builder.build();
            searchFragment.setTitle3(navigator.getContext().getString(R.string.haf_hint_target));
            navigator.getNavigation().navigate(searchFragment, locationRequest, 7);
        }

        @Override
        public void setLocation(Location location, int locationType) {
            // locationType is not used; the picked location always becomes the target.
            navigator.getNavigation().navigateTo(locationRequest, null,
                    navigator.getNavigation().getCurrentStack(), 9);


            Location currentPosition = AppUtils.getCurrentLocation(navigator.getContext());
            JourneyRequest requestParams = new JourneyRequest(currentPosition, location, null);
            NavigationScreenProvider.ScreenRequest requestProvider = new NavigationScreenProvider.ScreenRequest(navigator);
            requestProvider.setRequestParams(requestParams);
            requestProvider.setUsesMapPlanner(true);

            requestProvider.show(navigator.getNavigation());
        }
    }
}
