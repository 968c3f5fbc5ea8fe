/*
 * A RecyclerView adapter that shows one LocationView row for each location. Each row is bound to a
 * HistoryLocationItem that carries the user's point, and taps on a row are reported through the
 * onClick function.
 */
package app.map.flyout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.connection.summary.HistoryLocationItem
import de.talnolor.android.R
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.ui.view.LocationView

class NearbyLocationsAdapter(
  private val context: Context,
  private val onClick: (Location) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Both values are read on each bind; callers replace them and then notify the adapter
   * themselves.
   */
  var userPoint : GeoPoint? = null
  var locations = listOf<Location>()

  override fun getItemCount(): Int {
    return locations.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // The root of the inflated layout must be a LocationView, or the cast throws.
    return LocationViewHolder(
      LayoutInflater.from(context).inflate(
        R.layout.haf_nearby_location_item,
        parent,
        false
      ) as LocationView,
      onClick
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This adapter only creates LocationViewHolder instances, so the cast holds.
    val holder = holder as LocationViewHolder

    val location = locations[position]

    holder.bind(location, userPoint)
  }

  class LocationViewHolder(
    private val locationView: LocationView,
    @JvmField val onClick: ((Location) -> Unit),
  ) : RecyclerView.ViewHolder(locationView) {

    fun bind(location: Location, userPoint: GeoPoint?) {
      // A new listener is set on every bind, so a recycled row reports the location it shows now
      // rather than the one bound before.
      locationView.setOnClickListener(LocationClickListener(this, location, userPoint))
      locationView.setViewModel(HistoryLocationItem(
        locationView.context,
        location,
        true
      ).also {
        it.geoPoint = userPoint
      })
    }

    class LocationClickListener(
      private val viewHolder: LocationViewHolder,
      private val location: Location,
      private val point : GeoPoint?
    ) : View.OnClickListener {
      override fun onClick(v: View) {
        viewHolder.onClick(location)
      }
    }
  }
}
