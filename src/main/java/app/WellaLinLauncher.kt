package app

import android.app.Activity
import app.config.NavigationController
import app.permission.PermissionRequestHost
import app.search.online.StationTableRequest
import app.search.online.WellaLinRequest
import app.wellalin.ui.StationTableRequestFragment

/**
 * Starts a departure search (station board) for a request made outside the board's request
 * screen: the request becomes the shared station board request, and the request screen resolves
 * its location and opens the board. showRequestScreen puts the request screen on the stack first.
 */
object WellaLinLauncher {
    @JvmStatic
    fun startSearch(activity: Activity, navigation: NavigationController, host: PermissionRequestHost,
                    request: WellaLinRequest, showRequestScreen: Boolean) {
        StationTableRequest.commit(request)
        val screen = StationTableRequestFragment()
        if (showRequestScreen) {
            navigation.navigateTo(screen, null, "departure", 12)
        }
        screen.startRequest(activity, navigation, host, false, null)
    }
}
