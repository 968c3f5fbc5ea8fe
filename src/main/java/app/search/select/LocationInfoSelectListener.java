/*
 * Opens the location overview on its INFO tab for the selected location, pushing it on top of the
 * current page through the screen's navigation controller.
 */
package app.search.select;

import android.view.View;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.hci.HciUtils;
import app.stationtable.LocationOverviewFragment;
import app.stationtable.TabType;

import de.talnolor.data.Location;

public class LocationInfoSelectListener extends LocationSelectListener {

    public LocationInfoSelectListener(MainScreenHost screen) {
        super(screen);
    }

    @Override
    public void onLocationSelected(View view, Location location) {
        // The current page is both the origin handed to HciUtils and the page passed to navigate.
        PageFragment page = screen.getNavigation().getCurrentPage(false);
        LocationOverviewFragment.TabConfig config = new LocationOverviewFragment.TabConfig(null, TabType.INFO);
        LocationOverviewFragment stationTableScreen = HciUtils.createJourneyFromLocation(screen.getContext(), page, config, location, null);
        screen.getNavigation().navigate(stationTableScreen, page, 7);
    }

}
