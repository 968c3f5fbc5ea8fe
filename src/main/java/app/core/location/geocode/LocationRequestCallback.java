package app.core.location.geocode;

import androidx.lifecycle.MutableLiveData;

import app.location2.LocationResult;
import app.location2.LocationStatus;
import app.location2.geocoding.GeocoderCallback;
import app.location2.geocoding.LocationGeocoder;

import de.talnolor.data.Location;

/**
 * Posts the place that the geocoder found for a fix: SUCCESS with the location, or ERROR when it
 * found none.
 */
public class LocationRequestCallback implements GeocoderCallback {

    public final LocationGeocoder geocoder;
    public final MutableLiveData<LocationResult> result;

    public LocationRequestCallback(LocationGeocoder geocoder, MutableLiveData<LocationResult> result) {
        this.geocoder = geocoder;
        this.result = result;
    }

    @Override
    public void onLocation(Location location) {
        result.postValue(new LocationResult(location, location != null ? LocationStatus.SUCCESS : LocationStatus.ERROR));
    }
}
