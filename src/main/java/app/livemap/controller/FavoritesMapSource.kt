/*
 * Supplies one favorite marker layer per favorited location in the location list store, active
 * only when the settings' isOfflineEnabled flag is set; MapDataSource observes liveData and
 * converts each entry with toMapData.
 */
package app.livemap.controller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.favorite.HistoryItem
import app.favorite.StoreRegistry
import app.map.MapMarker
import app.map.MapViewListener
import app.map.MarkerAnchor
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.LocationGroupData
import app.map.overlay2.MapSettings
import de.talnolor.android.R
import de.talnolor.data.Location

internal class FavoritesMapSource(
    config: MapSettings,
    mapLoadingCallback: MapViewListener,
) : MapDataSource<Location>(mapLoadingCallback) {

    /**
     * Recomputed on each store emission; an empty or favorite-free list yields an empty list,
     * which makes MapDataSource remove all favorite layers.
     */
    private val favoriteLocations = Transformations.map(StoreRegistry.getLocationList().liveEntries()) { items ->
        items.filter(HistoryItem<Location>::isFavorite).map(HistoryItem<Location>::value)
    }

    private val offlineEnabled = config.isOfflineEnabled

    override fun liveData(): LiveData<List<Location>> {
        return favoriteLocations
    }

    override fun isEnabled(): Boolean {
        return offlineEnabled
    }

    override fun toMapData(data: Location, context: Context): AbstractMarkerLayer {
        return LocationGroupData(
            context, data, MarkerAnchor.FAVORITE, mapLoadingCallback
        ).also { layer ->
            layer.copyMarkers().forEach { marker: MapMarker ->
                marker.drawOrder = 2000
                // Adds 0.001 to the location's own z-index so each marker ranks just above that
                // value, then titles the marker with the location name.
                marker.setZIndex(marker.location.zIndex + 0.001f)
                marker.title = context.getString(
                    R.string.haf_map_favorite_marker_description, marker.location.name
                )
            }
        }
    }
}
