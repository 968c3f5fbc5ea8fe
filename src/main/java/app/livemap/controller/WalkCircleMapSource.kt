/*
 * Shows walk-distance circles around the current location, each visible only inside its own zoom
 * range and only while the walk-circle setting is on. observe builds the circles from
 * configuration, then re-filters them on each zoom emission and on changes of the WALK_CIRCLE
 * setting, reporting additions and removals against the last shown set. A location request started
 * in observe pushes each fix to the circles, and reset stops that request.
 */
package app.livemap.controller

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.config.ConfigStore
import app.map.MapViewListener
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.MapSettings
import app.map.overlay2.MobilityMapState
import app.map.overlay2.WalkCircleMapData
import app.location.PlatformLoader
import app.location2.LocationCallback2
import app.location2.LocationFix
import app.location2.LocationProvider
import app.cache.expiry.CachePolicyBuilder
import app.location2.service.DefaultLocationService
import app.util.AppUtils
import app.util2.DrawableUtils
import de.talnolor.android.R

internal class WalkCircleMapSource(
    private val config: MapSettings,
    private val mapSettings: MobilityMapState,
    private val mapLoadingCallback: MapViewListener,
    private val zoomLevel: LiveData<Float>
) : MapDataObserver {
    /**
     * Each fix is stored and passed to every circle; timeouts and errors leave the last fix and
     * the circles unchanged.
     */
    private val cachePolicy = CachePolicyBuilder(object : LocationCallback2 {
        override fun onFix(fix: LocationFix?) {
            lastFix = fix
            circles.forEach { circle ->
                circle.updateLocation(lastFix)
            }
        }

        override fun onTimeout() {
        }

        override fun onError(error: LocationCallback2.LocationError?) {
            // ignore
        }

    }).setLimit(1000)

    private var zoomListener: ((Float) -> Unit)? = null
    private var circles: List<WalkCircleMapData> = emptyList()
    private var previousCircles: List<WalkCircleMapData>? = null
    private var lastFix: LocationFix? = null

    private var locationService: LocationProvider? = null

    init {
        this.mapSettings.addListener { key ->
            if ("WALK_CIRCLE" == key) {
                // Re-runs visibility when the walk-circle setting changes. It uses the settings'
                // zoom if no zoom has been emitted yet. Nothing happens before observe has set
                // zoomListener.
                zoomListener?.invoke(zoomLevel.value ?: this.mapSettings.zoomLevel.toFloat())
            }
        }
    }

    override fun observe(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        onItemsAdded: (Set<AbstractMarkerLayer>) -> Unit,
        onItemsRemoved: (Set<AbstractMarkerLayer>) -> Unit
    ) {
        // Each observe rebuilds the circles; without a walk-circle configuration the earlier list,
        // empty at first, is kept.
        config.walkCircleConf?.let { conf ->
            circles = conf.circles.map { circle ->
                WalkCircleMapData(
                        context, mapLoadingCallback,
                        if (circle.meterRadius == 0.0f) {
                            // Used only when meterRadius is exactly zero. A missing or unparsable
                            // speed value falls back to 3.0, giving 3 * 1000 / 60 = 50 per minute,
                            // so a 10-minute circle gets radius 500.
                            circle.minuteRadius * ((try {
                                ConfigStore.instance
                                        .source.values["MAP_WALK_CIRCLE_CONVERSION_WALK_SPEED"]!!.toFloat()
                            } catch (e: Exception) {
                                3.0f
                            }) * 1000 / 60)
                        } else circle.meterRadius,
                        circle.minZoomLevel,
                        circle.maxZoomLevel,
                        context.getColor(R.color.haf_map_circle_stroke),
                        context.resources.getDimensionPixelSize(R.dimen.haf_map_circle_width).toFloat(),
                        AppUtils.getStringResourceOr(context, circle.textResName, ""),
                        DrawableUtils.getDrawableByName(context, conf.iconResName),
                ).also { it.initialize() }
            }
        }

        zoomListener = { level: Float ->
            val current = if (mapSettings.walkCirclesEnabled) {
                // Keeps circles whose outlineWidth to labelMargin range, bounds included, contains
                // the level; with the setting off, current is empty and every shown circle is
                // removed.
                circles.filter { circle ->
                    level >= circle.outlineWidth && level <= circle.labelMargin
                }
            } else {
                emptyList()
            }
            previousCircles?.subtract(current)?.let(onItemsRemoved)
            current.subtract(previousCircles ?: mutableListOf()).let { added ->
                if (added.isNotEmpty()) {
                    // Additions are reported only when non-empty, while removals above are
                    // reported for any previous set, even an empty one; the first call has no
                    // previous set and reports no removals.
                    onItemsAdded(added)
                }
            }
            previousCircles = current
        }
        zoomLevel.observe(lifecycleOwner) { level: Float ->
            circles.forEach { circle ->
                circle.updateLocation(lastFix)
            }

            zoomListener?.invoke(level)
        }

        val applicationContext = context.applicationContext
        // The platform's location service is used when it returns one, otherwise the shared
        // default service.
        var service = PlatformLoader.platform.getLocationService(applicationContext)
                ?: DefaultLocationService.getInstance(applicationContext)
        service.startRequest(cachePolicy)
        locationService = service
    }

    override fun reset() {
        locationService?.stopRequest(cachePolicy)
    }
}
