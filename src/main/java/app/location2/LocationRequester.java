/*
 * Gets the device location for one page request, turns it into a Location through the geocoder and
 * reports it to the INeedStationCallback with the given request id. requestLocation wraps a
 * callback with the provider: a non-null fix is geocoded, while a null fix starts the request
 * built in the constructor, whose fix comes back through onFix and runs requestLocation again.
 * Each call supersedes the previous one by cancelling its task and its CancelToken, so only the
 * newest geocoding result is delivered. Errors clear the result and show the platform's location
 * error dialog on the main thread.
 */
package app.location2;

import app.location2.service.DefaultLocationService;
import android.content.Context;

import app.binding.PageFragment;
import app.config.NavigationController;
import app.request.CancellableTask;
import app.location.PlatformLoader;
import app.location2.geocoding.GeocoderCallback;
import app.location2.geocoding.LocationGeocoder;
import app.cache.expiry.CachePolicyBuilder;
import app.cache.expiry.MaxAgeFilter;
import app.ui.location.INeedStationCallback;
import app.util2.AppUtils;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public class LocationRequester implements app.location2.LocationCallback2 {
    public Context context;
    public final int requestId;
    public PageFragment callback;
    public final LocationProvider provider;
    public CachePolicyBuilder request;
    public final INeedStationCallback resultListener;
    public CancellableTask pendingRequest;
    private CancelToken pendingToken;
    public int timeoutMillis = 20000;
    public boolean cancelled = false;
    public LocationGeocoder source;

    public LocationRequester(Context context, NavigationController navi, PageFragment callback, String requestTag, INeedStationCallback resultListener, int requestId) {
        this.context = context;
        this.callback = callback;
        this.resultListener = resultListener;
        this.requestId = requestId;
        this.provider = DefaultLocationService.getLocationProvider(context);
        // The max age is taken from timeoutMillis (20000 ms) here, so changing timeoutMillis later
        // does not affect this request.
        this.request = new CachePolicyBuilder(this).setMaxAge(timeoutMillis).addFilter(MaxAgeFilter.DEFAULT_POLICY);
        this.source = new LocationGeocoder(context);
    }

    private void showLocationError() {
        resultListener.setLocation(null, requestId);
        PlatformLoader.platform.showLocationServiceErrorDialog(context);
    }

    @Override
    public void onError(LocationError error) {
        // Every error kind is handled the same way.
        AppUtils.runOnMainThread(this::showLocationError);
    }

    @Override
    public void onFix(LocationFix fix) {
        // The fix is not used; requestLocation asks the provider again through a wrapped callback.
        requestLocation();
    }

    @Override
    public void onTimeout() {
        
    }

    public void requestLocation() {
        synchronized (this) {
            cancelled = false;
        }

        // New token for each call; the geocoder callback checks its own token, so results of
        // superseded calls are dropped.
        CancelToken token = new CancelToken(false);
        {
            CancellableTask previous = pendingRequest;
            if (previous != null) {
                previous.cancel();
            }
            synchronized (this) {
                if (pendingToken != null) {
                    pendingToken.cancelled = true;
                }
                pendingToken = token;
            }
        }

        LocationProvider.GuardedCallback guarded = this.provider.wrapCallback(new LocationProvider.FixCallback() {
            @Override
            public void onFix(LocationFix fix) {
                if (fix != null) {
                    LocationGeocoder geocoder = source;
                    GeoPoint point = fix.getPoint();
                    GeocoderCallback geocoderCallback = new GeocoderCallback() {
                        @Override
                        public void onLocation(Location loc) {
                            loc.setFilterAttribute(loc.getFilterAttribute(), -1, -1);

                            synchronized (LocationRequester.this) {
                                // Delivers only if neither the requester-wide flag nor this call's
                                // token is set.
                                if (!cancelled && !token.cancelled) {
                                    resultListener.setLocation(loc, requestId);
                                }
                            }
                        }
                    };
                    geocoder.resolve(geocoder.context, point, 98, geocoderCallback, false);
                } else {
                    // On a null fix the stored request is started unless cancelled; its fix
                    // arrives at onFix and repeats this flow.
                    synchronized (LocationRequester.this) {
                        if (!cancelled) {
                            provider.startRequest(request);
                        }
                    }
                }
            }
        });

        // The task runs on the caller's thread and is then stored, so the next call can cancel it.
        guarded.run();

        pendingRequest = guarded;
    }

    /**
     * Per-call cancel flag, read and written under the requester's lock.
     */
    public class CancelToken {
        public boolean cancelled;

        public CancelToken(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }
}
