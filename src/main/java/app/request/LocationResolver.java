/*
 * Resolves each named location of a request one at a time and reports the finished request through
 * ResolveCallback. start reads the request's name-to-location map and walks its keys. For each
 * name, resolveNext asks for the device position, accepts the location as it is, or searches
 * nearby matches. Every success ends in setLocation, which stores the result and calls resolveNext
 * again, until the names run out or a failure is reported.
 */
package app.request;

import android.app.Activity;

import app.binding.PageFragment;
import app.config.HomeSettings;
import app.config.NavigationController;
import app.favorite.StoreRegistry;
import app.permission.LocationRationalePresenter;
import app.permission.PermissionRequestHost;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import app.ui.location.INeedStationCallback;
import app.ui.screens.NearbyLocationFragment;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.CurrentLocationFetcher;

import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes.SearchMode;
import de.talnolor.data.Location;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationResolver implements INeedStationCallback, Runnable {

    /**
     * Keys of locationsByName, created in start and advanced once per resolveNext call.
     */
    public Iterator<String> pendingNames;
    public ResolveCallback callback;
    public NavigationController searchService;
    public Activity activity;
    public PermissionRequestHost resolverConfig;
    public final PageFragment appConfig;
    public final String requestId;
    public RequestParams request;
    /**
     * The request's locations by name; setLocation overwrites the entry for currentName, and the
     * whole map is written back to the request once every name is done.
     */
    public Map<String, Location> locationsByName;
    /**
     * Name and original location of the entry in progress, read by setLocation and the listener to
     * know which entry a result or failure belongs to.
     */
    public String currentName;
    public Location currentLocation;
    /**
     * Checked by start and before each step; nothing in this class sets it. If it turns true
     * mid-chain, resolveNext consumes a name but starts no work and calls no callback.
     */
    public boolean cancelled = false;

    public LocationResolver(Activity activity, NavigationController service,
                            PermissionRequestHost resolverConfig, RequestParams request,
                            ResolveCallback callback, PageFragment appConfig, String requestId) {
        this.activity = activity;
        this.searchService = service;
        this.resolverConfig = resolverConfig;
        this.appConfig = appConfig;
        this.requestId = requestId;

        this.callback = callback;
        this.request = request;
    }

    public void finish() {
        callback.onResolved(request);
    }

    /**
     * When the iterator is empty, the updated map becomes the request's start locations and finish
     * reports success, so an empty map succeeds at once.
     */
    public final void resolveNext() {
        if (pendingNames.hasNext()) {
            currentName = pendingNames.next();
            currentLocation = locationsByName.get(currentName);
            if (!cancelled) {
                // Offline mode affects only locations whose type is not 1, and sends them to the
                // nearby search below.
                boolean isOffline = (HomeSettings.getInstance().isOfflineMode()
                        && (currentLocation.getType() != 1));

                // current position
                if (!isOffline && currentLocation.getType() == 98) {
                    // The fetcher answers through this object's setLocation, which turns a null
                    // location with result code 100 into CURRENT_POSITION_UNKNOWN.
                    CurrentLocationFetcher locator = new CurrentLocationFetcher(activity, resolverConfig, new LocationRationalePresenter(activity), this, 100);
                    locator.showDialog = false;
                    locator.showErrors = false;
                    locator.showServiceError = true;
                    BackgroundExecutor.executor.execute(locator);
                }
                // just resolve the location
                else if (!currentLocation.isToRefine() && !isOffline) {
                    setLocation(currentLocation, 0);
                }
                // search for location
                else {
                    SearchInput input = new SearchInput();
                    input.location = currentLocation;

                    MultiSearchBase locations = new NearbyLocationLoader(activity, input);

                    // Registration holds the loader's lock, the same lock ListenerForwarder holds
                    // while notifying, and happens before execute starts the search.
                    LocationResolveListener listener = new LocationResolveListener();
                    synchronized (locations) {
                        locations.listeners.add(listener);
                    }
                    locations.execute();
                }
            }
        } else {
            request.setStartLocations(locationsByName);
            finish();
        }
    }

    public void start() {
        if (cancelled) {
            callback.onResolveFailed(request, ResolveStatus.CANCELED, null);
            return;
        }

        if (MainConfig.instance.config.getBoolean("REQUEST_VALIDATION_ONLINE_STATE_CHECK", false)) {
            // validate if request can be executed
            SearchMode mode = request.searchMode;
            // For modes ordered before ONLINE_PREFERRED the first clause is false, so they are
            // rejected only when the network is down or there is neither a server URL nor HCI.
            // Example: such a mode with no network gives false and SEARCH_MODE_INCOMPATIBLE. Later
            // modes are never rejected here.
            boolean requestExecutable = !((mode.compareTo(SearchMode.ONLINE_PREFERRED) > 0
                    && (mode.compareTo(SearchMode.OFFLINE_PREFERRED) != 0 || MainConfig.instance.isOfflineDataUsable()
                    || MainConfig.instance.hasBaseQuery() && request.isBikeFree()))
                    || !AppUtils.isNetworkConnected(activity)
                    || !MainConfig.instance.hasTalnolorServerUrl() && !MainConfig.instance.isHciEnabled());

            if (!requestExecutable && mode.compareTo(SearchMode.ONLINE_PREFERRED) < 0) {
                callback.onResolveFailed(request, ResolveStatus.SEARCH_MODE_INCOMPATIBLE, null);
                return;
            }
        }

        locationsByName = request.getLocations();
        pendingNames = this.locationsByName.keySet().iterator();

        resolveNext();
    }

    @Override
    public void run() {
        start();
    }

    /**
     * A non-null location replaces the entry, goes into the location store and continues the
     * chain; null ends it with the original entry, reported as CURRENT_POSITION_UNKNOWN for code
     * 100 and LOCATION_UNKNOWN otherwise.
     */
    @Override
    public void setLocation(Location loc, int resultCode) {
        if (loc != null) {
            locationsByName.put(currentName, loc);
            StoreRegistry.getLocationStore().addLocation(loc);
            resolveNext();
        } else {
            callback.onResolveFailed(request, (resultCode == 100) ? ResolveStatus.CURRENT_POSITION_UNKNOWN : ResolveStatus.LOCATION_UNKNOWN, locationsByName.get(currentName));
        }
    }

    /**
     * The failed location is null when start stops before resolving, and otherwise the original
     * entry.
     */
    public interface ResolveCallback {

        public void onResolved(RequestParams request);

        public void onResolveFailed(RequestParams request, ResolveStatus error, Location failed);
    }

    public class LocationResolveListener implements LocationsListener {

        /**
         * No match fails, one match is taken directly, and several open NearbyLocationFragment
         * with this resolver as callback, so the user's pick resumes the chain through
         * setLocation.
         */
        @Override
        public void onLocationsFound(List<Location> locations) {
            if (locations.size() == 0) {
                callback.onResolveFailed(request, ResolveStatus.LOCATION_UNKNOWN, currentLocation);
            } else if (locations.size() == 1) {
                setLocation(locations.get(0), 0);
            } else {
                NearbyLocationFragment fragment = new NearbyLocationFragment(appConfig, requestId);
                fragment.setup(currentLocation, LocationResolver.this, 200, 0, null);
                synchronized (fragment) {
                    fragment.setLocations(locations);
                    fragment.state = NearbyLocationFragment.State.DONE;
                }
                // Before the app is initialized, the fragment is opened through navigateAnimated
                // instead of being pushed.
                if (AppUtils.initialized) {
                    searchService.push(fragment);
                } else {
                    searchService.navigateAnimated(fragment, appConfig, requestId, 7, true);
                }
            }
        }

        /**
         * An error or a cancellation of the search ends the chain with the original entry.
         */
        @Override
        public void onError2(final RequestResult result) {
            callback.onResolveFailed(request, ResolveStatus.LOCATION_UNKNOWN, currentLocation);
        }

        @Override
        public void onData(byte [] data) {
            // Nothing needs to be done
        }

        @Override
        public void onCancel() {
            callback.onResolveFailed(request, ResolveStatus.CANCELED, currentLocation);
        }

        @Override
        public void onComplete() {
            // Nothing needs to be done
        }
    }
}
