package app.ui.location;

import android.content.Context;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.NavigationController;
import app.connection.request.JourneyRequest;
import app.location2.LocationRequester;
import app.request.ObservableState;
import app.request.StartLocationSetter;
import app.screen.config.MergedConfig;
import app.util.AppUtils;

import de.talnolor.data.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes locations into the JourneyRequest store by mode: 100 start, 200 destination, 300+i via i,
 * 400+i antivia i, and 10000 for whichever of start or destination is next.
 */
public class LocationChangeHandler implements LocationSelector {

    /**
     * the mode (100 start, 200 destination) a location with mode 10000 is assigned to next
     */
    public int locationMode = 100;


    public static interface ChangeListener {

        public void onModeChanged(int mode);

    }


    public final StartLocationSetter locationSource;

    public Context context;
    /**
     * keep these around for the geolocation feature:
     */
    public NavigationController settings;
    public PageFragment requestProvider;

    public ObservableState<JourneyRequest> locationStore;

    public ChangeListener changeListener;



    /**
     * if set, setting a location does not navigate to the request provider
     */
    public boolean pendingUpdate;

    /**
     * pending current position requests, by mode
     */
    public final Map<Integer, LocationRequester> pendingResolvers;

    public LocationChangeHandler(Context context, NavigationController settings,
                                 PageFragment requestProvider,
                                 ObservableState<JourneyRequest> locationStore,
                                 StartLocationSetter setter) {
        // init
        this.context = context;
        this.settings = settings;
        this.requestProvider = requestProvider;
        this.locationStore = locationStore;
        this.locationSource = setter;

        // init
        this.pendingResolvers = new HashMap<>();

    }


    @Override
    public void setLocation(Location loc, int mode) {
        // Navigation is also skipped when a new location replaces a pending position request.
        boolean navigate = !pendingUpdate;

        // a new location cancels a pending current position request for this mode
        int key = (mode == 10000) ? locationMode : mode;
        synchronized (pendingResolvers) {
            LocationRequester requester = pendingResolvers.get(key);
            // Only a non-null location cancels the pending request; null leaves it running. The
            // request is cancelled under its lock before the map entry is dropped.
            if ((requester != null) && (loc != null)) {
                synchronized (requester) {
                    requester.provider.stopRequest(requester.request);
                    requester.cancelled = true;
                }
                pendingResolvers.remove(key);
                navigate = false;
            }
        }

        JourneyRequest request = locationStore.getValue();

        // internal usage for same location
        if (mode == 10000) {
            mode = locationMode;
            locationMode = (locationMode == 100) ? 200 : 100;
        }

        // source location
        if (mode == 100) {
            // check to flush
            Location old = request.startLocation;
            request.startLocation = loc;
            // Vias are cleared only on a real change: null to value, value to null, or unequal.
            if ((old == null && loc != null) || (old != null && loc == null)
                    || (old != null && !old.equals(loc))) {
                clearVias(request);
            }
            request.clearJourney();
            locationMode = 200;
            if(changeListener != null) {
                changeListener.onModeChanged(100);
            }

            // refresh the request time
            request.setRequestTime(AppUtils.resolveSearchTime(request.requestTime), false);
        }

        // destination location
        if (mode == 200) {
            Location old = request.target;
            request.target = loc;
            if ((old == null && loc != null) || (old != null && loc == null)
                    || (old != null && !old.equals(loc))) {
                clearVias(request);
            }

            // The start branch always clears the journey; here it is kept for null or type 1.
            if (loc != null && loc.getType() != 1) {
                request.clearJourney();
            }

            locationMode = 100;
            if(changeListener != null) {
                changeListener.onModeChanged(200);
            }

            // refresh the request time
            request.setRequestTime(AppUtils.resolveSearchTime(request.requestTime), false);
        }

        // via & antivia
        if ((int) (mode / 100) * 100 == 300) {
            request.via[mode - 300] = loc;
        }
        if ((int) (mode / 100) * 100 == 400) {
            request.antiVia[mode - 400] = loc;
        }


        // commit the location to the store
        locationStore.commit(request);

        // if the current location is to be requested, instantly start a geolocation request
        if ((loc != null) && (loc.getType() == 98)) {
            synchronized (pendingResolvers) {
                if (AppConfig.instance2.source.merged.getBoolean("REQUEST_RESOLVE_CURRENT_POS_INSTANTLY", true)) {
                    // The requester uses the resolved mode, so 10000 is never a key here.
                    LocationRequester requester = new LocationRequester(context, settings, requestProvider, settings.getLastTag(), this, mode);
                    pendingResolvers.put(mode, requester);
                    requester.requestLocation();
                }
            }
        }

        if (navigate) {
            settings.navigate(requestProvider, null, 9);
        }

        // set specialized modes for location input
        if (locationSource != null) {
            // LAST_LOCATION only after setting a destination; every other mode resets to ANY.
            if (mode == 200) {
                locationSource.setMode(StartLocationSetter.Mode.LAST_LOCATION);
            } else {
                locationSource.setMode(StartLocationSetter.Mode.ANY);
            }
        }
    }


    /**
     * set all vias to null if configured
     * @param request the request whose vias are cleared
     */
    public final void clearVias(JourneyRequest request) {
        // clear vias?
        MergedConfig config = AppConfig.instance2.source.merged;
        // Off by default, and only vias are cleared; antivias are left as they are.
        if (config.getBoolean("CONN_REQUEST_REMOVE_VIAS_ON_RP_CHANGE", false)) {
            for (int i = 0; i < request.via.length; i++) {
                request.via[i] = null;
            }
        }
    }

}
