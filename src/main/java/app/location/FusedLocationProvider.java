/*
 * Supplies location fixes to the LocationProvider base through Play services' fused client. A
 * one-off request reads the last known location if all permissions are granted and otherwise
 * reports null. An active LocationFetcher also starts from the last location, then subscribes to
 * high-accuracy updates when that gives no accepted fix or a limit is set. Updates pass through
 * WeakLocationCallback, so the client holds only a weak reference to the fetcher's callback. The
 * cancelled flag and its monitor stop a late last-location result from subscribing after cancel.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import app.location2.AndroidLocationFix;
import app.location2.LocationCallback2.LocationError;
import app.location2.LocationProvider;
import app.cache.expiry.CachePolicyBuilder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A location provider based on Googles fused location provider.
 */
public class FusedLocationProvider extends LocationProvider {

	public FusedLocationProviderClient client;
	public static FusedLocationProvider instance;

	public static FusedLocationProvider getInstance(Context context) {
		// Uses the application context so the shared instance keeps no activity alive.
		context = context.getApplicationContext();
		synchronized (FusedLocationProvider.class) {
			if (instance == null) {
				instance = new FusedLocationProvider(context);
			}
			return instance;
		}
	}

	public FusedLocationProvider(Context context) {
		super(context);
		client = LocationServices.getFusedLocationProviderClient(context);
	}

	@Override
	public ActiveRequest createActiveRequest(CachePolicyBuilder request) {
		return new LocationFetcher(request);
	}

	@Override
	public GuardedCallback wrapCallback(FixCallback callback) {
		return new GuardedCallback(callback) {

			@Override
			public void run() {
				if (permissions.allGranted()) {
					client.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
						@Override
						public void onComplete(@NonNull Task<Location> task) {
							onLastLocationResult(task);
						}
					});
				} else {
					onFix(null);
				}
			}

			private void onLastLocationResult(@NonNull Task<Location> task) {
				// A successful task can still hold null when no location is cached; that is
				// reported as a null fix, like a failure.
				if (task.isSuccessful() && task.getResult() != null) {
					onFix(new AndroidLocationFix(task.getResult()));
				} else {
					onFix(null);
				}
			}

		};
	}

	public class LocationFetcher extends LocationProvider.ActiveRequest {

		public LocationRequest locationRequest;
		public LocationCallback updateCallback;
		public LocationCallback forwardingCallback;
		public final AtomicBoolean cancelled = new AtomicBoolean(false);

		public LocationFetcher(CachePolicyBuilder request) {
			super(request);
			this.updateCallback = new LocationCallback() {

				@Override
				public void onLocationAvailability(LocationAvailability locationAvailability) {
					super.onLocationAvailability(locationAvailability);
					// Unavailable location becomes ERR_NOT_AVAILABLE when location is enabled on
					// the device, and ERR_NO_PROVIDER otherwise.
					if (!locationAvailability.isLocationAvailable()) {
						handleError(isLocationEnabled() ?
								LocationError.ERR_NOT_AVAILABLE :
								LocationError.ERR_NO_PROVIDER);
					} else {
						// When location becomes available again and the request has a positive
						// limit, the last known fix is re-sent to the listener directly.
						if (LocationFetcher.this.request.limit > 0 && lastFix != null) {
							LocationFetcher.this.request.listener.onFix(lastFix);
						}
					}
				}

				@Override
				public void onLocationResult(LocationResult locationResult) {
					super.onLocationResult(locationResult);
					// Only the newest location of a batch is passed on.
					if (locationResult.getLastLocation() != null) {
						handleFix(new AndroidLocationFix(locationResult.getLastLocation()));
					}
				}
			};
			// The client receives only the forwarder; updateCallback stays reachable through this
			// fetcher's field, so updates stop once the fetcher is gone.
			this.forwardingCallback = new WeakLocationCallback(updateCallback);

			this.locationRequest = LocationRequest.create();
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			// A request interval of 5000 ms sets both the desired and fastest interval to 5000;
			// without one, 3000 ms desired and 1000 ms fastest are used.
			if (request.getInterval() > 0) {
				locationRequest.setInterval(request.getInterval());
				locationRequest.setFastestInterval(request.getInterval());
			} else {
				locationRequest.setInterval(3000);
				locationRequest.setFastestInterval(1000);
			}
		}

		@Override
		public void begin() {
			synchronized (cancelled) {
				// Clearing the flag lets a fetcher that was cancelled be started again.
				cancelled.set(false);

				Task<Location> task = client.getLastLocation();
				task.addOnCompleteListener(new OnCompleteListener<Location>() {
					@Override
					public void onComplete(@NonNull Task<Location> task) {
						onLastLocationResult(task);
					}
				});
				// On failure both listeners run: the complete listener sees an unsuccessful task
				// and subscribes to updates, while this one reports an error.
				task.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						onLastLocationFailure(e);
					}
				});
			}
		}

		private void onLastLocationResult(@NonNull Task<Location> task) {
			synchronized (cancelled) {
				if (cancelled.get()) {
					return;
				}

				// Updates are requested if the task failed, had no location, handleFix returned
				// false, or the limit is positive. handleFix is called only when a location
				// exists, because of short-circuiting.
				if (!task.isSuccessful() || task.getResult() == null ||
						!handleFix(new AndroidLocationFix(task.getResult())) ||
						request.limit > 0) {
					client.requestLocationUpdates(locationRequest, forwardingCallback, null);
				}
			}
		}

		private void onLastLocationFailure(Exception e) {
			if (!isLocationEnabled()) {
				handleError(LocationError.ERR_NO_PROVIDER);
			} else {
				handleError(LocationError.ERR_NOT_AVAILABLE);
			}
		}

		@Override
		public void cancel() {
			// Sharing the monitor with onLastLocationResult means cancel lands either before the
			// check, so no subscription happens, or after subscribing, so it is removed here.
			synchronized (cancelled) {
				cancelled.set(true);
				client.removeLocationUpdates(forwardingCallback);
			}
		}

	}

	/**
	 * A class that forwards calls to a location callback without holding a strong reference.
	 */
	public static class WeakLocationCallback extends LocationCallback {

		public final WeakReference<LocationCallback> callbackRef;

		public WeakLocationCallback(LocationCallback callback) {
			this.callbackRef = new WeakReference<>(callback);
		}

		/**
		 * Once the target callback has been collected, results and availability changes are
		 * silently dropped.
		 */
		@Override
		public void onLocationResult(LocationResult locationResult) {
			LocationCallback callback = callbackRef.get();
			if (callback != null) {
				callback.onLocationResult(locationResult);
			}
		}

		@Override
		public void onLocationAvailability(LocationAvailability locationAvailability) {
			LocationCallback callback = callbackRef.get();
			if (callback != null) {
				callback.onLocationAvailability(locationAvailability);
			}
		}

	}

}
