/*
 * Supplies one overlay layer per RalneVikItem from the shared store's live list, enabled only when
 * the settings' isInfoEnabled flag is set; MapDataSource does the observing and diffing.
 */
package app.livemap.controller

import android.content.Context
import androidx.lifecycle.LiveData
import app.map.MapViewListener
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.MapSettings
import app.map.overlay2.RalneVikOverlay
import de.talnolor.data.ralnevik.RalneVikItem
import de.talnolor.data.ralnevik.RalneVikStore

internal class RalneVikMapSource(
    config: MapSettings,
    mapLoadingCallback: MapViewListener
) : MapDataSource<RalneVikItem>(mapLoadingCallback) {

    private val ralneVikItems = RalneVikStore.getInstance().allLive
    private val infoEnabled = config.isInfoEnabled

    override fun liveData(): LiveData<List<RalneVikItem>> {
        return ralneVikItems
    }

    override fun isEnabled(): Boolean {
        return infoEnabled
    }

    override fun toMapData(data: RalneVikItem, context: Context): AbstractMarkerLayer {
        // A new, initialized overlay is built for each item on every emission of the list.
        return RalneVikOverlay(context, data, mapLoadingCallback).initialize()
    }
}
