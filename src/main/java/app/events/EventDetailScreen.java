/*
 * Detail page for one event. It shows the event's web page in a WebView, or an error message when
 * offline, and offers a button that starts a journey search to the event. It also shows the event
 * as a marker on a map. On tablets the map is the shared tablet map, attached when the view is
 * created; on phones a map screen is created and navigated to only when the map button is pressed.
 * updateMapOverlay is the one place the marker layer is rebuilt, and it removes the previous layer
 * first, so at most one layer from this page is on the map.
 */
package app.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.NavigationController;
import app.data.StopInfo;
import app.data.StopSearch;
import app.connection.request.JourneyRequest;
import app.kids.request.NavigationScreenProvider.ScreenRequest;
import app.map.overlay2.AbstractMarkerLayer;
import app.util.AppUtils;
import app.util2.DeviceUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.events.EventView;

import java.util.ArrayList;
import java.util.List;

public class EventDetailScreen extends PageFragment {

    /**
     * Read lazily by the overlay's StopSearch and by the click handlers, so replacing it changes
     * what they use next.
     */
    public StopInfo event;

    /**
     * Marker layer currently added to mapScreen, or null; kept so it can be removed before a new
     * one is drawn.
     */
    public AbstractMarkerLayer mapOverlay;
    /**
     * May be null until a phone user opens the map; on phones each map button press replaces it
     * with a new map screen.
     */
    public BasicMapScreen mapScreen;

    public EventDetailScreen(BasicMapScreen mapScreen, PageFragment parent, StopInfo event) {
        this.event = event;
        this.mapScreen = mapScreen;
        setTitleLater(R.string.haf_title_event_details);
        setMenuPending();
        setBackActionToChild(parent);
    }

    public static void openEventDetails(NavigationController nav, BasicMapScreen mapScreen, View view) {
        // Only EventView rows carry an event; clicks on any other view, such as the list header,
        // are ignored.
        if (!(view instanceof EventView)) return;

        EventView eventView = (EventView) view;

        EventDetailScreen eventDetails = new EventDetailScreen(mapScreen, nav.getTop(), eventView.event);
        nav.navigate(eventDetails, nav.getTop(), 7);
    }

    @Override
    public boolean supportsMapScreen(BasicMapScreen mapScreen) {
        // On phones the map is a separate screen, so this page never takes over the shared map
        // there.
        if (DeviceUtils.tabletMode) {
            return updateMapOverlay();
        } else {
            return false;
        }
    }

    public final boolean updateMapOverlay() {
        // Without a map screen nothing is changed and false is returned.
        if (mapScreen == null) { return false; }

        // Clears the map's selected location marker so only the event marker remains.
        mapScreen.hideLocation(mapScreen.getSelectedLocation());

        if (mapOverlay != null) {
            mapScreen.removeOverlay(mapOverlay);
        }
        mapOverlay = null;

        if (event != null) {
            // Wraps the single event as a one-stop search: one stop and its location. onQuery does
            // nothing and getStopsAt returns null.
            mapOverlay = mapScreen.createOverlay(new StopSearch() {
                @Override
                public List<StopInfo> getStops() {
                    ArrayList<StopInfo> stops = new ArrayList<>();
                    stops.add(event);
                    return stops;
                }

                @Override
                public void onQuery(String arg0) {
                }

                @Override
                public List<Location> getLocations() {
                    ArrayList<Location> locations = new ArrayList<>();
                    locations.add(event.getLocation());
                    return locations;
                }

                @Override
                public List<StopInfo> getStopsAt(Location location) {
                    return null;
                }

            });

            mapScreen.showOverlay(mapOverlay);
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.haf_screen_event_details, container, false);

        final WebView webView = v.findViewById(R.id.container);
        // Connectivity is checked once, when the view is created. When offline the WebView is
        // hidden and the error message shown, and nothing reloads if the connection returns later.
        if(AppUtils.isNetworkConnected(requireContext())) {
            AppUtils.setupDarkmode(webView);
            webView.loadUrl(event.getUrl());
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            View networkErrorMsg = v.findViewById(R.id.event_error_msg);
            ViewUtilsKt.setVisibleOrGoneCompat(networkErrorMsg, true);
            ViewUtilsKt.setVisibleOrGoneCompat(webView, false);

        }

        View button = v.findViewById(R.id.button_search);
        if (!AppConfig.instance.isEventSearchDisabled()) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Webbug.trackEvent("events-plantrip-pressed");
                    // Journey from the device's current location to the event's location, at the
                    // event's time.
                    JourneyRequest searchOptions = new JourneyRequest(
                            AppUtils.getCurrentLocation(getContext()),
                            event.getLocation(),
                            event.getTime());

                    searchOptions.useMapPlanner = false;

                    ScreenRequest screenRequest = new ScreenRequest(talnolorContext);
                    screenRequest.setRequestParams(searchOptions);
                    screenRequest.setUsesMapPlanner(true);
                    screenRequest.showWith(getNavigator(), null, false);
                }
            });
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(button, false);
        }

        View mapButton = v.findViewById(R.id.detail_map_button);
        if (DeviceUtils.tabletMode) {
            // Tablet: the overlay is drawn on the existing mapScreen before that map is handed to
            // the tablet host; with a null mapScreen this draws nothing.
            updateMapOverlay();
            getTabletMapHost().attachMapScreen(mapScreen);
        } else {
            mapButton.setVisibility(View.VISIBLE);
            mapButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Webbug.trackEvent("events-detailmap-pressed");

                    // Each press builds a fresh map screen with this page as its parent, then
                    // draws the event marker on it before navigating there.
                    mapScreen = new BasicMapScreen("events", talnolorContext, EventDetailScreen.this, null, null, null, false);

                    mapScreen.setTitleLater(R.string.haf_title_event_details_map);

                    updateMapOverlay();
                    getNavigator().navigate(mapScreen, EventDetailScreen.this, 7);
                    Webbug.trackScreen(getActivity(), "events-detailmap");
                }
            });
        }

        return v;
    }

    @Override
    public void onMapScreenAttached(BasicMapScreen mapScreen) {
        // On tablets, attaching a map screen takes this page's marker layer off its map;
        // mapOverlay keeps its reference.
        if (DeviceUtils.tabletMode && this.mapScreen != null) {
            if (mapOverlay != null) {
                this.mapScreen.removeOverlay(mapOverlay);
            }
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "events-details");
    }
}
