/*
 * Builds the tab sets of a history panel. Each setupFor method calls TabHostView.setup with the
 * configured tab style and a FragmentManager, fills a fresh list of TabDefinitions through the add
 * helpers, and passes it to setTabDefinitions. Every helper works the same way: it wraps one store
 * from StoreRegistry or StoreHolder in a HistoryViewModel.Builder, creates a HistoryFragment for
 * it, sets click listeners on the fragment and, when present, its adapter, and appends a
 * TabDefinition with an id, title and icon. AppConfig feature flags decide whether several of
 * these tabs exist, so a setup call can end with fewer tabs than requested, even none.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.favorite.FilteredStore;
import app.favorite.RelationFilter;
import app.favorite.ResultFilter;
import app.favorite.ResultHistory;
import app.favorite.Store;
import app.favorite.StoreHolder;
import app.favorite.StoreRegistry;
import app.ui.location.LocationSelector;
import app.flyout.data.LocationItem;
import app.map.layers.EmptyMapListener;
import app.kids.request.NavigationScreenProvider;
import app.ui.TabDefinition;
import app.history.adapter.HistoryAdapter;
import app.history.fragment.HistoryFragment;
import app.history.model.HistoryViewModel;
import app.search.select.HistoryConnectionSelectListener;
import app.search.select.HistoryFavoriteSelectListener;
import app.search.select.LocationInfoSelectListener;
import app.search.select.LocationPopupMenuListener;
import app.search.select.LocationSelectListener;
import app.search.select.MyTripsSelectListener;
import app.search.select.NearbyRalneVikListener;
import app.search.select.RalneVikListener;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.ArrayList;
import java.util.List;

public class QuickInputPanel extends TabHostView {

    /**
     * Target of ProductSelectionListener; this class never assigns it, so it must be set before
     * that listener fires.
     */
    public LocationSelector historyHandler;

    public QuickInputPanel(final Context context, AttributeSet attrs) {
        super(context, attrs);
        disableFocusInTouchMode();
    }

    public QuickInputPanel(final Context context) {
        super(context);
        disableFocusInTouchMode();
    }

    /**
     * Stops a touch from moving focus onto the panel container.
     */
    public final void disableFocusInTouchMode() {
        setFocusableInTouchMode(false);
    }

    public TabType getHistoryTabStyle() {
        // Matching is exact and case-sensitive; a missing or unknown value gives TEXT.
        switch (AppConfig.current.getOrDefault("HISTORY_TAB_STYLE", "TEXT")) {
            case "CUSTOM":
                return TabType.CUSTOM;
            case "ICON":
                return TabType.ICON;
            default:
                return TabType.TEXT;
        }
    }

    /**
     * Future trips come first, then past trips; both depend on ENABLE_STORED_CONNECTIONS, so with
     * that flag off the list stays empty.
     */
    public void setupForSavedTrips(MainScreenHost activity, FragmentManager fragmentManager) {
        super.setup(getHistoryTabStyle(), fragmentManager);
        List<TabDefinition> tabs = new ArrayList<>();

        addFutureStoredConnectionsTab(activity, tabs);

        if (AppConfig.current.featureFlags.getBoolean("ENABLE_STORED_CONNECTIONS", false)) {
            HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getFavorites());
            builder.emptyTitleRes = R.string.haf_no_past_trips;
            HistoryViewModel viewModel = new HistoryViewModel(builder);

            HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
            MyTripsSelectListener selectListener = new MyTripsSelectListener(activity);
            historyFragment.itemClickListener = selectListener;
            // The adapter can be null here, so the listener is also stored on the fragment itself.
            HistoryAdapter adapter = historyFragment.adapter;
            if (adapter != null) {
                adapter.itemClickListener = selectListener;
            }
            tabs.add(new TabDefinition("PAST_STORED_CONNECTION", R.string.haf_history_title_past_trips, R.drawable.haf_ic_journey, historyFragment));
        }

        setTabDefinitions(tabs);
    }

    /**
     * Adds nothing when ENABLE_STORED_CONNECTIONS is off. Besides item clicks, the fragment and
     * its adapter get a general click listener that shows a NavigationScreenProvider screen
     * request on the host's navigation.
     */
    public void addFutureStoredConnectionsTab(MainScreenHost activity, List<TabDefinition> tabs) {
        if (!AppConfig.current.featureFlags.getBoolean("ENABLE_STORED_CONNECTIONS", false)) {
            return;
        }

        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getNotFavorites());
        builder.emptyTitleRes = R.string.haf_no_future_trips;
        builder.emptySubtitleRes = R.string.haf_add_future_trips;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment fragment = HistoryFragment.newInstance(activity, viewModel);
        final MyTripsSelectListener selectListener = new MyTripsSelectListener(activity);
        fragment.itemClickListener = selectListener;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = selectListener;
        }
        final View.OnClickListener listener = v -> new NavigationScreenProvider.ScreenRequest(activity).show(activity.getNavigation());
        fragment.clickListener = listener;
        adapter = fragment.adapter;
        if (adapter != null) {
            adapter.clickListener = listener;
        }

        tabs.add(new TabDefinition("FUTURE_STORED_CONNECTION", R.string.haf_history_title_future_trips, R.drawable.haf_ic_journey, fragment));
    }

    /**
     * Adds nothing when the flag is off; the tab lists StoreRegistry.getFlagStore() under id "st".
     */
    public void addSavedConnectionsTab(MainScreenHost activity, List<TabDefinition> tabs) {
        if (!AppConfig.current.featureFlags.getBoolean("ENABLE_STORED_CONNECTIONS", false)) {
            return;
        }

        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getFlagStore());
        builder.emptyTitleRes = R.string.haf_no_saved_trips;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
        MyTripsSelectListener selectListener = new MyTripsSelectListener(activity);
        historyFragment.itemClickListener = selectListener;
        HistoryAdapter adapter = historyFragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = selectListener;
        }
        tabs.add(new TabDefinition("st", R.string.haf_history_title_conndetails, R.drawable.haf_ic_journey, historyFragment));
    }

    /**
     * Sets up the tabs listed in tabIds.
     *
     * @param activity MainScreen from current activity
     * @param fragmentManager FragmentManager from activity
     * @param tabIds list of tabs to display
     * @param showRalneVikForConnections if true, the connections tab shows take-me-there entries
     */
    public void setupForStandaloneView(MainScreenHost activity, FragmentManager fragmentManager, String[] tabIds, boolean showRalneVikForConnections) {
        // Tabs appear in tabIds order; unknown ids are skipped and repeated ids add repeated tabs.
        // showRalneVikForConnections affects only the CONNECTION tab.
        super.setup(getHistoryTabStyle(), fragmentManager);
        List<TabDefinition> tabs = new ArrayList<>();

        for (String id : tabIds) {
            switch (id) {
                case "CONNECTION":
                    // Each connections tab gets a new HistoryConnectionSelectListener built from
                    // the host's navigation and the host itself.
                    addConnectionsTab(activity, tabs, false, showRalneVikForConnections, new HistoryConnectionSelectListener(activity.getNavigation(), activity));
                    break;
                case "STORED_CONNECTION":
                    // Gives no tab when stored connections are disabled.
                    addSavedConnectionsTab(activity, tabs);
                    break;
                case "STATIONTABLE":
                    // Gives no tab unless STBOARD_SHOW_STBOARD_FAVORITES is on.
                    addFavoritesTab(activity, tabs, false, new HistoryFavoriteSelectListener(activity));
                    break;
                case "LOCATION":
                    // The flag picks a popup menu listener over the info listener; favorites and
                    // RalneVik stay off for this tab and no RalneVik listener is passed.
                    if (AppConfig.current.featureFlags.getBoolean("HISTORY_SHOW_LOCATION_MENU", false)) {
                        addLocationsTab(activity, tabs, false, new LocationPopupMenuListener(activity), false, null);
                    } else {
                        addLocationsTab(activity, tabs, false, new LocationInfoSelectListener(activity), false, null);
                    }
                    break;
                default:
            }
        }
        setTabDefinitions(tabs);
    }

    /**
     * With online widgets enabled the tabs show live history, otherwise relation tabs filtered
     * from the shared result history; the caller's listener handles selection in every tab.
     * Example: {"CONNECTION","STATIONTABLE"} with online widgets on and the favorites flag off
     * gives a connections tab, then a stations tab.
     */
    public void setupForWidgetCreation(MainScreenHost activity, FragmentManager fragmentManager, final LocationSelectListener onHistorySelectedListener, String[] showOnlineTabs) {
        super.setup(getHistoryTabStyle(), fragmentManager);
        // Capacity 1 is only a starting size; the list grows if more ids match.
        List<TabDefinition> tabs = new ArrayList<>(1);
        if (AppConfig.current.isOnlineWidgetsEnabled()) {
            for (String tab : showOnlineTabs) {
                switch (tab) {
                    case "CONNECTION":
                        addConnectionsTab(activity, tabs, false, false, onHistorySelectedListener);
                        break;
                    case "STATIONTABLE":
                        // With the flag on, a favorites tab replaces the stations tab;
                        // addFavoritesTab checks the same flag again, so here it always adds its
                        // tab.
                        if (AppConfig.current.featureFlags
                                .getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false)) {
                            addFavoritesTab(activity, tabs, false, onHistorySelectedListener);
                        } else {
                            addStationsTab(activity, tabs, false, onHistorySelectedListener);
                        }
                        break;
                    default:
                }
            }
        } else {
            for (String tab : showOnlineTabs) {
                switch (tab) {
                    case "CONNECTION":
                        addConnectionRelationsTab(activity, tabs, false, R.string.haf_nav_title_planner, onHistorySelectedListener);
                        break;
                    case "STATIONTABLE":
                        addStationRelationsTab(activity, tabs, false, R.string.haf_nav_title_timetable, onHistorySelectedListener);
                        break;
                    default:
                }
            }
        }
        setTabDefinitions(tabs);
    }

    /**
     * Returns the fragment so callers can keep a handle to it; the tab id is "loc".
     */
    public HistoryFragment addLocationsTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites,
                                           LocationSelectListener listener,
                                           boolean showRalneVik,
                                           NearbyRalneVikListener ralneVikListener) {
        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getLocationList());
        builder.allowFavorites = allowFavorites;
        builder.emptyTitleRes = R.string.haf_history_locations_hint;
        builder.showRalneVik = showRalneVik;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment fragment = HistoryFragment.newInstance(activity, viewModel);
        // May be null, as setupForStandaloneView passes.
        fragment.ralneVikListener = ralneVikListener;
        fragment.itemClickListener = listener;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
        tabs.add(new TabDefinition("loc", R.string.haf_history_title_locations, R.drawable.haf_ic_spot, fragment));

        return fragment;
    }

    /**
     * Returns the fragment; the tab lists StoreRegistry.getStations() under id "st".
     */
    public HistoryFragment addStationsTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites, LocationSelectListener listener) {
        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getStations());
        builder.allowFavorites = allowFavorites;
        builder.emptyTitleRes = R.string.haf_history_stations_hint;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
        historyFragment.itemClickListener = listener;
        HistoryAdapter adapter = historyFragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
        tabs.add(new TabDefinition("st", R.string.haf_history_title_stations, R.drawable.haf_ic_spot, historyFragment));

        return historyFragment;
    }

    /**
     * Static, so it needs no panel instance; when the favorites flag is off it returns and leaves
     * tabs unchanged.
     */
    public static void addFavoritesTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites, HistoryAdapter.ItemClickListener clickListener) {
        if (!AppConfig.current.featureFlags.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false)) {
            return;
        }

        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getActiveList());
        builder.allowFavorites = allowFavorites;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment fragment = HistoryFragment.newInstance(activity, viewModel);
        fragment.itemClickListener = clickListener;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = clickListener;
        }
        tabs.add(new TabDefinition("str", R.string.haf_history_title_stationtables, R.drawable.haf_menu_timetable_inactive, fragment));
    }

    /**
     * Static helper for the connection history tab with id "cr".
     */
    public static void addConnectionsTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites, boolean showRalneVik, final HistoryAdapter.ItemClickListener listener) {
        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(StoreRegistry.getHistoryList());
        builder.allowFavorites = allowFavorites;
        builder.emptyTitleRes = R.string.haf_history_connections_hint;
        builder.showRalneVik = showRalneVik;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
        // The take-me-there listener is set even when showRalneVik is false. It forwards
        // selections to MainConfig's history callback.
        historyFragment.ralneVikListener = new RalneVikListener(activity.getContext(), activity.getNavigation(), activity, MainConfig.instance.getOnHistoryItemSelected());
        historyFragment.itemClickListener = listener;
        HistoryAdapter adapter = historyFragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
        tabs.add(new TabDefinition("cr", R.string.haf_history_title_connections, R.drawable.haf_ic_connection, historyFragment));
    }

    public void addConnectionRelationsTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites, int titleId, final HistoryAdapter.ItemClickListener listener) {
        // Creates a filtered view over StoreHolder.getStore() on first use and caches it in the
        // static StoreHolder.historyStore, so later calls and other panels reuse the same
        // instance.
        if (StoreHolder.historyStore == null) {
            ResultHistory preStore = StoreHolder.getStore();
            ResultFilter filter = new ResultFilter();
            StoreHolder.historyStore = new FilteredStore<>(preStore, filter);
        }
        Store store = StoreHolder.historyStore;
        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(store);
        builder.allowFavorites = allowFavorites;
        builder.emptyTitleRes = R.string.haf_history_relations_hint;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
        historyFragment.itemClickListener = listener;
        HistoryAdapter adapter = historyFragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
        // titleId -1 picks the default relations title with id "cro"; any other title appends its
        // resolved string to "cro". Example: a title resolving to "Planner" gives id "croPlanner".
        if (titleId == -1) {
            tabs.add(new TabDefinition("cro", R.string.haf_history_title_relations, R.drawable.haf_ic_offline_conn, historyFragment));
        } else {
            String id = "cro" + activity.getContext().getResources().getString(titleId);
            tabs.add(new TabDefinition(id, titleId, R.drawable.haf_ic_offline_conn, historyFragment));
        }
    }

    public void addStationRelationsTab(MainScreenHost activity, List<TabDefinition> tabs, boolean allowFavorites, int titleId, final HistoryAdapter.ItemClickListener listener) {
        // Same lazy creation, with RelationFilter, cached in StoreHolder.favoriteStore.
        if (StoreHolder.favoriteStore == null) {
            ResultHistory preStore = StoreHolder.getStore();
            RelationFilter filter = new RelationFilter();
            StoreHolder.favoriteStore = new FilteredStore<>(preStore, filter);
        }
        Store store = StoreHolder.favoriteStore;
        HistoryViewModel.Builder builder = new HistoryViewModel.Builder<>(store);
        builder.allowFavorites = allowFavorites;
        builder.emptyTitleRes = R.string.haf_history_relations_hint;
        HistoryViewModel viewModel = new HistoryViewModel(builder);

        HistoryFragment historyFragment = HistoryFragment.newInstance(activity, viewModel);
        historyFragment.itemClickListener = listener;
        HistoryAdapter adapter = historyFragment.adapter;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
        // Builds ids the same way as addConnectionRelationsTab, but with the offline station icon.
        if (titleId == -1) {
            tabs.add(new TabDefinition("cro", R.string.haf_history_title_relations, R.drawable.haf_ic_offline_station, historyFragment));
        } else {
            String id = "cro" + activity.getContext().getResources().getString(titleId);
            tabs.add(new TabDefinition(id, titleId, R.drawable.haf_ic_offline_station, historyFragment));
        }
    }

    /**
     * Inner, non-static class, so it can reach historyHandler; it overrides only onUpdated.
     */
    public class ProductSelectionListener extends EmptyMapListener {
        @Override
        public void onUpdated(LocationItem location) {
            // Passes the item's location on to historyHandler, which must be non-null by the time
            // this fires.
            historyHandler.setLocation(location.location, 10000);
        }
    }
}
