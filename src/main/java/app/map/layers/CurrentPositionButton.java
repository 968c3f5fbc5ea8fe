/*
 * Centres the map on the device position when its view is clicked. Each click is tracked and the
 * location permission checked; without permission, a long snackbar offers to open the app
 * settings. With permission, any earlier request from this button is stopped before a new one
 * starts, so only one listener is active per button. Each fix zooms the map screen to the point
 * and publishes it as the mobility state's current position, and errors show the platform's
 * location service dialog on the main thread.
 */
package app.map.layers;

import app.location2.service.DefaultLocationService;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.location.PlatformLoader;
import app.location2.LocationCallback2;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.cache.expiry.CachePolicyBuilder;
import app.map.component.MapOptions;
import app.map.overlay2.MobilityMapState;
import app.permission.LocationPermissionChecker;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;

import java.lang.ref.WeakReference;

public class CurrentPositionButton implements View.OnClickListener {

    /**
     * Held weakly so a pending location request does not keep the screen alive; fixes that arrive
     * after the screen is collected are ignored.
     */
    public final WeakReference<BasicMapScreen> mapScreenRef;

    /**
     * Kept so that the next click can stop the request this one started.
     */
    public CachePolicyBuilder locationListener;
    public final Context context;

    public CurrentPositionButton(Context context,
                                 BasicMapScreen mapScreen) {
        this.context = context;
        this.mapScreenRef = new WeakReference<>(mapScreen);
    }

    @Override
    public void onClick(View v) {
        Webbug.trackEvent("map-currentposition-pressed");

        LocationPermissionChecker permissionChecker = new LocationPermissionChecker(v.getContext());

        if (permissionChecker.allGranted()) {
            LocationProvider locationProvider = DefaultLocationService.getLocationProvider(v.getContext());

            if (locationListener != null) {
                locationProvider.stopRequest(locationListener);
            }

            locationListener = new CachePolicyBuilder(new LocationListener());
            // maxAge is set before startRequest, so it is already in place when the request
            // begins.
            locationListener.maxAge = 5000L;
            locationProvider.startRequest(locationListener);

        } else {
            Snackbar snackbar = ViewUtilsKt.createSnackbarFromResource(
                    v,
                    R.string.haf_permission_location_snackbar,
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.haf_permission_location_snackbar_action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openAppSettings(v.getContext());
                }
            });
            snackbar.show();
        }
    }

    public class LocationListener implements LocationCallback2 {

        @Override
        public void onFix(LocationFix fix) {
            BasicMapScreen mapScreen = mapScreenRef != null ? mapScreenRef.get() : null;

            if (mapScreen != null) {
                MapOptions options = new MapOptions();
                options.points = new GeoPoint[]{fix.getPoint()};
                //noinspection ConstantConditions
                mapScreen.zoomTo(options);
                MobilityMapState mobilityState = mapScreen.mobilityState;
                // The position is stored before the update is posted, so observers of the
                // CURRENT_POSITION update read the new value.
                mobilityState.currentPosition = fix.getPoint();
                mobilityState.updates.post(new MobilityMapState.StateUpdate(mobilityState, "CURRENT_POSITION"));
            }
        }

        @Override
        public void onError(LocationCallback2.LocationError error) {
            // The dialog is always shown on the main thread, whichever thread delivers the error.
            AppUtils.runOnMainThread(this::showLocationError);
        }

        @Override
        public void onTimeout() {
        }

        private void showLocationError() {
            PlatformLoader.platform.showLocationServiceErrorDialog(context);
        }
    }
}
