/*
 * Combines accelerometer and magnetometer readings into a compass azimuth and, for each registered
 * BearingListener, a bearing to that listener's target point relative to where the device points,
 * using the latest location fix. addRequest starts a location request whose fixes come back to
 * this tracker, records a PendingRequest per listener and registers the sensor listener once;
 * removeRequest unregisters the sensors when the last listener is gone. onFix stores the newest
 * point in lastPoint, which the sensor callback reads when computing bearings. The tracker, its
 * sensor listener and the pending requests share this state without locking, and getInstance
 * lazily creates one process-wide instance.
 */
package app.location2;

import app.location2.service.DefaultLocationService;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.cache.expiry.CachePolicyBuilder;
import app.cache.expiry.MaxAgeFilter;
import app.util2.GeoUtils;

import de.talnolor.data.GeoPoint;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class HeadingTracker implements LocationCallback2 {

    /**
     * Accuracy status of the latest magnetometer event, written by the sensor callback.
     */
    public int accuracy;
    public LocationProvider locationProvider;
    public GeoPoint lastPoint;

    /**
     * Notified from onAccuracyChanged, only for magnetometer accuracy changes.
     */
    public ArrayList<AccuracyListener> listeners = new ArrayList<>();

    public static HeadingTracker instance;
    public SensorListener sensorListener;
    /**
     * Keyed by listener identity, so equal but distinct listeners get separate entries, and adding
     * the same listener again replaces its request.
     */
    public IdentityHashMap<BearingListener, PendingRequest> pendingRequests = new IdentityHashMap<>();

    public HeadingTracker(Context context) {
        locationProvider = DefaultLocationService.getLocationProvider(context);
        sensorListener = new SensorListener(context);
    }

    /**
     * Builds the instance from the application context on the first call; later calls ignore their
     * context argument.
     */
    public static HeadingTracker getInstance(Context context) {
        if (instance == null) {
            instance = new HeadingTracker(context.getApplicationContext());
        }

        return instance;
    }

    public boolean addRequest(BearingListener listener, GeoPoint geoPoint, long interval) {
        // Starts a location request that reports fixes to onFix, filtered by the default max-age
        // policy.
        CachePolicyBuilder request = new CachePolicyBuilder(this);
        request.filters.add(MaxAgeFilter.DEFAULT_POLICY);
        locationProvider.startRequest(request);

        pendingRequests.put(listener, new PendingRequest(listener, geoPoint, interval));

        // Register for both sensors; on any failure unregister again
        SensorListener sensors = sensorListener;
        // Sensors are registered once for all listeners. Both sensors must exist and both
        // registrations must succeed, otherwise any partial registration is undone. When this
        // returns false, the location request and the pending entry stay in place.
        if (!sensors.registered) {
            boolean success = sensors.accelerometer != null && sensors.magnetometer != null;
            success = success && sensors.sensorManager.registerListener(sensors, sensors.accelerometer, SensorManager.SENSOR_DELAY_UI);
            success = success && sensors.sensorManager.registerListener(sensors, sensors.magnetometer, SensorManager.SENSOR_DELAY_UI);

            sensors.registered = success;

            if (!sensors.registered) {
                sensors.sensorManager.unregisterListener(sensors);
            }
        }
        return sensors.registered;
    }

    /**
     * Only the sensors are released, and only once no listeners remain; the location request
     * started in addRequest stays running.
     */
    public void removeRequest(BearingListener listener) {
        pendingRequests.remove(listener);

        if (pendingRequests.size() == 0) {
            SensorListener sensors = sensorListener;
            if (sensors.registered) {
                sensors.sensorManager.unregisterListener(sensors);
                sensors.registered = false;
            }
        }
    }

    @Override
    public void onFix(LocationFix fix) {
        // A null fix keeps the previous point.
        if (fix != null) {
            lastPoint = fix.getPoint();
        }
    }

    @Override
    public void onError(LocationError error) {

    }

    @Override
    public void onTimeout() {

    }

    public interface BearingListener {
        void onBearing(float azimuth, float bearing);
    }

    public interface AccuracyListener {
        void onAccuracy(int accuracy);
    }

    public class SensorListener implements SensorEventListener {

        public final SensorManager sensorManager;
        public final Sensor accelerometer;
        public final Sensor magnetometer;
        public float[] gravity;
        public float[] geomagnetic;

        public boolean registered = false;

        public float lastAzimuth;

        public SensorListener(Context context) {
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            this.accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
            this.magnetometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Only magnetometer accuracy changes are forwarded; other sensor types are ignored.
            switch (sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    for (AccuracyListener listener : listeners) {
                        listener.onAccuracy(accuracy);
                    }
                    break;
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The event's values array is kept by reference, not copied.
                gravity = event.values;
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values;
                accuracy = event.accuracy;
            }

            // A heading needs at least one reading from each sensor.
            if (gravity != null && geomagnetic != null) {
                float r[] = new float[9];
                float i[] = new float[9];
                // When no rotation matrix can be formed from the two readings, the event is
                // dropped.
                boolean success = SensorManager.getRotationMatrix(r, i, gravity, geomagnetic);

                if (success) {
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(r, orientation);
                    // at this point, orientation contains the azimuth(direction),
                    // pitch and roll values.
                    float azimuth = (float) Math.toDegrees(orientation[0]);
                    // orientation[0] is in radians from -π to π, so the degree value is moved into
                    // (0, 360]; for example -90 becomes 270 and 0 becomes 360.
                    while (azimuth <= 0) {
                        azimuth += 360;
                    }

                    // Listeners hear only about moves of more than half a degree since the last
                    // notifying event. lastAzimuth starts at 0, so the first azimuth above 0.5
                    // degrees fires.
                    if (Math.abs(lastAzimuth - azimuth) > 0.5) {
                        long currentTimeMillis = System.currentTimeMillis();

                        for (Map.Entry<BearingListener, PendingRequest> entry : pendingRequests.entrySet()) {
                            PendingRequest request = entry.getValue();

                            float bearing = Float.NaN;
                            if (lastPoint != null && request.point != null) {
                                // Bearing from the device to the target minus the azimuth: a
                                // target at 90 degrees with azimuth 30 gives 60. The result may be
                                // negative, and it stays NaN without a fix or a target point.
                                bearing = (float) GeoUtils.bearing(lastPoint, request.point) - azimuth;
                            }

                            BearingListener listener = request.listener;
                            long interval = request.intervalMillis;
                            // A throttled request fires only when more than intervalMillis have
                            // passed since it last fired. lastNotifyTime starts at 0, so its first
                            // qualifying event fires. A request with interval 0 fires on every
                            // qualifying event.
                            if (interval > 0 && listener != null && currentTimeMillis > request.lastNotifyTime + interval) {
                                request.lastNotifyTime = currentTimeMillis;
                                listener.onBearing(azimuth, bearing);
                            } else if (request.intervalMillis == 0) {
                                listener.onBearing(azimuth, bearing);
                            }
                        }
                        // Updated once per qualifying event, after all requests have been handled.
                        lastAzimuth = azimuth;
                    }
                }
            }
        }

    }

    public class PendingRequest {

        public BearingListener listener;
        public long intervalMillis = 0;
        public long lastNotifyTime;

        public GeoPoint point;

        public PendingRequest(BearingListener listener, GeoPoint geoPoint, long interval) {
            this.listener = listener;
            this.point = geoPoint;
            // Intervals of zero or less stay 0, meaning no throttling.
            if (interval > 0) {
                intervalMillis = interval;
            }
        }

    }

}
