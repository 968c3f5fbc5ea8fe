/*
 * A list flyout of map locations, sorted by distance, fed by a map location loader through
 * settingsListener. Each loader result replaces the stored locations; then, on the main thread,
 * the update is announced for accessibility and updateList rebuilds the list. updateList sorts by
 * distance to userPoint, shows an error text when the list is empty, re-applies the flyout body
 * and runs a location fix callback. A map selection event also sets userPoint from its anchor and
 * rebuilds the list. The adapter's own userPoint comes from location fixes and is separate from
 * the point used for sorting.
 */
package app.map.flyout

import app.location2.service.DefaultLocationService
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.location2.LocationFix
import app.location2.LocationProvider
import app.cache.expiry.DisabledCachePolicy
import app.map.MapMarker
import app.flyout.data.RouteGeometry
import app.map.layers.EmptyMapListener
import app.map.layers.MapListener
import app.map.overlay2.MapLocationLoader
import app.map.overlay2.MobilityMapState
import app.util2.AppUtils
import app.util2.GeoUtils
import app.util2.TimedDataLoader
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.GeoPoint
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.data.Location
import de.talnolor.maps.pojo.QuickSelectionGroup
import java.util.Vector

class NearbyLocationsFlyout(
  context: Context,
  private val quickSelectionGroups : List<QuickSelectionGroup>,
  private val mapSettings : MobilityMapState,
  private val onLocationClicked: (Location) -> Unit
) : FlyoutProvider(context) {

  override fun getFlyoutType(): TalnolorDataTypes.FlyoutType {
    return TalnolorDataTypes.FlyoutType.LIST
  }

  /**
   * Assigned only when the lazy header is inflated; onResult touches header before updateList
   * reaches these views.
   */
  private lateinit var errorImageView: ImageView
  private lateinit var errorTextView: TextView

  private val header : View by lazy {
    LayoutInflater.from(context)
      .inflate(R.layout.haf_flyout_header_locations_list, null)
      .also { headerView ->
        errorTextView = headerView.findViewById(R.id.text_error_locations_list_flyout)
        errorImageView = headerView.findViewById(R.id.image_error_locations_list_flyout)
      }
  }

  /**
   * Lazy, so the adapter declared further down already exists when the list gets it.
   */
  private val expandedView : View by lazy {
    LayoutInflater.from(context)
      .inflate(R.layout.haf_flyout_content_locations_list, null)
      .also { contentView ->
        contentView.findViewById<RecyclerView>(R.id.list_locations_list_flyout).adapter = adapter
      }
  }

  override fun getHeaderView() = header

  override fun getContentView() = expandedView

  override fun getFooterView(): View? {
    return null
  }

  /**
   * Reflects what updateList last gave the adapter, not the raw loader result.
   */
  override fun hasContent(): Boolean {
    return adapter.locations.isNotEmpty()
  }


  private var locations: List<Location>? = null

  val settingsListener = object : MapLocationLoader.LoaderListener {
    override fun onResult(result: Vector<MapMarker>?) {
      if (result != null) {
        // A null result is treated like an empty one, so updateList then shows an error text.
        locations = result.map { it.location }
      } else {
        locations = emptyList()
      }

      // Announce the update and refresh the list on the main thread
      AppUtils.runOnMainThread {
        header.announceForAccessibility(context.getString(R.string.haf_flyout_access_list_updated))
        updateList()
      }
    }

    override fun onInterrupted() {
    }

    override fun onError() {
    }
  }

  /**
   * Returns early until the first loader result has arrived, since there is nothing to show before
   * that.
   */
  fun updateList() {
    // Update the displayed list
    val locations = this.locations ?: return
    val userPoint = this.userPoint
    adapter.locations = when {
      // Nearest first: with locations 300 m and 120 m from userPoint, the 120 m one comes first.
      userPoint != null -> locations.sortedBy {
        GeoUtils.distanceMeters(it.getPoint(), userPoint)
      }
      else -> locations
    }
    adapter.notifyDataSetChanged()

    // Update error
    if (adapter.getItemCount() == 0) {
      // A group counts as active when at least one of its items is active. A group whose button
      // does not modify settings must also have its groupStates entry switched on, looked up by
      // the group's index in the mobility map config.
      val isAnyQuickSelectionActive =
          // Check if at least one active quick selection group has a shown item.
          quickSelectionGroups.any { group ->
            // Quick Selection
            if (!group.isButtonModifiesSettingsEnabled) {
              val position = mapSettings.mapConfig.mobilityMap!!.quickSelectionGroup.indexOf(group);
              if (!mapSettings.groupStates[position]) {
                return@any false;
              }
            }

            return@any group.quickSelectionItem.any {  mapSettings.isItemActive(it) }
          };

      // The empty-list text is shown when some quick selection is active, otherwise the
      // invalid-settings text. The icon stays hidden while MAP_NEARBY_FLYOUT_HIDE_ERROR_ICON is
      // true, which is also its fallback when unset.
      errorTextView.visibility = View.VISIBLE
      errorTextView.setText(when {
        isAnyQuickSelectionActive -> R.string.haf_flyout_error_locations_list_empty
        else -> R.string.haf_flyout_error_invalid_settings
      })

      // Show or hide the error icon depending on the configuration
      errorImageView.setVisibleOrGone(
        !MainConfig.instance.configStore.getBoolean("MAP_NEARBY_FLYOUT_HIDE_ERROR_ICON", true)
      );
    } else {
      errorTextView.visibility = View.GONE
      errorImageView.visibility = View.GONE
    }

    // Update content displayed in flyout
    this.detachFromFlyout()
    // The body is re-applied only when this provider is the flyout's active one.
    flyout?.let {
      if (it.activeProvider == this) {
        it.applyBody(this)
      }
    }

    val locationProvider = DefaultLocationService.getLocationProvider(context)
    val fixCallback = object : LocationProvider.FixCallback {
      override fun onFix(location: LocationFix?) {
        adapter.userPoint = location?.point
        adapter.notifyDataSetChanged()
      }
    }

    // The shared TimedDataLoader.lastRefreshMillis limits new fix requests to one per 90 s. At 60
    // s after a refresh the request is skipped; at 91 s it runs and moves the timestamp to now.
    val now = System.currentTimeMillis()
    if (TimedDataLoader.lastRefreshMillis + (90 * 1000) < now) {
      locationProvider.startRequest(DisabledCachePolicy.getInstance())
      TimedDataLoader.lastRefreshMillis = now
    }

    // The wrapped fix callback runs on every updateList call, not only after a new request was
    // started.
    locationProvider.wrapCallback(fixCallback).run()
  }

  var userPoint : GeoPoint? = null

  val eventListener: MapListener = object : EmptyMapListener() {
    override fun onSelected(event: RouteGeometry) {
      // The selected event's anchor becomes the point the list is sorted by.
      userPoint = event.anchor
      updateList()
    }
  }

  private val onLocationClick = {
    location : Location -> onLocationClicked(location)
  }

  val adapter = NearbyLocationsAdapter(context, onLocationClick)

  /**
   * Unlike the base default, this flyout counts as visible on the map even when its list is empty.
   */
  override fun isVisibleOnMap() = true

  override fun getFragment(): Fragment? {
    return null
  }

  override fun canShow(): Boolean {
    return false
  }
}
