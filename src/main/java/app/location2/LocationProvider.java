/*
 * Base for location providers that keeps one ActiveRequest per CachePolicyBuilder and routes
 * fixes, errors and timeouts from the concrete subclass to each request's listener. Callers
 * allocate ids to mark themselves active; releasing the last id cancels every open request and
 * reports SERVICE_DISCONNECTED. startRequest and stopRequest change the requests map under the
 * provider's lock, while each ActiveRequest guards its done flag under its own lock and applies
 * the request's filters and limit. A single-thread scheduler runs request timeouts, and while
 * tracking is on, handleFix also keeps a bounded text history of fixes for debugging.
 */
package app.location2;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.permission.LocationPermissionChecker;
import app.permission.PermissionResultCallback;
import app.data.DateTime;
import app.request.CancellableTask;
import app.cache.expiry.CachePolicyBuilder;
import app.util2.AppUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LocationProvider implements PermissionResultCallback {

    /**
     * Static, so ids are unique across all provider instances.
     */
    public static final AtomicInteger nextRequestId = new AtomicInteger();

    /**
     * Ids handed out by allocateId and not yet released; changed under the provider's lock.
     */
    public final Set<Integer> activeIds = new HashSet<>();

    public ScheduledExecutorService scheduler;
    public LocationPermissionChecker permissions;
    public Context context;

    /**
     * One entry per request object; a concurrent map, so entries can be removed while releaseId
     * iterates it.
     */
    public Map<CachePolicyBuilder, ActiveRequest> requests = new ConcurrentHashMap<>();

    //Here for debug too
    protected final int FIX_HISTORY_LEN = 50;
    /**
     * Previous debug position in E6 degrees; 0,0 means none has been recorded yet.
     */
    public int lastLon = 0;
    public int lastLat = 0;
    public boolean tracking = false;
    public DateTime lastTimestamp;
    /**
     * Debug entries of the form lon#lat#accuracy#previous time#previous date#current time#current
     * date, capped at FIX_HISTORY_LEN.
     */
    public Vector<String> history = new Vector<>();

    public LocationProvider(Context context) {

        this.context = context.getApplicationContext();
        // One thread runs all scheduled timeouts, so timeouts never run at the same time as each
        // other.
        scheduler = Executors.newScheduledThreadPool(1);
        permissions = new LocationPermissionChecker(context);
    }

    public int allocateId() {
        // The id comes from the shared counter and is recorded as active under the provider's
        // lock.
        synchronized (this) {
            hasActiveRequests();

            int id;
            synchronized (this) {
                id = nextRequestId.getAndIncrement();
            }

            activeIds.add(id);
            return id;
        }
    }

    public void releaseId(int requestId) {
        synchronized (this) {
            // Unknown or already released ids are ignored, so releasing twice has no further
            // effect.
            if (!activeIds.contains(requestId))
                return;

            activeIds.remove(requestId);

            // When the last id goes, every open request is cancelled and its listener gets
            // SERVICE_DISCONNECTED if it was still open. handleError may call stopRequest, which
            // removes the entry during iteration; the concurrent map allows that.
            if (!hasActiveRequests()) {
                synchronized (this) {
                    for (CachePolicyBuilder request : requests.keySet()) {
                        ActiveRequest active = requests.get(request);
                        active.cancel();
                        active.handleError(LocationCallback2.LocationError.SERVICE_DISCONNECTED);
                    }

                    requests.clear();
                }
            }
        }
    }

    public final boolean hasActiveRequests() {
        return !activeIds.isEmpty();
    }

    /** The request that last renewed the provider's fix (e.g. DisabledCachePolicy: no cached fix). */
    public CachePolicyBuilder cachePolicy;

    public CachePolicyBuilder getCachePolicy() {
        return cachePolicy;
    }

    /** Renews the provider's fix with the given request. */
    public void setCachePolicy(CachePolicyBuilder cachePolicy) {
        this.cachePolicy = cachePolicy;
        // Null clears the stored request without stopping anything.
        if (cachePolicy != null) {
            startRequest(cachePolicy);
        }
    }

    public synchronized void startRequest(CachePolicyBuilder request) {
        // A request already in the map is not started again. The entry is stored before begin, so
        // a fix delivered during begin can find it through stopRequest.
        if (!requests.containsKey(request)) {
            ActiveRequest active = createActiveRequest(request);
            requests.put(request, active);
            active.begin();
        }
    }


    public synchronized boolean isLocationEnabled() {
        try {
            // Any mode other than off counts as enabled; a missing setting counts as disabled.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException error) {
            if (AppUtils.isDebugBuild()) {
                Log.e("LocationService", "", error);
            }
            return false;
        }
    }

    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result is passed to the checker only if it covers fine location and some id is still
        // active.
        if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (hasActiveRequests()) {
                this.permissions.allGranted();
            }
        }
    }

    public synchronized void stopRequest(CachePolicyBuilder request) {
        ActiveRequest active = requests.get(request);
        // Cancels and drops the entry without notifying the listener.
        if (active != null) {
            active.cancel();
            requests.remove(request);
        }
    }

    public static void scheduleDelayed(LocationProvider provider, long ms, Runnable target) {
        // Negative delays schedule nothing.
        if (ms >= 0) {
            provider.scheduler.schedule(target, ms, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds year, month and day as one digit string. MONTH is zero-based, hence the +1, and
     * single digits are zero-padded, so MONTH 2 and DATE 5 append 0305 after the year.
     */
    public final String formatDate(DateTime dateTime) {
        StringBuilder sb = new StringBuilder();
        sb.append(dateTime.getField(Calendar.YEAR));
        if (dateTime.getField(Calendar.MONTH) + 1 < 10) {
            sb.append("0");
        }
        sb.append(dateTime.getField(Calendar.MONTH) + 1);
        if (dateTime.getField(Calendar.DATE) < 10) {
            sb.append("0");
        }
        sb.append(dateTime.getField(Calendar.DATE));
        return sb.toString();
    }

    /**
     * Subclasses build the platform-specific request; startRequest stores it and then calls begin.
     */
    public abstract ActiveRequest createActiveRequest(CachePolicyBuilder request);

    public abstract GuardedCallback wrapCallback(FixCallback callback);

    public interface FixCallback {
        void onFix(LocationFix fix);
    }

    /**
     * State of one request; once done is set, later fixes, errors and timeouts are ignored.
     */
    public abstract class ActiveRequest {

        public LocationFix lastFix;
        public CachePolicyBuilder request;
        public boolean done;

        public ActiveRequest(CachePolicyBuilder request) {
            this.request = request;
            // Only single-shot requests (limit zero or less) with a positive max age get a
            // timeout, which fires after max age milliseconds.
            if (request.getLimit() <= 0 && request.getMaxAge() > 0) {
                scheduleDelayed(LocationProvider.this, request.getMaxAge(), new TimeoutTask());
            }
        }

        public abstract void begin();

        public abstract void cancel();

        public synchronized boolean handleFix(LocationFix fix) {
            // The debug history runs before the done check, so fixes that reach a finished request
            // are recorded too.
            if (tracking && fix != null) {
                //Debug
                int lon = fix.getPoint().getLongitudeE6();
                int lat = fix.getPoint().getLatitudeE6();
                DateTime now = new DateTime();
                // The first fix seeds the previous position, so its distances come out as zero.
                if (lastLon == 0 && lastLat == 0) {
                    lastLon = lon;
                    lastLat = lat;
                }
                if (lastTimestamp == null) {
                    lastTimestamp = now;
                }
                String debugStr = lon + "#" + lat + "#" + fix.getAccuracy() + "#" +
                        AppUtils.formatTime(context, lastTimestamp) + "#" + formatDate(lastTimestamp) + "#" +
                        AppUtils.formatTime(context, now) + "#" + formatDate(now);
                // Drops the oldest entries so at most FIX_HISTORY_LEN remain after adding.
                while (history.size() >= FIX_HISTORY_LEN) {
                    history.removeElementAt(0);
                }
                history.addElement(debugStr);
                float[] dLat = new float[1];
                float[] dLon = new float[1];
                // North-south movement (latitude change at the new longitude) and east-west
                // movement (longitude change at the new latitude) are measured separately, in
                // metres.
                android.location.Location.distanceBetween(lastLat / 1e6, lon / 1e6, lat / 1e6, lon / 1e6, dLat);
                android.location.Location.distanceBetween(lat / 1e6, lastLon / 1e6, lat / 1e6, lon / 1e6, dLon);
                // If both moves are within the fix's accuracy, the previous entry counts as noise
                // and is removed, and lastTimestamp keeps the start of the still period; with
                // accuracy 20 and moves of 5 and 8 metres the previous entry is dropped.
                if (dLon[0] <= fix.getAccuracy() && dLat[0] <= fix.getAccuracy() && history.size() > 1) {
                    //Noise, remove last pos
                    history.removeElementAt(history.size() - 2);
                } else {
                    lastTimestamp = now;
                }
                //Update values
                lastLon = lon;
                lastLat = lat;
            }
            if (done) {
                return false;
            }

            // A fix rejected by any filter is discarded without marking the request done.
            for (CachePolicyBuilder.CacheFilter filter : request.filters) {
                if (!filter.accepts(fix)) {
                    return false;
                }
            }

            // A single-shot request stops after its first accepted fix; other requests stay in the
            // map and keep receiving fixes.
            if (request.limit <= 0) {
                stopRequest(request);
                done = true;
            }

            this.lastFix = fix;

            // The listener runs while this request's lock is held.
            request.listener.onFix(fix);
            return true;
        }

        public synchronized boolean handleError(LocationCallback2.LocationError error) {
            // Errors arriving after the request finished are dropped and return false.
            if (!done) {
                if (request.limit <= 0) {
                    stopRequest(request);
                    done = true;
                }

                request.listener.onError(error);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Ends a request that got no fix in time. onTimeout is sent only if the request was still
         * open; done is set either way.
         */
        public class TimeoutTask implements Runnable {
            @Override
            public void run() {
                boolean open;
                synchronized (ActiveRequest.this) {
                    open = !done;
                    done = true;
                }
                // The provider's lock is taken only after the request's lock is released.
                if (open) {
                    stopRequest(request);
                    request.listener.onTimeout();
                }
            }
        }
    }

    /**
     * Forwards fixes to the wrapped callback until it is cancelled.
     */
    public static abstract class GuardedCallback extends CancellableTask implements FixCallback {

        public final FixCallback delegate;

        public GuardedCallback(FixCallback callback) {
            this.delegate = callback;
        }

        @Override
        public synchronized void onFix(LocationFix fix) {
            // The cancelled check and the delegate call both run under this object's lock.
            if (!cancelled) {
                delegate.onFix(fix);
            }
        }
    }
}
