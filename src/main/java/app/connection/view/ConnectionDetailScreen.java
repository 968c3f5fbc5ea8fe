package app.connection.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.SearchHelper;
import app.alert.AlertManager;
import app.alert.storage.PushAlertStorage;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.details.BaseConnectionAdapter;
import app.connection.details.ConnectionDetailsAdapter;
import app.connection.details.ConnectionDetailsPagerAdapter;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.Trip;
import app.favorite.ConnectionEntry;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.http.HttpRequest;
import app.map.overlay2.AbstractMarkerLayer;
import app.navigation.ConnectionAlertManager;
import app.navigation.screen.NavigationMapScreen;
import app.notification.alert.AlertSettings;
import app.push.abo.BatchSyncTask;
import app.share.CalendarShareAction;
import app.tariff.TariffListFragment;
import app.ui.screens.JourneyDetailsScreen;
import app.ui.screens.ShareDialog;
import app.util.AppUtils;
import app.wear.CapabilityCallback;
import app.wear.WearConnectionState;
import app.wear.WearSender;
import app.wear.WearableClient;

import de.talnolor.android.R;
import de.talnolor.home.view.HomeModuleActiveConnectionView;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.ConnectionDetailsHeaderView;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.DynamicHeightViewPager;
import de.talnolor.ui.view.QuickactionView;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one connection: the header with the request and the save button, a pager over
 * the connections of the result, the quick actions, and the sections with their stops and
 * attributes. The connection list, the matrix, the history, the saved trips and push open it.
 */
public class ConnectionDetailScreen extends PageFragment {

    /**
     * A screen that follows the connection shown here.
     */
    public interface ConnectionDetailHost {
        void setConnection(Connection connection);
    }

    public final MainScreenHost screenHost;
    public final PageFragment parent;
    public final Object requestSource;
    public final boolean refreshOnShow;
    public final Object pushInfo;
    public Connection connection;
    public ConnectionList connections;
    public JourneyRequest requestParams;
    public ConnectionDetailHost detailHost;
    public ConnectionDetailsHeaderView detailsHeader;
    public ViewPager viewPager;
    public ConnectionDetailsPagerAdapter pagerAdapter;
    public QuickactionView quickactionView;
    public QuickactionView.QuickActionState state;
    public CustomListView sectionList;
    public ConnectionDetailsAdapter detailsAdapter;
    public AbstractMarkerLayer markerLayer;
    public BasicMapScreen map;
    public ProgressDialog pushDialogOverlay;
    public AlertSettings existingAlert;
    public View rootView;
    public int saveOptions;
    public final List<Object> requests = new ArrayList<>();
    /** Gives the pager its card's height at each layout; taken off when the screen's view is destroyed. */
    private final ViewTreeObserver.OnGlobalLayoutListener pagerFit = this::fitPagerToCard;
    /** The card that shows a trip found by "Search from here", and the trip of its page; null when none does. */
    private ConnectionView searchedCard;
    private Connection pageTrip;

    /**
     * The request source is the request params, the search that found the connection or null; a
     * request params source is kept as the screen's request.
     */
    public ConnectionDetailScreen(MainScreenHost screenHost, PageFragment parent, Connection connection,
                                  ConnectionList connections, Object requestSource, boolean refreshOnShow,
                                  Object pushInfo) {
        super(screenHost);
        this.screenHost = screenHost;
        this.parent = parent;
        this.connection = connection;
        this.connections = connections;
        this.requestSource = requestSource;
        this.refreshOnShow = refreshOnShow;
        this.pushInfo = pushInfo;
        setTitle(R.string.haf_title_conn_details);
        if (requestSource instanceof JourneyRequest) {
            this.requestParams = (JourneyRequest) requestSource;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = rootView = inflater.inflate(R.layout.haf_screen_connection_details, container, false);
        detailsHeader = root.findViewById(R.id.connection_details_header);
        viewPager = root.findViewById(R.id.connection_details_pager);
        quickactionView = root.findViewById(R.id.connection_details_quickactions);
        sectionList = root.findViewById(R.id.list_connection_details);
        if (sectionList != null) {
            sectionList.setOnItemClickListener(new SectionClickListener());
        }
        quickactionView.setMapListener(v -> {
            map = new BasicMapScreen(null, screenHost, this);
            map.runOnMap(new ShowMapRunnable(this, map, connection));
            screenHost.getNavigator().show(map, this, 7);
        });
        quickactionView.setExportListener(v -> new ShareDialog(getContext(), connection).dialog.show());
        quickactionView.setSaveListener(new SaveConnectionClickListener(new ReminderHolder()));
        // the connection becomes the navigated one, which the navigation service reads when the
        // navigation screen binds it
        quickactionView.setNavigateListener(v -> {
            new ConnectionAlertManager(getContext()).setConnection(connection, requestParams);
            screenHost.getNavigator().show(new NavigationMapScreen(screenHost, this), this, 7);
        });
        quickactionView.setCalendarListener(v -> HciUtils.exportConnection(getContext(), new CalendarShareAction(connection)));
        quickactionView.setPushListener(v -> HciUtils.showUserAgreement(getContext(), this::toggleConnectionAlert));
        // the connection's fares, as the overview row's tariff button opens them; a saved trip's
        // details have no request, so its header takes the trip's own, as home's active trip does
        quickactionView.setExtContentTariffsListener(v -> screenHost.getNavigator().show(
                new TariffListFragment(screenHost, this, connection, getRequest() != null ? getRequest() : HomeModuleActiveConnectionView.buildRequest(null, connection)), this, 7));
        if (AppUtils.isWearBuild()) {
            quickactionView.setWearListener(v -> WearSender.instance.sendDashboardConnection(connection, null));
            WearableClient.getInstance(getContext()).getCapability("wear_device", new CapabilityCallback(new ConnectionFilterListener(this)));
        }
        state = new QuickActions();
        if (viewPager != null && connections != null) {
            pagerAdapter = new ConnectionDetailsPagerAdapter(screenHost);
            pagerAdapter.setConnection(connections);
            viewPager.setAdapter(pagerAdapter);
            // the pager opens on the connection shown
            for (int i = 0; i < connections.getConnectionCount(); i++) {
                if (connections.getConnection(i) == connection) {
                    viewPager.setCurrentItem(i + earlierPages(), false);
                    break;
                }
            }
            viewPager.addOnPageChangeListener(new PageChangeListener());
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(pagerFit);
        }
        selectConnection(connection);
        return root;
    }

    /**
     * Shows the connection: the header, the sections and the host that follows this screen.
     */
    public void selectConnection(Connection connection) {
        this.connection = connection;
        if (connection == null) {
            return;
        }
        // a reminder stored for the connection, which the reminder flow asks before it replaces
        existingAlert = AlertManager.getInstance(getContext()).alertStore.loadAlert(connection.getId());
        if (detailsHeader != null) {
            detailsHeader.setData(screenHost, requestParams, connection);
            detailsHeader.setSaveButtonState(isSaved(connection));
        }
        if (quickactionView != null) {
            quickactionView.setPushButtonState(PushAlertStorage.findIdByChecksum(getContext(), connection) != null);
            quickactionView.bindState(state);
        }
        if (sectionList != null) {
            detailsAdapter = new ConnectionDetailsAdapter(screenHost, connection);
            detailsAdapter.callback = new AdapterCallback();
            detailsAdapter.setChangeListener(new PartialSearchListener());
            sectionList.setAdapter(detailsAdapter);
        }
        if (detailHost != null) {
            detailHost.setConnection(connection);
        }
    }

    @Override
    public void onDestroyView() {
        if (viewPager != null) {
            viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(pagerFit);
        }
        super.onDestroyView();
    }

    /**
     * Gives the pager its card's height: it scrolls with the quick actions and sections, and in a
     * scroll view's unbounded height a pager measures 0 high.
     */
    private void fitPagerToCard() {
        View card = ((DynamicHeightViewPager) viewPager).getCurrentView();
        int width = viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (card == null || width <= 0) {
            return;
        }
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = card.getMeasuredHeight() + viewPager.getPaddingTop() + viewPager.getPaddingBottom();
        if (viewPager.getLayoutParams().height != height) {
            viewPager.getLayoutParams().height = height;
            viewPager.requestLayout();
        }
    }

    public void setRequest(JourneyRequest request) {
        this.requestParams = request;
    }

    public void reload() {
        selectConnection(connection);
    }

    public void retry() {
        reload();
    }

    public void removeRequest(Object request) {
        requests.remove(request);
    }

    public void onPushSetupDone() {
        if (detailsHeader != null && connection != null) {
            detailsHeader.setData(screenHost, requestParams, connection);
        }
        if (quickactionView != null && connection != null) {
            quickactionView.setPushButtonState(PushAlertStorage.findIdByChecksum(getContext(), connection) != null);
        }
    }

    /**
     * The request of the connection: the screen's own, else that of the connections shown.
     */
    public JourneyRequest getRequest() {
        return requestParams != null || connections == null ? requestParams : connections.getRequest();
    }

    /**
     * A journey section that push can follow: any journey, in section push mode one that
     * supports push.
     */
    public static boolean isPushable(Connection connection, boolean sectionPush) {
        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConnectionPart part = connection.getSection(i);
            if (part instanceof Journey && (!sectionPush || part.isSubscribed())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The alert of the connection: a subscribed connection is unsubscribed, another one is
     * subscribed on the push server.
     */
    public void toggleConnectionAlert() {
        HttpRequest handle = new HttpRequest(getContext());
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setOnCancelListener(d -> handle.cancel());
        String subscriptionId = PushAlertStorage.findIdByChecksum(getContext(), connection);
        if (subscriptionId != null) {
            pushDialogOverlay = dialog;
            AppSupport.createMapCache(getContext(), handle).syncSingleAsync(subscriptionId, new PushDeleteCallback(this, dialog));
            return;
        }
        if (!isPushable(connection, AppConfig.current.isSectionPushEnabled())) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.haf_pushdialog_set_connection_alert)
                    .setMessage(R.string.haf_connection_subscription_disabled)
                    .setPositiveButton(R.string.haf_ok, new ConfirmDialogListener(this)).show();
            return;
        }
        SubscriptionDetails subscription = AppSupport.createConnectionSubscription(getContext(), connection, getRequest(), false);
        if (subscription == null) {
            AppUtils.showSubscriptionError(getContext(), false);
            return;
        }
        new BatchSyncTask(getContext(), handle).start(subscription, new PushSetupCallback(this, dialog, subscription));
    }

    /** The pages before the connections: one when earlier ones can be loaded and scrolling is on, as the pager's adapter has it. */
    private int earlierPages() {
        return connections.canScrollEarlier() && AppConfig.INSTANCE.isConnectionScrollEnabled() ? 1 : 0;
    }

    public boolean isSaved(Connection connection) {
        return connection != null && StoreRegistry.getSavedConnections().find(connection) != null;
    }

    /**
     * A saved connection is expired when its entry says so; one that is not saved never is.
     */
    public boolean isExpired(Connection connection) {
        HistoryItem<Connection> item = connection != null ? StoreRegistry.getSavedConnections().find(connection) : null;
        return item instanceof ConnectionEntry && ((ConnectionEntry) item).isExpired();
    }

    /**
     * Saves the connection with its request, so that it is offered as a reminder.
     */
    public void startReminderFlow() {
        StoreRegistry.saveConnection(connection, saveOptions);
        if (detailsHeader != null) {
            detailsHeader.setSaveButtonState(true);
        }
    }

    public BasicMapScreen getMap() {
        return map;
    }

    /**
     * The journey details of a section that is a journey, or null for a walk.
     */
    public Fragment createDetailsScreen(ConnectionPart part) {
        return part instanceof Trip ? new JourneyDetailsScreen(screenHost, this, (Trip) part, part.getDepartureStop()) : null;
    }

    /**
     * A tap on a section's row (the adapter tags the row with its section) opens its details.
     */
    public class SectionClickListener implements CustomListView.ItemClickListener {
        @Override
        public void onItemClick(ViewGroup parent, View view, int index) {
            Object tag = view.getTag();
            Fragment details = tag instanceof ConnectionPart ? createDetailsScreen((ConnectionPart) tag) : null;
            if (details != null) {
                screenHost.getNavigator().show((PageFragment) details, ConnectionDetailScreen.this, 7);
            }
        }
    }

    /**
     * "Search from here" on a section: the section's partial search, earlier or later, with the
     * supplementary change time picked; the connection that it finds is shown, on the trip's card
     * until the pager leaves the card's page; an answer that comes after the pager left the page
     * where it was asked is not shown.
     */
    public class PartialSearchListener extends NoOpSearchListener implements ConnectionDetailsAdapter.ConnectionChangeListener {
        private int askedPage;

        @Override
        public void onConnectionChanged(Connection connection, int position, boolean earlier, int changeTime) {
            askedPage = viewPager.getCurrentItem();
            SearchEventSource source = SearchHelper.createSearchSource(getContext(), getRequest());
            source.addListener(this);
            source.executeSearchAt(connection, position, earlier, changeTime);
        }

        @Override
        public void onSearchDone(Connection found, ConnectionList list) {
            if (viewPager.getCurrentItem() != askedPage) {
                return;
            }
            selectConnection(found);
            // the trip's card above shows the connection found too
            View card = ((DynamicHeightViewPager) viewPager).getCurrentView();
            if (card instanceof ConnectionView) {
                searchedCard = (ConnectionView) card;
                pageTrip = connections.getConnection(viewPager.getCurrentItem() - earlierPages());
                searchedCard.setConnection(null, found, -1, -1, false, true, null, "ConnectionDetailsHeaderInfo", null);
            }
        }
    }

    /**
     * Holds this screen for the reminder and save callbacks.
     */
    public class ReminderHolder {
        public final ConnectionDetailScreen screen = ConnectionDetailScreen.this;

        public void refresh() {
            screen.reload();
        }
    }

    /**
     * Shows the connection of the page that the pager settles on; a card that showed a trip found
     * by "Search from here" shows its page's trip again.
     */
    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public final ConnectionDetailScreen screen = ConnectionDetailScreen.this;

        @Override
        public void onPageSelected(int position) {
            if (searchedCard != null) {
                searchedCard.setConnection(null, pageTrip, -1, -1, false, true, null, "ConnectionDetailsHeaderInfo", null);
                searchedCard = null;
            }
            int index = position - earlierPages();
            if (index >= 0 && index < connections.getConnectionCount()) {
                selectConnection(connections.getConnection(index));
            }
        }
    }

    /**
     * The quick actions that the config and the connection allow; an action that this screen
     * does not handle (tickets) is not shown.
     */
    public class QuickActions extends QuickactionView.QuickActionState {
        public AppConfig config = AppConfig.getInstance();

        @Override
        public boolean isMapVisible() {
            return true;
        }

        @Override
        public boolean isExportVisible() {
            return true;
        }

        @Override
        public boolean isNavigateVisible() {
            return true;
        }

        @Override
        public boolean isFavoriteVisible() {
            return true;
        }

        @Override
        public boolean isCalendarVisible() {
            return config.properties.getBoolean("EXPORT_DIALOG_CALENDAR", true);
        }

        @Override
        public boolean isPushVisible() {
            // connection push: flag 1 of ENABLE_PUSH
            return config.isPushFlagSet(1) && connection != null && isPushable(connection, false);
        }

        @Override
        public boolean isExtContentVisible() {
            return connection != null && connection.getTariff() != null;
        }

        @Override
        public String getExtContentText() {
            return getString(R.string.haf_quickaction_tariffs);
        }

        @Override
        public boolean isWearVisible() {
            return AppUtils.isWearBuild() && WearConnectionState.connected;
        }
    }

    /**
     * Hands the clicks of the details adapter to this screen.
     */
    public class AdapterCallback implements BaseConnectionAdapter.ConnectionAdapterListener {
        public final ConnectionDetailScreen screen = ConnectionDetailScreen.this;
    }
}
