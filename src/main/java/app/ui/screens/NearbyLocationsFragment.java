/*
 * Lists locations near the device's current position. markResumed and pull-to-refresh call
 * refresh, which hides the permission message and starts a location request. Each fix replaces
 * location, bumps loadGeneration and starts a thread running NearbyLocationLoader. The loader
 * fetches results with a blocking call and posts them to the main thread, where results from an
 * older generation are dropped. Location errors show either the permission panel or a message, and
 * all view changes are posted to the main thread.
 */
package app.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.cache.expiry.CachePolicyBuilder;
import app.cache.expiry.MaxAgeFilter;
import app.config.MainScreenHost;
import app.connection.details.NearbyLocationAdapter;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.http.HttpRequest;
import app.location2.LocationCallback2;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.service.DefaultLocationService;
import app.request.RequestListener2;
import app.search.resolve.task.SearchInput;
import app.search.select.LocationLookupSelectListener;
import app.ui.location.LocationSelector;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.EmptyAdapterView;
import de.talnolor.ui.view.RecyclerViewWithEmptyView;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class NearbyLocationsFragment extends PageFragment {

    public ViewGroup rootView;

    public RecyclerViewWithEmptyView resultList;
    public EmptyAdapterView emptyView;
    public View permissionMessageView;
    public SwipeRefreshLayout swipeRefresh;
    public NearbyLocationAdapter adapter;

    /**
     * Replaced on every fix. A loader reads it once when its thread starts.
     */
    public Location location;

    /**
     * Incremented on each fix. A loader records the value when it is built and applies results
     * only while the value is unchanged, so a slower, older request cannot overwrite a newer one.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger();

    public NearbyLocationsFragment(
            MainScreenHost host,
            PageFragment parent,
            Location location,
            LocationSelector locationSelector
    ) {
        super(host);

        this.location = location;
        this.adapter = new NearbyLocationAdapter(host.getContext());
        this.adapter.setListener(new LocationLookupSelectListener(host, locationSelector));

        setMenuPending();
        setBackActionToChild(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept. On later calls it is first removed from its old
        // parent, because a view that already has a parent cannot be added to another one.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_nearby_locations, container, false);
            resultList = rootView.findViewById(R.id.result_list);
            resultList.setHasFixedSize(true);
            resultList.setHideRecyclerViewWhenEmpty(false);
            resultList.setAdapter(adapter);
            emptyView = rootView.findViewById(R.id.view_nearby_locations_empty);
            emptyView.setProgressMode(false);
            resultList.setEmptyView(emptyView);
            swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            swipeRefresh.setOnRefreshListener(this::refresh);
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
            permissionMessageView = rootView.findViewById(R.id.container_permission_message);
            View settingsButton = permissionMessageView.findViewById(R.id.button_settings_permissions);
            if (settingsButton != null) {
                settingsButton.setOnClickListener(new SettingsClickListener(getContext()));
            }
        } else if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        refresh();
    }

    public void refresh() {
        LocationProvider locationProvider = DefaultLocationService.getLocationProvider(getContext());
        AppUtils.runOnMainThread(new VisibilityRunnable(this, false));
        // The spinner shows when a pull is already running or nothing is listed yet, so a silent
        // refresh over existing results shows no spinner.
        AppUtils.runOnMainThread(new RefreshStateRunnable(this, swipeRefresh != null && swipeRefresh.isRefreshing() || adapter == null || adapter.getItemCount() == 0));
        // Fixes and errors from this request arrive at LocationStatusListener.
        CachePolicyBuilder policy = new CachePolicyBuilder(new LocationStatusListener());
        policy.filters.add(MaxAgeFilter.DEFAULT_POLICY);
        locationProvider.startRequest(policy);
    }

    /**
     * These static helpers post to the main thread, so the loader thread and the callback can call
     * them.
     */
    public static void showMessage(NearbyLocationsFragment fragment, CharSequence message) {
        AppUtils.runOnMainThread(new ShowMessageRunnable(fragment, message));
    }

    public static void setLoading(NearbyLocationsFragment fragment, boolean loading) {
        AppUtils.runOnMainThread(new RefreshStateRunnable(fragment, loading));
    }

    public class NearbyLocationLoader implements Runnable {

        public final RequestListener2 callback;
        public Vector<Location> locations;
        private final int generation;

        public NearbyLocationLoader(RequestListener2 callback) {
            this.callback = callback;
            this.generation = loadGeneration.get();
        }

        @Override
        public void run() {
            // Runs on its own thread, so the loading state is posted rather than set directly.
            setLoading(NearbyLocationsFragment.this, true);

            SearchInput request = new SearchInput();
            // location is read once, so a fix arriving during the fetch changes neither this
            // request nor the origin used for the results.
            Location current = location;
            request.location = current;
            request.searchMode = 2;
            request.center = current.getPoint();
            request.minDistance = -1;
            request.includeNearby = false;

            // fetchLocations blocks on this worker thread and reports errors through callback.
            locations = new Vector<>(new app.search.resolve.task.NearbyLocationLoader(getContext(), request).new LocationTask()
                    .fetchLocations(request, callback));

            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // onComplete runs even for a stale generation, so the empty text is still set;
                    // the list itself is replaced only for the current generation.
                    callback.onComplete();
                    if (generation != loadGeneration.get()) {
                        return;
                    }
                    GeoPoint point = current.getPoint();
                    adapter.locations = new Vector<>(locations);
                    adapter.origin = point;
                    adapter.applyFilter();
                    adapter.notifyDataSetChanged();
                }
            });

            // The spinner is cleared only while this loader is current, so a newer loader keeps
            // its own loading state.
            if (generation == loadGeneration.get()) {
                setLoading(NearbyLocationsFragment.this, false);
            }
        }
    }

    public class LocationStatusListener implements LocationCallback2 {

        @Override
        public void onFix(LocationFix location) {
            Location loc = new Location();

            // The longitude goes into x and the latitude into y, both in E6 integer form.
            loc.setX(location.getPoint().getLongitudeE6());
            loc.setY(location.getPoint().getLatitudeE6());

            NearbyLocationsFragment.this.location = loc;
            // The increment happens before the new loader is built, so that loader records the new
            // generation.
            loadGeneration.incrementAndGet();

            NearbyLocationCallback callback = new NearbyLocationCallback(NearbyLocationsFragment.this);
            new Thread(new NearbyLocationLoader(callback)).start();
        }

        @Override
        public void onTimeout() {

        }

        @Override
        public void onError(LocationCallback2.LocationError error) {
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // the error kinds are told apart by their position in the enum
                    switch (error.ordinal()) {
                        case 3:
                            AppUtils.runOnMainThread(new VisibilityRunnable(NearbyLocationsFragment.this, true));
                            break;
                        case 1:
                            showMessage(NearbyLocationsFragment.this, requireContext().getString(R.string.haf_gps_not_found));
                            break;
                        default:
                            showMessage(NearbyLocationsFragment.this, requireContext().getString(R.string.haf_nearby_locations_missing_permission));
                    }
                }
            });
        }
    }

    /**
     * Opens the app's settings from the button in the permission panel, using the context that was
     * current when the view was created.
     */
    public static class SettingsClickListener implements View.OnClickListener {

        public Context context;

        public SettingsClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            AppUtils.openAppSettings(context);
        }
    }

}
