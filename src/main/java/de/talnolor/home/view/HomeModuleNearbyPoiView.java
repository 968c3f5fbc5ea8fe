/*
 * Shows points of interest near the current position as pages of a pager. Each found fix updates
 * the adapter's center and cached row models. A reload starts only when the fix moved at least
 * locationRefreshDeviation meters or arrives after a cooldown, and NearbyPoiLoader then runs on a
 * new thread. The loader blocks on the request, then posts to the main thread, where the adapter's
 * locations, views and viewModels lists are rebuilt to equal length. showState switches between
 * progress, pager and error text, and PoiClickListener opens a tapped location on a map screen.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.DateTime;
import app.request.RequestListener2;
import app.request.RequestResult;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import app.error.ErrorMessages;
import app.home.module.ConnectionLookupCallback;
import app.home.modules.LocationRowModel;
import app.home.modules.LocationPagerAdapter;
import app.http.HttpRequest;
import app.location2.LocationFix;
import app.kids.request.NavigationScreenProvider;
import app.binding.PageFragment;
import app.connection.summary.LocationItem;
import app.util.AppUtils;
import app.util2.GeoUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.LocationView;

import java.util.Arrays;
import java.util.List;

public class HomeModuleNearbyPoiView extends HomeModulePagerView implements ConnectionLookupCallback {

    /**
     * Default 100 meters; a fix closer than this to the last one only updates distances, unless
     * postCooldown is set.
     */
    public static int locationRefreshDeviation = AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODUL_POIS_NEARBY_LOCATION_REFRESH_DEVIATION", 100);
    public MainScreenHost navigation;
    public LocationFix lastGps;
    /**
     * Holds the parallel lists locations, views and viewModels, which the loader keeps at equal
     * length.
     */
    public LocationPagerAdapter poiAdapter;
    /**
     * Copied into the adapter after each load, so a change takes effect on the next result.
     */
    public View.OnClickListener clickListener;

    public HomeModuleNearbyPoiView(Context context) {
        super(context);

        setupViews();
    }

    public final void setupViews() {
        initLayout(R.layout.haf_view_home_module_nearby_poi, R.id.home_module_nearbypoi_result_pager, R.id.home_module_nearbypoi_result_indicator);

        poiAdapter = new LocationPagerAdapter(getContext());
        setAdapter(poiAdapter);
        setPagerVisible(true);

        final View content = findViewById(R.id.home_module_takeme_result_content);
        // first we must determine the size of a single page
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        // measure with maximum so the view will not be smaller than needed
        LocationView locationView = new LocationView(getContext());
        // A text long enough to wrap, so the measured row height is not smaller than real rows
        // need.
        Location location = new Location("a location with a very long name that doesn't fit in only a single line i hope", 12000000, 50000000);
        location.setDescription("a location with a very long name that doesn't fit in only a single line i hope");
        locationView.setViewModel(new LocationRowModel(getContext(), location));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        locationView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        // Width is bounded by the screen so long text wraps; height is unconstrained so the row reports its own desired size.
        locationView.measure(widthSpec, unspecified);
        // resize the content so that the content can contain the complete page
        contentParams.height = locationView.getMeasuredHeight() * AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODULE_POIS_NEARBY_PAGE_SIZE", 3);
        content.setLayoutParams(contentParams);
    }

    @Override
    public void onLookupResult(LocationFix location, LookupResult result, boolean postCooldown) {
        if (result == LookupResult.FOUND) {
            GeoPoint center = location.getPoint();
            LocationPagerAdapter adapter = poiAdapter;
            // Center and existing row models follow every found fix, even when no reload follows.
            adapter.center = center;
            for (LocationItem item : adapter.viewModels) {
                if (item != null) {
                    item.geoPoint = center;
                }
            }
            LocationFix oldGps = lastGps;
            final boolean nearLastFix = oldGps != null && GeoUtils.distanceMeters(oldGps.getPoint(), location.getPoint()) < locationRefreshDeviation;
            lastGps = location;
            if (postCooldown || !nearLastFix) {
                // Records when the load was started.
                departureTime = new DateTime();
                showState(true, false);
                new Thread(new NearbyPoiLoader()).start();
            }
        } else {
            // Forgetting the fix makes the next found fix always reload.
            lastGps = null;
            showState(false, true);
        }
    }

    public class NearbyPoiLoader implements Runnable, RequestListener2 {

        @Override
        public void run() {
            SearchInput searchInput = new SearchInput();
            // Read once; without a fix, the search runs with the default SearchInput values.
            final LocationFix gps = lastGps;
            if (gps != null) {
                int y = gps.getPoint().getLatitudeE6();
                int x = gps.getPoint().getLongitudeE6();
                Location loc = new Location("current");
                loc.setX(x);
                loc.setY(y);
                loc.setType(98);
                loc.setWasCurrentPosition(true);
                searchInput.location = loc;
                // -1 means the flag is unset, and the SearchInput default is kept.
                int maxAmount = AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODULE_POIS_NEARBY_MAX_AMOUNT", -1);
                // The location request builder reads the result count from maxDistance and the
                // search radius from minDistance.
                if (maxAmount != -1) {
                    searchInput.maxDistance = maxAmount;
                }

                int maxDistance = AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODULE_POIS_NEARBY_MAX_DISTANCE", -1);
                if (maxDistance != -1) {
                    searchInput.minDistance = maxDistance;
                }

                searchInput.searchMode = 4;
            }
            NearbyLocationLoader.LocationTask search = new NearbyLocationLoader(getContext(), searchInput).new LocationTask();
            search.client = new HttpRequest(getContext());
            // Blocks this background thread; this object receives the request events.
            final List<? extends Location> results = search.fetchLocations(searchInput, this);

            // The adapter lists are only changed on the main thread, after the request has
            // finished.
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LocationPagerAdapter adapter = poiAdapter;
                    View.OnClickListener listener = clickListener;
                    adapter.locations.clear();
                    adapter.views.clear();
                    adapter.viewModels.clear();
                    if (results != null) {
                        for (int i = 0; i < results.size(); i++) {
                            adapter.locations.add(results.get(i));
                            // Null placeholders keep views and viewModels the same length as
                            // locations.
                            adapter.views.add(null);
                            adapter.viewModels.add(null);
                        }
                    }
                    adapter.clickListener = listener;
                    adapter.notifyDataSetChanged();
                    // A null or empty result shows the error text instead of the pager.
                    showState(false, results == null || results.isEmpty());
                }
            });
        }

        @Override
        public void onData(byte[] data) {

        }

        @Override
        public void onError2(RequestResult result) {
            ErrorMessages.getErrorText(getContext(), result);
        }

        @Override
        public void onCancel() {
            getContext().getString(R.string.haf_search_cancelled);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Acts only on a LocationView whose tag holds the Location to show.
     */
    public class PoiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (navigation != null) {
                if (v instanceof LocationView) {
                    Location location = (Location) v.getTag();

                    // Returns the pager to its first page before opening the map.
                    resetPosition(true);

                    // When AppUtils.initialized is set, the map screen from the map callbacks is
                    // reused; otherwise a screen is chosen by feature flag and navigation stacks.
                    if (AppUtils.initialized) {
                        de.talnolor.maps.screen.BasicMapScreen mapScreen = navigation.getMapCallbacks().getMapScreen();
                        if (mapScreen != null) {
                            mapScreen.clearSelection();
                            mapScreen.showLocation(location, true);
                        }
                    } else {
                        if (AppConfig.AppSettings.FeatureFlags.getBoolean("MAP_PLANNER", false)) {
                            NavigationScreenProvider.ScreenRequest request = new NavigationScreenProvider.ScreenRequest(navigation);
                            request.setLocation(location);
                            request.show(navigation.getNavigation());
                        } else {
                            // Only when the navigation stacks include mobilitymap; an existing
                            // page there is reused if it is a BasicMapScreen, otherwise a new one
                            // is built.
                            List<String> stacks = Arrays.asList(navigation.getContext().getResources().getStringArray(R.array.haf_nav_stacknames));
                            if (stacks.contains("mobilitymap")) {
                                PageFragment mapScreen = navigation.getNavigation().findPage("mobilitymap");
                                if (!(mapScreen instanceof de.talnolor.maps.screen.BasicMapScreen)) {
                                    mapScreen = new BasicMapScreen("mobilitymap", navigation, null, null, null, null, true);
                                }
                                // With a null location, nothing is pushed.
                                if (location != null) {
                                    navigation.getNavigation().push(mapScreen, null, "mobilitymap", 12);
                                    ((BasicMapScreen) mapScreen).clearSelection();
                                    ((BasicMapScreen) mapScreen).showLocation(location, true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * While loading, only the progress view shows; otherwise exactly one of pager and error text
     * is visible.
     */
    public final void showState(boolean loading, boolean error) {
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.home_module_progress), loading);
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.home_module_nearbypoi_result_pager), !loading && !error);
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.home_module_error_text), !loading && error);
    }
}
