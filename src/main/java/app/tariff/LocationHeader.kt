package app.tariff

import android.content.Context
import android.view.ViewStub
import app.connection.summary.StopLocationItem
import app.location2.service.DefaultLocationService
import app.location2.LocationProvider
import app.cache.expiry.DisabledCachePolicy
import app.util2.TimedDataLoader
import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.ui.view.LocationView

class LocationHeader(
        val context: Context,
    val location: Location
) : ViewStubCallback() {
    override fun inflate(headerStub: ViewStub) {
        headerStub.setLayoutResource(R.layout.haf_tariff_header_location)
        val view = headerStub.inflate()

        val locationView = view.findViewById<LocationView>(R.id.location_head)

        if (locationView != null) {
            val locationItem = StopLocationItem(context, location)
            locationView.viewModel = locationItem
            val locationProvider: LocationProvider =
                DefaultLocationService.getLocationProvider(context)
            // Without a fix, the distance display is left unchanged.
            val callback = LocationProvider.FixCallback { fix ->
                if (fix != null) {
                    locationItem.geoPoint = fix.point
                    locationView.updateDistanceDisplay()
                }
            }
            // Start a new location request at most every 90 seconds
            val currentTimeMillis = System.currentTimeMillis()
            // lastRefreshMillis is shared through TimedDataLoader, so headers together start at most
            // one request per 90 s. After a request at t, the next starts only after t + 90000 ms.
            if (TimedDataLoader.lastRefreshMillis + 90000L < currentTimeMillis) {
                locationProvider.startRequest(DisabledCachePolicy.getInstance())
                TimedDataLoader.lastRefreshMillis = currentTimeMillis
            }
            // Runs whether or not a new request was started above.
            locationProvider.wrapCallback(callback).run()
        }
    }
}
