/*
 * Home-screen module that shows one current connection. The layout starts with the connection
 * hidden and a "no active connection" message visible. dismiss picks the connection to show: the
 * first entry of the active store, or else the first flagged non-favorite entry departing soon
 * enough. If the network is up and a search service can be created, it starts a refresh, and
 * ConnectionLoadCallback writes the refreshed connection back to the stores. Whether or not a
 * refresh runs, the final UI change is an ActiveConnectionUpdater posted to the view, which
 * happens only when dataSource is set.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.favorite.ActiveStore;
import app.favorite.ConnectionEntry;
import app.favorite.FilteredStore;
import app.favorite.HistoryStore.EntryParts;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.hci.HciUtils;
import app.home.module.ActiveConnectionUpdater;
import app.home.module.ConnectionOverviewUpdater;
import app.home.module.Dismissable;
import app.home.module.LoadingStateUpdater;
import app.home.modules.HomePagerAdapter;
import app.request.RequestResult;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionView;

import java.util.List;

public class HomeModuleActiveConnectionView extends HomeModuleView implements Dismissable {

    public LinearLayout contentLayout;

    // loading bar
    public ProgressBar loadingBar;

    // connection
    public ConnectionOverviewHeaderView headerView;
    public ConnectionView connectionView;

    // no active connection
    public FrameLayout noContentLayout;
    public TextView errorText;

    // data source
    public MainScreenHost dataSource;

    public HomeModuleActiveConnectionView(Context context) {
        super(context);

        initViews();
    }

    /**
     * Each looked-up view is null-checked, so a layout that lacks one of these IDs leaves that
     * field null without failing.
     */
    public final void initViews() {
        inflateLayout(R.layout.haf_view_home_module_active_connection);

        contentLayout = findViewById(R.id.home_module_favorite_connections_content);
        loadingBar = findViewById(R.id.favorite_connection_content_loading);

        headerView = findViewById(R.id.favorite_connection_header);
        if (headerView != null) {
            // The header of this module does not offer the favorite toggle.
            headerView.favoriteEnabled = false;
        }

        connectionView = findViewById(R.id.favorite_connection_content);
        if (connectionView != null) {
            connectionView.setVisibility(GONE);
        }

        noContentLayout = findViewById(R.id.favorite_connection_layout_no_content);
        if (noContentLayout != null) {
            noContentLayout.setVisibility(VISIBLE);
        }
        errorText = findViewById(R.id.favorite_connection_content_text_error);
        if (errorText != null) {
            errorText.setText(R.string.haf_home_module_activeconnection_none);
            errorText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int old_width, int old_height) {
        super.onSizeChanged(width, height, old_width, old_height);

        // Resizes only on the first change from zero width to a real width, setting the content
        // height from the measured page height. Later width changes keep that first height.
        if (contentLayout != null && width != 0 && old_width == 0) {
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = HomePagerAdapter.measurePageHeight(getContext(), width);
            contentLayout.setLayoutParams(params);
        }
    }

    @Override
    public void dismiss() {
        //first check if active connection
        HistoryItem<Connection> item = StoreRegistry.getActive().first();
        Connection connection = null;
        if (item == null) {
            //there is no active connection. check if we have a favorite entry:
            List flags = ((FilteredStore) StoreRegistry.getFlagStore()).getLiveList();
            for (int i = 0; i < flags.size(); i++) {
                ConnectionEntry flagEntry = (ConnectionEntry) flags.get(i);
                // An entry counts when its departure minute value is at most 240 above the current
                // one, which includes departures already past. Example: now 600, departure 830
                // gives 840 >= 830 (active); departure 845 is not active.
                boolean isActive = !flagEntry.isFavorite() &&
                        new DateTime().getMinutes() + 240 >= departureTime(flagEntry.value()).getMinutes();
                if (isActive) {
                    connection = flagEntry.value();
                    break;
                }
            }
        } else {
            connection = item.value();
        }
        boolean loading = false;
        // Without a connection or a network, no refresh is started and the connection is shown as
        // it is.
        if (connection != null && AppUtils.isNetworkConnected(getContext())) {
            SearchEventSource providedLocationService = HciUtils.createLocationService(getContext(), (JourneyRequest) null);
            // The factory may return null; in that case the code falls through to a direct update,
            // as if offline.
            if (providedLocationService != null) {
                ConnectionLoadCallback callback = new ConnectionLoadCallback(connection);
                // The listener is added under the service's lock and before executeSearch, so the
                // callback is registered before the search can report.
                synchronized (providedLocationService) {
                    providedLocationService.listeners.add(callback);
                }
                providedLocationService.executeSearch(connection);
                loading = true;
            }
        }
        // While loading, the old connection and a loading state are posted now, and the callback
        // posts the final update later. Otherwise the connection, which may be null, is posted
        // right away when a data source exists.
        if (loading) {
            post(new ConnectionOverviewUpdater(this, connection));
            post(new LoadingStateUpdater(this));
        } else if (dataSource != null) {
            post(new ActiveConnectionUpdater(this, connection));
        }
    }

    /**
     * Builds a request from the connection's departure location to its arrival location, timed at
     * its departure.
     */
    public static JourneyRequest buildRequest(HomeModuleActiveConnectionView view, Connection connection) {
        DateTime requestTime = departureTime(connection);

        return new JourneyRequest(connection.getDeparture().getLocation(), connection.getArrival().getLocation(), requestTime);
    }

    /** The connection's departure: its first stop's departure time on its departure date. */
    public static DateTime departureTime(Connection connection) {
        return DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), connection.getDeparture().getDepartureTime());
    }

    /**
     * Posts nothing when no data source is set, so callbacks that arrive without a host do not
     * touch the UI.
     */
    public static void postConnectionUpdate(HomeModuleActiveConnectionView view, Connection connection) {
        if (view.dataSource != null) {
            view.post(new ActiveConnectionUpdater(view, connection));
        }
    }

    /**
     * Every outcome posts one update: success posts the refreshed connection, while an error or a
     * cancel posts the connection that was searched.
     */
    public class ConnectionLoadCallback extends NoOpSearchListener {
        public final Connection connection;

        public ConnectionLoadCallback(Connection connection) {
            this.connection = connection;
        }

        @Override
        public void onSearchDone(Connection result, ConnectionList connectionList) {
            ActiveStore activeStore = StoreRegistry.getActive();
            // If the active store holds the result, a new entry is stored that takes the request
            // of the store's first entry, the refreshed connection and the current time.
            if (activeStore.find(result) instanceof ConnectionEntry) {
                ConnectionEntry activeEntry = (ConnectionEntry) activeStore.first();
                activeStore.storeEntry(new EntryParts(activeEntry.getRequest(), result, new DateTime()));
            } else if (StoreRegistry.isFavorite(result)) {
                StoreRegistry.setFavorite(result, true);
                StoreRegistry.setTimestamp(result, new DateTime());
            }

            HomeModuleActiveConnectionView.postConnectionUpdate(HomeModuleActiveConnectionView.this, result);
        }

        @Override
        public void onError2(RequestResult result) {
            HomeModuleActiveConnectionView.postConnectionUpdate(HomeModuleActiveConnectionView.this, connection);
        }

        @Override
        public void onCancel() {
            HomeModuleActiveConnectionView.postConnectionUpdate(HomeModuleActiveConnectionView.this, connection);
        }
    }
}
