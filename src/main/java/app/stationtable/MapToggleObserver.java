/*
 * Observer of a Boolean that switches a LocationOverviewFragment between list and map. True shows
 * the list menu item, puts liveMapScreen into the live map container, registers it as a child and
 * moves it to the filter's start location. False or null shows the map item instead, removes the
 * map fragment and unregisters the child.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import app.search.online.WellaLinRequest;

import de.talnolor.android.R;

public class MapToggleObserver implements Observer {
    public final LocationOverviewFragment fragment;

    public MapToggleObserver(LocationOverviewFragment locationOverviewFragment) {
        this.fragment = locationOverviewFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        this.fragment.listMenuItem.setVisible(visible != null && visible.booleanValue());
        this.fragment.mapMenuItem.setVisible(!(visible != null && visible.booleanValue()));
        // A null value is handled exactly like false, both for the menu items above and for
        // removing the map.
        if (visible == null || !visible.booleanValue()) {
            LocationOverviewFragment locationOverviewFragment = this.fragment;
            locationOverviewFragment.getFragmentManager().beginTransaction().remove(locationOverviewFragment.liveMapScreen).commit();
            locationOverviewFragment.removeChild(locationOverviewFragment.liveMapScreen);
            return;
        }
        LocationOverviewFragment locationOverviewFragment2 = this.fragment;
        locationOverviewFragment2.getFragmentManager().beginTransaction().replace(R.id.fragment_stationtable_livemap, locationOverviewFragment2.liveMapScreen).commit();
        locationOverviewFragment2.addChild(locationOverviewFragment2.liveMapScreen);
        WellaLinRequest wellaLinRequest = locationOverviewFragment2.viewModel.getFilterState().getValue();
        // Without a current filter request or start location, the map is added but not told where
        // to show.
        if (wellaLinRequest != null && wellaLinRequest.startLocation != null) {
            locationOverviewFragment2.liveMapScreen.showLocation(wellaLinRequest.startLocation, true);
        }
    }
}
