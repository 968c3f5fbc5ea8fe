package app.hci.request

import android.content.Context
import app.location2.LocationProvider
import app.location2.service.DefaultLocationService
import app.request.profile.CombinedProfileRepository

/**
 * The planner's request profiles (the local and the synced ones, made once) and the location
 * provider that the request screens read the current position from.
 */
object ProfileStorage {

    private val profiles by lazy { CombinedProfileRepository() }

    @JvmStatic
    fun getRepository(): CombinedProfileRepository = profiles

    @JvmStatic
    fun getLocationProvider(context: Context): LocationProvider = DefaultLocationService.getLocationProvider(context)
}
