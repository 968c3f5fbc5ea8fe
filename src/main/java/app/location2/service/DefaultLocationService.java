package app.location2.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import app.cache.expiry.CachePolicyBuilder;
import app.location2.AndroidLocationFix;
import app.location2.LocationCallback2.LocationError;
import app.location2.LocationProvider;

/**
 * The location provider used when the platform offers none (no Google Play services): it reads
 * the device's position from Android's LocationManager, from the GPS and network providers.
 */
public class DefaultLocationService extends LocationProvider {

	public static DefaultLocationService instance;

	public final LocationManager locationManager;

	/**
	 * Uses the application context so the shared instance does not keep an Activity alive.
	 */
	public static DefaultLocationService getInstance(Context context) {
		context = context.getApplicationContext();
		synchronized (DefaultLocationService.class) {
			if (instance == null) {
				instance = new DefaultLocationService(context);
			}
			return instance;
		}
	}

	/**
	 * The platform's location service (the fused provider when Google Play services are there),
	 * else this one.
	 */
	public static LocationProvider getLocationProvider(Context context) {
		LocationProvider platform = app.location.PlatformLoader.platform.getLocationService(context.getApplicationContext());
		return platform != null ? platform : getInstance(context);
	}

	public DefaultLocationService(Context context) {
		super(context);
		locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * The newest of the last positions that the enabled providers know, or null.
	 */
	@SuppressLint("MissingPermission")
	public Location getLastKnownLocation() {
		Location newest = null;
		if (locationManager == null || !permissions.allGranted()) {
			return null;
		}
		for (String provider : locationManager.getProviders(true)) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return newest;
	}

	@Override
	public ActiveRequest createActiveRequest(CachePolicyBuilder request) {
		return new LocationManagerRequest(request);
	}

	@Override
	public GuardedCallback wrapCallback(FixCallback callback) {
		return new GuardedCallback(callback) {
			@Override
			public void run() {
				Location last = getLastKnownLocation();
				onFix(last != null ? new AndroidLocationFix(last) : null);
			}
		};
	}

	public class LocationManagerRequest extends LocationProvider.ActiveRequest implements LocationListener {

		public LocationManagerRequest(CachePolicyBuilder request) {
			super(request);
		}

		@SuppressLint("MissingPermission")
		@Override
		public void begin() {
			if (locationManager == null) {
				handleError(LocationError.ERR_NO_SERVICE);
				return;
			}
			if (!permissions.allGranted()) {
				handleError(LocationError.PERMISSION_DENIED);
				return;
			}
			if (!isLocationEnabled() || locationManager.getProviders(true).isEmpty()) {
				handleError(LocationError.ERR_NO_PROVIDER);
				return;
			}
			// As with the fused provider: the last known position first, live updates when there
			// is none, when it is not accepted, or when more than one fix is wanted.
			Location last = getLastKnownLocation();
			if (last == null || !handleFix(new AndroidLocationFix(last)) || request.limit > 0) {
				long interval = request.getInterval() > 0 ? request.getInterval() : 3000;
				for (String provider : locationManager.getProviders(true)) {
					locationManager.requestLocationUpdates(provider, interval, 0, this, Looper.getMainLooper());
				}
			}
		}

		@Override
		public void cancel() {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
			}
		}

		@Override
		public void onLocationChanged(Location location) {
			handleFix(new AndroidLocationFix(location));
		}

		@Override
		public void onProviderDisabled(String provider) {
			if (locationManager.getProviders(true).isEmpty()) {
				handleError(LocationError.ERR_NO_PROVIDER);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
}
