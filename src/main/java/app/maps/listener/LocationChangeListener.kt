package app.maps.listener

import android.location.Location
import com.google.android.gms.maps.LocationSource

class LocationChangeListener

/**
 * Create location listener with callback.
 *
 * @param callback callback
 */(val callback: (Location) -> Unit) : LocationSource.OnLocationChangedListener {
    // Forwards every location update unchanged to the callback given at construction.
    override fun onLocationChanged(location: Location) {
        callback(location)
    }
    
}
