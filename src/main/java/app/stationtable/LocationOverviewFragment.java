/*
 * Station table screen with a tab host of departure, arrival or info pages, a location head, an
 * options overlay, a product filter shown as overlay or bar according to configuration, and an
 * optional live map. onAttach creates the three menu items hidden, then onCreateView inflates the
 * layout and wires LiveData of viewModel.presenter, productGroups and stationTableProvider to the
 * observer classes, all bound to the fragment's lifecycle. Selecting a tab posts its TabType to
 * presenter.mode, which drives the options menu and, with dynamic filter data, the available
 * product mask. viewModel and tabDefinitions must be set before onCreateView, and savedTab carries
 * the selected tab across view recreation.
 */
package app.stationtable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.hci.HciUtils;
import app.binding.LiveDataBinder;
import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.common.AppState;
import app.util2.ViewUtilsKt;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.livemap.controller.LiveMapController;
import app.map.overlay2.AbstractMarkerLayer;
import app.wellalin.ui.StationTableLiveData;
import app.stationtable2.LiveDataIntSetter;
import app.stationtable2.WellaLinModeSettings;
import app.stationtable2.StationTableCounters;
import app.ui.TabDefinition;
import app.trm.TrmScreen;
import app.trm.TrmState;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.location.stationtable.StationTableOverviewOptions;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.view.JourneyDirectionView;
import de.talnolor.ui.view.LocationView;
import de.talnolor.ui.view.OptionDescriptionView;
import de.talnolor.ui.view.ProductFilterBar;
import de.talnolor.ui.view.TabHostView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class LocationOverviewFragment extends LiveDataBinder {
    /**
     * Supplies every LiveData this screen observes; onCreateView dereferences it throughout, so it
     * must be assigned before the view is created.
     */
    public StationTableViewModel viewModel;
    public PageFragment pageFragment;
    public List<TabDefinition> tabDefinitions;
    public TabHostView tabHostView;
    public View overviewContainer;
    /**
     * Tab index restored in onCreateView and stored again in onDestroyView, so a recreated view
     * reopens the last tab.
     */
    public int savedTab;
    /**
     * Position of each TabType in the tab host, read by InfoClickListener; a Hashtable accepts no
     * null keys or values.
     */
    public Map<TabType, Integer> tabPositions = new Hashtable<>();

    public BasicMapScreen liveMapScreen;
    /**
     * Chooses LOCATION_DETAILS or DEPARTURE_RESULTS as the screen reported by getStartAction.
     */
    public boolean isLocationDetails;

    /**
     * Created hidden in onAttach; OptionsVisibilityObserver shows it and the overlay's counter
     * observer switches its icon between the plain and active filter forms.
     */
    public MenuItemModel optionsMenuItem;
    public MenuItemModel mapMenuItem;
    public MenuItemModel listMenuItem;

    /**
     * Station layer added to a map in supportsMapScreen and kept so restoreMapOverlays can remove
     * it again.
     */
    public AbstractMarkerLayer mapViewport;
    public StationTableOverviewOptions stationTableOptions;

    /**
     * Switches the live map on.
     */
    private void requestMapTab() {
        // postValue delivers on the main thread later, so observers of filterEnabled see the
        // change only after this returns.
        viewModel.presenter.filterEnabled.postValue(true);
    }

    private void requestListTab() {
        // Counterpart of requestMapTab: posts false to the same filterEnabled flag.
        viewModel.presenter.filterEnabled.postValue(false);
    }

    private void setCountdownOption(Boolean countdown) {
        // A null setting counts as off; updateChecked runs in both branches so the overlay's
        // switches always match the flag.
        if (countdown != null && countdown) {
            stationTableOptions.countdownSelected = true;
            stationTableOptions.updateChecked();
        } else {
            stationTableOptions.countdownSelected = false;
            stationTableOptions.updateChecked();
        }
    }

    private void setGroupOption(Boolean group) {
        // Same pattern as setCountdownOption, for the line grouping switch.
        if (group != null && group) {
            stationTableOptions.lineSelected = true;
            stationTableOptions.updateChecked();
        } else {
            stationTableOptions.lineSelected = false;
            stationTableOptions.updateChecked();
        }
    }

    private void updateAccessibility(int index) {
        if (index == 0) {
            // overlay is visible, hide the content behind it from accessibility services
            overviewContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else {
            // Any nonzero value restores automatic accessibility, so the content behind the
            // overlay is read again.
            overviewContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }

    /**
     * Back press action: closes the options overlay if it is open, otherwise hands over to the navigator.
     */
	public final void toggleOptionsPanel() {
        // Depends on stationTableOptions, which bindOptionsOverlay assigns.
        if (stationTableOptions.getVisibility() == View.VISIBLE) {
            stationTableOptions.setVisibility(View.GONE);
        } else {
            getNavigator().navigateTo(pageFragment, null, 9);
        }
    }

    /**
     * Action of the options menu item: shows or hides the options overlay.
     */
    public final void toggleOverlayVisibility() {
        if (stationTableOptions.getVisibility() == View.VISIBLE) {
            stationTableOptions.setVisibility(View.GONE);
        } else {
            stationTableOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Layouts without journey_details_head bind nothing; otherwise the head is visible only while
     * hasStationDetails is true and follows the journey and its departure and arrival times.
     */
    public final void bindJourneyHead(View root) {
        JourneyDirectionView directionView = root.findViewById(R.id.journey_details_head);
        if (directionView != null) {
            // Local of a different type that shadows the field: the overlay manager's view model.
            app.stationtable2.StationTableViewModel viewModel = this.viewModel.overlayManager;
            AppUtils.bindVisibleOrGone(directionView, this, viewModel.hasStationDetails);

            viewModel.stationDetails.observe(this, directionView::setJourney);
            viewModel.journeyTimes.observe(this, directionView::setDepArrTimes);

        }
    }

    public final void bindOptionsOverlay(View root) {
        // Stays null when the layout has no overlay, and then nothing below is bound.
        stationTableOptions = root.findViewById(R.id.opts_overlay);
        if (stationTableOptions == null) {
            return;
        }

        final StationTableOverviewOptions overlayOptions = this.stationTableOptions;
        final WellaLinModeSettings opts = viewModel.stationTableProvider;

        // Each emitted setting is copied into the overlay's switch state through setGroupOption
        // and setCountdownOption.
        opts.groupedSetting.observe(this, this::setGroupOption);
        opts.countdownSetting.observe(this, this::setCountdownOption);
        overlayOptions.setCallback(new StationTableCallbacks(opts));
        overlayOptions.setCountdownVisibility(opts.countdownOn);
        overlayOptions.setGroupVisibilty(opts.groupedOn);
        overlayOptions.setVisibilityCallback(this::updateAccessibility);

        // OVERLAY and BAR are values of the same configuration key, so at most one of this overlay
        // filter and the filter bar in onCreateView is wired.
        if ("OVERLAY".equals(AppConfig.current.getString("STATION_TABLE_PRODUCT_FILTER_TYPE"))) {
            final StationTableCounters groups = viewModel.productGroups;
            // counter holds the selected products as a bitmask; null counts as 0, any nonzero
            // selection switches the options icon to its active form, and invalidateOptionsMenu
            // makes the menu redraw it.
            groups.counter.observe(this, products -> {
                products = products != null ? products : 0;
                overlayOptions.setSelectedProducts(products);
                if (products != 0)
                    optionsMenuItem.setIconResId(R.drawable.haf_action_stationtable_filter_active);
                else
                    optionsMenuItem.setIconResId(R.drawable.haf_action_stationtable_filter);

                getActivity().invalidateOptionsMenu();
            });
            // initialCount is the mask of available products; the filter section shows only for a
            // positive mask, so 0, or a mask with the top bit set, hides it.
            groups.initialCount.observe(this, (availableProductBitmask) -> {
                availableProductBitmask = availableProductBitmask != null ? availableProductBitmask : 0;
                overlayOptions.setProductFilterVisibilty(availableProductBitmask > 0);
                overlayOptions.setAvailableProducts(availableProductBitmask, groups.limit);
            });
            // Set now, before the observers above first deliver once the lifecycle starts, so the
            // first initialCount value can still hide it.
            overlayOptions.setProductFilterVisibilty(true);
            // Selections made in the overlay go to a LiveDataIntSetter over groups.counter, the
            // same LiveData observed above.
            overlayOptions.setOnSelectionChangedListener(new LiveDataIntSetter(groups.counter));
        } else
            overlayOptions.setProductFilterVisibilty(false);
    }

    @Override
    public TrmState getStartAction() {
        // The location is null when locationLive has no value yet.
        TrmScreen screen = isLocationDetails ? TrmScreen.LOCATION_DETAILS : TrmScreen.DEPARTURE_RESULTS;
        return new TrmState(screen, TrmLocationType.DEPARTURE, viewModel.locationLive.getValue());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // All three actions start invisible; observers attached in onCreateView decide when to
        // show them.
        setMenuPending();
        backPressAction = this::toggleOptionsPanel;
        optionsMenuItem = addAction(R.string.haf_options, R.drawable.haf_action_stationtable_filter, MenuItem.SHOW_AS_ACTION_NEVER, this::toggleOverlayVisibility).setVisible(false);
        mapMenuItem = addAction(R.string.haf_show_map, R.drawable.haf_action_map, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT, this::requestMapTab).setVisible(false);
        listMenuItem = addAction(R.string.haf_show_list, R.drawable.haf_action_connection, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT, this::requestListTab).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.haf_screen_location_overview, container, false);

        overviewContainer = root.findViewById(R.id.location_overview_container);

        tabHostView = root.findViewById(R.id.tabHost_view_stationtable);
        tabHostView.setup(TabHostView.TabType.TEXT, getChildFragmentManager());
        // Focusable in touch mode only when this fragment is the navigator's current page.
        tabHostView.setFocusableInTouchMode(getNavigator().getCurrentPage(true) == this);
        // The tab host does not keep its own last tab; savedTab restores it instead.
        tabHostView.setSaveLastTab(false);
        tabHostView.setTabDefinitions(tabDefinitions);
        tabHostView.setCurrentTab(savedTab);
        tabHostView.setOnTabChangeListener(new TabChangeListener());

        getTabletMapHost().refresh();

        // A single tab gives the screen its title; with several, the generic result title is used
        // and the divider follows the multi-tab layout setting.
        if (tabDefinitions.size() == 1) {
            setTitleLater(tabDefinitions.get(0).titleResId);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(root.findViewById(R.id.divider_top_of_product_subitems), AppConfig.current.isMultiTabLayout());
            setTitleLater(R.string.haf_title_stationtable_result);
        }

        // The live map screen is built only with the feature flag on and AppState not yet
        // initialized; the same test guards the filterEnabled observer below, so map toggling is
        // wired only when liveMapScreen exists.
        if (AppConfig.current.featureFlags.isEnabled("STATIONTABLE_LIVEMAP_COMMAND", false) && !AppState.isInitialized) {
            liveMapScreen = new BasicMapScreen("livemapdepstation", talnolorContext, this, null, null, null, true);

            final RequestParams req = viewModel.presenter.sources.filterState.getValue();
            Location stationLocation = req != null ? req.startLocation : null;
            if (stationLocation != null) {
                // A station without an icon name gets "default" before its layer is added.
                if (TextUtils.isEmpty(stationLocation.getIconName()))
                    stationLocation.setIconName("default");

                liveMapScreen.addLayer(liveMapScreen.getLocationLayer(stationLocation), false, null);
                LiveMapController means = liveMapScreen.liveMapController;
                // The controller, when present, is told which station is selected.
                if (means != null) {
                    means.selectedStation = stationLocation;
                }

            }
        }

        bindOptionsOverlay(root);

        WellaLinViewModel presenter = viewModel.presenter;

        LocationView head = root.findViewById(R.id.root_location_head);
        head.setOnClickListener(new InfoClickListener());
        AppUtils.bindVisibleOrGone(head, this, presenter.hasValidStation);
        // Each boardData value refreshes the head and may start a location request through
        // LocationHeadObserver.
        presenter.boardData.observe(this, new LocationHeadObserver(this, head));

        if ("DYNAMIC".equals(AppConfig.current.getString("STATION_TABLE_PRODUCT_FILTER_DATA"))) {
            // With dynamic filter data, each mode change switches to the source ModeSourceMapper
            // picks, and its results update the available product mask.
            Transformations.switchMap(presenter.mode, new ModeSourceMapper(presenter)).observe(this, new ProductFilterMaskObserver(this));
        }
        presenter.departuresEnabled.observe(this, new OptionsVisibilityObserver(this));


        if (AppConfig.current.featureFlags.isEnabled("STATIONTABLE_LIVEMAP_COMMAND", false) && !AppState.isInitialized) {
            presenter.filterEnabled.observe(this, new MapToggleObserver(this));
        }

        // Mode changes, including those posted by TabChangeListener, reach OptionsMenuObserver.
        presenter.mode.observe(this, new OptionsMenuObserver(this));

        OptionDescriptionView optionsDescription = root.findViewById(R.id.options_description);
        if (optionsDescription != null) {
            // getFilter(true) supplies the hint visibility and description text for the optional
            // options description view.
            StationTableLiveData filterLive = viewModel.getFilter(true).searchTask;

            AppUtils.bindVisibleOrGone(optionsDescription, this, filterLive.showNoOptionsHint);
            filterLive.optionsDescription.observe(this, new DescriptionObserver(this, optionsDescription));
        }

        ProductFilterBar productFilter = root.findViewById(R.id.check_products_filter);
        View divider = root.findViewById(R.id.divider_top_of_product_subitems);
        StationTableCounters groups = viewModel.productGroups;

        // The filter bar is wired only if the layout has it and the filter type is BAR; otherwise
        // it is hidden.
        if (productFilter != null && "BAR".equals(AppConfig.current.getString("STATION_TABLE_PRODUCT_FILTER_TYPE"))) {
            groups.initialCount.observe(this, new ProductFilterBarCountObserver(this, productFilter));
            groups.counter.observe(this, new SelectedProductsObserver(this, productFilter));
            presenter.hasFilteredProducts.observe(this, new ProductFilterVisibilityObserver(this, productFilter, divider));
            productFilter.setStretchItems(true);
            // Bar selections are written back to the same counter that SelectedProductsObserver
            // reads.
            productFilter.setSelectionChangedListener(new LiveDataIntSetter(viewModel.productGroups.counter));
        } else
            ViewUtilsKt.setVisibleOrGoneCompat(productFilter, false);

        bindJourneyHead(root);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared from the views so their selections no longer reach the shared
        // counter once the view is gone.
        if (getView() != null) {
            StationTableOverviewOptions oV = getView().findViewById(R.id.opts_overlay);
            if (oV != null) {
                oV.setOnSelectionChangedListener(null);
            }

            ProductFilterBar productBar = getView().findViewById(R.id.check_products_filter);
            if (productBar != null) {
                productBar.setSelectionChangedListener(null);
            }
        }

        super.onDestroyView();
        // Read after super.onDestroyView from the still-held tabHostView; the next onCreateView
        // restores it.
        savedTab = tabHostView.getCurrentTab();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current tab's content gets the item first; only if it does not consume it does the
        // fragment handle it.
        if (tabHostView != null && tabHostView.getCurrentTabContent() != null && tabHostView.getCurrentTabContent().onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isRootPage() {
        return false;
    }

    @Override
    public void onMapScreenAttached(BasicMapScreen mapScreen) {
        restoreMapOverlays(mapScreen);
    }

    @Override
    public boolean supportsMapScreen(BasicMapScreen mapScreen) {
        // Earlier station overlays are removed first so repeated calls do not stack layers.
        restoreMapOverlays(mapScreen);

        Location stationLoc = viewModel.locationLive.getValue();
        if (mapScreen != null && stationLoc != null) {
            this.mapViewport = mapScreen.getLocationLayer(stationLoc);
            mapScreen.setSelectedLocation(stationLoc);
            mapScreen.addLayer(mapViewport, true, null);
        }
        // Reports support for every map screen, even when nothing was added.
        return true;
    }

    public final void restoreMapOverlays(BasicMapScreen mapScreen) {
        Location stationLoc = viewModel.locationLive.getValue();
        // Removes only when supportsMapScreen has added a layer before.
        if (mapScreen != null && mapViewport != null) {
            mapScreen.removeLocation(stationLoc);
            mapScreen.removeLayer(mapViewport);
        }
    }

    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // If this screen already has an INFO tab, the click just selects it; otherwise a
            // separate info screen is built from the current request and opened, and nothing
            // happens while the request is null.
            if (tabPositions.containsKey(TabType.INFO)) {
                tabHostView.setCurrentTab(tabPositions.get(TabType.INFO));
            } else {
                // With null allowed types, TabConfig keeps every configured tab and selects INFO
                // if it is among them.
                TabConfig tabConfig = new TabConfig(null, TabType.INFO);
                WellaLinRequest sources = viewModel.presenter.sources.filterState.getValue();
                if (sources != null) {
                    LocationOverviewFragment screen = HciUtils.createInfoScreen(getContext(), LocationOverviewFragment.this, tabConfig, sources, false);
                    getNavigator().navigateTo(screen, LocationOverviewFragment.this, 7);
                }
            }
        }
    }

    @Override
    public boolean prepareMenu(MainScreenHost host, Menu menu) {
        if (tabHostView != null && tabHostView.getCurrentTabContent() != null) {
            // The current tab's content adjusts the menu before the fragment's own preparation.
            tabHostView.getCurrentTabContent().prepareMenu(host, menu);
        }
        return super.prepareMenu(host, menu);
    }

    public class TabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            MutableLiveData<TabType> mode = viewModel.presenter.mode;
            // Tab ids are TabType labels; an unknown id throws IllegalArgumentException.
            TabType tabType = TabType.byLabel.get(tabId);
            if (tabType == null) {
                throw new IllegalArgumentException(tabId);
            }
            mode.postValue(tabType);
            // The tablet map host is refreshed after every tab change, as it is once in
            // onCreateView.
            LocationOverviewFragment.this.getTabletMapHost().refresh();
        }
    }

    /**
     * The options overlay's callback: its countdown and grouping switches post to these settings.
     */
    public static final class StationTableCallbacks implements StationTableOverviewOptions.Callback {
        public final WellaLinModeSettings viewModel;

        public StationTableCallbacks(WellaLinModeSettings viewModel) {
            this.viewModel = viewModel;
        }
    }

    public static final class TabConfig {
        public TabType[] tabs;
        public TabType selectedTab;

        public TabConfig(TabType[] allowedTabTypes, TabType selectedTab) {
            // When the configuration hides the departure and arrival tabs, only selectedTab is
            // offered and filterTabs keeps it as given.
            filterTabs(MainConfig.getInstance().isAnabShowDepArrTabs()
                    ? allowedTabTypes
                    : new TabType[]{selectedTab});

            // selectedTab is kept only if it is among the resulting tabs; otherwise the first tab
            // is chosen, which throws ArrayIndexOutOfBoundsException when none remain. Example:
            // configured DEPARTURE, ARRIVAL, INFO, allowed DEPARTURE and INFO, selected ARRIVAL
            // gives tabs DEPARTURE, INFO with DEPARTURE selected.
            boolean contains = false;
            for (TabType tab : tabs) {
                if (selectedTab == tab) {
                    contains = true;
                }
            }
            if (contains) {
                this.selectedTab = selectedTab;
            } else {
                this.selectedTab = tabs[0];
            }
        }

        /**
         * Keeps the configured tabs that are allowed, in the configured order.
         */
        public final void filterTabs(TabType[] allowedTabTypes) {
            List<TabType> validTabTypes = new ArrayList<>();
            if (MainConfig.instance.isAnabShowDepArrTabs()) {
                // STATION_TABLE_TABS lists labels in display order; an unknown label throws
                // IllegalArgumentException.
                for (String tabTypeLabel : AppConfig.current.getStringArray("STATION_TABLE_TABS", "")) {
                    TabType tabType = TabType.byLabel.get(tabTypeLabel);
                    if (tabType == null) {
                        throw new IllegalArgumentException(tabTypeLabel);
                    }
                    // Arrays.binarySearch needs allowedTabTypes sorted in enum declaration order,
                    // or an allowed type may be missed; null allows every configured tab.
                    if (allowedTabTypes == null || Arrays.binarySearch(allowedTabTypes, tabType) >= 0) {
                        validTabTypes.add(tabType);
                    }
                }
                tabs = validTabTypes.toArray(new TabType[validTabTypes.size()]);
            } else {
                // Without the departure and arrival tab setting the array is taken unfiltered.
                tabs = allowedTabTypes;
            }
        }
    }

}
