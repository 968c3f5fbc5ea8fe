/*
 * Home module that embeds a small map. The first setFragmentManager call starts a thread that
 * waits one second and then builds the BasicMapScreen on the main thread; later calls only attach
 * the screen again. FOUND lookups store the last point and zoom the map if it already exists, and
 * that point is reused when the map is built later and when the map is opened. A flyout click
 * opens a map-planner screen, or the mobilitymap or livemap page, or does nothing when none of
 * these map features is available.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.home.module.ConnectionLookupCallback;
import app.home.module.ModuleFragmentCallback;
import app.location2.LocationFix;
import app.map.component.MapOptions;
import app.kids.request.NavigationScreenProvider.ScreenRequest;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.Arrays;
import java.util.List;

public class HomeModuleMapView extends HomeModuleView implements ModuleFragmentCallback, ConnectionLookupCallback {

    // data source
    public MainScreenHost screenManager;

    // map
    public BasicMapScreen mapScreen;
    public FragmentManager fragmentManager;

    // last detected location
    public GeoPoint lastLocation = null;

    public HomeModuleMapView(Context context) {
        super(context);

        initLayout();
    }

    @Override
    public void setFragmentManager(FragmentManager mgr) {
        fragmentManager = mgr;
        // Several calls made before the map exists can start several tasks; the check inside the
        // posted code keeps only the first screen.
        if (mapScreen == null) {
            new Thread(new MapLoadTask()).start();
        } else {
            showMapScreen();
        }
    }

    public final void showMapScreen() {
        // A destroyed fragment manager gets no transaction, so the map simply stays hidden.
        if (mapScreen != null && fragmentManager != null && !fragmentManager.isDestroyed() && rootView != null) {
            fragmentManager.beginTransaction()
                    .disallowAddToBackStack()
                    .replace(R.id.home_module_map_fragment, mapScreen)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            hideProgress();
        }
    }

    public final void initLayout() {
        inflateLayout(R.layout.haf_view_home_module_map);
    }

    // managing data
    @Override
    public void onLookupResult(LocationFix location, LookupResult result, boolean doRefresh) {
        // Results other than FOUND change neither the map nor lastLocation.
        if (result == LookupResult.FOUND) {
            if (mapScreen != null && rootView != null) {
                // If the map does not exist yet, only the point below is stored, and the map
                // applies it once it is built.
                mapScreen.zoomTo(buildMapOptions(location.getPoint()));
            }

            // A new GeoPoint is built from the fix's E6 coordinates and stored.
            lastLocation = new GeoPoint(
                    location.getPoint().getLatitudeE6(),
                    location.getPoint().getLongitudeE6()
            );
        }
    }

    public final MapOptions buildMapOptions(GeoPoint center) {
        MapOptions mapOptions = new MapOptions();
        mapOptions.points = new GeoPoint[]{center};
        // Centers on the single given point at zoom level 15.
        mapOptions.zoomLevel = 15f;

        return mapOptions;
    }

    public class MapLoadTask implements Runnable {

        @Override
        public void run() {
            try {
                // Waits one second before building the map. An interrupt ends the wait early and
                // building goes ahead anyway.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A task started by an earlier call has already built the screen.
                    if (mapScreen != null) {
                        return;
                    }
                    BasicMapScreen screen = new BasicMapScreen("homescreen", screenManager, null, null, null, null, true);
                    screen.bringOverlayToFront();
                    // When the app offers no map features, the flyout gets a listener that ignores
                    // clicks.
                    screen.setFlyoutClickListener(
                            hasMapFeatures(MapLoadTask.this) ? new MapOpenClickListener() : new NoOpClickListener(),
                            screen.getContext().getResources().getString(R.string.haf_descr_home_module_map)
                    );

                    mapScreen = screen;
                    showMapScreen();

                    // Applies a location that was found before the map existed.
                    if (lastLocation != null) {
                        screen.zoomTo(buildMapOptions(lastLocation));
                    }
                }
            });
        }

        /**
         * Check if our application supports planning on a map
         * @return true if so
         */
        public boolean hasMapFeatures(MapLoadTask loadTask) {
            // True when the navigation stack names include "livemap" or "mobilitymap", or when the
            // MAP_PLANNER setting is on. The task parameter is only used to reach the outer view's
            // screenManager.
            List<String> stacklist = Arrays.asList(loadTask.getMapView().screenManager.getContext().getResources().getStringArray(R.array.haf_nav_stacknames));

            return stacklist.contains("livemap")
                    || stacklist.contains("mobilitymap")
                    || AppConfig.instance2.settings.getBoolean("MAP_PLANNER", false);
        }

        private HomeModuleMapView getMapView() {
            return HomeModuleMapView.this;
        }
    }

    public class MapOpenClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            trackPressed();

            // The MAP_PLANNER setting takes precedence over the map pages.
            if (AppConfig.instance2.settings.getBoolean("MAP_PLANNER", false)) {
                ScreenRequest request = new ScreenRequest(screenManager);
                if (lastLocation != null) {
                    // Passes the last location's map options through setPriceInfo, so the planner
                    // opens at that point.
                    request.setPriceInfo(buildMapOptions(lastLocation));
                }
                request.setReturnsBoolean(false);
                request.show(screenManager.getNavigation());
            } else {
                BasicMapScreen screen = null;
                String mapStackName = null;
                String[] stackNames = screenManager.getContext().getResources().getStringArray(R.array.haf_nav_stacknames);
                List<String> stacklist = Arrays.asList(stackNames);
                // "mobilitymap" is preferred when both stack names are listed.
                if (stacklist.contains("mobilitymap")) {
                    // Reuses the page already in the navigation if it is a BasicMapScreen;
                    // otherwise a new screen is created under that name.
                    PageFragment target = screenManager.getNavigation().findPage("mobilitymap");
                    if (target instanceof BasicMapScreen) {
                        screen = (BasicMapScreen) target;
                    } else {
                        screen = new BasicMapScreen("mobilitymap", screenManager, null, null, null, null, true);
                    }
                    mapStackName = "mobilitymap";
                } else if (Arrays.asList(stackNames).contains("livemap")) {
                    PageFragment target = screenManager.getNavigation().findPage("livemap");
                    if (target instanceof BasicMapScreen) {
                        screen = (BasicMapScreen) target;
                    } else {
                        screen = new BasicMapScreen("livemap", screenManager, null, null, null, null, true);
                    }
                    mapStackName = "livemap";
                }
                // If neither stack name is listed, the screen stays null and the click does
                // nothing.
                if (screen != null) {
                    // The screen is reset before zooming, so a reused page starts from a clean
                    // state.
                    screen.reset();

                    if (lastLocation != null) {
                        screen.zoomTo(buildMapOptions(lastLocation));
                    } else {
                        // Without a stored point, the screen zooms to the location itself.
                        screen.zoomToLocation();
                    }

                    screenManager.getNavigation().navigateTo(screen, null, mapStackName, 12);
                }
            }
        }
    }

    /**
     * Used for the flyout when hasMapFeatures returns false.
     */
    public class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // do nothing
        }
    }
}
