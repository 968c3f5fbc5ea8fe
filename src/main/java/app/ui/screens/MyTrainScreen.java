/*
 * Journey details page for a train, built on JourneyDetailsScreen from just a trip. Tapping a stop
 * opens a popup menu trimmed by configuration and by the stop's times. The chosen item either
 * starts a WellaLinRequest at that stop, opens a journey request from it, or shows its info tab.
 * The times for these requests come from createTravelTime, which joins the stop's time with the
 * connection list's departure date.
 */
package app.ui.screens;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Trip;
import app.hci.HciUtils;
import app.kids.request.NavigationScreenProvider;
import app.search.online.WellaLinRequest;
import app.stationtable.LocationOverviewFragment;
import app.stationtable.TabType;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

public class MyTrainScreen extends JourneyDetailsScreen implements TrainScreenMarker {
    public MyTrainScreen(MainScreenHost mainScreenHost, Trip trip) {
        super(mainScreenHost, null, trip, null);
        setTitle(getContext().getString(R.string.haf_nav_title_mytrain));
    }

    private void showActionMenu(DepartureInfo departureInfo, View view) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.haf_mytrain_actions, popupMenu.getMenu());
        // Either the single info entry or the departure and arrival pair is kept, depending on
        // configuration.
        if (AppConfig.getInstance().showStationInfoMenu()) {
            popupMenu.getMenu().removeItem(R.id.menu_show_departure);
            popupMenu.getMenu().removeItem(R.id.menu_show_arrival);
        } else {
            popupMenu.getMenu().removeItem(R.id.menu_show_info);
        }
        if (AppConfig.getInstance().hideTakeLocationAsStart()) {
            popupMenu.getMenu().removeItem(R.id.menu_take_location_as_start);
        }
        // With feeder/fetcher support, each stop time decides between two entries. With no arrival
        // time (-1) the feeder entry is removed, otherwise the arrival entry is; departure and
        // fetcher follow the same rule. Example: a stop with arrival -1 and a real departure keeps
        // arrival and fetcher.
        if (MainConfig.currentInstance.supportsFeederFetcher()) {
            if (departureInfo.getArrivalTime() == -1) {
                popupMenu.getMenu().removeItem(R.id.menu_show_feeder);
            } else {
                popupMenu.getMenu().removeItem(R.id.menu_show_arrival);
            }
            if (departureInfo.getDepartureTime() == -1) {
                popupMenu.getMenu().removeItem(R.id.menu_show_fetcher);
            } else {
                popupMenu.getMenu().removeItem(R.id.menu_show_departure);
            }
        } else {
            // Without that support, both the feeder and fetcher entries are always removed.
            popupMenu.getMenu().removeItem(R.id.menu_show_feeder);
            popupMenu.getMenu().removeItem(R.id.menu_show_fetcher);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> handleMenuItem(departureInfo, menuItem));
        popupMenu.show();
    }

    @Override
    public JourneyDetailsFragment.StopSelectListener createLocationClickListener() {
        // Each tapped stop opens the action menu, anchored to the tapped view.
        return (departureInfo, view) -> showActionMenu(departureInfo, view);
    }

    @Override
    public boolean canUseAsDeparture() {
        // Off unless the MY_TRAIN_SHOW_USE_AS_DEPARTURE property enables it.
        return AppConfig.properties.getBoolean("MY_TRAIN_SHOW_USE_AS_DEPARTURE", false);
    }

    @Override
    public boolean isTakeAsMyTrainVisible() {
        return false;
    }

    /**
     * Builds a request at the stop's location and time. Online journeys prefer online search; all
     * others search offline only. With feeder/fetcher support, the journey and the tapped stop are
     * also set as journey and referenceStop.
     */
    public final void startRequest(DepartureInfo departureInfo, boolean departure) {
        WellaLinRequest wellaLinRequest = new WellaLinRequest(departureInfo.getLocation(), createTravelTime(departureInfo, departure), departure);
        wellaLinRequest.searchMode = isOnlineJourney() ? TalnolorDataTypes.SearchMode.ONLINE_PREFERRED : TalnolorDataTypes.SearchMode.OFFLINE_ONLY;
        if (MainConfig.currentInstance.supportsFeederFetcher()) {
            wellaLinRequest.journey = this.journey;
            wellaLinRequest.referenceStop = departureInfo;
        }
        getNavigator().navigate(HciUtils.createInfoScreen(requireContext(), this, null, wellaLinRequest, false), this, 7);
    }

    private boolean handleMenuItem(DepartureInfo departureInfo, MenuItem menuItem) {
        // Arrival and feeder share the request with departure false; departure and fetcher share
        // the one with departure true.
        if (menuItem.getItemId() == R.id.menu_show_arrival || menuItem.getItemId() == R.id.menu_show_feeder) {
            startRequest(departureInfo, false);
        } else if (menuItem.getItemId() == R.id.menu_show_departure || menuItem.getItemId() == R.id.menu_show_fetcher) {
            startRequest(departureInfo, true);
        } else if (menuItem.getItemId() == R.id.menu_take_location_as_start) {
            // The stop becomes the origin with no destination, timed the same way as the arrival
            // request.
            JourneyRequest journeyRequest = new JourneyRequest(departureInfo.getLocation(), null, createTravelTime(departureInfo, false));
            NavigationScreenProvider.ScreenRequest screenRequest = new NavigationScreenProvider.ScreenRequest(this.talnolorContext);
            screenRequest.setRequestParams(journeyRequest);
            screenRequest.setMaxChanges(200);
            screenRequest.showWith(getNavigator(), null, false);
        } else if (menuItem.getItemId() != R.id.menu_show_info) {
            return false;
        } else {
            LocationOverviewFragment.TabConfig tabConfig = new LocationOverviewFragment.TabConfig(null, TabType.INFO);
            getNavigator().navigate(HciUtils.createJourneyFromLocation(requireContext(), this, tabConfig, departureInfo.getLocation(), null), this, 7);
        }
        return true;
    }

    /**
     * Builds the date from the connection list's departure date, or today if that is null, and the
     * stop's hhmm time. It falls back to the current hhmm when the stop time is negative. Example:
     * stop time -1 at 14:35 gives the departure date at 14:35.
     */
    public final DateTime createTravelTime(DepartureInfo departureInfo, boolean departure) {
        DateTime dateTime = new DateTime();
        int stopTime = HciUtils.getStopTime(departureInfo, departure);
        if (stopTime < 0) {
            stopTime = dateTime.getHhmm();
        }
        DateTime referenceDate = this.journey.getConnectionList().getDepartureDate();
        if (referenceDate == null) {
            referenceDate = dateTime;
        }
        return new DateTime(DateTime.fromHhmm(referenceDate.getDosDays(), stopTime));
    }
}
