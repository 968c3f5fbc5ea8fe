package app.config

import android.content.Context
import app.binding.PageFragment
import app.connection.request.ConnectionRequestStore
import app.ui.location.INeedStationCallback
import app.ui.screens.LocationSearchFragment
import app.util.AppUtils
import de.talnolor.android.R
import de.talnolor.data.Location

/**
 * "Take me home" of the planner: a request from the current position to the home that the
 * settings keep. Without a home, the location search asks for it first and the settings keep it.
 */
class HomeSelector(
    private val context: Context,
    private val navigation: NavigationController,
    private val screen: PageFragment
) {

    fun openHomeSelection() {
        val home = HomeSettings.getInstance().home
        if (home != null) {
            requestTo(home)
            return
        }
        val search = LocationSearchFragment.LocationSearchBuilder(context, screen, object : INeedStationCallback {
            override fun setLocation(location: Location?, type: Int) {
                if (location != null) {
                    HomeSettings.getInstance().home = location
                    requestTo(location)
                }
            }
        }).apply {
            config.hint = context.getString(R.string.haf_settings_take_me_home_address_placeholder)
        }.build()
        navigation.navigate(search, screen, 7)
    }

    private fun requestTo(home: Location) {
        ConnectionRequestStore.modify {
            it.startLocation = AppUtils.getDragAndDropIcon(context)
            it.target = home
        }
    }
}
