/*
 * Opens the detail screen for a saved trip from the history list and refreshes it when the device
 * is online. The detail screen is created with a new location service from ServiceFactory and
 * pushed on top of the current page before the reload is started.
 */
package app.search.select;

import app.ServiceFactory;
import android.view.View;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.connection.view.ConnectionDetailScreen;
import app.data.Connection;
import app.favorite.HistoryItem;
import app.hci.HciUtils;
import app.history.adapter.HistoryAdapter;
import app.util2.AppUtils;

import de.talnolor.tracking.Webbug;

public class MyTripsSelectListener implements HistoryAdapter.ItemClickListener<Connection> {

    public MainScreenHost screen;

    public MyTripsSelectListener(MainScreenHost screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, HistoryItem<Connection> item) {
        Webbug.trackEvent("mytrips-selected");

        Connection connection = item.value();
        // Requests the current page with true, while the location listeners pass false.
        PageFragment page = screen.getNavigation().getCurrentPage(true);
        // The location service is created without a journey request.
        ConnectionDetailScreen detailScreen = new ConnectionDetailScreen(screen, page, connection, null, ServiceFactory.createLocationService(screen.getContext(), (JourneyRequest) null), false, null);
        screen.getNavigation().navigate(detailScreen, page, 7);

        // Offline, the saved connection is shown as stored, with no reload.
        if (AppUtils.isNetworkConnected(screen.getContext())) {
            detailScreen.reload();
        }
    }

}
