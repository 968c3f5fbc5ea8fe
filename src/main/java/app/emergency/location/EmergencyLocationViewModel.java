/*
 * Turns a location request into a status message for an emergency text. requestLocation posts
 * LOCATING to locationResult and starts a provider request whose callback later posts a fix or an
 * error; StoredLocationListener can also post a stored fix there directly. locationState maps each
 * event to LOCATING, geocoding or ERROR. isLocating and statusMessage are derived from
 * locationState, and statusMessage also sets locationSent. When the message is built, the raw fix
 * is read again from locationResult to supply its accuracy.
 */
package app.emergency.location;

import android.content.Intent;
import android.text.Html;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.emergencycontact2.EmergencyContactRepository;
import app.location2.LocationEvent;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.LocationResult;
import app.location2.LocationStatus;
import app.location2.geocoding.LocationGeocoder;
import app.core.location.geocode.LocationRequestCallback;
import app.cache.expiry.CachePolicyBuilder;
import app.util2.BatteryStatus;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;

import java.util.concurrent.TimeUnit;

public class EmergencyLocationViewModel {

    /**
     * Used by StoredLocationListener: a stored fix older than two minutes triggers a fresh
     * request.
     */
    public static final long locationMaxAge = TimeUnit.MINUTES.toMillis(2);
    public static final long locationTimeoutMs = TimeUnit.SECONDS.toMillis(15);
    public final EmergencyContextHolder contextHolder;
    @Nullable
    public CachePolicyBuilder locationRequest;
    /**
     * Id of the latest request; each LocationCallback2 copies it when created.
     */
    public int requestId;
    public final EmergencyContactRepository contactRepository;
    public final MutableLiveData<Boolean> locationSent = new MutableLiveData<>();
    public final MutableLiveData<LocationEvent>
            locationResult = new MutableLiveData<>();
    public final LiveData<LocationResult> locationState;
    public final LiveData<Boolean> isLocating;
    public final LiveData<CharSequence> statusMessage;
    public final LocationProvider locationService;
    public final BatteryStatus batteryInfo;
    public final LocationGeocoder locationGeocoder;

    public EmergencyLocationViewModel(EmergencyContextHolder contextHolder, BatteryStatus batteryInfo, LocationProvider locationService,
                                      EmergencyContactRepository contactRepository, LocationGeocoder locationGeocoder) {
        this.contextHolder = contextHolder;
        this.batteryInfo = batteryInfo;
        this.locationService = locationService;
        this.contactRepository = contactRepository;
        this.locationGeocoder = locationGeocoder;
        // switchMap drops the LiveData made for the previous event, so a late geocoding result
        // from an older fix no longer reaches locationState.
        locationState = Transformations.switchMap(locationResult, new Function<LocationEvent, LiveData<LocationResult>>() {
            @Override
            public LiveData<LocationResult> apply(LocationEvent eventResult) {
                MutableLiveData<LocationResult> liveData = new MutableLiveData<>();
                if (eventResult == null) {
                    return liveData;
                }
                // This function itself posts only LOCATING or ERROR. A successful fix yields
                // LOCATING first, and any later value on that LiveData comes from the
                // LocationRequestCallback it is handed together with the geocoder.
                if (eventResult.status == LocationStatus.LOCATING) {
                    liveData.postValue(new LocationResult(null,
                            LocationStatus.LOCATING));
                } else if (eventResult.status == LocationStatus.SUCCESS && eventResult.fix != null) {
                    LocationGeocoder geocoder = locationGeocoder;
                    GeoPoint point = eventResult.fix.getPoint();
                    liveData = new MutableLiveData<>();
                    liveData.postValue(new LocationResult(null,
                            LocationStatus.LOCATING));
                    LocationRequestCallback callback = new LocationRequestCallback(geocoder, liveData);
                    geocoder.resolve(geocoder.context, point, 98, callback, false);
                } else {
                    liveData.postValue(new LocationResult(null,
                            LocationStatus.ERROR));
                }
                return liveData;
            }
        });
        isLocating = Transformations.map(locationState, new Function<LocationResult, Boolean>() {
            @Override
            public Boolean apply(LocationResult locationResult) {
                return locationResult != null && locationResult.status == LocationStatus.LOCATING;
            }
        });
        // Built from locationState. A geocoded result becomes the message and sets locationSent to
        // true, while any non-LOCATING result without a location sets it to false.
        statusMessage = Transformations.switchMap(locationState, results -> {
            MutableLiveData<CharSequence> liveData = new MutableLiveData<>();
            if (results == null) {
                return liveData;
            }
            if (results.status == LocationStatus.LOCATING) {
                liveData.setValue(contextHolder.context.getString(R.string.haf_emergency_location_update_in_progress));
            } else if (results.status == LocationStatus.SUCCESS && results.location != null && locationResult.getValue() != null && locationResult.getValue().fix != null) {
                locationSent.postValue(true);
                String locationName = results.location.getName();
                int accuracy = locationResult.getValue().fix.getAccuracy();
                // battery level in percent, -1 if unknown
                Intent batteryIntent = batteryInfo.batteryStatus;
                // Level over scale times 100, truncated: level 153 of scale 200 gives 0.765 times
                // 100, so 76. With no battery intent the value is -1.
                int batteryPercentage = batteryIntent != null
                        ? (int) ((float) batteryIntent.getIntExtra("level", -1) / batteryInfo.batteryStatus.getIntExtra("scale", -1) * 100.0F)
                        : -1;
                // The template receives name, accuracy and battery percentage in that order, and
                // the result is parsed as HTML.
                liveData.postValue(Html.fromHtml(
                        contextHolder.context.getString(R.string.haf_emergency_message_template,
                                locationName,
                                accuracy,
                                batteryPercentage)));
            } else {
                locationSent.postValue(false);
                liveData.setValue(contextHolder.context.getString(R.string.haf_emergency_no_location_available));
            }
            return liveData;
        });
    }

    public final void requestLocation() {
        // LOCATING is posted first so the UI shows progress at once.
        locationResult.postValue(new LocationEvent(null, LocationStatus.LOCATING, null));
        // The id must be allocated before the callback is created, because the callback copies
        // requestId in its field initializer. In the other order the callback would get the
        // previous request's id.
        requestId = locationService.allocateId();
        locationRequest = new CachePolicyBuilder(new LocationCallback2());
        locationRequest.setMaxAge(locationTimeoutMs);
        locationService.startRequest(locationRequest);
    }

    /**
     * Each path releases the id of its own request before posting. onTimeout() is reported as ERROR without an error
     * object.
     */
    public class LocationCallback2 implements app.location2.LocationCallback2 {

        /**
         * Fixed at construction, so a later requestLocation that changes requestId does not change
         * which id this callback releases.
         */
        private final int id = requestId;

        @Override
        public void onTimeout() {
            locationService.releaseId(id);
            locationResult.postValue(new LocationEvent(null, LocationStatus.ERROR, null));
        }

        @Override
        public void onError(app.location2.LocationCallback2.LocationError locationError) {
            locationService.releaseId(id);
            locationResult.postValue(new LocationEvent(null, LocationStatus.ERROR, locationError));
        }

        @Override
        public void onFix(LocationFix fix) {
            locationService.releaseId(id);
            locationResult.postValue(new LocationEvent(fix, LocationStatus.SUCCESS, null));
        }
    }
}
