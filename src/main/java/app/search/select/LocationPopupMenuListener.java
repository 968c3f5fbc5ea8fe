/*
 * Shows a popup menu for a tapped history or favorite location offering to use it as start, as
 * destination, or to show its departures. Each menu action builds a request for the current time
 * from the device's current location and the tapped one, then hands it to AppUtils or HciUtils.
 * The departures entry is hidden unless the location is a station.
 */
package app.search.select;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.data.DateTime;
import app.hci.HciUtils;
import app.search.online.WellaLinRequest;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;

public class LocationPopupMenuListener extends LocationSelectListener {

    public LocationPopupMenuListener(MainScreenHost screen) {
        super(screen);
    }

    @Override
    public void onLocationSelected(View view, final Location location) {
        PopupMenu popupMenu = new PopupMenu(screen.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.haf_history_location_select_menu, popupMenu.getMenu());
        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.menu_show_departure_arrival);
        // Non-station locations have no departure board, so the entry is hidden; the null check
        // covers a menu resource without that item.
        if (menuItem != null && location.getType() != Location.TYP_STATION) {
            menuItem.setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                // The current location and time are read when a menu item is clicked, not when the
                // menu is built, so a menu left open uses fresh values.
                Location currentLocation = AppUtils.getCurrentLocation(screen.getContext());
                DateTime now = new DateTime();

                if (itemId == R.id.menu_take_location_as_start) {
                    // Tapped location as start, current location as destination.
                    AppUtils.sendRequestDefault(screen.getNavigation(), screen, new JourneyRequest(location, currentLocation, now));
                    return true;
                } else if (itemId == R.id.menu_take_location_as_destination) {
                    // Reversed: current location as start, tapped location as destination.
                    AppUtils.sendRequestDefault(screen.getNavigation(), screen, new JourneyRequest(currentLocation, location, now));
                    return true;
                } else if (itemId == R.id.menu_show_departure_arrival) {
                    HciUtils.openDepartureBoard(screen.getActivity(), screen.getNavigation(), screen.getSearchHost(), new WellaLinRequest(location, now, true), true, false, false);
                    return true;
                }

                // Unknown item ids return false so the click is not consumed.
                return false;
            }
        });
        popupMenu.show();
    }

}
