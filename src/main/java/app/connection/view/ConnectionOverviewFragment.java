/*
 * Shows the connections found for a JourneyRequest as a list and, when enabled, as a time matrix,
 * and lets the user subscribe connections for push alerts or edit an existing interval
 * subscription. A request enters through onRemoved or onSelected and waits until the fragment is
 * attached. performSearch or applyRequest then builds a search source, or a
 * ConnectionGroupService2 in the grouped modes, and registers a ConnectionLoadListener on it. That
 * listener's callbacks update connections, the list adapter, the message lists, the matrix and the
 * buttons, mostly through runnables posted to the UI thread. The fields request, searchSource,
 * searchListener, connections and searching are shared by all these paths.
 */
package app.connection.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SearchHelper;
import app.request.options.ui.ExpandableGroupAdapter;
import app.request.options.ui.ConnectionOverviewController;
import app.planner.model.ImageEntry;
import app.planner.model.ImageEntryList;
import app.config.AppConfig;
import app.config.HomeSettings;
import app.config.NavigationController;
import app.screen.config.ConfigRepository;
import app.screen.config.message.MessageMappingLoader;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.ConnectionPart;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.Journey;
import app.favorite.StoreRegistry;
import app.hci.HciUtils;
import app.clientinfo.VersionInfo;
import app.request.RequestResult;
import app.search.p2w.ToastP2wCallback;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.connection.request.SwitchingRequestService;
import app.connection.request.group.ConnectionGroupService2;
import app.connection.request.group.ConnectionGroupService;
import app.core.util.FormatUtils;
import app.map.overlay2.AbstractMarkerLayer;
import app.http.HttpRequest;
import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.alert.storage.PushAlertStorage;
import app.hci.request.AppSupport;
import app.push.abo.BatchSyncTask;
import app.push.abo.PushSyncCallback;
import app.push.abo.SnoozeTask;
import app.review.ReviewPromptManager;
import app.shortcuts.ShortcutCreator;
import app.shortcuts.ShortcutTarget;
import app.ui.sot.SotPanel;
import app.storage.KeyValueStore;
import app.storage.Storage;
import app.trm.TrmState;
import app.trm.TrmScreen;
import app.connection.details.ConnectionGroupController;
import app.connection.details.ConnectionListAdapter;
import app.connection.details.ContentBase;
import app.connection.details.SectionListAdapter;
import app.connection.details.ViewListAdapter;
import app.ui.expand.ConnectionExpandController;
import app.ui.expand.ConnectionExpandContent;
import app.trip.details.ExpandIconBinder;
import app.trip.details.TripDetailsDialogListener;
import app.push.ui.PushIntervalFragment;
import app.push.ui.PushMessagesFragment;
import app.ui.screens.ShortcutEditorScreen;
import app.ui.listener.DividerDecoration;
import app.ui.listener.PenaltyEditor;
import app.util.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.DeviceUtils;
import app.util2.DrawableUtils;
import app.util2.GridItemDecoration;
import app.util2.ProductStyle;
import app.util2.TextLength;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.app.menu.actions.SimpleMenuAction;
import de.talnolor.data.Location;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfigurations;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.planner.matrix.MatrixView;
import de.talnolor.ui.view.ConnectionHintView;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionSortOptionsLayout;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * It receives the chosen connection through setConnection and a JourneyRequest through onRemoved
 * and onSelected. It exposes an interval-subscription action through getActionVisible,
 * getActionEnabled, onActionClick and initAction.
 */
public class ConnectionOverviewFragment extends PageFragment implements ConnectionDetailScreen.ConnectionDetailHost, ResultCallback<JourneyRequest>, ResultViewModel {
    /**
     * Name of the KeyValueStore kept in prefStore; this class writes only the key
     * "matrixVisbility" there, with the value "1" or "0".
     */
    private static final String STORE_NAME = "ConnectionOverview";

    /**
     * Positions passed to addAction for the optional menu entries. They are distinct and
     * ascending, so the matrix, shortcut and penalty editor entries keep a fixed order among
     * themselves.
     */
    private static final int QUERY_MATRIX_POSITION = 5;
    private static final int QUERY_SHORTCUT_POSITION = 15;
    private static final int PENALTY_EDITOR_POSITION = 20;

    public View connectionListHeader;
    /**
     * Read once, when onCreateView first builds the view tree; setting it later has no effect,
     * because the built tree is reused as it is.
     */
    public boolean hideListHeader;
    public ConnectionSortOptionsLayout sortOptionsLayout;
    /**
     * Created in markResumed, and cancelled and set to null in markPaused. While it exists, it
     * pushes the current time into the matrix every 10 seconds.
     */
    public Timer refreshTimer;
    public ConnectionSortOptionsLayout.SortOptionsAdapter sortOptionsAdapter;
    public ViewGroup rootView;
    public TextView selectedGroupText;
    public SwipeRefreshLayout swipeRefresh;
    public Button nowButton;
    public Button earlierButton;
    public MenuItemModel refreshAction;
    public Button laterButton;
    public SimpleMenuAction matrixAction;
    public Button firstButton;
    public MenuItemModel shortcutAction;
    public Button lastButton;
    public CustomListView groupHeaderMessages;
    public Button messagesButton;
    /**
     * Set by a tap on a list row and by setConnection; in tablet mode supportsMapScreen draws this
     * connection on the map.
     */
    public Connection selectedConnection;
    public Button pauseTodayButton;
    /**
     * Map layer drawn for selectedConnection. supportsMapScreen replaces it, and
     * onMapScreenAttached removes it from the map while this field keeps the reference.
     */
    public AbstractMarkerLayer mapLayer;
    public Button resumeTodayButton;
    public Button modifyButton;
    public Switch pauseTodaySwitch;
    public Button intervalSetupButton;
    public View downloadP2wButton;
    public View updateP2wButton;
    public View searchOfflineView;
    public TextView offlineText;
    public ProgressBar loadingProgress;
    public TextView noteText;
    public ViewGroup legendList;
    public OptionDescriptionView optionsDescription;
    public MatrixView matrixView;
    public ConnectionGroupController groupController;
    public CustomListView connectionList;
    public ConnectionListAdapter listAdapter;
    /**
     * Header and footer message lists built in initialize from the "ConnectionOverviewHeader" and
     * "ConnectionOverviewFooter" containers; updateMessages and showMessages point their model at
     * the current ConnectionList.
     */
    public ContentBase<ConnectionList> upperMessageAdapter;
    public ContentBase<ConnectionList> lowerMessageAdapter;
    public CustomListView upperMessageList;
    /**
     * Group whose source currently feeds the list. Only switchToGroup sets it, and it is handed to
     * the sort options layout.
     */
    public ConnectionGroupConfiguration selectedGroup;
    /**
     * List currently shown. It is null before the first result and right after switchToGroup until
     * the group's source reports, so readers check it for null first.
     */
    public ConnectionList connections;
    /**
     * Exists only in the grouped modes. performSearch replaces it for each new search, and its
     * per-group sources are kept by group id in its groups map.
     */
    public ConnectionGroupService2 groupService;
    /**
     * Source whose events searchListener receives. In tabbed mode it is the selected group's
     * source inside groupService, and performSearch sets it to null until switchToGroup attaches
     * one.
     */
    public SearchEventSource searchSource;
    /**
     * Listener registered on searchSource or on groupService. It is removed from a source before
     * that source is dropped, as performSearch and switchToGroup show.
     */
    public ConnectionLoadListener searchListener;
    public PenaltyEditor penaltyEditor;
    public ConnectionHintView hintView;
    /**
     * When true, markResumed replays the current searching state and refreshes the progress view.
     */
    public boolean pendingSearch;
    public ConnectionOverviewHeaderView headerView;
    /** Set when the overview is shown inside the trip planner's screen rather than on its own. */
    public boolean embedded;
    public boolean scrollToStart; // scroll the matrix to the first column after the next update
    public boolean scrollToEnd; // scroll the matrix to the last column after the next update
    public View sotHintLayout;
    public SotPanel sotPanel;
    public final boolean showSelectedGroupName = AppConfig.getInstance().getBoolean("OVERVIEW_SHOW_SELECTED_GROUP_NAME", false);
    public JourneyRequest request = null;
    /**
     * Written through setSearching; the first/last buttons, map support and the P2W buttons read
     * it.
     */
    public boolean searching = false;
    /**
     * True between the listener's onRequestsStarted and onRequestsFinished; UpdateProgressRunnable
     * is posted on both changes.
     */
    public boolean refreshing = false;
    /**
     * Counts the scroll results, event ordinals 3 and 4, that reach onEventAt.
     */
    public int scrollCount = 0;
    /**
     * Set by initAction. When the view is built after that call, onCreateView calls initAction
     * again so the newly found setup button is hidden as well.
     */
    public boolean intervalButtonHidden = false;
    /**
     * Returned by getActionVisible. updateIntervalUi sets it to false while a subscription is
     * shown and to hasFirstOrLastJourney() otherwise.
     */
    public final MutableLiveData<Boolean> visibleEvent = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> enabledEvent = new MutableLiveData<>(Boolean.FALSE);
    public PageFragment parentPage;
    /**
     * Non-null when this screen shows an existing interval subscription. It forces ungrouped mode
     * in the constructor and is reloaded from PushAlertStorage by updateIntervalUi.
     */
    public SubscriptionDetails subscription;
    /**
     * Fixed in the constructor. groupConfigs is loaded only for the grouped modes and stays null
     * in UNGROUPED mode.
     */
    public final MainConfig.ConnectionGroupMode groupMode;
    public ConnectionGroupConfigurations groupConfigs;
    public KeyValueStore prefStore;
    /**
     * Feature switches read from AppConfig once per instance; they decide whether the matrix view,
     * the penalty editor and their menu entries are created.
     */
    public boolean matrixEnabled;
    public boolean penaltyEditorEnabled;

    /**
     * The group mode becomes UNGROUPED when a subscription is given or ungrouped is true; for
     * example, a non-null subscription with ungrouped false still yields UNGROUPED. Work that
     * needs a Context is deferred: initialize runs through runWhenAttached. The back press first
     * cancels the running search and then returns to parentPage.
     */
    public ConnectionOverviewFragment(PageFragment parentPage, SubscriptionDetails subscription, boolean ungrouped) {
        this.parentPage = parentPage;
        this.subscription = subscription;
        if (subscription == null && !ungrouped) {
            this.groupMode = AppConfig.getInstance().getConnectionGroupMode();
        } else {
            this.groupMode = MainConfig.ConnectionGroupMode.UNGROUPED;
        }
        if (this.groupMode != MainConfig.ConnectionGroupMode.UNGROUPED) {
            this.groupConfigs = ConfigRepository.getInstance().connectionGroups;
        }
        this.prefStore = Storage.get(STORE_NAME);
        this.matrixEnabled = AppConfig.getInstance().getBoolean("MATRIX", false);
        this.penaltyEditorEnabled = AppConfig.getInstance().getBoolean("PERL_PENALTY_EDITOR_ENABLED", false);
        runWhenAttached(new Runnable() {
            @Override
            public void run() {
                ConnectionOverviewFragment.this.initialize();
            }
        });
        setBackPressAction(new Runnable() {
            @Override
            public void run() {
                ConnectionOverviewFragment.this.cancelAndGoBack(parentPage);
            }
        });
    }

    /**
     * Flips the editor between VISIBLE and GONE; any other state, INVISIBLE included, becomes
     * VISIBLE. The menu entry that calls this is added only when penaltyEditorEnabled is set, and
     * onCreateView creates penaltyEditor under the same flag.
     */
    private void togglePenaltyEditor() {
        PenaltyEditor editor = this.penaltyEditor;
        if (editor.editorView.getVisibility() != View.VISIBLE) {
            editor.editorView.setVisibility(View.VISIBLE);
        } else {
            editor.editorView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapters that onCreateView attaches. The list adapter depends on the group mode.
     * A sort options adapter exists only in tabbed mode with OVERVIEW_SHOW_SORT_BUTTONS. The two
     * message adapters come from the message mapping containers. setupMenu then rebuilds the menu.
     */
    private void initialize() {
        setTitle(R.string.haf_title_conn_overview);
        if (this.groupMode == MainConfig.ConnectionGroupMode.TABBED_GROUPS) {
            Context requireContext = requireContext();
            this.groupController = new ConnectionGroupController(requireContext);
        }
        if (this.groupMode == MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
            // Expandable groups report each group's result, whose messages the overview shows.
            this.listAdapter = new ExpandableGroupAdapter(this.talnolorContext, this::showMessages);
        } else {
            Context requireContext2 = requireContext();
            this.listAdapter = new ConnectionListAdapter(requireContext2, null, this.subscription != null);
            if (this.groupMode == MainConfig.ConnectionGroupMode.TABBED_GROUPS && AppConfig.current.properties.getBoolean("OVERVIEW_SHOW_SORT_BUTTONS", false)) {
                Context requireContext3 = requireContext();
                List<ConnectionGroupConfiguration> groups = ConfigRepository.getInstance().connectionGroups.getGroups();
                String str = HomeSettings.getInstance().selectedGroupId;
                ConnectionGroupConfiguration configuration = null;
                // Picks the preselected sort group: the group whose id equals the stored
                // selectedGroupId, else the first group. Example: a stored id that matches no
                // group leaves configuration null after the loop, so groups.get(0) is used. Both
                // fallbacks expect the group list to hold at least one entry.
                if (str != null) {
                    for (ConnectionGroupConfiguration next : groups) {
                        if (str.equals(next.getId())) {
                            configuration = next;
                            break;
                        }
                    }
                } else {
                    configuration = groups.get(0);
                }
                if (configuration == null) {
                    configuration = groups.get(0);
                }
                this.sortOptionsAdapter = new ConnectionSortOptionsLayout.SortOptionsAdapter(requireContext3, configuration);
            }
        }
        // Containers are looked up by name; the same loader also supplies
        // "ConnectionOverviewGroupHeader" in updateMessages and showMessages.
        MessageMappingLoader loader = MessageMappingLoader.getInstance(getContext());
        this.upperMessageAdapter = new ViewListAdapter<>(getContext(), loader.containers.get("ConnectionOverviewHeader"), null);
        this.lowerMessageAdapter = new ViewListAdapter<>(getContext(), loader.containers.get("ConnectionOverviewFooter"), null);
        // Set after the adapter is chosen, so it applies to the expandable adapter as well as to
        // the plain one.
        this.listAdapter.intervalPushMode = this.subscription != null;
        setupMenu();
    }

    /**
     * Called on the UI thread from pushShortcut when no RalneVik item matches the target. It reads
     * this.request at that moment, not the request that started the lookup.
     */
    private void pushRequestShortcut() {
        new ShortcutCreator(getContext()).addConnection(this.request);
    }

    /**
     * Static setters used from outside this class; each stores the flag and returns the same
     * value, so a call can sit inside an expression.
     */
    public static boolean setPendingSearch(ConnectionOverviewFragment fragment, boolean pendingSearch) {
        fragment.pendingSearch = pendingSearch;
        return pendingSearch;
    }

    public static boolean setScrollToStart(ConnectionOverviewFragment fragment, boolean scrollToStart) {
        fragment.scrollToStart = scrollToStart;
        return scrollToStart;
    }

    /**
     * With the OFFLINE search method, the request always goes through a full onRemoved search.
     * Otherwise an existing search source is reused. ensureSearchSource creates one only when none
     * exists, so a reused source keeps the request it was built with.
     */
    private void applyRequest(JourneyRequest request) {
        if (MainConfig.currentInstance.getSearchMethod() == MainConfig.SearchMethod.OFFLINE) {
            onRemoved(request);
            return;
        }
        // Stored first, because updateShortcutAction and later prepareLoading read this.request.
        this.request = request;
        updateShortcutAction();
        refreshOptionsMenu();
        ensureSearchSource(request);
        // A SwitchingRequestService first switches to its second service; any other source
        // searches as it is.
        RequestResult result = getSwitchingService() != null ? getSwitchingService().switchTo(true) : this.searchSource.createResult();
        // A failed switch or result ends here with a toast. prepareLoading is skipped, so the
        // request is neither added to the history nor used for a shortcut.
        if (result.isError()) {
            CharSequence message = FormatUtils.getErrorText(getContext(), result);
            ViewUtilsKt.showToast(getContext(), message, 0);
            return;
        }
        // History, shortcut lookup, accessibility announcement and title are updated before the
        // search starts.
        prepareLoading();
        this.searchSource.search();
    }

    /**
     * Rebuilds the menu model from scratch; clearing menuItems first keeps repeated calls from
     * adding entries twice. The refresh entry shows only when online with the refresh action
     * enabled, and updateMatrixAction may later show it while the matrix is visible.
     */
    public final void setupMenu() {
        menuItems.clear();
        refreshAction = addMenuAction(new RefreshMenuAction(0, this::onRefresh));
        boolean visible = isOnline() && AppConfig.current.isRefreshActionEnabled();
        MenuItemModel action = refreshAction;
        if (action != null) {
            action.setVisible(visible);
        }
        if (matrixEnabled) {
            // Added with no title and no icon; updateMatrixAction(false) right after supplies the
            // switch-on icon and title.
            matrixAction = addAction(0, 0, QUERY_MATRIX_POSITION, this::toggleMatrix);
            updateMatrixAction(false);
        }
        if (AppConfig.current.isHomeScreenShortcutAvailable(getContext())) {
            // Kept out of the action bar; updateShortcutAction later hides it for requests that
            // carry extraData.
            shortcutAction = addAction(R.string.haf_shortcut_menu_item, 0, QUERY_SHORTCUT_POSITION, this::openConnectionRequest)
                    .setShowAsActionIfRoom(false);
        }
        if (penaltyEditorEnabled) {
            addAction(0, R.drawable.haf_ic_edit_push, PENALTY_EDITOR_POSITION, () -> togglePenaltyEditor());
        }
    }

    /**
     * Returns null when there is no source or when the source is not a SwitchingRequestService, so
     * callers check for null before using switchTo or second.
     */
    public final SwitchingRequestService getSwitchingService() {
        SearchEventSource source = this.searchSource;
        return source instanceof SwitchingRequestService ? (SwitchingRequestService) source : null;
    }

    /**
     * Does nothing until a request has arrived; otherwise it opens the shortcut editor for the
     * current request.
     */
    public final void openConnectionRequest() {
        JourneyRequest current = this.request;
        if (current != null) {
            ShortcutEditorScreen screen = new ShortcutEditorScreen(this, new ShortcutTarget(current));
            this.talnolorContext.getNavigation().show(screen, this, 7);
        }
    }

    /**
     * The preference is written after the toggle from the matrix's new visibility, so markResumed
     * and onCreateView later restore the user's last choice. The tracked type is "vertical" while
     * the matrix shows and "horizontal" otherwise.
     */
    public final void toggleMatrix() {
        toggleMatrixVisibility();
        RelativeLayout matrix = matrixView;
        if (matrix != null) {
            prefStore.putString("matrixVisbility", matrix.getVisibility() == View.VISIBLE ? "1" : "0");
        }
        Webbug.trackEvent("tripplanner-overview-mode-changed",
                new Webbug.KeyValue("type", matrixView.getVisibility() == View.VISIBLE ? "vertical" : "horizontal"));
    }

    /**
     * True only when interval push is enabled and the first connection of the shown list has a
     * reconstruction key; later connections are not checked. Example: a first connection with a
     * null key and a second one with a key yield false. openIntervalSubscription uses that same
     * first connection.
     */
    public final boolean hasFirstOrLastJourney() {
        boolean result = false;
        if (AppConfig.current.isIntervalPushEnabled()) {
            ConnectionList list = connections;
            if (list != null && list.getConnectionCount() > 0
                    && list.getConnection(0).getReconstructionKey() != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Online means any search method other than OFFLINE.
     */
    public final boolean isOnline() {
        return AppConfig.current.getSearchMethod() != MainConfig.SearchMethod.OFFLINE;
    }

    /**
     * Needs this.request to be set. Only a request without extraData and anchor is recorded and
     * starts the shortcut lookup. History is written only when start and target exist and no
     * journey is attached. Example: a request from A to B without journey adds the request and
     * each of its locations to the histories.
     */
    public final void prepareLoading() {
        JourneyRequest current = this.request;
        if (current.extraData == null && current.anchor == null) {
            if (current.startLocation != null && current.target != null && current.journey == null) {
                StoreRegistry.getConnectionHistory().add(current);
                // getLocations is cast to LinkedHashMap, so its values are added in insertion
                // order.
                for (Location location : (Collection<Location>) ((LinkedHashMap) current.getLocations()).values()) {
                    StoreRegistry.getLocationHistory().add(location);
                }
            }
            // The shortcut lookup scans RalneVikStore, so it runs on the background executor. A
            // null target matches no item, because equals(null) is false, and falls back to a
            // request shortcut.
            Location target = this.request.target;
            BackgroundExecutor.executor.execute(() -> pushShortcut(target));
        }
        LinearLayout list = this.connectionList;
        if (list != null) {
            list.announceForAccessibility(getContext().getString(R.string.haf_descr_conn_loading));
        }
        updateTitle(this);
    }

    /**
     * The SOT alternatives title applies when sotRequest is set with a journey and no extraData;
     * every other request gets the overview title. Each title is set on the fragment directly and
     * on the activity through a runnable run on the UI thread.
     */
    public static void updateTitle(ConnectionOverviewFragment fragment) {
        JourneyRequest updated = fragment.request;
        if (updated.sotRequest && updated.journey != null && updated.extraData == null) {
            fragment.setTitle(fragment.getContext().getString(R.string.haf_sot_alternatives_head));
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.talnolorContext.getActivity().setTitle(fragment.getContext().getString(R.string.haf_sot_alternatives_head));
                }
            });
        } else {
            fragment.setTitle(fragment.getContext().getString(R.string.haf_title_conn_overview));
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.talnolorContext.getActivity().setTitle(fragment.getContext().getString(R.string.haf_title_conn_overview));
                }
            });
        }
    }

    /**
     * Redraws the group tabs and the group list; only tabbed groups have them.
     */
    public static void refreshGroupList(ConnectionOverviewFragment fragment) {
        if (fragment.groupController != null) {
            fragment.groupController.postRefresh();
        }
    }

    /**
     * Redraws the sort option buttons, so that the selected sort type shows as selected.
     */
    public final void updateSortOptions() {
        if (this.sortOptionsAdapter != null) {
            this.sortOptionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Edits the shown subscription. When the interval screen reports back, openRequestScreen opens
     * a fresh overview for the subscription's request.
     */
    public final void openIntervalScreen() {
        PushIntervalFragment screen = new PushIntervalFragment(this.talnolorContext, this.subscription, false, this,
                fragment -> ConnectionOverviewFragment.this.openRequestScreen(fragment));
        this.talnolorContext.getNavigation().show(screen, this, 7);
    }

    /**
     * Builds a new interval subscription from the first connection and its reconstruction key, so
     * the list must hold at least one connection; onActionClick checks that before calling. When
     * the interval screen finishes, navigateAway shows this overview again.
     */
    public final void openIntervalSubscription() {
        Connection connection = this.connections.getConnection(0);
        SubscriptionDetails newSubscription = AppSupport.createIntervalSubscription(getContext(), connection, this.request, false,
                connection.getReconstructionKey());
        NavigationController navigation = getNavigator();
        navigation.show(new PushIntervalFragment(this.talnolorContext, newSubscription, true, this,
                fragment -> ConnectionOverviewFragment.this.navigateAway(navigation, fragment)), this, 7);
    }

    /**
     * Expandable groups have no single source: the swipe spinner stops at once, the group cache is
     * emptied under its lock and every group source refreshes itself. The other modes refresh the
     * current source when it is refreshable and otherwise run a full new search of the stored
     * request through onRemoved.
     */
    public void onRefresh() {
        Webbug.trackEvent("tripplanner-request-triggered", new Webbug.KeyValue("type", "refresh"));
        if (this.groupMode == MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ConnectionGroupService2 service = this.groupService;
            if (service != null) {
                ConnectionGroupService2.Cache cache = service.cache;
                synchronized (cache) {
                    cache.entries.clear();
                }
                for (ConnectionGroupService source : service.groups.values()) {
                    source.refresh();
                }
            }
        } else {
            SearchEventSource source = this.searchSource;
            if (source != null && source.isRefreshable()) {
                this.searchSource.refresh();
            } else {
                onRemoved(this.request);
            }
        }
    }

    /**
     * Exits early when OVERVIEW_SHOW_HINT_NO_CON_FOUND_SEARCH_DATE is false or no hint view
     * exists. Tabbed mode reads the list adapter's list, the other modes read connections.
     */
    public final void showSearchDateHint() {
        if (!AppConfig.current.properties.getBoolean("OVERVIEW_SHOW_HINT_NO_CON_FOUND_SEARCH_DATE", true)) {
            return;
        }
        if (this.hintView == null) {
            return;
        }
        ConnectionList list;
        if (this.groupMode == MainConfig.ConnectionGroupMode.TABBED_GROUPS) {
            list = this.listAdapter.sourceProvider;
        } else {
            list = this.connections;
        }
        // dateTime is null for a missing or empty list and for a list without request; otherwise
        // it is the request time, or the current time when the request has none. Example: three
        // connections whose request has no requestTime give new DateTime().
        DateTime dateTime = list != null && list.getConnectionCount() > 0 && list.getRequest() != null
                ? list.getRequest().requestTime == null ? new DateTime() : list.getRequest().requestTime
                : null;
        ConnectionList shownList = list;
        // list is assigned in two branches, so it is copied into a final local for the lambda;
        // updateHintView then runs on the UI thread.
        AppUtils.runOnUiThread(() -> updateHintView(dateTime, shownList));
    }

    /**
     * Hiding uses INVISIBLE, not GONE. While the matrix shows, the swipe list and its children are
     * hidden from accessibility services. Both branches invalidate the options menu so the icon
     * and title from updateMatrixAction appear, and showing also replays the matrix's initial
     * animation.
     */
    public final void toggleMatrixVisibility() {
        RelativeLayout matrix = matrixView;
        if (matrix != null) {
            int visibility = matrix.getVisibility();
            boolean visible = true;
            if (visibility != View.VISIBLE) {
                matrixView.setVisibility(View.VISIBLE);
                SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
                updateMatrixAction(true);
                talnolorContext.getActivity().invalidateOptionsMenu();
                matrixView.playInitialAnimation();
            } else {
                matrixView.setVisibility(View.INVISIBLE);
                SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }
                updateMatrixAction(false);
                talnolorContext.getActivity().invalidateOptionsMenu();
                visible = false;
            }
            // A parent request screen is compact (its app bar does not scroll) exactly while the matrix
            // is visible.
            PageFragment parent = this.parentPage;
            if (parent instanceof ConnectionRequestFragment) {
                ConnectionRequestFragment screen = (ConnectionRequestFragment) parent;
                screen.compact = visible;
                screen.updateAppBarScroll(screen.getView());
            }
        }
    }

    /**
     * Both buttons need no running search, a shown list and FIRST_AND_LAST_JOURNEY. The first
     * button also needs a list that cannot scroll earlier but can search its first connection; the
     * last button needs the mirror case. Example: a list at its earliest page with
     * canSearchFirst() true shows the first button.
     */
    public final void updateFirstLastButtons() {
        boolean show = !this.searching && this.connections != null
                && AppConfig.current.properties.getBoolean("FIRST_AND_LAST_JOURNEY", false);
        ViewUtilsKt.setVisibleOrGone(this.firstButton, show && !this.connections.canScrollEarlier() && this.connections.canSearchFirst());
        ViewUtilsKt.setVisibleOrGone(this.lastButton, show && !this.connections.canScrollLater() && this.connections.canSearchLast());
    }

    /**
     * Returns before the view exists. The subscription is reloaded by its id before the second
     * check, so when loadAlert yields null the screen falls into the no-subscription branch.
     */
    public final void updateIntervalUi() {
        if (this.rootView == null) {
            return;
        }
        if (this.subscription != null) {
            this.subscription = PushAlertStorage.loadAlert(requireContext(), this.subscription.readIdFromJson());
        }
        if (this.subscription != null) {
            TextView textView = this.rootView.findViewById(R.id.text_intervall);
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatUtils.getIntervalText(getContext(), this.subscription));
            String options = FormatUtils.getOptionsText(getContext(), this.subscription);
            if (!options.isEmpty()) {
                OptionDescriptionView descriptionView = this.rootView.findViewById(R.id.flag_description);
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setDescriptionText(options);
            }
            // With a subscription shown, the earlier, later, first and last buttons are all
            // hidden.
            Button button = this.earlierButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            Button button2 = this.laterButton;
            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }
            Button button3 = this.firstButton;
            if (button3 != null) {
                button3.setVisibility(View.GONE);
            }
            Button button4 = this.lastButton;
            if (button4 != null) {
                button4.setVisibility(View.GONE);
            }
            // usePushPauseButtons chooses between the pause/resume button row and the single
            // switch. With buttons, exactly one of pause and resume shows: resume when
            // isLaterThanNow() is true, pause otherwise.
            if (AppConfig.current.usePushPauseButtons()) {
                this.pauseTodaySwitch.setVisibility(View.GONE);
                this.rootView.findViewById(R.id.list_push_ov_buttons).setVisibility(View.VISIBLE);
                if (this.subscription.isLaterThanNow()) {
                    this.rootView.findViewById(R.id.button_push_ov_pausetoday).setVisibility(View.GONE);
                    this.rootView.findViewById(R.id.button_push_ov_resumetoday).setVisibility(View.VISIBLE);
                } else {
                    this.rootView.findViewById(R.id.button_push_ov_pausetoday).setVisibility(View.VISIBLE);
                    this.rootView.findViewById(R.id.button_push_ov_resumetoday).setVisibility(View.GONE);
                }
            } else {
                this.rootView.findViewById(R.id.list_push_ov_buttons).setVisibility(View.GONE);
                this.pauseTodaySwitch.setVisibility(View.VISIBLE);
                // Checking the switch here fires PauseTodayListener. Its comparison with
                // isLaterThanNow() (paused today) keeps this sync from starting a pause task.
                this.pauseTodaySwitch.setChecked(this.subscription.isLaterThanNow());
            }
            Button button5 = this.intervalSetupButton;
            if (button5 != null) {
                button5.setVisibility(View.GONE);
            }
            // The interval action is hidden while an existing subscription is shown.
            this.visibleEvent.setValue(Boolean.FALSE);
        } else {
            this.pauseTodaySwitch.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.list_push_ov_buttons).setVisibility(View.GONE);
            // Without a subscription, the setup button and the action both follow
            // hasFirstOrLastJourney().
            ViewUtilsKt.setVisibleOrGone(this.intervalSetupButton, hasFirstOrLastJourney());
            this.visibleEvent.setValue(hasFirstOrLastJourney());
        }
    }

    /**
     * selectedGroupText is found only in the tabbed branch of onCreateView, where groupController
     * exists, so the controller read below is set whenever the label is. The name comes from the
     * group's name, else its string resource; a null name hides the label.
     */
    public final void updateGroupLabel() {
        if (this.selectedGroupText != null && this.showSelectedGroupName) {
            ConnectionGroupController controller = this.groupController;
            ConnectionGroupConfiguration configuration = ConnectionGroupController.findGroupById(controller.selectionStore.selectedGroupId);
            String name;
            if (configuration != null) {
                name = configuration.getName() != null ? configuration.getName() : FormatUtils.getStringResourceOr(controller.context, configuration.getNameId(), null);
            } else {
                name = null;
            }
            this.selectedGroupText.setText(name);
            ViewUtilsKt.setVisibleOrGone(this.selectedGroupText, name != null);
        }
    }

    /**
     * Hidden for requests that carry extraData; with no request yet the entry keeps its current
     * state.
     */
    public final void updateShortcutAction() {
        MenuItemModel action = this.shortcutAction;
        if (action != null) {
            JourneyRequest current = this.request;
            if (current != null) {
                action.setVisible(current.extraData == null);
            }
        }
    }

    /**
     * False whenever the matrix is disabled; any stored value other than "1", or no value at all,
     * counts as hidden.
     */
    public final boolean isMatrixVisibleStored() {
        return matrixEnabled && "1".equals(prefStore.getString("matrixVisbility"));
    }

    /**
     * Both entry points wait until the fragment is created. onRemoved always runs a full new
     * search, while onSelected goes through applyRequest.
     */
    @Override
    public void onRemoved(JourneyRequest request) {
        runWhenAttached(new Runnable() {
            @Override
            public void run() {
                performSearch(request);
            }
        });
    }

    @Override
    public void onSelected(JourneyRequest request) {
        runWhenAttached(new Runnable() {
            @Override
            public void run() {
                applyRequest(request);
            }
        });
    }

    /**
     * Decides how to offer an interval subscription for the shown list. If every connection
     * qualifies it opens directly; if only some or none qualify, a dialog explains this and its OK
     * button still opens the subscription. Nothing happens for a missing or empty list.
     */
    @Override
    public void onActionClick() {
        ConnectionList list = this.connections;
        if (list != null && list.getConnectionCount() != 0) {
            int anyPush;
            int allPush;
            // With section push, the subscription state's ordinal decides: 0 clears allPush, 1
            // clears allPush and sets anyPush, 2 sets anyPush only, and higher ordinals change
            // nothing.
            if (AppConfig.current.isSectionPushEnabled()) {
                anyPush = 0;
                allPush = 1;
                for (int i = 0; i < this.connections.getConnectionCount(); i++) {
                    int ordinal = this.connections.getConnection(i).getSubscriptionState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                anyPush = 1;
                            }
                        } else {
                            allPush = 0;
                            anyPush = 1;
                        }
                    } else {
                        allPush = 0;
                    }
                    // Once anyPush is set and allPush cleared, no later connection can change the
                    // outcome, so the loop stops. Example: ordinals 2, 0, 1 stop after the second
                    // connection and lead to the partial dialog.
                    if (anyPush != 0 && allPush == 0) {
                        break;
                    }
                }
            } else {
                anyPush = 0;
                allPush = 1;
                // Without section push, a connection qualifies when any of its sections is a
                // Journey; hasJourney is 1 or 0 and is and-ed into allPush. Example: a first
                // connection with a Journey section and a second without one give anyPush 1 and
                // allPush 0.
                for (int i = 0; i < this.connections.getConnectionCount(); i++) {
                    Connection connection = this.connections.getConnection(i);
                    int section = 0;
                    int hasJourney;
                    while (true) {
                        if (section >= connection.getSectionCount()) {
                            hasJourney = 0;
                            break;
                        }
                        if (connection.getSection(section) instanceof Journey) {
                            anyPush = 1;
                            hasJourney = 1;
                            break;
                        }
                        section++;
                    }
                    allPush &= hasJourney;
                    if (anyPush != 0 && allPush == 0) {
                        break;
                    }
                }
            }
            if (allPush != 0) {
                openIntervalSubscription();
            } else if (anyPush != 0) {
                showIntervalDialog(getString(R.string.haf_interval_subscription_sub));
            } else {
                showIntervalDialog(getString(R.string.haf_interval_subscription_none));
            }
        }
    }

    /**
     * Hides the setup button for good: INVISIBLE keeps its space when interval push is enabled,
     * GONE otherwise. Dropping the reference keeps later updates from showing it again, and
     * intervalButtonHidden lets onCreateView repeat this for a button found afterwards.
     */
    @Override
    public void initAction() {
        this.intervalButtonHidden = true;
        Button button = this.intervalSetupButton;
        if (button != null) {
            button.setVisibility(AppConfig.current.isIntervalPushEnabled() ? View.INVISIBLE : View.GONE);
        }
        this.intervalSetupButton = null;
    }

    /**
     * Returns null under the unified planner or before any request; otherwise the state names the
     * overview screen with the request's target as destination.
     */
    @Override
    public TrmState getStartAction() {
        if (AppConfig.current.properties.getBoolean("USE_UNIFIED_PLANNER", false)) {
            return null;
        }
        JourneyRequest current = this.request;
        if (current == null) {
            return null;
        }
        return new TrmState(TrmScreen.CONNECTION_OVERVIEW, TrmLocationType.DESTINATION, current.target);
    }

    /**
     * Builds the view tree and wires all listeners on the first call; later calls return the
     * cached rootView. It uses listAdapter, the message adapters and sortOptionsAdapter created in
     * initialize, plus groupController in tabbed mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = this.rootView;
        if (root == null) {
            this.rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_connection_overview, container, false);
            SwipeRefreshLayout refreshLayout = this.rootView.findViewById(R.id.swipe_refresh);
            this.swipeRefresh = refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(new RefreshListener());
                ViewUtilsKt.applyStyle(this.swipeRefresh);
            }
            ViewStub contentStub = this.rootView.findViewById(R.id.stub_item_content);
            if (contentStub != null) {
                if (this.groupMode == MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
                    contentStub.setLayoutResource(R.layout.haf_view_connection_overview_grouped_list);
                } else {
                    contentStub.setLayoutResource(R.layout.haf_view_connection_overview_list);
                }
                contentStub.inflate();
                this.groupHeaderMessages = this.rootView.findViewById(R.id.connection_group_header_messages);
            }
            // When OVERVIEW_SCROLLBUTTONS_ONLY_BELOW_LIST is true, the default, only the lower
            // stub is filled, with the plain scroll button layout. When false, the lower stub gets
            // the below variant and the upper stub the above variant, so buttons appear on both
            // sides of the list.
            boolean scrollButtonsBelowOnly = AppConfig.current.properties.getBoolean("OVERVIEW_SCROLLBUTTONS_ONLY_BELOW_LIST", true);
            ViewStub belowStub = this.rootView.findViewById(R.id.buttons_scrolling_below);
            if (belowStub != null) {
                belowStub.setLayoutResource(scrollButtonsBelowOnly ? R.layout.haf_view_connection_scroll_buttons
                        : R.layout.haf_view_connection_scroll_buttons_below);
                belowStub.inflate();
            }
            ViewStub aboveStub = this.rootView.findViewById(R.id.buttons_scrolling_above);
            if (aboveStub != null && !scrollButtonsBelowOnly) {
                aboveStub.setLayoutResource(R.layout.haf_view_connection_scroll_buttons_above);
                aboveStub.inflate();
            }
            // findViewById returns null for ids that the inflated layouts lack, which is why the
            // code below checks most of these views for null.
            this.earlierButton = this.rootView.findViewById(R.id.button_earlier);
            this.nowButton = this.rootView.findViewById(R.id.button_now);
            this.laterButton = this.rootView.findViewById(R.id.button_later);
            this.firstButton = this.rootView.findViewById(R.id.button_first);
            this.lastButton = this.rootView.findViewById(R.id.button_last);
            this.messagesButton = this.rootView.findViewById(R.id.button_push_ov_messages);
            this.pauseTodayButton = this.rootView.findViewById(R.id.button_push_ov_pausetoday);
            this.resumeTodayButton = this.rootView.findViewById(R.id.button_push_ov_resumetoday);
            this.modifyButton = this.rootView.findViewById(R.id.button_push_ov_modify);
            this.pauseTodaySwitch = this.rootView.findViewById(R.id.switch_push_pause_today);
            this.intervalSetupButton = this.rootView.findViewById(R.id.button_push_interval_setup);
            // initAction may have run before the view existed; repeating it here hides the setup
            // button just found.
            if (this.intervalButtonHidden) {
                initAction();
            }
            this.downloadP2wButton = this.rootView.findViewById(R.id.button_download_p2w);
            this.updateP2wButton = this.rootView.findViewById(R.id.button_update_p2w);
            this.searchOfflineView = this.rootView.findViewById(R.id.button_search_offline);
            this.offlineText = this.rootView.findViewById(R.id.text_offline);
            this.loadingProgress = this.rootView.findViewById(R.id.progress_planner_loading);
            this.noteText = this.rootView.findViewById(R.id.text_note);
            this.legendList = this.rootView.findViewById(R.id.sot_legend_list);
            this.optionsDescription = this.rootView.findViewById(R.id.options_description);
            ViewStub penaltyStub = this.rootView.findViewById(R.id.signet_penalty_editor);
            // The penalty editor is inflated only when enabled and its stub exists; it works on
            // the same list adapter as the connection list.
            if (this.penaltyEditorEnabled && penaltyStub != null) {
                penaltyStub.setLayoutResource(R.layout.haf_signet_penalty_editor);
                penaltyStub.inflate();
                this.penaltyEditor = new PenaltyEditor(this.rootView, this.listAdapter);
            }
            // The matrix starts in loading state. If the stored preference says visible, it is
            // shown without animation and a ConnectionRequestFragment parent is made compact, as
            // toggleMatrixVisibility does.
            if (this.matrixEnabled) {
                this.matrixView = this.rootView.findViewById(R.id.matrix);
            }
            MatrixView matrix = this.matrixView;
            if (matrix != null) {
                matrix.setLoading(true);
                if (isMatrixVisibleStored()) {
                    this.matrixView.setVisibility(View.VISIBLE);
                    SwipeRefreshLayout swipeLayout = this.swipeRefresh;
                    if (swipeLayout != null) {
                        swipeLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    PageFragment parent = this.parentPage;
                    if (parent instanceof ConnectionRequestFragment) {
                        ConnectionRequestFragment screen = (ConnectionRequestFragment) parent;
                        screen.compact = true;
                        screen.updateAppBarScroll(screen.getView());
                    }
                }
                // Syncs the menu icon, title and refresh visibility with the matrix state just
                // set.
                updateMatrixAction(this.matrixView.getVisibility() == View.VISIBLE);
            }
            // Expandable groups need groupedMode on the list view; listAdapter then is the
            // ExpandableGroupAdapter.
            CustomListView list = this.connectionList = this.rootView.findViewById(R.id.list_connection);
            if (this.groupMode == MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
                list.groupedMode = true;
            }
            this.connectionList.setAdapter(this.listAdapter);
            this.hintView = this.rootView.findViewById(R.id.connection_hint_view);
            // Tapping a message in the upper or lower list opens it through a
            // TripDetailsDialogListener.
            CustomListView upperList = this.rootView.findViewById(R.id.rt_upper_message_list);
            this.upperMessageList = upperList;
            if (upperList != null) {
                upperList.setAdapter(this.upperMessageAdapter);
                this.upperMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            }
            CustomListView lowerList = this.rootView.findViewById(R.id.rt_lower_message_list);
            if (lowerList != null) {
                lowerList.setAdapter(this.lowerMessageAdapter);
                lowerList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            }
            View listHeader = this.connectionListHeader = this.rootView.findViewById(R.id.layout_connection_list_header);
            if (this.hideListHeader) {
                listHeader.setVisibility(View.GONE);
            }
            this.headerView = this.rootView.findViewById(R.id.connection_overview_summary_header);
            View sotHint = this.sotHintLayout = this.rootView.findViewById(R.id.sot_hint_layout);
            SotPanel panel = new SotPanel(this.talnolorContext, sotHint);
            this.sotPanel = panel;
            ConnectionList shownConnections = this.connections;
            if (shownConnections != null) {
                panel.setJourney(shownConnections);
            }
            ConnectionSortOptionsLayout sortLayout = this.sortOptionsLayout = this.rootView.findViewById(R.id.connection_sort_options_layout);
            ConnectionSortOptionsLayout.SortOptionsAdapter sortAdapter = this.sortOptionsAdapter;
            if (sortAdapter != null) {
                sortLayout.setAdapter(sortAdapter);
            }
            // selectedGroup stays null until switchToGroup has run, so the layout may start
            // without a configuration.
            this.sortOptionsLayout.setConfiguration(this.selectedGroup);
            View groupDivider = this.rootView.findViewById(R.id.divider_top_group_toggle);
            RecyclerView groupToggle = this.rootView.findViewById(R.id.connection_group_toggle_layout);
            RecyclerView groupListView = this.rootView.findViewById(R.id.connection_group_list_layout);
            Space space = this.rootView.findViewById(R.id.cluster_space);
            // Group tabs appear only in tabbed mode, without a subscription and with more than one
            // group; otherwise the toggle, its divider and the group list are hidden. Example:
            // tabbed mode with a single configured group hides all three.
            if (groupToggle != null && (groupListView != null || this.groupController.getGroupListAdapter() == null)) {
                if (this.groupMode == MainConfig.ConnectionGroupMode.TABBED_GROUPS && this.subscription == null && this.groupConfigs.getGroups().size() > 1) {
                    if (groupListView != null) {
                        groupListView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.haf_divider));
                    }
                    this.selectedGroupText = this.rootView.findViewById(R.id.text_selected_connection_group);
                    updateGroupLabel();
                    ViewUtilsKt.setVisibleOrGone(space, true);
                    groupToggle.setAdapter(this.groupController.getToggleAdapter());
                    int columns = this.groupController.columns;
                    groupToggle.setLayoutManager(new GridLayoutManager(getContext(), columns));
                    boolean iconOverText = getContext().getResources().getBoolean(R.bool.haf_connection_group_icon_over_text);
                    boolean forceDividers = getContext().getResources().getBoolean(R.bool.haf_connection_group_force_dividers);
                    int dividerSize = getContext().getResources().getDimensionPixelSize(R.dimen.haf_divider_normal);
                    // horizontalSpacing becomes 0 when icons sit over the text and dividers are
                    // not forced, and the divider size otherwise.
                    int horizontalSpacing = iconOverText && !forceDividers ? 0 : dividerSize;
                    groupToggle.addItemDecoration(new GridItemDecoration(columns, horizontalSpacing, dividerSize, false, AppUtils.isRtl(getContext())));
                    ConnectionGroupController controller = this.groupController;
                    // One ItemEventListener serves both the tab toggle and the optional group
                    // list, so a selection from either reaches the fragment the same way.
                    ItemEventListener tabListener = new ItemEventListener(this);
                    controller.getToggleAdapter().groupSelectListener = tabListener;
                    if (controller.getGroupListAdapter() != null) {
                        controller.getGroupListAdapter().groupSelectListener = tabListener;
                    }
                    // With a group list, a tap on the dark overlay goes to
                    // GroupOverlayClickListener, and the toggle's expand listener is a
                    // ProgressVisibilityCallback holding the overlay and the list.
                    if (this.groupController.getGroupListAdapter() != null) {
                        View overlay = this.rootView.findViewById(R.id.opts_blackbg);
                        overlay.setOnClickListener(new GroupOverlayClickListener(this));
                        groupListView.setAdapter(this.groupController.getGroupListAdapter());
                        ConnectionGroupController groupListController = this.groupController;
                        ProgressVisibilityCallback toggle = new ProgressVisibilityCallback(this, overlay, groupListView);
                        groupListController.getToggleAdapter().expandListener = toggle;
                    }
                } else {
                    groupToggle.setVisibility(View.GONE);
                    ViewUtilsKt.setVisibleOrGone(groupDivider, false);
                    ViewUtilsKt.setVisibleOrGone(groupListView, false);
                }
            }
            this.connectionList.setOnItemClickListener(new ConnectionClickListener());
            // The earlier and later listeners are kept in locals because the matrix tap handlers
            // below reuse them.
            ScrollClickListener earlierListener = new ScrollClickListener(false);
            ScrollClickListener laterListener = new ScrollClickListener(true);
            NowClickListener nowListener = new NowClickListener(this);
            Button button = this.earlierButton;
            if (button != null) {
                button.setOnClickListener(earlierListener);
            }
            Button button1 = this.laterButton;
            if (button1 != null) {
                button1.setOnClickListener(laterListener);
            }
            Button button2 = this.nowButton;
            if (button2 != null) {
                button2.setOnClickListener(nowListener);
            }
            Button button3 = this.firstButton;
            if (button3 != null) {
                button3.setOnClickListener(new FirstClickListener(this));
            }
            Button button4 = this.lastButton;
            if (button4 != null) {
                button4.setOnClickListener(new LastClickListener(this));
            }
            // One PushButtonListener serves the four push buttons and tells them apart by view
            // identity; both P2W buttons share one SearchClickListener.
            SearchClickListener p2wListener = new SearchClickListener(this);
            PushButtonListener pushListener = new PushButtonListener();
            Button button5 = this.messagesButton;
            if (button5 != null) {
                button5.setOnClickListener(pushListener);
            }
            Button button6 = this.pauseTodayButton;
            if (button6 != null) {
                button6.setOnClickListener(pushListener);
            }
            Button button7 = this.resumeTodayButton;
            if (button7 != null) {
                button7.setOnClickListener(pushListener);
            }
            Button button8 = this.modifyButton;
            if (button8 != null) {
                button8.setOnClickListener(pushListener);
            }
            // Push taps inside list rows go to PushClickListener.
            this.listAdapter.clickListener = new PushClickListener();
            if (AppConfig.current.properties.getBoolean("OVERVIEW_SHOW_TARIFF_BUTTON", false)) {
                this.listAdapter.filterView = new RouteSelectListener(this);
            }
            Switch pauseSwitch = this.pauseTodaySwitch;
            if (pauseSwitch != null) {
                pauseSwitch.setOnCheckedChangeListener(new PauseTodayListener());
            }
            Button button9 = this.intervalSetupButton;
            if (button9 != null) {
                button9.setOnClickListener(new IntervalSetupClickListener(this));
            }
            View downloadView = this.downloadP2wButton;
            if (downloadView != null) {
                downloadView.setOnClickListener(p2wListener);
            }
            View updateView = this.updateP2wButton;
            if (updateView != null) {
                updateView.setOnClickListener(p2wListener);
            }
            View offlineView = this.searchOfflineView;
            if (offlineView != null) {
                offlineView.setOnClickListener(new SearchOfflineClickListener(this));
            }
            MatrixView matrixForListeners = this.matrixView;
            if (matrixForListeners != null) {
                // Matrix taps map to the list actions: a column tap through MatrixHolderAdapter,
                // the earlier and later areas through the shared scroll listeners.
                matrixForListeners.setOnColumnTapListener(new MatrixHolderAdapter(this));
                this.matrixView.setOnEarlierTapListener(new MatrixClickHolder(this, earlierListener));
                this.matrixView.setOnLaterTapListener(new MatrixTouchHolder(this, laterListener));
            }
            ConnectionSortOptionsLayout.SortOptionsAdapter sortListenerAdapter = this.sortOptionsAdapter;
            if (sortListenerAdapter != null) {
                sortListenerAdapter.listener = new SortOptionListener(this);
            }
        } else if (root.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // Either the fresh tree or the cached one; a View can have only one parent, so the cached
        // tree is first removed from its previous container.
        return this.rootView;
    }

    /**
     * Cancels and drops the matrix clock timer. A cancelled java.util.Timer cannot be scheduled
     * again, so markResumed creates a new one.
     */
    @Override
    public void markPaused() {
        this.isResumed = false;
        this.refreshTimer.cancel();
        this.refreshTimer = null;
    }

    /**
     * Restores what a pause or a view rebuild drops: the loading announcement, the view state, a
     * pending search state, the clock timer and the stored matrix visibility.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(requireActivity(), this.subscription == null ? "tripplanner-overview" : "commuteralarm-trip-overview");
        ReviewPromptManager.getInstance(getContext()).recordEvent(2);
        if (searchSource != null && searching) {
            connectionList.announceForAccessibility(getContext().getString(R.string.haf_descr_conn_loading));
        }
        if (rootView != null) {
            AppUtils.runOnUiThread(new UpdateViewsRunnable(this, true));
        }
        // pendingSearch replays the current searching value with the SEARCH event type and
        // refreshes the progress view.
        if (pendingSearch) {
            setSearching(this, searching, SearchEventListener.SearchEventType.SEARCH);
            AppUtils.runOnUiThread(new UpdateProgressRunnable(this));
        }
        // The first tick runs at once, delay 0, then every 10000 ms. A TimerTask runs on the
        // timer's own thread, so the matrix update is posted to the UI thread and checks
        // matrixView there.
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectionOverviewFragment.this.matrixView != null) {
                            Calendar instance = Calendar.getInstance();
                            ConnectionOverviewFragment.this.matrixView.setCurrentTime(instance);
                        }
                    }
                });
            }
        }, 0L, 10000L);
        RelativeLayout matrix = matrixView;
        // Toggles whenever the shown state differs from the stored preference, in either
        // direction. Example: a visible matrix while the store holds "0" is hidden.
        if (matrix != null && (matrix.getVisibility() == View.VISIBLE && !isMatrixVisibleStored()
                || matrixView.getVisibility() != View.VISIBLE && isMatrixVisibleStored())) {
            toggleMatrixVisibility();
        }
    }

    /**
     * Both the partial and the no-journey messages use this dialog, and OK opens the interval
     * subscription in either case. An IllegalStateException from opening it is swallowed, so the
     * dialog just closes.
     */
    public final void showIntervalDialog(String message) {
        new AlertDialog.Builder(getContext()).setTitle(R.string.haf_pushdialog_set_commuter_alert).setMessage(message)
                .setPositiveButton(R.string.haf_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            ConnectionOverviewFragment.this.openIntervalSubscription();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }).setNegativeButton(R.string.haf_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * A null id is ignored. Otherwise the selection waits until the fragment is attached, and it
     * has no effect without a group controller, as in the expandable and ungrouped modes.
     */
    public void selectGroup(String groupId) {
        if (groupId != null) {
            runWhenAttached(new Runnable() {
                @Override
                public void run() {
                    ConnectionOverviewFragment.this.applyGroupSelection(groupId);
                }
            });
        }
    }

    /**
     * P2W buttons apply only when the app is not offline-only, P2W is enabled and the request is
     * bike-free. Download then shows when no search runs and a switching service lacks offline
     * data; update shows when no search runs and that service's second source reports
     * RESULT_REQUEST_OUTDATED. Both hide in every other case.
     */
    public static void updateOverlayButtons(ConnectionOverviewFragment fragment) {
        boolean offlineOnly = AppConfig.current.isOfflineOnly();
        JourneyRequest request;
        boolean downloadable;
        if (!offlineOnly && AppConfig.current.isP2wEnabled() && (request = fragment.request) != null && request.isBikeFree()) {
            downloadable = true;
        } else {
            downloadable = false;
        }
        if (fragment.downloadP2wButton != null) {
            boolean showDownload = !fragment.searching && downloadable && fragment.getSwitchingService() != null
                    && !fragment.getSwitchingService().isOfflineDataAvailable();
            fragment.downloadP2wButton.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        }
        if (fragment.updateP2wButton != null) {
            boolean showUpdate = !(fragment.searching || !downloadable || fragment.getSwitchingService() == null
                    || fragment.getSwitchingService().second.createResult().code != RequestResult.ErrorCode.RESULT_REQUEST_OUTDATED);
            fragment.updateP2wButton.setVisibility(showUpdate ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * In the grouped modes only the group service is cancelled, otherwise the current source.
     * Navigation back to target happens only when this fragment has no parent fragment.
     */
    private void cancelAndGoBack(PageFragment target) {
        ConnectionGroupService2 service = this.groupService;
        if (service != null) {
            service.cancel();
        } else {
            SearchEventSource source = this.searchSource;
            if (source != null) {
                source.cancel();
            }
        }
        if (getParentFragment() == null) {
            getNavigator().show(target, target, 9);
        }
    }

    /**
     * Non-expandable modes refuse the map while searching or without a list. In tablet mode the
     * selected connection is redrawn, replacing any earlier layer, and the map zooms to the layer.
     * The result says whether a layer exists, so outside tablet mode it depends on a layer drawn
     * before.
     */
    @Override
    public boolean supportsMapScreen(BasicMapScreen basicMapScreen) {
        if (this.groupMode != MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS && (this.searching || this.connections == null)) {
            return false;
        }
        Connection connection = this.selectedConnection;
        if (connection != null && DeviceUtils.tabletMode) {
            this.selectedConnection = connection;
            AbstractMarkerLayer oldLayer = this.mapLayer;
            if (oldLayer != null) {
                basicMapScreen.removeLayer(oldLayer);
            }
            this.mapLayer = basicMapScreen.showConnection(connection, null);
        }
        AbstractMarkerLayer layer = this.mapLayer;
        if (layer != null) {
            basicMapScreen.zoomToLayer(layer, true, null);
        }
        return this.mapLayer != null;
    }

    @Override
    public MutableLiveData<Boolean> getActionVisible() {
        return this.visibleEvent;
    }

    /**
     * In the grouped modes, each search builds a new ConnectionGroupService2. searchSource is
     * cleared so that switchToGroup later attaches the selected group's own source.
     */
    private void performSearch(JourneyRequest request) {
        // Stored first, so the menu updates and prepareLoading see the new request.
        this.request = request;
        updateShortcutAction();
        refreshOptionsMenu();
        if (this.groupMode != MainConfig.ConnectionGroupMode.UNGROUPED) {
            prepareLoading();
            LinearLayout list = this.connectionList;
            if (list != null) {
                list.announceForAccessibility(getContext().getString(R.string.haf_descr_conn_loading));
            }
            ConnectionSortOptionsLayout.SortOptionsAdapter adapter = this.sortOptionsAdapter;
            // The service gets the sort type chosen in the sort adapter, or null when there are no
            // sort buttons.
            this.groupService = new ConnectionGroupService2(getContext(), this.request, this.groupConfigs,
                    adapter != null ? adapter.getSelectedSortType() : null);
            ConnectionLoadListener listener = this.searchListener = new ConnectionLoadListener();
            ConnectionGroupService2 service = this.groupService;
            // Listener lists are changed under their owner's lock, here and wherever listeners are
            // added or removed.
            synchronized (service) {
                service.listeners.add(listener);
            }
            this.searchSource = null;
            ConnectionGroupService2 groups = this.groupService;
            ConnectionGroupService2.Cache cache = groups.cache;
            synchronized (cache) {
                cache.entries.clear();
            }
            // Only the autosend groups start searching now; notifyGroupChanged then runs for every
            // configured group.
            for (String groupId : groups.autosendIds) {
                groups.requests.get(groupId).search();
            }
            for (ConnectionGroupConfiguration configuration : groups.configurations.getGroups()) {
                groups.notifyGroupChanged(configuration);
            }
            return;
        }
        // Ungrouped mode replaces any earlier source with one built for this request. The
        // offline-fallback hint is shown when getResult(false) reports DEVICE_OFFLINE while
        // getResult(true) succeeded.
        SearchEventSource oldSource = this.searchSource;
        // The old listener is detached before the old source is cancelled, so events from the
        // cancelled search no longer reach this screen.
        if (oldSource != null) {
            ConnectionLoadListener oldListener = this.searchListener;
            synchronized (oldSource) {
                oldSource.listeners.remove(oldListener);
            }
            oldSource.cancel();
            this.searchSource = null;
        }
        ensureSearchSource(request);
        // switchTo(false) is tried first. When it reports DEVICE_OFFLINE and switchTo(true)
        // succeeds, a toast tells the user about the offline fallback. Example: no network but
        // offline data present gives the hint, then the search runs on the source as switched.
        if (getSwitchingService() != null && getSwitchingService().switchTo(false).code == RequestResult.ErrorCode.DEVICE_OFFLINE
                && getSwitchingService().switchTo(true).isSuccess()) {
            String string = getString(R.string.haf_offline_fallback_hint);
            ViewUtilsKt.showToast(getContext(), string, 0);
        }
        prepareLoading();
        SearchEventSource source = this.searchSource;
        if (source != null) {
            source.search();
        }
    }

    /**
     * Removes the drawn layer from a newly attached map; mapLayer keeps the reference, and
     * supportsMapScreen later zooms to it or replaces it.
     */
    @Override
    public void onMapScreenAttached(BasicMapScreen basicMapScreen) {
        AbstractMarkerLayer layer = this.mapLayer;
        if (layer != null) {
            basicMapScreen.removeLayer(layer);
        }
    }

    /**
     * Runs on the background executor. The first RalneVik item whose location equals the target
     * gets a shortcut. Otherwise the request itself does. Either way, the shortcut is created on
     * the UI thread.
     */
    private void pushShortcut(Location location) {
        RalneVikItem match = null;
        for (RalneVikItem item : RalneVikStore.getInstance().getAll()) {
            if (item.getLocation().equals(location)) {
                match = item;
                break;
            }
        }
        if (match != null) {
            RalneVikItem found = match;
            AppUtils.runOnUiThread(() -> pushRalneVikShortcut(found));
        } else {
            AppUtils.runOnUiThread(() -> pushRequestShortcut());
        }
    }

    public static boolean setScrollToEnd(ConnectionOverviewFragment fragment, boolean scrollToEnd) {
        fragment.scrollToEnd = scrollToEnd;
        return scrollToEnd;
    }

    private void applyGroupSelection(String groupId) {
        ConnectionGroupController controller = this.groupController;
        if (controller != null) {
            controller.setSelectedGroupId(groupId);
        }
    }

    /**
     * Rebuilds the matrix from connections, one column per connection and one entry per section,
     * then applies the pending scroll flags. The build is skipped when the fragment is detached,
     * has no matrix or has it disabled, but the closing steps after it still run.
     */
    public static void refreshMatrix(ConnectionOverviewFragment fragment) {
        if (fragment.isAdded() && fragment.matrixView != null && fragment.matrixEnabled) {
            Calendar searchDate = Calendar.getInstance();
            DateTime dateTime = fragment.request.requestTime;
            // A request without requestTime uses the current time as search date.
            searchDate.setTimeInMillis((dateTime == null ? new DateTime() : dateTime).getMillis());
            fragment.matrixView.setSearchDate(searchDate);
            ArrayList<ImageEntryList> matrixColumns = new ArrayList<>();
            int index = 0;
            while (true) {
                ConnectionList list = fragment.connections;
                if (list == null || index >= list.getConnectionCount()) {
                    break;
                }
                ArrayList<ImageEntry> entries = new ArrayList<>();
                Connection connection = fragment.connections.getConnection(index);
                // Each section's departure and arrival times are combined with the connection's
                // day count from getDosDays(), giving instants in milliseconds for the entry.
                int days = connection.getDate().getDosDays();
                for (int i = 0; i < connection.getSectionCount(); i++) {
                    ConnectionPart part = connection.getSection(i);
                    Calendar departure = Calendar.getInstance();
                    int departureTime = part.getDeparture().getDepartureTime();
                    departure.setTimeInMillis(new DateTime(DateTime.combine(days, departureTime)).getMillis());
                    Calendar arrival = Calendar.getInstance();
                    int arrivalTime = part.getArrival().getArrivalTime();
                    arrival.setTimeInMillis(new DateTime(DateTime.combine(days, arrivalTime)).getMillis());
                    ProductStyle productStyle = new ProductStyle(fragment.getContext(), part);
                    Bitmap bitmap;
                    // Styles with a missing key get no icon bitmap; the others decode their
                    // product icon at the small icon size.
                    if (productStyle.keyMissing) {
                        bitmap = null;
                    } else {
                        Context context = productStyle.context;
                        int iconResId = productStyle.getDrawableId();
                        bitmap = DrawableUtils.decodeScaledBitmap(context, iconResId, context.getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size));
                    }
                    String name;
                    if (part instanceof Journey) {
                        name = ((Journey) part).getName();
                    } else {
                        name = "";
                    }
                    // Journey names longer than five characters are cut to five plus an ellipsis;
                    // example: "ICE 1234" becomes "ICE 1…". Sections that are not a Journey get an
                    // empty name.
                    if (name != null && name.length() > 5) {
                        name = name.substring(0, 5) + "\u2026";
                    }
                    entries.add(new ImageEntry(departure.getTimeInMillis(), arrival.getTimeInMillis(), name, productStyle.getColor(),
                            bitmap));
                }
                ImageEntryList column = new ImageEntryList(entries);
                Context context = fragment.requireContext();
                int duration = connection.getDuration();
                TextLength textLength = TextLength.NORMAL;
                // The column's subtitle holds the formatted duration, departure the pluralised
                // change count, and note the price only when formatPrice returns text.
                column.subtitle = FormatUtils.formatDuration(context, duration, textLength);
                column.departure = fragment.getResources().getQuantityString(R.plurals.haf_changes, connection.getChangeCount(), Integer.valueOf(connection.getChangeCount()));
                String tariff = FormatUtils.formatPrice(fragment.getContext(), connection.getTariff());
                if (tariff != null) {
                    column.note = tariff;
                }
                matrixColumns.add(column);
                index++;
            }
            // The scroll flags are checked before the empty case: scrollToStart zooms to column 0
            // and scrollToEnd to the last column, each with 3000 as argument. Only without a
            // pending scroll does an empty list show the no-connection error.
            if (fragment.scrollToStart) {
                fragment.matrixView.setMatrixConnections(matrixColumns, true);
                fragment.matrixView.zoomToColumn(0, 3000);
            } else if (fragment.scrollToEnd) {
                fragment.matrixView.setMatrixConnections(matrixColumns, false);
                fragment.matrixView.zoomToColumn(matrixColumns.size() - 1, 3000);
            } else if (matrixColumns.isEmpty()) {
                fragment.matrixView.setErrorVisible(true);
                fragment.matrixView.setMatrixConnections(matrixColumns);
                fragment.matrixView.setErrorText(fragment.getContext().getResources().getString(R.string.haf_no_connection));
            } else {
                fragment.matrixView.setErrorVisible(false);
                fragment.matrixView.setMatrixConnections(matrixColumns);
                MatrixView view = fragment.matrixView;
                // The vertical viewport spans the first column's first to last entry, converted to
                // minutes and widened on both ends by computeEdgePadding, then clamped; the view
                // then scrolls to x 0 at the new bottom.
                if (view.matrixConnections.size() > 0) {
                    view.cancelAnimations();
                    ImageEntryList first = view.matrixConnections.get(0);
                    int top = view.timeToMinutes(first.items.get(0).id);
                    ArrayList<ImageEntry> firstEntries = first.items;
                    int bottom = view.timeToMinutes(firstEntries.get(firstEntries.size() - 1).timestamp);
                    float padding = view.computeEdgePadding(top, bottom);
                    RectF viewport = view.viewport;
                    viewport.top = top - padding;
                    viewport.bottom = bottom + padding;
                    view.clampViewport();
                    if (view.contentRect.width() != 0) {
                        view.scrollViewportTo(view.viewport.width() * (view.columnWidth / view.contentRect.width()) * 0, view.viewport.bottom);
                        view.clampViewport();
                        view.postInvalidateOnAnimation();
                        view.clampViewport();
                    }
                }
            }
        }
        // Runs in every case: loading ends, the clock is set, both scroll flags are cleared so the
        // next update does not scroll again, and a visible matrix replays its initial animation.
        MatrixView matrix = fragment.matrixView;
        if (matrix != null) {
            matrix.setLoading(false);
            fragment.matrixView.setCurrentTime(Calendar.getInstance());
        }
        fragment.scrollToStart = false;
        fragment.scrollToEnd = false;
        RelativeLayout matrixLayout = fragment.matrixView;
        if (matrixLayout != null && matrixLayout.getVisibility() == View.VISIBLE) {
            fragment.matrixView.playInitialAnimation();
        }
    }

    @Override
    public MutableLiveData<Boolean> getActionEnabled() {
        return this.enabledEvent;
    }

    private void pushRalneVikShortcut(RalneVikItem item) {
        new ShortcutCreator(getContext()).addRalneVik(item);
    }

    /**
     * Creates a source only when none exists, so an existing source keeps its original request. A
     * new source gets a new ConnectionLoadListener, which replaces searchListener.
     */
    public final void ensureSearchSource(JourneyRequest request) {
        if (this.searchSource == null) {
            this.searchSource = SearchHelper.createSearchSource(getContext(), request);
            ConnectionLoadListener listener = this.searchListener = new ConnectionLoadListener();
            SearchEventSource source = this.searchSource;
            synchronized (source) {
                source.listeners.add(listener);
            }
        }
    }

    /**
     * The field changes at once, while UpdateLoadingStateRunnable runs on the main looper 50 ms
     * later with the same value and event type.
     */
    public static void setSearching(ConnectionOverviewFragment fragment, boolean searching, SearchEventListener.SearchEventType type) {
        fragment.searching = searching;
        new Handler(Looper.getMainLooper()).postDelayed(new UpdateLoadingStateRunnable(fragment, searching, type), 50L);
    }

    /**
     * Same steps as showMessages, as a static helper taking the list explicitly. The upper list
     * shows only when its adapter holds items after the reload, the lower list's visibility is
     * left as it is, and the group header list gets a new adapter on each call.
     */
    public static void updateMessages(ConnectionOverviewFragment fragment, ConnectionList list) {
        ContentBase<ConnectionList> upper = fragment.upperMessageAdapter;
        if (upper != null) {
            SectionListAdapter<ConnectionList> adapter = (SectionListAdapter<ConnectionList>) upper;
            synchronized (adapter) {
                adapter.model = list;
                adapter.reload();
            }
            fragment.upperMessageAdapter.refresh();
            CustomListView upperList = fragment.upperMessageList;
            SectionListAdapter<ConnectionList> upperAdapter = (SectionListAdapter<ConnectionList>) fragment.upperMessageAdapter;
            boolean hasItems;
            synchronized (upperAdapter) {
                hasItems = upperAdapter.items.size() > 0;
            }
            ViewUtilsKt.setVisibleOrGone(upperList, hasItems);
        }
        ContentBase<ConnectionList> lower = fragment.lowerMessageAdapter;
        if (lower != null) {
            SectionListAdapter<ConnectionList> adapter = (SectionListAdapter<ConnectionList>) lower;
            synchronized (adapter) {
                adapter.model = list;
                adapter.reload();
            }
            fragment.lowerMessageAdapter.refresh();
        }
        MessageMappingLoader loader = MessageMappingLoader.getInstance(fragment.requireContext());
        ViewListAdapter<ConnectionList> headerAdapter = new ViewListAdapter<>(fragment.requireContext(), loader.containers.get("ConnectionOverviewGroupHeader"), list, false);
        CustomListView headerList = fragment.groupHeaderMessages;
        if (headerList != null) {
            headerList.setAdapter(headerAdapter);
        }
    }

    /**
     * Applies the selected sort type to the adapter's list and refreshes it; nothing happens
     * without sort buttons or a shown list. The tracked name is the enum name in lower case with
     * underscores turned into dashes, so FOO_BAR becomes foo-bar.
     */
    public static void applySortMode(ConnectionOverviewFragment fragment) {
        ConnectionSortOptionsLayout.SortOptionsAdapter adapter = fragment.sortOptionsAdapter;
        if (adapter != null) {
            ConnectionList list = fragment.listAdapter.sourceProvider;
            if (list != null) {
                list.setSortType(adapter.getSelectedSortType());
                Webbug.trackEvent("tripplanner-overview-sortmode-used",
                        new Webbug.KeyValue("type", fragment.sortOptionsAdapter.getSelectedSortType().name().toLowerCase().replaceAll("_", "-")));
                fragment.listAdapter.refresh();
            }
        }
    }

    /**
     * Pauses today's alerts for the shown subscription when pause is true and resumes them
     * otherwise; subscription must be non-null. The SnoozeTask runs on a new thread with
     * forceSync, and cancelling the progress dialog cancels its HTTP handle. Each callback hops to
     * the UI thread, and both success and error reload the interval UI, which rereads the
     * subscription from storage.
     */
    public final void subscribeOrPause(boolean pause) {
        Context context = requireContext();
        ProgressDialog dialog = new ProgressDialog(context);
        HttpRequest handle = new HttpRequest(context);
        dialog.setOnCancelListener(di -> handle.cancel());
        SnoozeTask task = new SnoozeTask(context, handle);
        String subscriptionId = this.subscription.readIdFromJson();
        PushSyncCallback callback = new PushSyncCallback() {
            @Override
            public void onStart() {
                AppUtils.runOnUiThread(() -> {
                    dialog.setMessage(context.getString(pause ? R.string.haf_push_ov_pausetoday : R.string.haf_push_ov_resumetoday));
                    dialog.show();
                });
            }

            @Override
            public void onError(CharSequence message) {
                AppUtils.runOnUiThread(() -> showError(dialog, context, message));
            }

            private void showError(ProgressDialog progress, Context errorContext, CharSequence message) {
                progress.dismiss();
                Toast.makeText(errorContext, message, Toast.LENGTH_SHORT).show();
                ConnectionOverviewFragment.this.updateIntervalUi();
            }

            @Override
            public void onSuccess() {
                AppUtils.runOnUiThread(() -> finish(dialog));
            }

            private void finish(ProgressDialog progress) {
                progress.dismiss();
                ConnectionOverviewFragment.this.updateIntervalUi();
            }
        };
        task.snoozing = pause;
        task.forceSync = true;
        task.callback = callback;
        task.subscriptionId = subscriptionId;
        new Thread(task).start();
    }

    /**
     * Callback of ExpandableGroupAdapter. Both message adapters are reloaded under their locks
     * with the given list, the upper list shows only when it holds items, and the group header
     * list gets a fresh adapter built from the same list.
     */
    public final void showMessages(ConnectionList list) {
        ContentBase<ConnectionList> upper = this.upperMessageAdapter;
        if (upper != null) {
            SectionListAdapter<ConnectionList> adapter = (SectionListAdapter<ConnectionList>) upper;
            synchronized (adapter) {
                adapter.model = list;
                adapter.reload();
            }
            this.upperMessageAdapter.refresh();
            CustomListView upperList = this.upperMessageList;
            SectionListAdapter<ConnectionList> upperAdapter = (SectionListAdapter<ConnectionList>) this.upperMessageAdapter;
            boolean hasItems;
            synchronized (upperAdapter) {
                hasItems = upperAdapter.items.size() > 0;
            }
            ViewUtilsKt.setVisibleOrGone(upperList, hasItems);
        }
        ContentBase<ConnectionList> lower = this.lowerMessageAdapter;
        if (lower != null) {
            SectionListAdapter<ConnectionList> adapter = (SectionListAdapter<ConnectionList>) lower;
            synchronized (adapter) {
                adapter.model = list;
                adapter.reload();
            }
            this.lowerMessageAdapter.refresh();
        }
        MessageMappingLoader loader = MessageMappingLoader.getInstance(requireContext());
        ViewListAdapter<ConnectionList> headerAdapter = new ViewListAdapter<>(requireContext(), loader.containers.get("ConnectionOverviewGroupHeader"), list, false);
        CustomListView headerList = this.groupHeaderMessages;
        if (headerList != null) {
            headerList.setAdapter(headerAdapter);
        }
    }

    /**
     * Tabbed mode only, since it needs groupService and groupController. The current listener
     * moves from the old, cancelled source to the group's source, which then searches. connections
     * and the adapter's list are cleared first, so the list stays empty until the group reports.
     * The label, first/last buttons, interval UI and date hint are refreshed afterwards.
     */
    public static void switchToGroup(ConnectionOverviewFragment fragment, ConnectionGroupConfiguration configuration) {
        fragment.selectedGroup = configuration;
        SearchEventSource oldSource = fragment.searchSource;
        if (oldSource != null) {
            ConnectionLoadListener oldListener = fragment.searchListener;
            synchronized (oldSource) {
                oldSource.listeners.remove(oldListener);
            }
            fragment.searchSource.cancel();
        }
        fragment.connections = null;
        ConnectionListAdapter adapter = fragment.listAdapter;
        adapter.sourceProvider = null;
        adapter.refresh();
        ConnectionGroupService2 service = fragment.groupService;
        String groupId = configuration.getId();
        SearchEventSource groupSource = service.groups.get(groupId);
        fragment.searchSource = groupSource;
        ConnectionLoadListener listener = fragment.searchListener;
        synchronized (groupSource) {
            groupSource.listeners.add(listener);
        }
        fragment.searchSource.search();
        fragment.groupController.setSelectedGroupId(configuration.getId());
        ConnectionSortOptionsLayout sortLayout = fragment.sortOptionsLayout;
        if (sortLayout != null) {
            sortLayout.setConfiguration(fragment.selectedGroup);
        }
        fragment.updateGroupLabel();
        fragment.updateFirstLastButtons();
        fragment.updateIntervalUi();
        fragment.showSearchDateHint();
    }

    @Override
    public void setConnection(Connection connection) {
        this.selectedConnection = connection;
    }

    /**
     * Opens a new overview for the same subscription rather than reusing this one; its request
     * goes through onRemoved, which waits until the new fragment is attached.
     */
    private void openRequestScreen(PushIntervalFragment intervalFragment) {
        JourneyRequest subscriptionRequest = this.subscription.getConnection();
        ConnectionOverviewFragment overview = new ConnectionOverviewFragment(this.parentPage, this.subscription, false);
        ResultHolder requestScreen = new ResultHolder(overview, overview);
        requestScreen.callback.onRemoved(subscriptionRequest);
        this.talnolorContext.getNavigation().show(requestScreen.screen, this.parentPage, 7);
    }

    /**
     * Subscribes the connection shown in view. A null result from createConnectionSubscription
     * shows an error and stops. Otherwise trackPushAction gets 1 when the new subscription has no
     * id yet and 2 when it has one, and BatchSyncTask syncs it while PushStatusCallback drives the
     * progress dialog, whose cancel cancels the HTTP handle.
     */
    public final void subscribe(ConnectionView view) {
        Context context = getContext();
        HttpRequest handle = new HttpRequest(context);
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                handle.cancel();
            }
        });
        SubscriptionDetails newSubscription = AppSupport.createConnectionSubscription(getContext(), view.connection, this.request, false);
        if (newSubscription == null) {
            FormatUtils.showSubscriptionError(getContext(), false);
            return;
        }
        FormatUtils.trackPushAction(newSubscription.readIdFromJson() == null ? 1 : 2, newSubscription.getServiceType());
        new BatchSyncTask(getContext(), handle).start(newSubscription, new PushStatusCallback(this, dialog, view));
    }

    /**
     * While the matrix is visible the action offers switching it off, otherwise switching it on.
     * Refresh shows when online and either the matrix is visible or the refresh action is enabled.
     * Example: refresh disabled in the config, matrix shown and online gives a visible refresh
     * entry.
     */
    public final void updateMatrixAction(boolean matrixVisible) {
        MenuItemModel action;
        if (matrixVisible && (action = this.matrixAction) != null) {
            action.setIconResId(R.drawable.haf_action_matrix_off);
            this.matrixAction.setTitleResId(R.string.haf_descr_matrix_off);
        } else {
            MenuItemModel current = this.matrixAction;
            if (current != null) {
                current.setIconResId(R.drawable.haf_action_matrix_on);
                this.matrixAction.setTitleResId(R.string.haf_descr_matrix_on);
            }
        }
        boolean showRefresh = isOnline() && (matrixVisible || AppConfig.current.isRefreshActionEnabled());
        MenuItemModel refresh = this.refreshAction;
        if (refresh != null) {
            refresh.setVisible(showRefresh);
        }
    }

    /**
     * Shows this overview again once the interval screen reports back.
     */
    private void navigateAway(NavigationController navigation, PushIntervalFragment intervalFragment) {
        navigation.show(this, this, null, 9);
    }

    /**
     * The no-connection-on-search-date hint shows with the date when HciUtils.hasPassingStop is
     * false for that date and list, and hides otherwise.
     */
    private void updateHintView(DateTime dateTime, ConnectionList list) {
        if (!HciUtils.hasPassingStop(dateTime, list)) {
            this.hintView.setDateText(dateTime);
            this.hintView.setHintText(R.string.haf_no_connection_date_of_search);
            this.hintView.setVisibility(View.VISIBLE);
        } else {
            this.hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the end of a P2W offline data download. Error, completion and cancel all re-enable
     * both P2W buttons and recompute their visibility on the UI thread; an error also shows a
     * short toast.
     */
    public class OfflineDownloadCallback extends ToastP2wCallback {
        public OfflineDownloadCallback() {
            super(ConnectionOverviewFragment.this.getContext());
        }

        @Override
        public void onError2(RequestResult result) {
            Context errorContext = context;
            Toast.makeText(errorContext, FormatUtils.getErrorText(errorContext, result), Toast.LENGTH_SHORT).show();
            enableButtons();
        }

        @Override
        public void onComplete() {
            enableButtons();
        }

        @Override
        public void onCancel() {
            enableButtons();
        }

        public final void enableButtons() {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ConnectionOverviewFragment.this.updateP2wButton.setEnabled(true);
                    ConnectionOverviewFragment.this.downloadP2wButton.setEnabled(true);
                    ConnectionOverviewFragment.updateOverlayButtons(ConnectionOverviewFragment.this);
                }
            });
        }
    }

    /**
     * later true pages to later connections, false to earlier ones; searching is flagged with
     * SCROLL_DOWN or SCROLL_UP before the scroll starts. Without a source or a shown list, a
     * dialog reports that no further scrolling is possible.
     */
    public class ScrollClickListener implements View.OnClickListener {
        public boolean later;

        public ScrollClickListener(boolean later) {
            this.later = later;
        }

        @Override
        public void onClick(View view) {
            Webbug.trackEvent(later ? "tripplanner-overview-later-pressed" : "tripplanner-overview-earlier-pressed");
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            if (fragment.searchSource != null && fragment.connections != null) {
                ConnectionOverviewFragment.setSearching(fragment, true,
                        later ? SearchEventListener.SearchEventType.SCROLL_DOWN : SearchEventListener.SearchEventType.SCROLL_UP);
                // scrollDown pages on with the forward scroll context, scrollUp with the
                // backward one (loadFirst/loadLast fetch the first/last connection)
                if (later) {
                    ConnectionOverviewFragment.this.searchSource.scrollDown();
                } else {
                    ConnectionOverviewFragment.this.searchSource.scrollUp();
                }
            } else {
                new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.haf_error_scroll_amount_reached)
                        .setCancelable(true).setPositiveButton(R.string.haf_ok, null).create().show();
            }
        }
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            ConnectionOverviewFragment.this.onRefresh();
        }
    }

    /**
     * Runs only after HciUtils.showUserAgreement. A connection without a stored subscription id
     * gets subscribed; one with an id gets unsubscribed.
     */
    public class PushClickListener implements View.OnClickListener {
        @Override
        public void onClick(View clickedView) {
            HciUtils.showUserAgreement(ConnectionOverviewFragment.this.getContext(), new Runnable() {
                @Override
                public void run() {
                    ConnectionView view = (ConnectionView) clickedView;
                    ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
                    Connection clicked = view.connection;
                    // No stored subscription matches this connection's checksum, so the tap
                    // subscribes. A connection that isPushable rejects gets an info dialog and
                    // nothing else.
                    if (PushAlertStorage.findIdByChecksum(fragment.getContext(), clicked) == null) {
                        Connection candidate = view.connection;
                        boolean pushable = ConnectionDetailScreen.isPushable(candidate, AppConfig.current.isSectionPushEnabled());
                        if (!pushable) {
                            new AlertDialog.Builder(fragment.getContext())
                                    .setTitle(R.string.haf_pushdialog_set_connection_alert)
                                    .setMessage(R.string.haf_connection_subscription_disabled)
                                    .setPositiveButton(R.string.haf_ok, new QuietDismissListener(fragment)).show();
                            return;
                        }
                        Connection selected = view.connection;
                        String lineNames;
                        if (AppConfig.current.isSectionPushEnabled()) {
                            StringBuilder builder = new StringBuilder();
                            boolean hasUnsupported = false;
                            // Collects the names of subscribed journeys, each followed by ", ",
                            // and flags any journey that is not. Example: journey A subscribed and
                            // B not give "A, ", trimmed to "A" for the confirmation.
                            for (int i = 0; i < selected.getSectionCount(); i++) {
                                ConnectionPart part = selected.getSection(i);
                                if (part instanceof Journey) {
                                    if (!part.isSubscribed()) {
                                        if (!TextUtils.isEmpty(((Journey) part).getHeadsign())) {
                                            fragment.getContext().getString(R.string.haf_title_stationlist_direction);
                                        }
                                        hasUnsupported = true;
                                    } else {
                                        builder.append(part.getName());
                                        builder.append(", ");
                                    }
                                }
                            }
                            // A partial-push confirmation is shown only when some journeys are
                            // unsupported, the con-section info mode is not NEGATIVE and at least one name
                            // was collected. Otherwise the subscription starts directly.
                            if (hasUnsupported && !AppConfig.current.getPushConsectionInfoMode().equals(MainConfig.PushConsectionInfoMode.NEGATIVE) && builder.length() > 0) {
                                lineNames = builder.substring(0, builder.length() - 2);
                            } else {
                                lineNames = null;
                            }
                        } else {
                            lineNames = null;
                        }
                        // The confirmation's OK continues through ConnectionViewDialogListener;
                        // cancel only dismisses it.
                        if (lineNames != null) {
                            new AlertDialog.Builder(fragment.getContext())
                                    .setTitle(R.string.haf_pushdialog_set_connection_alert)
                                    .setMessage(FormatUtils.getPartialPushMessage(fragment.getContext(), lineNames))
                                    .setPositiveButton(R.string.haf_ok, new ConnectionViewDialogListener(fragment, view))
                                    .setNegativeButton(R.string.haf_cancel, new SilentDismissListener(fragment)).show();
                            return;
                        }
                        fragment.subscribe(view);
                        return;
                    }
                    // With a stored id the tap unsubscribes: the id is read again and synced with
                    // a ConnectionDeleteCallback, and cancelling the dialog cancels the HTTP
                    // handle.
                    FormatUtils.trackPushAction(4, 2);
                    String subscriptionId = PushAlertStorage.findIdByChecksum(fragment.getContext(), view.connection);
                    if (subscriptionId != null) {
                        Context context = fragment.getContext();
                        HttpRequest handle = new HttpRequest(context);
                        ProgressDialog dialog = new ProgressDialog(fragment.getContext());
                        dialog.setOnCancelListener(new CancelLoadListener(fragment, handle));
                        AppSupport.createMapCache(fragment.getContext(), handle).syncSingleAsync(subscriptionId, new ConnectionDeleteCallback(fragment, dialog, view));
                    }
                }
            });
        }
    }

    /**
     * Starts a task only when the new checked state differs from the stored paused state, and then
     * flips that state. Example: not paused, false, and the user checks it, true:
     * subscribeOrPause(true) pauses today.
     */
    public class PauseTodayListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            if (checked != ConnectionOverviewFragment.this.subscription.isLaterThanNow()) {
                ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
                fragment.subscribeOrPause(!fragment.subscription.isLaterThanNow());
            }
        }
    }

    /**
     * Dispatches by view identity: messages opens the push messages screen for the subscription
     * id, pause and resume call subscribeOrPause, modify opens the interval screen.
     */
    public class PushButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            if (view == fragment.messagesButton) {
                PushMessagesFragment screen = new PushMessagesFragment(fragment.talnolorContext, fragment, fragment.subscription.readIdFromJson());
                ConnectionOverviewFragment.this.getNavigator().show(screen, ConnectionOverviewFragment.this, "push", 7);
            } else if (view == fragment.pauseTodayButton) {
                fragment.subscribeOrPause(true);
            } else if (view == fragment.resumeTodayButton) {
                fragment.subscribeOrPause(false);
            } else if (view == fragment.modifyButton) {
                fragment.openIntervalScreen();
            }
        }
    }

    /**
     * Opens the detail screen for the tapped row. The tracking event carries the selected group id
     * when one exists. firstOrLast tells the detail screen that the row sits at the FIRST or LAST
     * position, and the current searchSource goes along with the adapter's list.
     */
    public class ConnectionClickListener implements CustomListView.ItemClickListener {
        @Override
        public void onItemClick(ViewGroup parent, View view, int position) {
            ConnectionGroupController controller = ConnectionOverviewFragment.this.groupController;
            String groupId;
            Webbug.KeyValue param;
            if (controller != null && (groupId = controller.selectionStore.selectedGroupId) != null) {
                param = new Webbug.KeyValue("type", groupId);
            } else {
                param = null;
            }
            Webbug.trackEvent("tripplanner-overview-result-pressed", param);
            ConnectionListAdapter adapter = ConnectionOverviewFragment.this.listAdapter;
            Connection connection = adapter.getConnectionAt(position);
            ConnectionList list = adapter.sourceProvider;
            boolean firstOrLast = adapter.getPositionType(position) == ConnectionListAdapter.ConnectionPosition.FIRST
                    || adapter.getPositionType(position) == ConnectionListAdapter.ConnectionPosition.LAST;
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            fragment.selectedConnection = connection;
            ConnectionDetailScreen details = new ConnectionDetailScreen(fragment.talnolorContext, fragment, connection, list, fragment.searchSource, firstOrLast, null);
            details.detailHost = fragment;
            fragment.talnolorContext.getNavigation().show(details, ConnectionOverviewFragment.this, 7);
        }
    }

    /**
     * Registered by performSearch and ensureSearchSource and moved between sources by
     * switchToGroup. Results arrive through onEventAt and onSearchDone, group announcements
     * through onGroupChanged, and failures through onError2 and onCancel, which share showError.
     */
    public class ConnectionLoadListener implements SearchEventListener, ConnectionGroupService2.ConnectionGroupListener {
        // The outer screen, read by ConnectionLoadedRunnable and ConnectionSortedRunnable.
        public final ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;

        /**
         * Ends the search state and refreshes the messages. With a list already shown, the message
         * appears only as a toast while the fragment is visible. Without results it becomes the
         * list's filter text and the matrix error, and the earlier, now and later buttons are
         * hidden.
         */
        public final void showError(CharSequence message) {
            ConnectionOverviewFragment.setSearching(ConnectionOverviewFragment.this, false, SearchEventListener.SearchEventType.SEARCH);
            ConnectionOverviewFragment.updateMessages(ConnectionOverviewFragment.this, ConnectionOverviewFragment.this.connections);
            ConnectionList list = ConnectionOverviewFragment.this.connections;
            if (list != null && list.getConnectionCount() > 0) {
                if (ConnectionOverviewFragment.this.isVisible()) {
                    ViewUtilsKt.showToast(ConnectionOverviewFragment.this.getContext(), message, 0);
                }
            } else {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
                        fragment.listAdapter.setFilterText(message);
                        MatrixView matrix = fragment.matrixView;
                        if (matrix != null) {
                            matrix.setMatrixConnections(new ArrayList<ImageEntryList>());
                            fragment.matrixView.setErrorVisible(true);
                            fragment.matrixView.setErrorText(message);
                        }
                        Button earlier = fragment.earlierButton;
                        if (earlier != null) {
                            earlier.setVisibility(View.GONE);
                        }
                        Button now = fragment.nowButton;
                        if (now != null) {
                            now.setVisibility(View.GONE);
                        }
                        Button later = fragment.laterButton;
                        if (later != null) {
                            later.setVisibility(View.GONE);
                        }
                        if (fragment.rootView != null) {
                            AppUtils.runOnUiThread(new UpdateViewsRunnable(fragment, true));
                        }
                    }
                });
            }
        }

        @Override
        public void onError2(RequestResult result) {
            showError(FormatUtils.getErrorText(ConnectionOverviewFragment.this.getContext(), result));
            FormatUtils.showDialogWithListener(ConnectionOverviewFragment.this.getContext(), VersionInfo.VersionState.DENIED, null);
        }

        /**
         * Group requests starting or finishing toggle refreshing, and the progress view is updated
         * on the UI thread each time.
         */
        @Override
        public void onRequestsStarted() {
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            fragment.refreshing = true;
            AppUtils.runOnUiThread(new UpdateProgressRunnable(fragment));
        }

        @Override
        public void onCancel() {
            showError(ConnectionOverviewFragment.this.getContext().getString(R.string.haf_search_cancelled));
        }

        /**
         * Clears any earlier no-result or error text from the list while the new search runs.
         */
        @Override
        public void onEventStarted(SearchEventListener.SearchEventType type) {
            ConnectionOverviewFragment.setSearching(ConnectionOverviewFragment.this, true, type);
            ConnectionOverviewFragment.this.listAdapter.setFilterText("");
            ConnectionOverviewFragment.updateMessages(ConnectionOverviewFragment.this, ConnectionOverviewFragment.this.connections);
        }

        /**
         * An event without data: the list falls back to the no-connection text, and the matrix is
         * rebuilt only when nothing is shown, which makes it display its error unless a scroll
         * flag is pending.
         */
        @Override
        public void onEvent(SearchEventListener.SearchEventType type) {
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            fragment.listAdapter.setFilterText(fragment.getContext().getText(R.string.haf_no_connection));
            ConnectionOverviewFragment.setSearching(fragment, false, type);
            ConnectionList list = fragment.connections;
            if (list == null || list.getConnectionCount() == 0) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConnectionOverviewFragment.refreshMatrix(ConnectionOverviewFragment.this);
                    }
                });
            }
            FormatUtils.showDialogWithListener(fragment.getContext(), VersionInfo.VersionState.DENIED, null);
        }

        @Override
        public void onEventAt(SearchEventListener.SearchEventType type, ConnectionList list) {
            // Dispatch by event ordinal: 0 and 1 with a list post ConnectionLoadedRunnable, 3 and
            // 4 count a scroll and post ConnectionSortedRunnable, 5 and 6 replace the shown list
            // at once, and 2 or any other ordinal is ignored.
            int ordinal = type.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 3 && ordinal != 4) {
                    if (ordinal == 5 || ordinal == 6) {
                        ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
                        ConnectionListAdapter adapter = fragment.listAdapter;
                        // This branch throws unless the list adapter is a
                        // ConnectionListAdapter.
                        if (!(adapter instanceof ConnectionListAdapter)) {
                            throw new IllegalStateException("Suche nach erster/letzter Fahrt darf nur im normalen Anfragemodus stattfinden!");
                        }
                        // The list is swapped on the calling thread, then the filter text is
                        // cleared and the messages, announcement and date hint are updated.
                        fragment.connections = list;
                        adapter.sourceProvider = list;
                        adapter.setFilterText((CharSequence) null);
                        fragment.listAdapter.refresh();
                        ConnectionOverviewFragment.updateMessages(fragment, list);
                        LinearLayout listView = fragment.connectionList;
                        if (listView != null) {
                            listView.announceForAccessibility(fragment.getContext().getString(R.string.haf_descr_conn_loaded));
                        }
                        fragment.showSearchDateHint();
                    }
                } else {
                    ConnectionOverviewFragment.this.scrollCount++;
                    AppUtils.runOnUiThread(new ConnectionSortedRunnable(this, list));
                }
            } else if (list != null) {
                AppUtils.runOnUiThread(new ConnectionLoadedRunnable(this, list));
            }
        }

        /**
         * Handled like a first result: a non-null list is posted through ConnectionLoadedRunnable,
         * a null list is ignored.
         */
        @Override
        public void onSearchDone(Connection connection, ConnectionList list) {
            if (list != null) {
                AppUtils.runOnUiThread(new ConnectionLoadedRunnable(this, list));
            }
        }

        /**
         * Called per group of the group service. Expandable mode builds one collapsible view per
         * group, wires its header to the group's source and expands it when the group is
         * auto-shown. Tabbed mode loads the source into the tab and list adapters and switches to
         * the group when it is the selected one, or when the stored selection names no configured
         * group.
         */
        @Override
        public void onGroupChanged(ConnectionGroupConfiguration configuration) {
            ConnectionGroupService2 service = ConnectionOverviewFragment.this.groupService;
            String groupId = configuration.getId();
            SearchEventSource source = service.groups.get(groupId);
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            if (fragment.groupMode == MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
                ExpandableGroupAdapter adapter = (ExpandableGroupAdapter) fragment.listAdapter;
                ExpandView view = (ExpandView) LayoutInflater.from(adapter.host.getContext())
                        .inflate(R.layout.haf_view_expandable_grouped_connection, null);
                ConnectionExpandContent header = new ConnectionExpandContent(adapter.host.getContext());
                ConnectionOverviewController resultListener = new ConnectionOverviewController(adapter, header);
                synchronized (source) {
                    source.listeners.add(resultListener);
                }
                view.contentProvider = header;
                view.rebuild();
                header.expandableView.setRightCommandButtonDescription(adapter.context.getString(R.string.haf_descr_details_hide));
                header.expandableView.setRightCommandButtonListener(new ExpandIconBinder(view, null, adapter.host));
                header.expandableView.setTitleText(configuration.getName() != null ? configuration.getName() : FormatUtils.getStringResourceOr(adapter.context, configuration.getNameId(), null));
                ConnectionExpandController expandListener = new ConnectionExpandController(view, adapter.host, source, header, configuration);
                // The contains check keeps an equal listener from being added twice to the same
                // view.
                if (!view.expandListeners.contains(expandListener)) {
                    view.expandListeners.add(expandListener);
                }
                adapter.expandViews.add(view);
                adapter.refresh();
                if (configuration.isAutoShow()) {
                    view.setExpanded(true);
                }
            } else {
                ConnectionGroupController controller = fragment.groupController;
                synchronized (controller) {
                    controller.getToggleAdapter().loadConnections(configuration, source);
                    if (controller.getGroupListAdapter() != null) {
                        controller.getGroupListAdapter().loadConnections(configuration, source);
                    }
                }
                ConnectionOverviewFragment current = ConnectionOverviewFragment.this;
                if (current.groupConfigs.containsGroup(current.groupController.selectionStore.selectedGroupId)) {
                    if (configuration.getId().equals(ConnectionOverviewFragment.this.groupController.selectionStore.selectedGroupId)) {
                        ConnectionOverviewFragment.switchToGroup(ConnectionOverviewFragment.this, configuration);
                    }
                } else {
                    ConnectionOverviewFragment.switchToGroup(ConnectionOverviewFragment.this, configuration);
                }
            }
            ConnectionOverviewFragment.updateMessages(ConnectionOverviewFragment.this, ConnectionOverviewFragment.this.connections);
        }

        @Override
        public void onRequestsFinished() {
            ConnectionOverviewFragment fragment = ConnectionOverviewFragment.this;
            fragment.refreshing = false;
            AppUtils.runOnUiThread(new UpdateProgressRunnable(fragment));
        }

        /**
         * Raw data and completion events need no handling on this screen.
         */
        @Override
        public void onData(byte[] data) {
        }

        @Override
        public void onComplete() {
        }
    }
}
