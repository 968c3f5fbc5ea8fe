/*
 * Binds an ExpandView to a connection search: expanding starts a search on the SearchEventSource
 * and collapsing cancels it. A ConnectionListener reacts to the source's events by building one
 * row view per adapter entry, handing the rows to ConnectionExpandContent and posting a rebuild.
 * When a request starts, the loading view is shown and the scroll buttons are hidden. Results,
 * empty results and errors hide the loading view again and then show rows, an empty-list text or a
 * toast. The first and last buttons follow the list's scroll abilities and a config flag, and
 * every view change is posted to the main thread.
 */
package app.ui.expand;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.details.ConnectionListAdapter;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.connection.view.ConnectionOverviewFragment;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.error.ErrorMessageFactory;
import app.hci.HciUtils;
import app.request.RequestResult;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.ui.view.ConnectionHintView;
import de.talnolor.ui.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

public class ConnectionExpandController
implements ExpandView.ExpandListener {
    public ExpandView expandView;
    public ConnectionExpandContent expandContent;
    public MainScreenHost talnolorContext;
    public ConnectionListAdapter connectionListAdapter;
    public ConnectionGroupConfiguration config;
    public SearchEventSource connectionProvider;

    public ConnectionExpandController(ExpandView expandView, MainScreenHost talnolorContext, SearchEventSource connectionProvider, ConnectionExpandContent expandContent, ConnectionGroupConfiguration config) {
        this.config = config;
        this.expandContent = expandContent;
        this.talnolorContext = talnolorContext;
        this.expandView = expandView;
        // The adapter starts with no data (null). Each onEventAt call sets its sourceProvider,
        // which the item click listener and the error handling read.
        this.connectionListAdapter = new ConnectionListAdapter(talnolorContext.getContext(), null, false);
        this.connectionProvider = connectionProvider;
        // The listener is registered once per controller; nothing here removes it.
        connectionProvider.addListener(new ConnectionListener());
        // Scroll buttons are inflated only for scrollable configurations. updateScrollButtons
        // checks the same flag, so it never posts changes to rows that were never created.
        if (config.isScrollable()) {
            expandContent.setupScrollButtons(new ExpandScrollCallback());
        }
    }

    @Override
    public void onExpandedChanged(ExpandView view, boolean expanded) {
        if (expanded) {
            // Expanding requests search. Collapsing cancels whatever request is in flight.
            this.connectionProvider.search();
        } else {
            this.connectionProvider.cancel();
        }
    }

    /**
     * A static helper that takes the controller explicitly, so the listener and the scroll button
     * click listeners can both use it.
     */
    public static void updateScrollButtons(ConnectionExpandController controller, boolean visible) {
        if (controller.config.isScrollable()) {
            AppUtils.runOnMainThread(new ScrollButtonsVisibilityRunnable(controller, visible));
        }
    }

    /**
     * Each row is built by the adapter against a throwaway LinearLayout as parent and gets a click
     * listener bound to its index, so entry i of the result matches adapter position i. An empty
     * adapter yields an empty list.
     */
    public static List createConnectionViews(ConnectionExpandController controller, ConnectionListAdapter connectionListAdapter) {
        ArrayList views = new ArrayList<View>(connectionListAdapter.getCount());
        LinearLayout viewGroupPlaceholder = new LinearLayout(controller.talnolorContext.getContext());
        for (int index = 0; index < connectionListAdapter.getCount(); ++index) {
            View view = connectionListAdapter.createItemView(index, viewGroupPlaceholder);
            view.setOnClickListener(new ConnectionItemClickListener(controller, index));
            views.add(view);
        }
        return views;
    }

    /**
     * Replaces the content's items with the given list and puts the loading view first, so the
     * next createExpandedViews inserts the messages list ahead of it. The rebuild is posted to the
     * main looper.
     */
    public static void showConnectionViews(ConnectionExpandController controller, List connectionViews) {
        controller.expandContent.items = connectionViews;
        connectionViews.add(0, controller.expandContent.loadingView);
        new Handler(Looper.getMainLooper()).post(new RefreshExpandViewRunnable(controller));
    }

    public class ConnectionListener
    extends NoOpSearchListener {
        // Outer controller, used by the runnables posted from this listener
        final ConnectionExpandController controller = ConnectionExpandController.this;

        private ConnectionListener() {
        }

        @Override
        public void onEventAt(SearchEventListener.SearchEventType eventType, ConnectionList connectionList) {
            // The source is set first so that createConnectionViews below counts the rows of the
            // new list.
            ConnectionExpandController.this.connectionListAdapter.sourceProvider = connectionList;
            boolean firstLastEnabled = AppConfig.instance.getBoolean("FIRST_AND_LAST_JOURNEY", false);
            // The button is shown only when the flag is on and either there is no list, or the
            // list can't scroll earlier but can search for the first connection. With the flag on,
            // canScrollEarlier false and canSearchFirst true, the button is visible; if
            // canScrollEarlier is true, it is gone. The last button below mirrors this in the
            // later direction.
            boolean firstAvailable = firstLastEnabled && (connectionList == null || !connectionList.canScrollEarlier() && connectionList.canSearchFirst());
            AppUtils.runOnMainThread(new FirstButtonVisibilityRunnable(ConnectionExpandController.this.expandContent, firstAvailable));
            boolean lastAvailable = firstLastEnabled && (connectionList == null || !connectionList.canScrollLater() && connectionList.canSearchLast());
            AppUtils.runOnMainThread(new LastButtonVisibilityRunnable(ConnectionExpandController.this.expandContent, lastAvailable));
            List connectionViews = ConnectionExpandController.createConnectionViews(ConnectionExpandController.this, ConnectionExpandController.this.connectionListAdapter);
            // The hint applies only when request params are present and the config flag (default
            // true) is on.
            if (connectionList != null && connectionList.getRequestParams() != null && AppConfig.instance.getBoolean("OVERVIEW_SHOW_HINT_NO_CON_FOUND_SEARCH_DATE", true)) {
                // A missing request time falls back to a new DateTime, which is used both for the
                // check and for the date shown in the hint.
                DateTime searchTimestamp = connectionList.getRequestParams().requestTime == null ? new DateTime() : connectionList.getRequestParams().requestTime;
                // When HciUtils.hasPassingStop finds nothing for the search date, a hint with that
                // date goes above the rows.
                if (!HciUtils.hasPassingStop(searchTimestamp, connectionList)) {
                    ConnectionHintView hintView = new ConnectionHintView(ConnectionExpandController.this.talnolorContext.getContext());
                    hintView.setHintText(R.string.haf_no_connection_date_of_search);
                    hintView.setDateText(searchTimestamp);
                    connectionViews.add(0, hintView);
                }
            }
            ConnectionExpandController.showConnectionViews(ConnectionExpandController.this, connectionViews);
        }

        @Override
        public void onError2(RequestResult request) {
            // The text is built once and used either for the toast or for the in-list message.
            CharSequence errorText = ErrorMessageFactory.getErrorText(ConnectionExpandController.this.talnolorContext.getContext(), request);
            // If results are already loaded, the list stays and the error shows only as a toast,
            // and only while the current page is the overview screen. If no results have loaded
            // yet, ShowMessageRunnable replaces the list content with the error text.
            if (ConnectionExpandController.this.connectionListAdapter.sourceProvider != null) {
                if (ConnectionExpandController.this.talnolorContext.getNavigation().getCurrentPage(false) instanceof ConnectionOverviewFragment) {
                    ConnectionExpandController.updateScrollButtons(ConnectionExpandController.this, true);
                    ConnectionExpandController.this.expandContent.setLoadingVisible(false);
                    AppUtils.runOnMainThread(new ShowToastRunnable(this, errorText));
                }
            } else {
                AppUtils.runOnMainThread(new ShowMessageRunnable(this, errorText));
            }
        }

        @Override
        public void onEvent(SearchEventListener.SearchEventType eventType) {
            // For an event without a list, the loading view is hidden and rows are rebuilt from
            // what the adapter holds. If there are none, the empty view with the "no connection"
            // text is shown. Otherwise only the scroll buttons come back, and no rebuild is posted
            // here.
            ConnectionExpandController.this.expandContent.setLoadingVisible(false);
            List connectionViews = ConnectionExpandController.createConnectionViews(ConnectionExpandController.this, ConnectionExpandController.this.connectionListAdapter);
            if (connectionViews.isEmpty()) {
                ConnectionExpandController.this.connectionListAdapter.setFilterText(ConnectionExpandController.this.talnolorContext.getContext().getText(R.string.haf_no_connection));
                connectionViews.add(ConnectionExpandController.this.connectionListAdapter.emptyView);
                ConnectionExpandController.showConnectionViews(ConnectionExpandController.this, connectionViews);
            } else {
                ConnectionExpandController.updateScrollButtons(ConnectionExpandController.this, true);
            }
        }

        @Override
        public void onEventStarted(SearchEventListener.SearchEventType eventType) {
            // A started request shows the loading view and hides the scroll buttons.
            ConnectionExpandController.this.expandContent.setLoadingVisible(true);
            ConnectionExpandController.updateScrollButtons(ConnectionExpandController.this, false);
        }

        @Override
        public void onSearchDone(Connection con, ConnectionList list) {
            // A null list is ignored; any other list is handled like a single refresh event.
            if (list != null) {
                this.onEventAt(SearchEventListener.SearchEventType.REFRESH_SINGLE, list);
            }
        }
    }

    /**
     * Holds the outer controller so the button listeners, which only see ScrollActions, can reach
     * it after a cast.
     */
    public class ExpandScrollCallback
    implements ConnectionExpandContent.ScrollActions {
        // Outer controller, used by the scroll button click listeners
        final ConnectionExpandController controller = ConnectionExpandController.this;

        private ExpandScrollCallback() {
        }
    }
}
