/*
 * Quick input panel whose trip-planning history tabs are built either from a stored tab list or
 * from the CONN_REQUEST_HISTORY_TABS configuration entry. Each setup path records the location
 * selector, calls the base setup with the history tab style, assembles TabDefinition objects and
 * hands them to setTabDefinitions last. Listeners given to the tabs route selections back to the
 * screen host or the location selector. Focus changes on the panel are reported as tracking
 * events.
 */
package de.talnolor.ui.planner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.ui.location.LocationSelector;
import app.ui.TabDefinition;
import app.dragdrop.fragment.RalneVikListFragment;
import app.dragdrop.fragment.RalneVikLocationRequester;
import app.dragdrop.viewmodel.LocationViewModel;
import app.search.select.HistoryConnectionSelectListener;
import app.search.select.NearbyLocationSelectListener;
import app.search.select.NearbyRalneVikListener;
import app.search.select.RelationHistorySelectListener;
import app.core.util.AppUtils;
import app.util.TicketListFragment;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.QuickInputPanel;

import java.util.ArrayList;
import java.util.List;

public class ConnectionQuickInputPanel extends QuickInputPanel {

    public ConnectionQuickInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionQuickInputPanel(Context context) {
        super(context);
    }

    public void setup(MainScreenHost aScreenHost, FragmentManager aChildFragmentManager, LocationSelector aLocationSelector) {
        // A null stored list makes setupWithStoredTabs build the tabs from configuration.
        setupWithStoredTabs(aScreenHost, aChildFragmentManager, aLocationSelector, null);
    }

    public void setupWithCombinedConnectionDeparture(MainScreenHost aScreenHost, FragmentManager aChildFragmentManager, LocationSelector aLocationSelector) {
        historyHandler = aLocationSelector;
        // Like setupWithStoredTabs, this assigns historyHandler before the base setup runs and
        // sets the tab definitions last.
        super.setup(getHistoryTabStyle(), aChildFragmentManager);

        List<TabDefinition> tabDefinitions = new ArrayList<>();
        // This variant always produces exactly one connection history tab and ignores the
        // configured tab list.
        addConnectionsTab(aScreenHost, tabDefinitions, false, true, new HistoryConnectionSelectListener(aScreenHost.getNavigation(), aScreenHost));

        setTabDefinitions(tabDefinitions);
    }

    public void setupWithStoredTabs(MainScreenHost aScreenHost, FragmentManager aChildFragmentManager, LocationSelector aLocationSelector, List<TabDefinition> aStoredTabs) {
        historyHandler = aLocationSelector;
        super.setup(getHistoryTabStyle(), aChildFragmentManager);

        // Stored tabs are reused as given, so the configured tab names are not read at all.
        if (aStoredTabs != null) {
            setTabDefinitions(aStoredTabs);
        }
        else {
            List<TabDefinition> tabDefinitions = new ArrayList<>();

            // Tabs appear in the order their names occur in the configured array; a name the
            // switch does not list is skipped, since there is no default branch.
            for (String tab : AppConfig.instance.getStringArray("CONN_REQUEST_HISTORY_TABS", "")) {
                switch (tab) {
                   case "LOCATION":
                        addLocationsTab(aScreenHost, tabDefinitions, false,
                                new NearbyLocationSelectListener(aScreenHost, aLocationSelector),
                                true,
                                new NearbyRalneVikListener(aLocationSelector)
                        );
                        break;
                    case "CONNECTION":
                        addConnectionsTab(aScreenHost, tabDefinitions, false, true, new HistoryConnectionSelectListener(aScreenHost.getNavigation(), aScreenHost));
                        break;
                    case "STORED_CONNECTION":
                        addSavedConnectionsTab(aScreenHost, tabDefinitions);
                        break;
                    case "RELATION":
                        addConnectionRelationsTab(aScreenHost, tabDefinitions, false, -1, new RelationHistorySelectListener(aScreenHost));
                        break;
                    case "TICKET_FAVORITES":
                        addTicketTab(aScreenHost, tabDefinitions, false);
                        break;
                    case "TICKET_TOPSELLER":
                        addTicketTab(aScreenHost, tabDefinitions, true);
                        break;
                    case "MAP":
                        // When AppUtils.isInitialized in the util2 package is true, the map tab is
                        // left out entirely; addTicketTab checks the same flag.
                        if (app.core.util2.AppUtils.isInitialized) {
                            break;
                        }
                        BasicMapScreen mapInputMask = null;
                        // With the expanding map enabled, no picker screen is built, and the map
                        // tab is added with a null screen.
                        if (!AppConfig.instance.isExpandingMapEnabled()) {
                            mapInputMask = new BasicMapScreen("picker", aScreenHost, null, null, null, null, true);
                            mapInputMask.setResultListener(new ProductSelectionListener());
                            mapInputMask.overviewMode = false;
                            mapInputMask.mapComponent.setInfoWindowEnabled(true);
                            mapInputMask.overviewButtonsMask = MainConfig.currentInstance.configStore.getInt("MAP_INPUT_OVERVIEW_BUTTONS_MASK", 0);
                            mapInputMask.initLocation(aLocationSelector, 100, 200);
                        }
                        tabDefinitions.add(new TabDefinition("map", R.string.haf_title_stationlist_map, R.drawable.haf_ic_map, mapInputMask));
                        break;
                    case "DRAG_AND_DROP":
                        addDragAndDropTab(tabDefinitions, aLocationSelector);
                        break;
                }
            }

            setTabDefinitions(tabDefinitions);
        }
    }

    /**
     * The drag-and-drop fragment gets a fresh LocationViewModel and a requester bound to the
     * location selector, so requested locations go to that selector.
     */
    public final void addDragAndDropTab(List aTabDefinitions, LocationSelector aLocationSelector) {
        LocationViewModel viewModel = new LocationViewModel(getContext());

        RalneVikListFragment fragment = new RalneVikListFragment();
        fragment.viewModel = viewModel;
        fragment.locationRequester = new RalneVikLocationRequester(aLocationSelector);

        aTabDefinitions.add(new TabDefinition("drag_and_drop", R.string.haf_history_title_drag_and_drop, R.drawable.haf_ic_drag_and_drop, fragment));
    }

    public final void addTicketTab(MainScreenHost aScreenHost, List<TabDefinition> aTabDefinitions, boolean aIsTopSeller) {
        if (app.core.util2.AppUtils.isInitialized) return;

        // The second constructor argument is 0 for top sellers and 1 for favorites; the tag, title
        // and fragment differ per case, while the icon is shared.
        TicketListFragment ticketListFragment = new TicketListFragment(aScreenHost, !aIsTopSeller ? 1 : 0);
        if(aIsTopSeller) {
            aTabDefinitions.add(new TabDefinition("htd_topseller", R.string.haf_ticket_topseller, R.drawable.haf_ic_ticket, ticketListFragment));
        }
        else {
            aTabDefinitions.add(new TabDefinition("htd_favorites", R.string.haf_ticket_favorites, R.drawable.haf_ic_ticket, ticketListFragment));
        }
    }

    @Override
    public void handleFocusChange(boolean isPanelFocused) {
        // An event is tracked when the panel gains focus, or when it is unfocused while the
        // current tab tag passes the request-type check for CONN_REQUEST_HISTORY_TABS; the tag is
        // mapped to a tracking page name.
        if (isPanelFocused || AppUtils.isSameRequestType("CONN_REQUEST_HISTORY_TABS", getCurrentTabTag())) {
            String pageName = AppUtils.toTrackingPageName(getCurrentTabTag());
            Webbug.trackEvent("tripplanner-tab-displayed", new Webbug.KeyValue("type", pageName));
        }
    }
}
