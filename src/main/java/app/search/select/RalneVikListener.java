/*
 * Handles taps on take-me-there items by starting a journey from the device's current position to
 * the item's location and recording a shortcut for the item. A config flag read at construction
 * chooses between an action that always uses the current position and one that first checks
 * location permission and the location provider, falling back to a start-location search whose
 * LocationPickCallback calls startConnection on this listener. The listener's context, navigator,
 * screen and select-action config are shared by both actions and by startConnection.
 */
package app.search.select;

import android.content.Context;
import android.view.View;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.connection.request.JourneyRequest;
import app.data.DateTime;
import app.hci.request.AppSupport;
import app.hci.request.ProfileStorage;
import app.permission.LocationPermissionChecker;
import app.shortcuts.ShortcutCreator;
import app.ui.screens.LocationSearchFragment;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.ralnevik.view.RalneVikView;

public class RalneVikListener implements RalneVikView.OnItemSelectedListener {

    public final Context context;
    public final NavigationController navigator;
    public final MainScreenHost screen;
    public final MainConfig.HistorySelectAction config;

    public RalneVikAction action;
    public ShortcutCreator shortcutCreator;

    public RalneVikListener(Context context, NavigationController navigator, MainScreenHost screen, MainConfig.HistorySelectAction config) {
        this.context = context;
        this.navigator = navigator;
        this.screen = screen;
        this.config = config;

        // The choice is made once per listener; changing the setting later has no effect on an
        // existing instance.
        boolean fragmentEnabled = AppConfig.getInstance2().getBoolean("RALNEVIK_ENTER_START_ON_MISSING_PERMISSION", true);
        if (fragmentEnabled) {
            action = new PermissionRalneVikAction();
        } else {
            action = new DefaultRalneVikAction();
        }


        shortcutCreator = new ShortcutCreator(context);
    }

    @Override
    public void onItemSelected(View view, RalneVikItem item) {
        // The shortcut is added after the action for every selection, whichever action ran and
        // whether or not a journey was actually started.
        action.onItemClick(view, item);
        shortcutCreator.addRalneVik(item);
    }

    public void startConnection(Location start, Location destination) {
        DateTime time;
        // With the setting on (the default), a null time is passed; otherwise the request carries
        // the current time.
        if (AppConfig.AppSettings.properties.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            time = null;
        } else {
            time = new DateTime();
        }

        JourneyRequest request = new JourneyRequest(start, destination, time);
        // The stored HistorySelectAction config is passed along, unlike the default send path used
        // by other listeners.
        AppUtils.sendRequest(navigator, screen, request, config);
    }

    /**
     * Strategy for reacting to a selected item; the two implementations are inner classes so they
     * can use the listener's fields.
     */
    public interface RalneVikAction {
        void onItemClick(View view, RalneVikItem item);
    }

    public class DefaultRalneVikAction implements RalneVikAction {

        @Override
        public void onItemClick(View view, RalneVikItem item) {
            // Uses the current location with no permission check.
            startConnection(AppUtils.getCurrentLocation(context), item.getLocation());
        }

    }

    /**
     * Starts the journey directly only when permissions are granted and the location provider is
     * enabled; otherwise it asks the user for a start.
     */
    public class PermissionRalneVikAction implements RalneVikAction {

        // lets LocationPickCallback reach the enclosing listener
        public final RalneVikListener outer = RalneVikListener.this;

        @Override
        public void onItemClick(View view, RalneVikItem item) {
            // Both conditions are needed: the permission check and whether location is switched on
            // in the provider.
            if (new LocationPermissionChecker(context).allGranted() && ProfileStorage.getLocationProvider(context).isLocationEnabled()) {
                startConnection(AppUtils.getCurrentLocation(context), item.getLocation());
            } else {
                Location location = item.getLocation();

                PageFragment page = navigator.getCurrentPage(false);
                // The callback keeps this action, the page and the item's location, so the journey
                // can be started once a start is chosen.
                LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(context, page, new LocationPickCallback(this, page, location));

                String hint = context.getString(R.string.haf_hint_start);
                // The hint asks for a start because the item's location is already fixed as the
                // destination.
                builder.config.hint = hint;

                LocationSearchFragment locationSearch = builder.build();
                navigator.navigateTo(locationSearch, null, null, 7);
            }
        }
    }

}
