/*
 * Builds one MapSettings per key and caches it, so later calls with the same key get the same
 * instance. The shared map_config.json is loaded into the config repository at most once, and the
 * HCI mapping raw resource is parsed once and then reused. Both go to MapSettings2 along with the
 * four raw config resource ids.
 */
package app.map.overlay2

import android.content.Context
import app.ConfigLoader
import app.screen.config.ConfigRepository
import de.talnolor.android.R
import de.talnolor.data.MapConfigs
import de.talnolor.gson.Gson
import de.talnolor.maps.data.MapHciMapping
import java.io.InputStreamReader
import java.util.HashMap

object MapConfigProvider {

    val cache = HashMap<String, MapSettings>()
    val configResIds = intArrayOf(
        R.raw.haf_map_config,
        R.raw.haf_map_preview_config,
        R.raw.haf_map_picker_config,
        R.raw.haf_map_planner_config
    )
    private var hciMapping: MapHciMapping? = null
    private var mapConfigsLoaded = false

    @JvmStatic
    fun getMapConfig(context: Context, key: String): MapSettings {
        return cache.getOrPut(key) {
            val configRepository = ConfigRepository.getInstance()
            // the map config is loaded only once and then kept in the repository
            val mapConfig = synchronized("map_config.json") {
                // The flag is set even when the loader returns null, so a failed load is not
                // retried and mapConfig can stay null for every later key.
                if (configRepository.mapConfig == null && !mapConfigsLoaded) {
                    configRepository.mapConfig =
                        ConfigLoader.loadConfig(context, MapConfigs::class.java, "map_config.json")
                    mapConfigsLoaded = true
                }
                configRepository.mapConfig
            }
            // The mapping is parsed on first use and stored through apply, so later keys skip the
            // resource read.
            val mapHciMapping = hciMapping ?: InputStreamReader(context.resources.openRawResource(R.raw.haf_map_hci_mapping)).use {
                Gson().fromJson(it, MapHciMapping::class.java)
            }.apply {
                hciMapping = this
            }
            MapSettings2(context, key, configResIds, mapConfig, mapHciMapping)
        }
    }
}
