/*
 * Copies server map configuration onto a client Map for one key. The HCI mapping lists config
 * names for each key. Each name picks the first server config tagged with it, and that config
 * updates the base map modes and then the quick-selection overlay entries. Client ids are
 * translated to server ids through the mapping where it has an entry. Base modes that have no
 * server layer are removed, down to a floor. Overlay entries that have no server layer lose their
 * map reference.
 */
package app.map.overlay2

import de.talnolor.data.MapConfig
import de.talnolor.data.MapConfigs
import de.talnolor.data.MapLayer
import de.talnolor.maps.data.MapHciMapping
import de.talnolor.maps.pojo.BoundingBox
import de.talnolor.maps.pojo.Map
import de.talnolor.maps.pojo.MapMode

class MapSettingsUpdater(private val mapSettings: Map, private val key: String) {

    fun applyConfigs(configs: MapConfigs?, mapping: MapHciMapping?) {

        // A missing config, mapping, name table or key entry leaves the settings unchanged.
        val config = configs ?: return
        val hciconfig = mapping ?: return
        val configNames = hciconfig.configNames ?: return

        val configNameList = configNames[key] ?: return

        for (configName in configNameList) {
            // Only the first tagged config counts for each name. When several names match, their
            // configs are applied in list order, and later ones overwrite earlier values.
            val newConfig = config.configs.find {
                it.tags.contains(configName)
            }

            if (newConfig != null) {
                applyConfig(newConfig, hciconfig)
                mapSettings.getMobilitymap()?.let {
                    val quickSelectionGroups = it.quickSelectionGroup ?: return@let
                    for (quickSelections in quickSelectionGroups) {
                        for (quickSelectionItem in quickSelections.quickSelectionItem) {
                            val map = quickSelectionItem.haitiRef ?: continue
                            // An overlay id with no mapping entry falls back to the client's own
                            // id.
                            val serverIdentifier = hciconfig.overlays[map.id] ?: map.id
                            //get the overlay MapLayer with this id from server config
                            val serverConfig = serverIdentifier?.let { id ->
                                newConfig.overlays.find {
                                    it.id == id
                                }
                            }

                            if (serverConfig == null) {
                                // An overlay that the server does not know loses its map reference
                                // on this item.
                                quickSelectionItem.haitiRef = null
                            } else {
                                map.id
                                map.minZoomlevel = serverConfig.minZoomLevel
                                map.maxZoomlevel = serverConfig.maxZoomLevel
                                map.hosts = serverConfig.hosts
                                map.url = serverConfig.url
                                // The retina URL is cleared rather than taken from the server
                                // layer.
                                map.setRetinaUrl(null)
                                map.boundingBox = serverConfig.initialBoundingBox?.let { bbox ->
                                    BoundingBox(bbox)
                                }
                                map.boundingBoxMax = serverConfig.maxBoundingBox?.let { bbox ->
                                    BoundingBox(bbox)
                                }
                                map.notice = serverConfig.notice
                                map.alpha = serverConfig.alpha
                                // The item's enabled state follows the server's showInitially
                                // flag.
                                quickSelectionItem.setIsEnabled(serverConfig.showInitially)
                            }
                        }
                    }
                }
            }
        }
    }

    fun applyConfig(config: MapConfig, mapping: MapHciMapping) {
        // Sets the floor for removals. For example, with two system-list modes this gives 3, so
        // modes are removed only while more than three remain.
        val systemModes = mapSettings.modes.count { it.systemModeList } + 1

        var index = mapSettings.modes.size
        // The walk runs from the end, so removeAt never shifts a mode that has not been visited
        // yet.
        while (--index >= 0) {
            val mapMode = mapSettings.modes[index]
            // System-list modes are never updated or removed here.
            if (mapMode.systemModeList)
                continue

            // With no mapping entry, the system map and satellite modes use the NATIVE identifiers
            // and every other mode uses its own id.
            val serverIdentifier = mapping.mapModes[mapMode.id]
                ?: when {
                    mapMode.systemModeMap -> {
                        "NATIVE"
                    }

                    mapMode.systemModeSatellite -> {
                        "NATIVE_SATELLITE"
                    }

                    else -> {
                        mapMode.id
                    }
                }

            //get the MapLayer with this id from server config
            val serverConfig = serverIdentifier?.let { id ->
                config.baseLayers.find {
                    it.id == id
                }
            }

            if (serverConfig == null) {
                if (mapSettings.modes.size > systemModes) {
                    mapSettings.modes.removeAt(index)
                }
                continue
            }

            applyLayer(mapMode, serverConfig)
        }
    }

    fun applyLayer(mapMode: MapMode, serverConfig: MapLayer) {
        val serverId = serverConfig.id
        val clientId = mapMode.id

        mapMode.name = serverConfig.label
        mapMode.notice = serverConfig.notice
        mapMode.minZoomlevel = serverConfig.minZoomLevel
        mapMode.maxZoomlevel = serverConfig.maxZoomLevel
        mapMode.boundingBox = serverConfig.initialBoundingBox?.let { bbox ->
            BoundingBox(bbox)
        }
        mapMode.boundingBoxMax = serverConfig.maxBoundingBox?.let { bbox ->
            BoundingBox(bbox)
        }
        mapMode.alpha = serverConfig.alpha

        // Only modes that are none of the three system kinds get the server hosts and URL. System
        // modes keep their existing hosts and URLs.
        if (!mapMode.systemModeList && !mapMode.systemModeMap && !mapMode.systemModeSatellite) {

            mapMode.hosts = serverConfig.hosts
            mapMode.urls = listOfNotNull(serverConfig.url)

            mapMode.retinaUrls = emptyList()
        }

        // Modes are walked backwards, so within one config the lowest-index mode whose layer shows
        // initially ends up as the default.
        if (serverConfig.showInitially) {
            mapSettings.defaultModeId = mapMode.id
        }
    }
}
