package app.util2

import android.content.Context
import app.cache.expiry.DisabledCachePolicy
import app.location2.LocationProvider
import app.location2.service.DefaultLocationService

/**
 * Hands the current position to a callback, asking the location provider for a fresh one only
 * when the last request (lastRefreshMillis, shared by all screens) is more than 90 s ago.
 */
class TimedDataLoader(val context: Context) {

    fun fetchData(callback: LocationProvider.FixCallback) {
        val provider = DefaultLocationService.getLocationProvider(context)
        val now = System.currentTimeMillis()
        if (lastRefreshMillis + 90 * 1000 < now) {
            provider.startRequest(DisabledCachePolicy.create())
            lastRefreshMillis = now
        }
        provider.wrapCallback(callback).run()
    }

    companion object {
        /**
         * When the app last asked for a fresh position (milliseconds); screens ask again only
         * when that is long enough ago.
         */
        @JvmField
        var lastRefreshMillis = 0L
    }
}
