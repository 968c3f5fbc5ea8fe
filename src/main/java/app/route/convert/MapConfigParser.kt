/*
 * Builds map configurations from a server-info result. Each layer config's base maps and overlays
 * are resolved through indexes into the shared common layer and icon lists, and only tagged
 * configs are kept. parseMapConfigs drives the loop, and parseMapLayer resolves one layer and
 * rewrites its URL placeholder through replaceSubdomain.
 */
package app.route.convert

import app.hci.HciUtils
import de.talnolor.data.MapConfig
import de.talnolor.data.MapConfigs
import de.talnolor.data.MapLayer
import de.talnolor.hci.model.HCICommon
import de.talnolor.hci.model.HCIMapLayerExt
import de.talnolor.hci.model.HCIServiceResult_ServerInfo
import java.util.LinkedList

object MapConfigParser {

    @JvmStatic
    fun parseMapConfigs(res: HCIServiceResult_ServerInfo): MapConfigs? {
        val confL = res.mapLayerConfL
        val common = res.common

        // Without common the layer indexes cannot be resolved, so the whole result is null.
        if (common != null && confL != null && !confL.isEmpty()) {
            val configs = LinkedList<MapConfig>()
            for (conf in confL) {

                // base maps
                val baseMaps =
                    conf.baseMapL?.mapNotNullTo(ArrayList()) { parseMapLayer(it, common) } ?: ArrayList()

                // overlays
                val overlays =
                    conf.overlayL?.mapNotNullTo(ArrayList()) { parseMapLayer(it, common) } ?: ArrayList()

                // A config with a null or empty tagL is skipped even if it has layers. Layers that
                // fail to resolve were already dropped, not kept as nulls.
                if (!conf.tagL.isNullOrEmpty()) configs.add(
                    MapConfig(
                        baseMaps,
                        overlays,
                        conf.tagL
                    )
                )
            }

            // When no config survives, null is returned instead of an empty MapConfigs.
            if (configs.isNotEmpty()) return MapConfigs(configs)
        }
        return null
    }

    fun parseMapLayer(mapLay: HCIMapLayerExt, common: HCICommon): MapLayer? {
        // A mapLayX that doesn't resolve to a layer in common gives null, and the caller drops it.
        val layer = HciUtils.getOrNull(common.mapLayerL, mapLay.mapLayX) ?: return null
        // Negative alpha and zoom values become null. Subdomains are joined so that [a, b] becomes
        // "a,b", and an empty list gives null.
        return MapLayer(
            layer.id,
            layer.url?.let { replaceSubdomain(it) },
            layer.subd.joinToString(",").takeIf { it.isNotEmpty() },
            layer.lbl,
            HciUtils.getOrNull(common.icoL, layer.icoX)?.res,
            layer.attrb,
            mapLay.show,
            mapLay.selectable,
            layer.alpha?.takeIf { it >= 0 },
            layer.zoomMin?.takeIf { it >= 0 },
            layer.zoomMax?.takeIf { it >= 0 },
            layer.initBBox?.let { HciUtils.toGeoRect(it) },
            layer.extent?.let { HciUtils.toGeoRect(it) }
        )
    }

    /**
     * Every occurrence is replaced, so "{s}/tiles" becomes "{host}/tiles".
     */
    fun replaceSubdomain(url: String): String = url.replace("{s}", "{host}")
}
