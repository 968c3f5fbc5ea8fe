package app.map.overlay2

import android.content.Context
import app.map.MapViewListener
import app.map.MarkerAnchor
import de.talnolor.data.Location

class LocationGroupData(
    context: Context,
    location: Location,
    locationParamsType: MarkerAnchor,
    callback: MapViewListener
) : FavoriteMarkerOverlay(context, location, locationParamsType, callback), OverlayListener {

    init {
        buildMarkers()
    }

    override fun onChanged() {
        onPostInit()
    }

    /**
     * Equality rests on the joined location keys, so groups whose location keys join to the same text in the
     * same order count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherGroup = other as? LocationGroupData ?: return false
        return otherGroup.items.joinToString { it.location.createKey() ?: "" } ==
            items.joinToString { it.location.createKey() ?: "" }
    }

    override fun hashCode(): Int {
        // A location with a null key adds an empty entry to the joined text.
        return items.joinToString { it.location.createKey() ?: "" }.hashCode()
    }
}
