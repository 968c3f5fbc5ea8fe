/*
 * Obtains the device position once and hands the geocoded Location, or null on failure, to
 * resultHandler.setLocation together with requestCode. run() first asks the provider's
 * wrapCallback for a fix. If that fix is null, it checks permissions, shows a wait dialog and
 * starts a fresh location request. That request's FixCallback geocodes the fix, or retries once on
 * a timeout or a no-service error. Geocoding is handed to BackgroundExecutor, while dialogs and
 * deliveries go through AppUtils.runOnMainThread; the shared cancelled flag, set by cancel() or by
 * cancelling the wait dialog, makes later dialog and delivery steps return without effect.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.location2.LocationCallback2;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.geocoding.LocationGeocoder;
import app.location2.service.DefaultLocationService;
import app.cache.expiry.CachePolicyBuilder;
import app.location.PlatformLoader;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public class CurrentLocationFetcher implements Runnable {

    public final Activity activity;
    public final app.ui.location.INeedStationCallback resultHandler;

    public final LocationProvider locationService;
    public final int requestCode;
    /**
     * The request last started on locationService. Each restart stops the previous request before
     * replacing this field, so cancel() only needs to stop the one stored here.
     */
    public CachePolicyBuilder locationRequest;
    public final app.permission.PermissionRequestHost request;
    public final app.permission.RationalePresenter locationProvider;
    /**
     * Wait dialog for a running request; null when none is showing, because dismissDialog clears
     * it.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by cancel(). The show and deliver steps check it and return early, but dismissDialog
     * ignores it so the wait dialog still closes.
     */
    public boolean cancelled = false;
    /**
     * Gates only the wait dialog; a request is started either way.
     */
    public boolean showDialog = true;
    /**
     * Gates the permission, timeout and service-error dialogs; the no-service dialog ignores it.
     */
    public boolean showErrors = true;

    /**
     * Lets the service-error dialog appear even when showErrors is false.
     */
    public boolean showServiceError = false;

    public CurrentLocationFetcher(Activity activity, app.permission.PermissionRequestHost request, app.permission.RationalePresenter locationProvider, app.ui.location.INeedStationCallback mapPoiFrame, int requestCode) {
        this.activity = activity;
        this.request = request;
        this.locationProvider = locationProvider;
        this.resultHandler = mapPoiFrame;
        this.requestCode = requestCode;
        // May be null, in which case run() reports no service instead of starting a request.
        this.locationService = DefaultLocationService.getLocationProvider(activity);
        // Not started here; it only gives onPermissionResult and onTimeout a previous request to
        // stop.
        this.locationRequest = new CachePolicyBuilder(new FixCallback());
    }

    /**
     * Receives the results of requests this fetcher starts. One instance is reused by its own
     * retry, so retried allows a single retry per started request, whether a timeout or a
     * no-service error triggers it. For example, a no-service error followed by a timeout ends
     * with the timeout dialog.
     */
    public class FixCallback implements LocationCallback2 {

        public boolean retried = false;

        @Override
        public void onFix(final LocationFix fix) {
            // Geocoding is handed to the executor instead of running inside the callback.
            Runnable r = () -> showMapFix(fix);
            BackgroundExecutor.executor.execute(r);
        }

        private void showMapFix(final LocationFix fix) {
            LocationGeocoder geocoder = new LocationGeocoder(activity);
            GeoPoint point = fix.getPoint();
            // The answer is read from geocoder.result right after resolve returns.
            geocoder.resolve(geocoder.context, point, 98, geocoder.radius, true);
            Location result = geocoder.result;
            // Unlike showMap, this path closes the wait dialog that onPermissionResult opened
            // before delivering.
            postDismissDialog();
            postDeliverLocation(result);
        }

        @Override
        public void onTimeout() {
            // A timeout that arrives after cancel() must not restart the request.
            if (cancelled) {
                return;
            }
            // Second failure: close the dialog and report a timeout, which also delivers a null
            // location.
            if (retried) {
                postDismissDialog();
                postShowTimeout();
            }
            else {
                retried = true;
                // Reusing this callback keeps retried true. The retry gets a timeout value of
                // 20000 instead of the first request's 10000.
                CachePolicyBuilder nextLocationRequest = new CachePolicyBuilder(this);
                nextLocationRequest.timeout = 20000L;
                if (locationRequest != null) {
                    locationService.stopRequest(locationRequest);
                }
                locationRequest = nextLocationRequest;
                locationService.startRequest(locationRequest);
            }
        }

        /**
         * Runs on the executor after a no-service error. It waits one second, then restarts with a
         * timeout of 10000 unless cancel() ran meanwhile. An interrupted sleep is ignored and the
         * retry goes ahead.
         */
        private void retryLocation() {
            try {
                Thread.sleep(1000L);
            }
            catch (InterruptedException ignored) {
            }
            if (!cancelled) {
                CachePolicyBuilder nextLocationRequest = new CachePolicyBuilder(this);
                nextLocationRequest.timeout = 10000L;
                if (locationRequest != null) {
                    locationService.stopRequest(locationRequest);
                }
                locationRequest = nextLocationRequest;
                locationService.startRequest(locationRequest);
            }
        }

        @Override
        public void onError(LocationCallback2.LocationError error) {
            // Any error other than ERR_NO_SERVICE, or any error after a retry, is final; only a
            // first no-service error earns a retry. This does not check cancelled itself, but the
            // posted show and deliver steps do.
            if (retried || error != LocationCallback2.LocationError.ERR_NO_SERVICE) {
                postDismissDialog();
                postShowError();
            }
            else {
                retried = true;
                Runnable r = () -> retryLocation();
                BackgroundExecutor.executor.execute(r);
            }
        }
    }

    /**
     * The flag is set before dismissing and stopping, so callbacks still in flight are ignored.
     */
    public void cancel() {
        cancelled = true;
        postDismissDialog();
        // locationService is null when no provider was found.
        if (locationService != null) {
            locationService.stopRequest(locationRequest);
        }
    }

    public final void postShowWaitDialog() {
        AppUtils.runOnMainThread(this::showWaitDialog);
    }

    /**
     * Skipped after cancellation or when showDialog is false. A dismissal of any earlier dialog is
     * requested before the new one replaces progressDialog.
     */
    private void showWaitDialog() {
        if (cancelled) {
            return;
        }
        if (showDialog) {

            postDismissDialog();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setTitle(R.string.haf_gps_wait_title);
            progressDialog.setMessage(activity.getText(R.string.haf_gps_wait_message));
            // A back press or a touch outside cancels the dialog, which reaches onDialogCancel and
            // cancels the whole fetch.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setOnCancelListener(this::onDialogCancel);
            progressDialog.show();
        }
    }

    /**
     * The null delivery is requested before cancel(), because deliverNoLocation returns early once
     * cancelled is true.
     */
    private void onDialogCancel(DialogInterface dialog) {
        postDeliverNoLocation();
        cancel();
    }

    public final void postDeliverNoLocation() {
        AppUtils.runOnMainThread(this::deliverNoLocation);
    }

    private void deliverNoLocation() {
        if (cancelled) {
            return;
        }
        // Failure reaches the handler as a null location with the same requestCode used for
        // successes.
        resultHandler.setLocation(null, requestCode);
    }

    public final void postShowError() {
        // Each postShow method requests a null delivery first, so the handler learns of the
        // failure even when the flags suppress the dialog.
        postDeliverNoLocation();
        AppUtils.runOnMainThread(this::showLocationServiceError);
    }

    private void showLocationServiceError() {
        if (cancelled) {
            return;
        }
        if (showErrors || showServiceError) {
            PlatformLoader.platform.showLocationServiceErrorDialog(activity);
        }
    }

    public final void postShowNoService() {
        postDeliverNoLocation();
        AppUtils.runOnMainThread(this::showNoServiceDialog);
    }

    /**
     * Neither showErrors nor showServiceError gates this dialog; only cancellation suppresses it.
     */
    private void showNoServiceDialog() {
        if (cancelled) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.haf_error_current_position_noservice_title).setMessage(R.string.haf_error_current_position_noservice).setPositiveButton(R.string.haf_ok, null).show();
    }

    public final void postShowPermissionError() {
        postDeliverNoLocation();
        AppUtils.runOnMainThread(this::showPermissionDialog);
    }

    private void showPermissionDialog() {
        if (cancelled) {
            return;
        }
        if (showErrors) {
            new AlertDialog.Builder(activity).setTitle(R.string.haf_error_current_position_permission_title).setMessage(R.string.haf_error_current_position_permission).setPositiveButton(R.string.haf_ok, null).show();
        }
    }

    public final void postShowTimeout() {
        postDeliverNoLocation();
        AppUtils.runOnMainThread(this::showTimeoutDialog);
    }

    private void showTimeoutDialog() {
        if (cancelled) {
            return;
        }
        if (showErrors) {
            new AlertDialog.Builder(activity).setTitle(R.string.haf_error_current_position_timeout_title).setMessage(R.string.haf_error_current_position_timeout).setPositiveButton(R.string.haf_ok, null).show();
        }
    }

    public final void postDismissDialog() {
        AppUtils.runOnMainThread(this::dismissDialog);
    }

    /**
     * Has no cancelled check, so the dialog closes even after cancel(). Clearing the field makes a
     * repeated dismiss a no-op.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void run() {
        // No provider: report no service and start nothing.
        if (locationService == null) {
            postShowNoService();
            return;
        }
        // Asks the provider for a fix through wrapCallback; deliverFix then passes that fix to
        // showMap on the executor.
        locationService.wrapCallback(fix -> deliverFix(fix)).run();
    }

    private void deliverFix(LocationFix fix) {
        Runnable r = () -> showMap(fix);
        BackgroundExecutor.executor.execute(r);
    }

    public final void checkLocationAvailability() {
        // The requester is built even when cancelled, but checkAndRequest runs only if not; its
        // answer arrives at onPermissionResult.
        app.permission.PermissionRequester pr = new app.permission.PermissionRequester(request, new app.permission.LocationPermissionChecker(activity), locationProvider, this::onPermissionResult);
        if (!cancelled) {
            pr.checkAndRequest();
        }
    }

    /**
     * When all permissions are granted, this shows the wait dialog and starts a fresh request with
     * a new FixCallback whose retried flag starts false. Any refusal ends with the permission
     * error and a null delivery, and nothing happens after cancellation.
     */
    private void onPermissionResult(app.permission.PermissionCheckResultMap results) {
        if (!cancelled) {
            if (results.allGranted()) {
                if (!cancelled) {
                    postShowWaitDialog();
                    CachePolicyBuilder newLocationRequest = new CachePolicyBuilder(new FixCallback());
                    newLocationRequest.timeout = 10000L;
                    if (locationRequest != null) {
                        locationService.stopRequest(locationRequest);
                    }
                    locationRequest = newLocationRequest;
                    locationService.startRequest(locationRequest);
                }
            }
            else {
                postShowPermissionError();
            }
        }
    }

    /**
     * A non-null fix from run() is geocoded and delivered directly, without a wait dialog. A null
     * fix or a cancelled fetch falls back to checkLocationAvailability, which does nothing once
     * cancelled.
     */
    private void showMap(LocationFix fix) {
        if (!cancelled && (fix != null)) {
            LocationGeocoder geocoder = new LocationGeocoder(activity);
            GeoPoint point = fix.getPoint();
            geocoder.resolve(geocoder.context, point, 98, geocoder.radius, true);
            Location selected = geocoder.result;
            postDeliverLocation(selected);
        }
        else {
            checkLocationAvailability();
        }

    }

    public final void postDeliverLocation(Location location) {
        AppUtils.runOnMainThread(() -> deliverLocation(location));
    }

    private void deliverLocation(Location location) {
        // Drops the result if cancel() ran first, so a geocode that finishes late does not reach
        // the handler.
        if (cancelled) {
            return;
        }
        resultHandler.setLocation(location, requestCode);
    }
}
