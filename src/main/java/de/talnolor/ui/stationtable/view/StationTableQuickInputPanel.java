/*
 * Builds the tabbed quick-input panel of the station table screen and links an optional product
 * filter bar to the tabs it creates. setup reads the tab list from configuration and creates the
 * history, nearby and map tabs, keeping references to the panels the filter must reach.
 * onFinishInflate wires the filter bar, whose selection changes are pushed to those panels and to
 * the map's layers. Because the filter listener reads the panel fields only when it fires, tabs
 * created after inflation still receive filter changes. setupWithCombinedConnectionDeparture is a
 * reduced variant that creates only the stations tab.
 */
package de.talnolor.ui.stationtable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.permission.LocationPermissionChecker;
import app.core.common.RequestTypeUtils;
import app.ui.location.LocationSelector;
import app.ui.TabDefinition;
import app.connection.details.NearbyLocationAdapter;
import app.history.fragment.HistoryFragment;
import app.search.select.HistoryFavoriteSelectListener;
import app.search.select.NearbyLocationSelectListener;
import app.search.select.RelationHistorySelectListener;
import app.ui.screens.NearbyLocationsFragment;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ProductFilterBar;
import de.talnolor.ui.view.QuickInputPanel;

import java.util.ArrayList;
import java.util.List;

public class StationTableQuickInputPanel extends QuickInputPanel {

    @Nullable
    public BasicMapScreen mapScreen;
    @Nullable
    public HistoryFragment stationHistoryPanel;
    @Nullable
    public HistoryFragment locationHistoryPanel;
    @Nullable
    public NearbyLocationsFragment nearbyHistoryPanel;
    @Nullable
    public ProductFilterBar productFilterBar;

    public StationTableQuickInputPanel(Context context) {
        super(context);
    }

    public StationTableQuickInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void handleFocusChange(boolean canSearchRequest) {
        // Track page impression
        if (canSearchRequest || RequestTypeUtils.isSameRequestType("STATIONTABLE_HISTORY_TABS", getCurrentTabTag())) {
            // Sent whenever canSearchRequest is true; otherwise only if RequestTypeUtils treats
            // the current tab tag as the same request type as STATIONTABLE_HISTORY_TABS.
            Webbug.trackEvent("wellalin-tab-displayed", new Webbug.KeyValue("type", RequestTypeUtils.toTrackingPageName(getCurrentTabTag())));
        }
    }

    /**
     * Creates the map screen and adds its tab definition.
     */
    @Nullable
    public BasicMapScreen createMapScreen(final MainScreenHost host, final List<TabDefinition> tabDefinitions) {
        // Returns before touching tabDefinitions, so in this case no map tab is added and setup
        // skips syncing the filter bar.
        if (AppUtils.isInitialized) {
            return null;
        }

        BasicMapScreen mapScreen = null;

        // With STATIONTABLE_REQUEST_EXPANDING_MAP on, no screen is built, yet the map tab below is
        // still added with a null screen and null is returned.
        if (!AppConfig.INSTANCE.properties.getBoolean("STATIONTABLE_REQUEST_EXPANDING_MAP", false)) {
            mapScreen = new BasicMapScreen("picker", host, null, null, null, null, true);
            mapScreen.setProductSelectionListener(new ProductSelectionListener());
            mapScreen.expandingMap = false;
            mapScreen.mapView.setInfoWindowEnabled(true);
            // Missing config gives a mask of 0.
            mapScreen.overviewButtonMask = MainConfig.INSTANCE.properties.getInt("MAP_STATIONTABLE_OVERVIEW_BUTTONS_MASK", 0);
        }
        tabDefinitions.add(new TabDefinition("map", R.string.haf_title_stationlist_map,
                R.drawable.haf_ic_map, mapScreen));
        return mapScreen;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        productFilterBar = findViewById(R.id.check_products_filter);

        if (productFilterBar != null) {
            // Set before the enabled check, so the setting also applies to a bar that is then
            // hidden.
            productFilterBar.setShowText(AppConfig.INSTANCE.properties.getBoolean("STATIONTABLE_HISTORY_PRODUCT_FILTER_WITH_TEXT", false));
            if (!AppConfig.INSTANCE.properties.getBoolean("STATIONTABLE_HISTORY_PRODUCT_FILTER_ENABLED", false)) {
                productFilterBar.setVisibility(GONE);
            } else {
                productFilterBar.setStretchItems(true);
                productFilterBar.setAvailableProducts(
                    -1,
                    R.array.haf_prodgroups_stationtable_request
                );

                // Runs on each filter change and reads the panel fields as they are at that
                // moment, not as they were when the listener was set.
                productFilterBar.setSelectionChangedListener(productFilter -> {
                    if (nearbyHistoryPanel != null) {
                        NearbyLocationAdapter adapter = nearbyHistoryPanel.adapter;
                        // The adapter is refiltered only when the mask really changed, while the
                        // data refresh below happens only if every location permission is granted.
                        if (adapter.productMask != productFilter) {
                            adapter.productMask = productFilter;
                            adapter.applyFilter();
                        }
                        if (new LocationPermissionChecker(nearbyHistoryPanel.getContext()).allGranted()) {
                            nearbyHistoryPanel.adapter.notifyDataSetChanged();
                        }
                    }

                    if (stationHistoryPanel != null) {
                        stationHistoryPanel.viewModel.productFilter.setValue(productFilter);
                    }

                    if (mapScreen != null && mapScreen.mapConfig.getMobilityMap() != null
                        && mapScreen.mapConfig.getMobilityMap().getEnabled() != null
                        && mapScreen.mapConfig.getMobilityMap().getEnabled()) {
                        if (mapScreen.mapConfig.isValidConfiguration()) {
                            for (QuickSelectionGroup quickSelectionGroup : mapScreen.mapConfig.getMobilityMap().getQuickSelectionGroup()) {
                                for (QuickSelectionItem quickSelectionItem : quickSelectionGroup.getQuickSelectionItem()) {
                                    if (quickSelectionItem.getLayerRef() != null
                                        && quickSelectionItem.getLayerRef().getProductMask() != null) {
                                        // Worked example: a filter of 6 (binary 110) and a layer
                                        // mask of 2 (010) share a bit, so the layer is switched
                                        // on; a layer mask of 8 (1000) shares none and is switched
                                        // off; a filter of 0 switches every masked layer on.
                                        mapScreen.layerManager.toggleItem(quickSelectionItem,
                                            productFilter == 0
                                                || (quickSelectionItem.getLayerRef().getProductMask() & productFilter) != 0
                                        );
                                    }
                                }
                            }
                        } else {
                            // Thrown from inside the filter listener, after the nearby and station
                            // panels were already updated, so the location panel then misses this
                            // change.
                            throw new UnsupportedOperationException("no valid configuration for externalProductFilterEnabled");
                        }
                    }

                    if (locationHistoryPanel != null) {
                        locationHistoryPanel.viewModel.productFilter.setValue(productFilter);
                    }
                });
                productFilterBar.setOnItemClickListener(
                    (parent, view, position) -> Webbug.trackEvent("wellalin-smartfilter-pressed")
                );
            }
        }
    }

    /**
     * Sets up the history tabs listed in STATIONTABLE_HISTORY_TABS.
     *
     * @param host            the screen host
     * @param fragmentManager the fragment manager used for the tabs
     * @param handler         the location selector used by the tabs
     */
    public void setup(final MainScreenHost host, FragmentManager fragmentManager, LocationSelector handler) {
        historyHandler = handler;
        super.setup(getHistoryTabStyle(), fragmentManager);
        final List<TabDefinition> tabDefinitions = new ArrayList<>();
        // Tabs appear in configured order. Unknown names are ignored, and a repeated name adds
        // another tab and overwrites the kept panel reference.
        final String[] tabs = AppConfig.INSTANCE.getStringArray(
            "STATIONTABLE_HISTORY_TABS", ""
        );

        for (String string : tabs) {
            switch (string) {
                case "STATIONTABLE":
                    // The favorites and relations tabs keep no reference, so the product filter
                    // never reaches them.
                    addFavoritesTab(
                        host, tabDefinitions, false,
                        new HistoryFavoriteSelectListener(host)
                    );
                    break;

                case "LOCATION":
                    locationHistoryPanel = addLocationsTab(
                        host, tabDefinitions, false,
                        new NearbyLocationSelectListener(host, handler), false, null
                    );
                    break;

                case "STATION":
                    stationHistoryPanel = addStationsTab(
                        host, tabDefinitions, false,
                        new NearbyLocationSelectListener(host, handler)
                    );
                    break;

                case "RELATION":
                    addStationRelationsTab(
                        host, tabDefinitions, false, -1,
                        new RelationHistorySelectListener(host)
                    );
                    break;

                case "NEARBY":
                    final Location initial = new Location();
                    initial.setType(98);
                    nearbyHistoryPanel = new NearbyLocationsFragment(host,
                        null, initial, handler
                    );
                    tabDefinitions.add(new TabDefinition("nearby",
                        R.string.haf_history_title_nearby, R.drawable.haf_ic_nearby,
                        nearbyHistoryPanel));
                    break;

                case "MAP":
                    // Copies the map's selected products into the bar so both start from the same
                    // selection; productFilterBar is non-null only if onFinishInflate found the
                    // bar.
                    mapScreen = createMapScreen(host, tabDefinitions);
                    if (mapScreen != null && productFilterBar != null) {
                        productFilterBar.setSelectedProducts(mapScreen.layerManager.selectedProducts);
                    }
                    break;
            }
        }

        // Hands all collected tabs to the base panel in one call after the loop.
        setTabDefinitions(tabDefinitions);
    }

    public void setupWithCombinedConnectionDeparture(final MainScreenHost host,
                                                     FragmentManager fragmentManager,
                                                     LocationSelector handler) {
        historyHandler = handler;
        super.setup(getHistoryTabStyle(), fragmentManager);
        final List<TabDefinition> tabDefinitions = new ArrayList<>();

        // Only stationHistoryPanel is set here, so filter changes from this setup reach this tab
        // and no other newly created one.
        stationHistoryPanel = addStationsTab(
            host, tabDefinitions, false, new NearbyLocationSelectListener(host, handler)
        );

        setTabDefinitions(tabDefinitions);
    }


}
