/*
 * Handles taps on the buttons of a map location flyout by switching on the tapped view's id and
 * acting on the constructor's location. The actions start a departure search, toggle a
 * reachability overlay, set the location as trip start or destination, toggle the live map station
 * filter, or start a quick walk to it. Start and destination go to mapCallback when one is set;
 * otherwise they are written into the stored connection request, which then opens in a new screen.
 * The reachability overlay is kept between taps so that a later tap can cancel it.
 */
package app.map.flyout

import android.view.View
import app.WellaLinLauncher
import app.config.AppConfig
import app.config.MainScreenHost
import app.data.DateTime
import app.favorite.StoreRegistry
import app.connection.request.ConnectionRequestStore
import app.search.online.WellaLinRequest
import app.map.layer.ReachabilityOverlay
import app.livemap.controller.QuickWalkController
import app.livemap.settings.MapPlannerScreen
import app.kids.request.NavigationScreenProvider
import app.ui.location.INeedStationCallback
import app.connection.view.CombinedConnDepFragment
import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.tracking.Webbug
import java.lang.ref.WeakReference

open class FlyoutClickListener(
  private val appConfig: MainScreenHost,
  private val mapScreen: BasicMapScreen,
  private val quickWalkManager: QuickWalkController?,
  val location: Location
) : View.OnClickListener {

  /** provides functionality to manage set reachability on or off **/
  var reachabilityListener: ReachabilityListener? = null

  /** used for reachability **/
  var reachabilityParams : ReachabilityOverlay.ResultCallback? = null

  /**
   * Created on the first enabling tap and reused by later ones, so the disable branch cancels the
   * same overlay that loaded.
   */
  var reachability: ReachabilityOverlay? = null

  /**
   * When set, setStartAndDestination passes locations to this callback instead of changing the
   * stored connection request.
   */
  var mapCallback: INeedStationCallback? = null
  /**
   * Mode values passed along with the start and destination to mapCallback.setLocation; both
   * default to 0.
   */
  var startMode = 0
  var destinationMode = 0

  fun interface ReachabilityListener {
    fun onToggled(isEnabled: Boolean)
  }

  private fun setStartAndDestination(start: Location?, ziel: Location?) {
    // some stops have an extra MAST location
    val startLocation = Location.getLocationOrMast(start)
    val destinationLocation = Location.getLocationOrMast(ziel)
    // mainLocation prefers the start; when both resolve to null the method returns and nothing
    // changes.
    val mainLocation = startLocation ?: destinationLocation ?: return

    if (mapCallback != null) {
      if (startLocation != null) {
        mapCallback!!.setLocation(startLocation, startMode)
      }
      if (destinationLocation != null) {
        mapCallback!!.setLocation(destinationLocation, destinationMode)
      }

      // Only a planner map screen is switched to the planner once the callback has the location.
      if (mapScreen is MapPlannerScreen) {
        mapScreen.showDirectionIfPossible(null)
        mapScreen.openPlanner()
      }
    } else {
      val request = ConnectionRequestStore.load()
      // maxChanges becomes 200 when a start is given and 100 when only a destination is given.
      var changes = 200

      // With a start, only startLocation is written and the loaded target stays as it was;
      // otherwise the destination becomes the target.
      if (startLocation != null) {
        request.startLocation = mainLocation
      } else {
        changes = 100
        request.target = mainLocation
      }

      ConnectionRequestStore.save(request)

      val screenRequest = NavigationScreenProvider.ScreenRequest(appConfig)
      screenRequest.requestParams = request
      screenRequest.maxChanges = changes
      screenRequest.show(appConfig.navigation)
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      // start departure search at location
      R.id.button_map_flyout_mobilitymap_stboard -> {
        // Locations of type 102 are left out of the location store; every other type is added.
        if (location.type != 102) {
          StoreRegistry.getLocationStore().addLocation(location)
        }

        // With REQUEST_NOW_SETS_NOW_MODE on, or unset since true is the fallback, the request gets
        // a null date; otherwise it gets a new DateTime().
        val depDate = when {
          AppConfig.featureFlags.getBoolean(
            "REQUEST_NOW_SETS_NOW_MODE",
            true
          ) -> null
          else -> DateTime()
        }

        val request = WellaLinRequest(location, depDate, true)

        // The combined fragment is navigated to first and only then given the request; without the
        // combined feature, WellaLinLauncher runs the search.
        if (AppConfig.instance2.isCombinedConnDepartureEnabled()) {
          val combinedConnDepFragment = CombinedConnDepFragment(null)
          appConfig.navigation.navigateTo(
            combinedConnDepFragment,
            null,
            "combined_conn_dep",
            12
          )

          combinedConnDepFragment.applyLocationRequest(request, mapScreen, true, false, false)
        } else {
          WellaLinLauncher.startSearch(
            appConfig.activity,
            appConfig.navigation,
            mapScreen,
            request,
            true
          )
        }

        Webbug.trackEvent("mapflyout-wellalin-pressed")
      }

      R.id.button_map_flyout_mobilitymap_reachability -> {
        // The button's selected state holds the toggle, so an unselected button means this tap
        // turns the overlay on.
        val wasDisabled = !view.isSelected
        if (wasDisabled) {

          Webbug.trackEvent("mapflyout-reachability-enabled")
          view.isSelected = true

          (reachability ?: ReachabilityOverlay(
            appConfig.activity,
            mapScreen
          ).also {
            reachability = it
          }).load(location, reachabilityParams)

        } else {

          Webbug.trackEvent("mapflyout-reachability-disabled")
          view.isSelected = false
          // Does nothing if no overlay was ever created.
          reachability?.cancel()

        }
        // Receives true after enabling and false after disabling.
        reachabilityListener?.onToggled(wasDisabled)
      }

      R.id.button_map_flyout_mobilitymap_as_destination -> {
        setStartAndDestination(null, location)
        Webbug.trackEvent("mapflyout-destination-pressed")
      }

      R.id.button_map_flyout_mobilitymap_as_start -> {
        setStartAndDestination(location, null)
        Webbug.trackEvent("mapflyout-start-pressed")
      }

      R.id.button_map_flyout_mobilitymap_livemap_filter -> {
        val mapController = mapScreen.mapController
        // A null map controller counts as filter off, so the tap activates the filter; otherwise
        // the tap inverts the controller's current state.
        val activate = !(mapController != null && mapController.stationFilterEnabled)
        mapScreen.updateOfflineMessage(activate)
        if (activate) {
          mapScreen.showHint(R.string.haf_descr_map_livemap_stationfilter_on)
        } else {
          mapScreen.showHint(R.string.haf_descr_map_livemap_stationfilter_off)
        }
        val liveMap = mapScreen.mapConfiguration.liveMap
        // The button shows the filter state only when the live map config has the station filter
        // on and shown as a button.
        if (liveMap != null && liveMap.stationFilter && liveMap.stationFilterAsButton) {
          view.isSelected = activate
        }
      }

      R.id.button_map_flyout_mobilitymap_quickwalk -> {
        // Without a quick walk controller the tap does nothing, not even tracking.
        quickWalkManager?.let {
          Webbug.trackEvent("mapflyout-quickwalk-pressed")
          // replace a running quick walk by one to the new destination
          if (it.task != null) {
            it.cancel()
          }
          // The task reaches the map screen only through a WeakReference and is stored on the
          // controller so the next tap can cancel it.
          val walk = QuickWalkController.QuickWalkTask(location, WeakReference(it.mapScreen))
          it.task = walk
          it.mapScreen.notificationBar.postBackgroundTask(R.string.haf_map_notification_reachability, walk)
        }
      }
    }
  }
}
