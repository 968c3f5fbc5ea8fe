/*
 * Provides a map component as an Android Fragment that owns a single MapView and keeps every
 * location marker, journey marker, shape and tile layer in paired "added" and "delayed"
 * collections. Anything added while no view exists is parked in a delayed collection. When
 * MapReadyListener sees the first global layout, setUpMap attaches those items, starts the
 * location overlay, applies a pending camera move or a saved camera Bundle, and then runs the
 * queued map-loaded runnables. Camera moves go through moveCamera, which posts to the view when
 * the map is initialised and otherwise stores the move in cameraEvent for later. The lifecycle
 * callbacks save the camera in onPause and restore it in onResume, and onDestroy calls
 * clear(true), which moves attached items back into the delayed collections.
 */
package de.talnolor.haconmap.component

import app.location2.service.DefaultLocationService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.data.Mover
import app.request.CancellableTask
import app.util2.GeoUtils
import app.location2.LocationFix
import app.location2.LocationProvider.FixCallback
import app.map.route.RouteItem
import app.map.route.ViewportRouteItem
import app.map.overlay.HeadingOverlay
import app.map.overlay.MapOverlay
import app.map.overlay.MyLocationOverlay
import app.map.overlay.TileOverlay
import app.map.tiles.TileLoaderBase
import app.map.tiles.TileSourceManager
import map.tiles.source.UrlTemplateTileSource
import app.map.gesture.MapDragListener
import app.map.gesture.MapLayerListener
import app.core.map.engine.view.MapLongClickListener
import app.map.gesture.MapOverlayListener
import app.map.gesture.MapTapListener
import app.map.gesture.MapTransform
import app.map.gesture.MercatorProjection
import app.map.marker.AbstractMarker
import app.map.marker.CircleComponent
import app.map.marker.CircleLayer
import app.map.marker.LazyCircleLayer
import app.map.marker.MapObjectAdapter
import app.map.marker.RouteMarker
import app.map.marker.StopMarker
import app.map.marker.TrainMarker
import app.map.LiveMapMarker
import app.map.MapCircle
import app.map.MapMarker
import app.map.MapType
import app.map.MarkerAnchor
import app.map.PolylineWidthListener
import app.map.RoutePolyline
import app.map.TileOverlayConfig
import app.map.component.BearingUpdateMode
import app.map.component.MapOptions
import app.map.component.MapComponent
import app.map.component.ZIndexGenerator
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.RouteMarkerOverlay as ConnectionOverlay
import app.map.overlay2.JourneyOverlay
import app.map.overlay2.MapSettings
import app.map.signet.MarkerInfoHost
import app.map.signet.ScaleHolder
import app.map.signet.ScaleSource
import app.map.layers.MapListener
import app.core.util.AppUtils
import app.util2.DrawableUtils
import app.util2.FragmentRegistry
import app.ui.binding.RunnableQueue
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.GeoPoint
import de.talnolor.data.GeoRect
import de.talnolor.data.Location
import de.talnolor.haconmap.view.MapView
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * The constructor's context is used for resource lookups, marker construction and the MapView
 * itself; only the heading overlay uses requireContext. The configuration supplies the tilt and
 * rotation settings that setUpMap applies.
 */
class HaconMapComponent(@JvmField var context: Context, @JvmField var configuration: MapSettings) :
    Fragment(), MapComponent {
    /**
     * Receives onStart2 after setup through MapReadyListener and onStop2 after every padding
     * change on a live view. setMapCallback keeps it in sync with the ready listener's copy.
     */
    @JvmField
    var callback: MapListener? = null

    /**
     * Pending camera move. moveCamera sets it when the map is not ready or the fragment is no
     * longer added, and clears it once a posted move has run. While it is non-null,
     * getCameraParameters reports its position and zoom instead of the live ones, and setUpMap and
     * onResume prefer it over cameraPosition.
     */
    @JvmField
    var cameraEvent: RouteItem? = null

    /**
     * Camera state saved by onPause. It is restored by onResume and by setUpMap, but only when no
     * cameraEvent is pending.
     */
    @JvmField
    var cameraPosition: Bundle? = null

    /**
     * Area that adjustBounds frames when the centre leaves maxBoundingBox; it takes precedence
     * over the maximum box itself.
     */
    @JvmField
    var initialBoundingBox: GeoRect? = null

    /**
     * Set by setUpMap and reset by onDestroy. moveCamera posts a move to the view only while this
     * is true and otherwise stores it. Volatile makes a write visible to other threads without
     * locking.
     */
    @Volatile
    @JvmField
    var isMapInitialized = false

    /**
     * Wrapped location request started by the last default zoom. Every later zoom call cancels it,
     * so only the newest request can move the camera.
     */
    @JvmField
    var lastLocationTask: CancellableTask? = null

    /**
     * Camera transform of the view, taken in onCreateView. Its rotation and matrix are used by
     * bounds, moveCamera and resetViewport, several of which dereference it with !!, so they need
     * onCreateView to have run first.
     */
    @JvmField
    var mapHelper: MapTransform? = null

    /**
     * Set by runMapLoadedRunnables and cleared in onDestroy. It decides whether runWhenMapIsLoaded
     * runs a task now or queues it.
     */
    @JvmField
    var mapLoaded = false

    /**
     * Global-layout listener registered in onCreateView and removed in onDestroyView, in case the
     * first layout never happened.
     */
    @JvmField
    var mapReadyCallback: MapReadyListener? = null

    /**
     * Null before onCreateView and after onDestroy. Every add method checks it: null sends the
     * item to a delayed collection, a view attaches it at once.
     */
    @JvmField
    var mapView: MapView? = null

    /**
     * Consulted by zoomToLocation to decide whether a location fix can be shown, and by
     * adjustBounds to pull the centre back into range.
     */
    @JvmField
    var maxBoundingBox: GeoRect? = null

    /**
     * Created on the first setUpMap as a HeadingOverlay. onStart and setUpMap enable it; onStop
     * and clear disable it.
     */
    @JvmField
    var myLocationOverlay: MyLocationOverlay? = null

    /**
     * The four padding values are stored even without a view, applied as FrameLayout margins by
     * setPadding, and written into the camera Bundle.
     */
    @JvmField
    var paddingBottom = 0

    @JvmField
    var paddingLeft = 0

    @JvmField
    var paddingRight = 0

    @JvmField
    var paddingTop = 0

    /**
     * makeMapLine allocates a z-index from this generator for each route line, and
     * removeShapeFromDelayedMap frees an entry from its usedValues when a shape is dropped.
     */
    @JvmField
    val zIndexTranslator: ZIndexGenerator = ZIndexGenerator(1000f)

    @JvmField
    var isInfoWindowEnabled = true

    @JvmField
    var isTiltGestureEnabled = false

    @JvmField
    var isRotationGestureEnabled = false

    /**
     * Read only in setUpMap and onStart, so changing it does not switch an overlay that is already
     * enabled.
     */
    @JvmField
    var isMyLocationEnabled = true

    /**
     * Stored even before a view exists. setUpMap applies it, and EMPTY hides the overlay manager's
     * owner.
     */
    @JvmField
    var mapMode: MapType = MapType.NORMAL

    /**
     * Attached stop markers keyed by buildLocationID. addMarker looks in this map first and then
     * in the delayed one, so a key found in either is reused instead of creating a second marker.
     */
    @JvmField
    var addedMarkerMapLocations: MutableMap<String, AbstractMarker> = HashMap()

    /**
     * Stop markers created while no view existed, waiting for setUpMap. clear also refills it with
     * formerly attached markers.
     */
    @JvmField
    var delayedMarkerMapLocations: MutableMap<String, AbstractMarker> = HashMap()

    /**
     * Attached live journey markers keyed by the mover's name followed by its handle key.
     */
    @JvmField
    var addedMarkerMapJourneys: MutableMap<String, AbstractMarker> = HashMap()

    /**
     * Journey markers waiting for a view; they have the same keys as the attached map.
     */
    @JvmField
    var delayedMarkerMapJourneys: MutableMap<String, AbstractMarker> = HashMap()

    /**
     * Attached lines and circles keyed by the shape object itself, so lookups rely on its equals
     * and hashCode.
     */
    @JvmField
    var addedMapObjects: MutableMap<PolylineWidthListener, MapObjectAdapter> = HashMap()

    @JvmField
    var delayedMapObjects: MutableMap<PolylineWidthListener, MapObjectAdapter> = HashMap()

    /**
     * For each layer added through addMapData, the copied marker list. removeMapData uses it to
     * undo exactly those markers, and isLocationInJourneyOrConnection searches it.
     */
    @JvmField
    var addedMapDataLocations: MutableMap<AbstractMarkerLayer, MutableList<MapMarker>> = HashMap()

    /**
     * Holds only layers that contributed at least one shape, so its size is the count that
     * getNumMapLines reports.
     */
    @JvmField
    var addedMapDataLines: MutableMap<AbstractMarkerLayer, MutableList<PolylineWidthListener>> = HashMap()

    /**
     * Tile configs requested while no view existed. addLayer adds each config at most once.
     */
    @JvmField
    var delayedTileOverlayMap: MutableList<TileOverlayConfig> = LinkedList()

    /**
     * Tile configs that have a live overlay; it is used for removal and updates.
     */
    @JvmField
    var addedTileOverlayMap: MutableMap<TileOverlayConfig, TileOverlay> = HashMap()

    /**
     * Tile configs gathered by clear. clear(false) empties it again, so only configs gathered by
     * clear(true) survive until onResume re-adds them.
     */
    @JvmField
    var cachedLayer: MutableList<TileOverlayConfig> = LinkedList()

    /**
     * Tasks waiting for the map to load. Every access synchronises on the list itself.
     */
    @JvmField
    val mapLoadedRunnables: MutableList<Runnable> = ArrayList()

    /**
     * The fragment registers itself as soon as it is constructed, before any lifecycle callback.
     */
    init {
        FragmentRegistry.getInstance().register(this)
    }

    /**
     * Target of the location request started by zoom. It either centres on the fix or, when the
     * fix falls outside maxBoundingBox, frames that box instead.
     */
    private fun zoomToLocation(options: MapOptions, fix: LocationFix?) {
        // Clearing the flag makes the zoom calls below take the explicit-points branch instead of
        // starting another location request.
        options.isDefaultEnabled = false
        if (fix != null) {
            if (GeoUtils.isPointInRect(fix.point, maxBoundingBox)) {
                options.points = arrayOf(fix.point)
                zoom(options)
            } else {
                val box = maxBoundingBox!!
                // The box is framed from its E6 corners. For example, lower left (52000000,
                // 13000000) and upper right (53000000, 14000000) give the centre (52500000,
                // 13500000) and a span of 1000000 in each direction.
                val lowerLat = box.lowerLeft.latitudeE6
                val lowerLon = box.lowerLeft.longitudeE6
                val upperLat = box.upperRight.latitudeE6
                val upperLon = box.upperRight.longitudeE6
                val centerLat = (lowerLat + upperLat) / 2
                val centerLon = (lowerLon + upperLon) / 2
                // An explicit styleId on the options overrides the default map padding dimension;
                // the chosen value is passed both in the options and to the viewport item.
                val padding = options.styleId ?: context.resources.getDimensionPixelOffset(R.dimen.haf_map_padding)
                val startPoint = GeoPoint(centerLat, centerLon)
                val viewportOptions = MapOptions()
                viewportOptions.bearing = 0.0f
                viewportOptions.tilt = 0.0f
                viewportOptions.enabled = options.isEnabled()
                viewportOptions.points = bounds
                viewportOptions.styleId = padding
                viewportOptions.style = options.style
                moveCamera(
                    ViewportRouteItem(
                        startPoint, viewportOptions,
                        upperLat - lowerLat, upperLon - lowerLon, padding
                    )
                )
            }
            // Without a fix, the original options are zoomed with their own points, because the
            // default flag is already off.
            return
        }
        zoom(options)
    }

    /**
     * Attaches one more MapMarker to an existing StopMarker's stations list, creating the list on
     * first use, while holding the marker's lock so concurrent station updates do not interleave.
     * The display is refreshed only while zOrder is positive. A marker of another type fails the
     * cast and is skipped by the empty catch.
     */
    private fun addMoreLocationParams(mapMarker: MapMarker?, marker: AbstractMarker) {
        if (mapMarker != null) {
            try {
                val stopMarker = marker as StopMarker
                val ctx = context
                synchronized(stopMarker) {
                    if (stopMarker.stations == null) {
                        stopMarker.stations = LinkedList<MapMarker>()
                    }
                    stopMarker.stations.add(mapMarker)
                    if (stopMarker.zOrder > 0) {
                        stopMarker.updateDisplay(ctx)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called from setMaxBoundingBox. If the current centre lies outside the maximum box, it zooms
     * to the corners of initialBoundingBox, or of the maximum box when no initial box is set.
     * Without a view it does nothing.
     */
    private fun adjustBounds() {
        val mapView = this.mapView
        if (mapView != null && !GeoUtils.isPointInRect(mapView.center, maxBoundingBox)) {
            val initialBoundingBox = this.initialBoundingBox
            val rect = initialBoundingBox ?: maxBoundingBox
            val options = MapOptions()
            options.points = rect!!.corners
            options.enabled = true
            zoom(options)
        }
    }

    /**
     * Builds the key for the location maps from createKey(), falling back to the name, followed by
     * the runtime class's canonical name. Two Location subclasses with the same key therefore stay
     * separate: key "A1" on classes P and Q gives two entries. If both key and name are null,
     * Kotlin's nullable string plus makes the prefix the text null.
     */
    private fun buildLocationID(location: Location): String {
        var id = location.createKey()

        if (id == null) {
            id = location.name
        }

        return id + location.javaClass.canonicalName
    }

    /**
     * Builds a tile overlay for one config. The URL template source gets zoom bounds combined from
     * the view and the config, and is wrapped in a TileSourceManager. Filesystem and zip sources
     * are activated only when the config reports it is not available; the download source is
     * always activated. The overlay is attached before it is returned. A view must exist because
     * its zoom limits are read with !!.
     */
    private fun createTilesOverlay(tileOverlayConfig: TileOverlayConfig): TileOverlay {
        val tileSource = UrlTemplateTileSource(
            context, tileOverlayConfig,
            Math.max(mapView!!.maxZoom, tileOverlayConfig.maxZoom),
            Math.min(mapView!!.minZoom, tileOverlayConfig.tileSize)
        )
        val sourceManager = TileSourceManager(context, tileSource, mapView)

        if (!tileOverlayConfig.isAvailable) {
            sourceManager.activate(TileLoaderBase.SourceType.FILESYSTEM)
            sourceManager.activate(TileLoaderBase.SourceType.ZIPFILE)
        }
        sourceManager.activate(TileLoaderBase.SourceType.DOWNLOAD)
        val tilesOverlay = TileOverlay(sourceManager, mapHelper)
        tilesOverlay.onAttach(null)
        return tilesOverlay
    }

    /**
     * Linear scan of the attached journey markers that compares overlays by equals and returns the
     * Mover behind the first match. Delayed markers are not searched, and null means no match.
     */
    fun findJourneyToOverlay(overlay: MapOverlay): Mover? {
        for (value in addedMarkerMapJourneys.values) {
            val markerOverlay = value.overlay
            if (markerOverlay != null && markerOverlay == overlay && value.mapData != null) {
                return value.mapData.source
            }
        }
        return null
    }

    /**
     * Same scan over the attached stop markers, returning the MapMarker layer of the first marker
     * whose overlay equals the given one.
     */
    fun findLocationParamsToOverlay(overlay: MapOverlay): MapMarker? {
        for (value in addedMarkerMapLocations.values) {
            val markerOverlay = value.overlay
            if (markerOverlay != null && markerOverlay == overlay) {
                return value.layer
            }
        }
        return null
    }

    /**
     * Like findLocationParamsToOverlay, but returns the Location of that marker's layer and skips
     * markers without a layer.
     */
    fun findLocationToOverlay(overlay: MapOverlay): Location? {
        for (value in addedMarkerMapLocations.values) {
            val markerOverlay = value.overlay
            if (markerOverlay != null && markerOverlay == overlay && value.layer != null) {
                return value.layer.location
            }
        }
        return null
    }

    /**
     * Turns the four screen corners into geo points at the projection's current zoom and returns a
     * two-element array, minimum latitude and longitude first and maximum second. A rotated
     * viewport therefore yields the box that encloses all four corners. It returns null when there
     * is no view or when any step throws, for example when the camera is not set yet.
     */
    val bounds: Array<GeoPoint>?
        get() {
            val mapView = mapView ?: return null
            try {
                val mercatorProjection = mapView.projection
                val point = Point(0, 0)
                val point2 = Point(0, mapView.height)
                val point3 = Point(mapView.width, 0)
                val point4 = Point(mapView.width, mapView.height)
                // The pairs are top-left, bottom-left, bottom-right and top-right, so indices 0/1,
                // 2/3, 4/5 and 6/7 are read back below in that layout.
                val mapPoints = floatArrayOf(
                    point.x.toFloat(),
                    point.y.toFloat(),
                    point2.x.toFloat(),
                    point2.y.toFloat(),
                    point4.x.toFloat(),
                    point4.y.toFloat(),
                    point3.x.toFloat(),
                    point3.y.toFloat()
                )
                val matrix = Matrix(mapHelper!!.matrix)
                matrix.setScale(1.0f, 1.0f, 0f, 0f)
                matrix.mapPoints(mapPoints)
                val mercatorProjection2 = mercatorProjection as MercatorProjection
                val geoPoint = mercatorProjection2.pixelToGeo(mapPoints[0], mapPoints[1], mercatorProjection2.zoomLevel)
                val geoPoint2 = mercatorProjection2.pixelToGeo(mapPoints[6], mapPoints[7], mercatorProjection2.zoomLevel)
                val geoPoint3 = mercatorProjection2.pixelToGeo(mapPoints[4], mapPoints[5], mercatorProjection2.zoomLevel)
                val geoPoint4 = mercatorProjection2.pixelToGeo(mapPoints[2], mapPoints[3], mercatorProjection2.zoomLevel)
                val minLatitude = Math.min(
                    Math.min(Math.min(geoPoint.latitude, geoPoint2.latitude), geoPoint3.latitude),
                    geoPoint4.latitude
                )
                val maxLatitude = Math.max(
                    Math.max(Math.max(geoPoint.latitude, geoPoint2.latitude), geoPoint3.latitude),
                    geoPoint4.latitude
                )
                val minLongitude = Math.min(
                    Math.min(
                        Math.min(geoPoint.longitude, geoPoint2.longitude),
                        geoPoint3.longitude
                    ), geoPoint4.longitude
                )
                val maxLongitude = Math.max(
                    Math.max(
                        Math.max(geoPoint.longitude, geoPoint2.longitude),
                        geoPoint3.longitude
                    ), geoPoint4.longitude
                )
                return arrayOf(GeoPoint(minLatitude, minLongitude), GeoPoint(maxLatitude, maxLongitude))
            } catch (e: Exception) {
                return null
            }
        }

    /**
     * True only when a marker in a journey or connection layer has the same ID as the location, is
     * not a TRAFFIC marker, and the USE_MAP_FLYOUT_IN_DETAIL_MAP property is false. The property
     * is read for each marker, and when it is true the result is always false.
     */
    fun isLocationInJourneyOrConnection(location: Location): Boolean {
        val locationID = buildLocationID(location)
        for ((layer, markers) in addedMapDataLocations) {
            if (layer !is JourneyOverlay && layer !is ConnectionOverlay) {
                continue
            }
            for (marker in markers) {
                if (locationID == buildLocationID(marker.location) && marker.anchor != MarkerAnchor.TRAFFIC
                    && !MainConfig.instance.properties.getBoolean("USE_MAP_FLYOUT_IN_DETAIL_MAP", false)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Wraps the circle in a CircleComponent bound to this component, then in a CircleLayer, so it
     * can be stored and attached like a line.
     */
    private fun makeMapCircle(circle: MapCircle): MapObjectAdapter {
        val circleComponent = CircleComponent(this, circle)
        return CircleLayer(circleComponent)
    }

    /**
     * Builds a RouteMarker for a polyline. Each property is set on the marker and, when it exists,
     * on its overlay as well, and the overlay's paints are rebuilt after each width change so that
     * new strokes take effect. The marker is returned inside a LazyCircleLayer.
     */
    private fun makeMapLine(polyline: RoutePolyline): MapObjectAdapter {
        val valueAndIncrement = zIndexTranslator.allocate(polyline.dashIndex)
        val res: Int
        // Visible polylines get the highlight width, all others the normal route width.
        if (polyline.visible) {
            res = R.dimen.haf_map_route_highlight_width
        } else {
            res = R.dimen.haf_map_route_width
        }
        val linewidth = this.context.resources.getDimension(res)
        val dimension = context.resources.getDimension(R.dimen.haf_map_route_background_width)

        val mapMarker = RouteMarker(polyline, null, this)
        mapMarker.strokeWidth = linewidth
        val overlay = mapMarker.overlay
        if (overlay != null) {
            overlay.strokeWidth = linewidth
            overlay.initPaints()
        }
        mapMarker.borderWidth = dimension
        val overlay2 = mapMarker.overlay
        if (overlay2 != null) {
            overlay2.borderWidth = dimension
            overlay2.initPaints()
        }
        mapMarker.zIndex = valueAndIncrement
        val overlay3 = mapMarker.overlay
        if (overlay3 != null) {
            overlay3.zIndex = valueAndIncrement
        }
        val overlay4 = mapMarker.overlay
        if (overlay4 != null) {
            overlay4.visible = true
        }
        mapMarker.visible = true
        val lineStyle = polyline.style
        mapMarker.lineStyle = lineStyle

        val overlay5 = mapMarker.overlay
        if (overlay5 != null) {
            overlay5.applyLineStyle(lineStyle)
        }

        return LazyCircleLayer(mapMarker)
    }

    /**
     * Convenience form with no completion task.
     */
    private fun moveCamera(item: RouteItem) {
        moveCamera(item, null as Runnable?)
    }

    /**
     * Counterpart of addMoreLocationParams. It asks the StopMarker to drop that station, and a
     * failed cast or removal is caught and skipped.
     */
    private fun removeMoreLocationParams(mapMarker: MapMarker?, marker: AbstractMarker) {
        if (mapMarker != null) {
            try {
                (marker as StopMarker).removeStation(context, mapMarker)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Despite its name, it is used for both the delayed and the attached map. It removes the
     * object's overlay from the view if one exists, frees the component's scale from the z-index
     * generator, and deletes the entry. It returns whether the shape was found, which removeShape
     * uses to decide whether to redraw.
     */
    private fun removeShapeFromDelayedMap(
        shape: PolylineWidthListener,
        map: MutableMap<PolylineWidthListener, MapObjectAdapter>
    ): Boolean {
        val obj = map[shape]
        if (obj != null) {
            if (obj.overlay != null) {
                val mapView = this.mapView
                if (mapView != null) {
                    mapView.overlayManager.overlays.remove(obj.overlay)
                }
            }
            val zIndexTranslator = this.zIndexTranslator
            val scale = obj.component.scale
            zIndexTranslator.usedValues.remove(scale)
            map.remove(shape)
            return true
        }
        return false
    }

    /**
     * Runs once from MapReadyListener after the first layout while the fragment is added. It
     * enables the location overlay, moves every delayed item onto the view, applies the pending
     * camera, and finally applies map mode, tilt and rotation.
     */
    private fun setUpMap() {
        val mapView = mapView ?: return
        // Set before anything else, so camera moves issued during setup are posted to the view
        // instead of being stored in cameraEvent.
        isMapInitialized = true
        if (this.myLocationOverlay == null) {
            // requireContext throws when the fragment is detached; the ready listener calls this
            // method only after checking isAdded.
            this.myLocationOverlay = HeadingOverlay(requireContext(), mapView)
        }
        val overlay = this.myLocationOverlay!!
        if (isMyLocationEnabled) {
            // Same guarded start as in onStart: enabling inside the overlay's lock and checking
            // the flag first keeps orientation and heading requests from being registered twice.
            synchronized(overlay) {
                if (!overlay.enabled) {
                    overlay.enabled = true
                    overlay.orientationSource.startRequest(overlay.sensorFilter)
                    overlay.startHeadingUpdates()
                }
            }
        } else {
            overlay.disable()
        }
        mapView.overlayManager.overlays.add(overlay)
        // Keys are collected and removed only after the loop, because removing from a HashMap
        // while iterating it would throw ConcurrentModificationException. The same pattern is used
        // for each collection below.
        val list = LinkedList<String>()
        for (entry in delayedMarkerMapLocations) {
            val marker = entry.value
            marker.addToView(context, mapView)

            addedMarkerMapLocations[entry.key] = marker
            list.add(entry.key)
        }
        for (value in list) {
            delayedMarkerMapLocations.remove(value)
        }
        val list2 = LinkedList<String>()
        for (entry in delayedMarkerMapJourneys) {
            val marker = entry.value
            marker.addToView(context, mapView)

            addedMarkerMapJourneys[entry.key] = marker
            list2.add(entry.key)
        }
        for (value in list2) {
            delayedMarkerMapJourneys.remove(value)
        }
        val list3 = LinkedList<PolylineWidthListener>()
        for ((key, value) in delayedMapObjects) {
            value.onLoaded(context, mapView)
            addedMapObjects[key] = value
            list3.add(key)
        }
        for (value in list3) {
            delayedMapObjects.remove(value)
        }
        // Configs that already have an overlay are only dropped from the delayed list, so a config
        // requested twice is never attached twice.
        val list4 = LinkedList<TileOverlayConfig>()
        for (tileOverlayConfig in delayedTileOverlayMap) {
            if (!addedTileOverlayMap.containsKey(tileOverlayConfig)) {
                val createTilesOverlay = createTilesOverlay(tileOverlayConfig)
                mapView.overlayManager.overlays.add(createTilesOverlay)
                addedTileOverlayMap[tileOverlayConfig] = createTilesOverlay
                tileOverlayConfig.setEnabled(true)
            }
            list4.add(tileOverlayConfig)
        }
        for (tileOverlayConfig in list4) {
            delayedTileOverlayMap.remove(tileOverlayConfig)
        }
        // The map counts as loaded only after the camera move has run, or at once when there is
        // nothing to move. A saved Bundle is used only when no explicit camera event is pending.
        val onLoaded = Runnable { runMapLoadedRunnables() }
        val cameraPosition = this.cameraPosition
        if (cameraPosition != null && this.cameraEvent == null) {
            setCameraParameters(cameraPosition, onLoaded)
        } else {
            val cameraEvent = this.cameraEvent
            if (cameraEvent != null) {
                moveCamera(cameraEvent, onLoaded)
            } else {
                onLoaded.run()
            }
        }
        setMapMode(mapMode)
        setTiltEnabled(configuration.isTiltEnabled)
        setRotationEnabled(configuration.isRotationEnabled)
    }

    /**
     * Without a view, the config is queued once. With a view, an overlay is created only for
     * configs not already attached. Repeated calls are ignored either way.
     */
    override fun addLayer(config: TileOverlayConfig) {
        val mapView = mapView
        if (mapView == null && !delayedTileOverlayMap.contains(config)) {
            delayedTileOverlayMap.add(config)
        } else if (mapView != null && !addedTileOverlayMap.containsKey(config)) {
            val overlay = createTilesOverlay(config)
            mapView.overlayManager.overlays.add(overlay)
            addedTileOverlayMap.put(config, overlay)
            config.setEnabled(true)
            invalidate()
        }
    }

    /**
     * Adds every marker and shape of a layer and records them, so that removeMapData can later
     * undo exactly this set.
     */
    override fun addMapData(layer: AbstractMarkerLayer) {
        val locations = LinkedList(layer.copyMarkers())
        for (marker in locations) {
            // Marking the marker selected keeps removeMarker(location) from dropping it while the
            // layer is still on the map.
            addMarker(marker).setSelected(true)
        }
        addedMapDataLocations[layer] = locations

        val lines = LinkedList(layer.markers)

        for (line in lines) {
            addShape(line)
        }
        // Layers without shapes are not recorded here, so they do not count in getNumMapLines.
        if (lines.size > 0) {
            addedMapDataLines[layer] = lines
        }
    }

    /**
     * Creates or reuses the marker for a moving vehicle. An existing key returns the marker
     * already known.
     */
    override fun addMarker(liveMarker: LiveMapMarker): MarkerInfoHost {
        val mover = liveMarker.source
        // journey markers are keyed by name and the mover's handle
        val markerKey = mover.name + mover.handle.key
        if (addedMarkerMapJourneys.containsKey(markerKey)) {
            return addedMarkerMapJourneys[markerKey]!!
        }
        if (delayedMarkerMapJourneys.containsKey(markerKey)) {
            return delayedMarkerMapJourneys[markerKey]!!
        }
        // The product icon comes from the marker's bitmap if one is set, otherwise from its type
        // resource; resource id 0 means no icon. The background comes from highlightIcon,
        // otherwise from the anchor drawable resource, with 0 meaning none.
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.haf_map_marker_livemap_product_icon_size)
        val icon = liveMarker.icon
        val productIcon: Bitmap?
        if (icon != null) {
            productIcon = DrawableUtils.scaleBitmap(context, icon, iconSize)
        } else {
            val iconResId = liveMarker.type
            productIcon = if (iconResId != 0) DrawableUtils.decodeScaledBitmap(context, iconResId, iconSize) else null
        }
        var background: Bitmap? = liveMarker.highlightIcon
        if (background == null) {
            val backgroundResId = liveMarker.anchor
            background = if (backgroundResId != 0) {
                DrawableUtils.toBitmap(ContextCompat.getDrawable(context, backgroundResId))
            } else {
                null
            }
        }
        val trainMarker = TrainMarker(context, liveMarker, productIcon, background, this)
        // The anchor is set to the centre of the bitmap in both directions.
        trainMarker.setAnchor(0.5f, 0.5f)
        val mapView = this.mapView
        if (mapView == null) {
            delayedMarkerMapJourneys[markerKey] = trainMarker
            return trainMarker
        }
        trainMarker.addToView(context, mapView)
        addedMarkerMapJourneys[markerKey] = trainMarker
        invalidate()
        return trainMarker
    }

    /**
     * Creates or reuses a stop marker, using zOrder as a reference count. When the same stop is
     * added again, the existing marker's zOrder goes up, the new MapMarker joins its stations, and
     * the existing marker is returned. removeMarker counts zOrder down again.
     */
    override fun addMarker(marker: MapMarker): MarkerInfoHost {
        val locationID = buildLocationID(marker.location)
        if (addedMarkerMapLocations.containsKey(locationID)) {
            val addedMarker = addedMarkerMapLocations[locationID]!!
            addedMarker.zOrder++
            addMoreLocationParams(marker, addedMarker)
            return addedMarker
        } else if (delayedMarkerMapLocations.containsKey(locationID)) {
            val delayedMarker = delayedMarkerMapLocations[locationID]!!
            delayedMarker.zOrder++
            addMoreLocationParams(marker, delayedMarker)
            return delayedMarker
        } else {
            // The marker's own bitmap takes precedence, and the drawable behind its type resource
            // is used only when that is missing; 0 leaves the marker without an icon.
            var icon: Bitmap? = null
            val image = marker.icon
            if (image != null) {
                icon = image
            } else {
                val resId = marker.type
                if (resId != 0) {
                    icon = DrawableUtils.toBitmap(ContextCompat.getDrawable(context, resId))
                }
            }

            val mapMarker = StopMarker(context, marker, icon, this)
            // The horizontal and vertical anchor fractions are read from resources named by the
            // marker's anchor.
            mapMarker.setAnchor(
                marker.anchor.readResourceFraction(context, marker.anchor.anchorXRes),
                marker.anchor.readResourceFraction(context, marker.anchor.anchorYRes)
            )
            val mapView = mapView
            if (mapView != null) {
                mapMarker.addToView(context, mapView)
                addedMarkerMapLocations.put(locationID, mapMarker)
                invalidate()
            } else {
                delayedMarkerMapLocations.put(locationID, mapMarker)
            }
            return mapMarker
        }
    }

    /**
     * Registers a line or circle once per shape object. Any other shape type is ignored. For a
     * shape that is already known it returns the existing component as a ScaleHolder, and for a
     * newly created one it returns null.
     */
    fun addShape(shape: PolylineWidthListener): ScaleSource? {
        val addedObject = addedMapObjects[shape]
        if (addedObject != null) {
            return addedObject.component as ScaleHolder
        }
        val delayedObject = delayedMapObjects[shape]
        if (delayedObject != null) {
            return delayedObject.component as ScaleHolder
        }
        var obj: MapObjectAdapter? = if (shape is RoutePolyline) makeMapLine(shape) else null

        if (shape is MapCircle) {
            obj = makeMapCircle(shape)
        }

        if (obj != null) {
            val mapView = mapView
            if (mapView == null) {
                delayedMapObjects.put(shape, obj)
            } else {
                obj.onLoaded(context, mapView)
                addedMapObjects.put(shape, obj)
                invalidate()
            }
        }

        return null
    }

    /**
     * clear(false) removes everything for good, unlike the destroy path, which keeps items parked.
     */
    override fun clear() {
        clear(false)
    }

    /**
     * Converts at the projection's current zoom level; it needs a view and a MercatorProjection.
     */
    override fun fromPixels(x: Float, y: Float): GeoPoint {
        val projection = mapView!!.projection as MercatorProjection
        return projection.pixelToGeo(x, y, projection.zoomLevel)
    }

    /**
     * Rebuilds the list from each layer's current copyMarkers rather than from the stored lists,
     * skips LABELED markers, and can contain the same location more than once.
     */
    override fun getAddedLocations(): List<Location> {
        val list = ArrayList<Location>()
        for (layer in addedMapDataLocations.keys) {
            for (marker in layer.copyMarkers()) {
                if (marker.anchor == MarkerAnchor.LABELED) {
                    continue
                }
                list.add(marker.location)
            }
        }
        return list
    }

    /**
     * Produces the Bundle that setCameraParameters reads back, with the same keys. It is empty
     * when there is no view, no centre or no camera, and onPause treats an empty Bundle as nothing
     * to save.
     */
    fun getCameraParameters(deferred: Boolean): Bundle {
        val bundle = Bundle()
        val mapView = mapView ?: return bundle
        val center = mapView.center

        if (center != null && mapHelper != null && mapMode != null) {
            // A pending camera move takes precedence, so a move that has not run yet is saved
            // instead of the stale live position.
            val pending = cameraEvent
            bundle.putDouble(
                "campos.latitude",
                if (pending != null) pending.position.latitude else center.latitude
            )
            bundle.putDouble(
                "campos.longitude",
                (pending?.position ?: center).longitude
            )
            bundle.putFloat(
                "campos.zoom",
                if (pending != null) pending.priority.toFloat() else mapView.getZoomLevel(true).toFloat()
            )
            bundle.putFloat("campos.bearing", mapHelper!!.rotation)
            // Tilt is always saved as 0, which matches moveCamera never applying tilt.
            bundle.putFloat("campos.tilt", 0f)
            bundle.putInt("campos.type", mapMode.code)
            bundle.putInt("padding.left", paddingLeft)
            bundle.putInt("padding.top", paddingTop)
            bundle.putInt("padding.right", paddingRight)
            bundle.putInt("padding.bottom", paddingBottom)
        }

        return bundle
    }

    override fun getCenter(): GeoPoint? {
        val mapView = mapView
        return mapView?.center
    }

    override fun getInitialBoundingBox(): GeoRect? {
        return initialBoundingBox
    }

    fun getMapMode(): MapType {
        return mapMode
    }

    override fun getMaxBoundingBox(): GeoRect? {
        return maxBoundingBox
    }

    /**
     * Counts layers that contributed shapes, not individual lines.
     */
    override fun getNumMapLines(): Int {
        return addedMapDataLines.size
    }

    fun getPaddingBottom(): Int {
        return paddingBottom
    }

    fun getPaddingLeft(): Int {
        return paddingLeft
    }

    fun getPaddingRight(): Int {
        return paddingRight
    }

    fun getPaddingTop(): Int {
        return paddingTop
    }

    /**
     * A new list with NORMAL and EMPTY on each call; these are the two modes setMapMode
     * distinguishes.
     */
    val supportedMapModes: List<MapType>
        get() {
            val list = ArrayList<MapType>()
            list.add(MapType.NORMAL)
            list.add(MapType.EMPTY)
            return list
        }

    /**
     * Returns 0 when there is no view.
     */
    override fun getZoomLevel(): Float {
        val mapView = mapView
        return if (mapView != null) {
            mapView.getZoomLevel(true).toFloat()
        } else 0f
    }

    override fun hasMapData(layer: AbstractMarkerLayer): Boolean {
        return addedMapDataLines.containsKey(layer) || addedMapDataLocations.containsKey(layer)
    }

    /**
     * Combines redraw requests: needsRedraw is set and a single postInvalidate is issued, and
     * further calls do nothing while the flag stays set. Views that are not attached to a window
     * are skipped.
     */
    fun invalidate() {
        val mapView = mapView
        if (mapView != null && mapView.isAttachedToWindow && !mapView.needsRedraw) {
            mapView.needsRedraw = true
            mapView.postInvalidate()
        }
    }

    override fun isInfoWindowEnabled(): Boolean {
        return isInfoWindowEnabled
    }

    override fun isMapLoaded(): Boolean {
        return mapLoaded
    }

    override fun isRotationEnabled(): Boolean {
        return isRotationGestureEnabled
    }

    override fun isTiltEnabled(): Boolean {
        return isTiltGestureEnabled
    }

    /**
     * Creates the MapView only once and returns the same instance whenever the fragment's view is
     * recreated; onDestroyView detaches it from its parent so it can be returned again. The ready
     * listener triggers setUpMap after the first layout.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        if (mapView == null) {
            mapView = MapView(context)
            val mapReadyListener = MapReadyListener(mapView!!, callback, this)
            mapReadyCallback = mapReadyListener
            mapView!!.viewTreeObserver.addOnGlobalLayoutListener(mapReadyListener)
            mapHelper = mapView!!.camera
            mapView!!.setOnCameraChangeListener(CameraChangeListener())
            val clickListener = MapClickListener()
            mapView!!.setOnMapClickListener(clickListener)
            mapView!!.setOnMapLongClickListener(clickListener)

            // One MarkerListener instance handles both marker clicks and info-window clicks.
            val markerListener = MarkerListener()
            mapView!!.setOnMarkerClickListener(markerListener)
            mapView!!.setOnInfoWindowClickListener(markerListener)
        }

        return mapView
    }

    /**
     * clear(true) moves attached items into the delayed collections and keeps the tile configs in
     * the cache. Dropping the view afterwards makes later adds go to the delayed collections, and
     * resetting the initialised flag makes camera moves be stored instead of posted.
     */
    override fun onDestroy() {
        clear(true)
        mapLoaded = false
        val mapView = this.mapView
        if (mapView != null) {
            mapView.setOnCameraChangeListener(null)
        }
        super.onDestroy()
        this.mapView = null
        isMapInitialized = false
    }

    /**
     * Removes the ready listener in case the first layout never came, and detaches the retained
     * view from its parent so the next onCreateView can return it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val mapView = this.mapView
        mapView!!.viewTreeObserver.removeOnGlobalLayoutListener(mapReadyCallback)

        if (mapView.parent != null) {
            (mapView.parent as ViewGroup).removeView(mapView)
        }
    }

    /**
     * Keeps the old saved state when getCameraParameters returns an empty Bundle.
     */
    override fun onPause() {
        super.onPause()
        val cameraParameter = getCameraParameters(false)
        if (!cameraParameter.isEmpty) {
            cameraPosition = cameraParameter
        }
    }

    /**
     * Re-adds the tile configs that clear(true) collected, then restores the saved camera unless a
     * pending camera event will override it anyway.
     */
    override fun onResume() {
        super.onResume()
        if (cachedLayer.size > 0) {
            for (tileOverlayConfig in cachedLayer) {
                addLayer(tileOverlayConfig)
            }
            cachedLayer.clear()
        }
        val cameraPosition = this.cameraPosition
        if (cameraPosition != null && cameraEvent == null) {
            setCameraParameters(cameraPosition, null)
        }
    }

    /**
     * Re-enables the overlay only after setUpMap has created it and only while my-location is
     * enabled; the check inside the lock avoids registering the requests twice.
     */
    override fun onStart() {
        super.onStart()
        val overlay = myLocationOverlay
        if (overlay != null && isMyLocationEnabled) {
            synchronized(overlay) {
                if (!overlay.enabled) {
                    overlay.enabled = true
                    overlay.orientationSource.startRequest(overlay.sensorFilter)
                    overlay.startHeadingUpdates()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val overlay = myLocationOverlay
        if (overlay != null) {
            overlay.disable()
        }
    }

    /**
     * Removes a config from the delayed list and from the attached map. An attached config has its
     * overlay taken off the view and is marked disabled before the redraw.
     */
    override fun removeLayer(layer: TileOverlayConfig) {
        if (delayedTileOverlayMap.contains(layer)) {
            delayedTileOverlayMap.remove(layer)
        }

        if (addedTileOverlayMap.containsKey(layer)) {
            val overlay = addedTileOverlayMap.get(layer)
            val mapView = mapView
            if (mapView != null) {
                mapView.overlayManager.overlays.remove(overlay)
            }
            addedTileOverlayMap.remove(layer)
            layer.setEnabled(false)
            invalidate()
            val thread = Thread(Runnable {
                if (overlay != null) {
                    overlay.onAdd()
                }
            })
            thread.start()
        }
    }

    /**
     * Undoes addMapData. Each stored marker is removed with fromMapData set, which clears its
     * selected flag so the reference-counted marker can go, and then the layer's shapes and both
     * layer entries are dropped.
     */
    override fun removeMapData(layer: AbstractMarkerLayer) {
        val locations = addedMapDataLocations.get(layer)
        if (locations != null) {
            for (marker in locations) {
                removeMarker(marker.location, true, marker)
            }
            addedMapDataLocations.remove(layer)
        }
        val lines = addedMapDataLines.get(layer)
        if (lines != null) {
            for (shape in lines) {
                removeShape(shape)
            }
            addedMapDataLines.remove(layer)
        }
    }

    /**
     * Public path: the selected flag is left untouched, so markers that belong to a map-data layer
     * stay on the map.
     */
    override fun removeMarker(location: Location) {
        removeMarker(location, false, null)
    }

    /**
     * Tries the delayed map first and then the attached one; a redraw is requested only when an
     * attached shape was removed.
     */
    fun removeShape(shape: PolylineWidthListener) {
        removeShapeFromDelayedMap(shape, delayedMapObjects)
        if (removeShapeFromDelayedMap(shape, addedMapObjects)) {
            invalidate()
        }
    }

    /**
     * Resets rotation to north while keeping the current centre and zoom, with the move flag
     * enabled. It needs both the view and the camera, which are dereferenced with !!.
     */
    override fun resetViewport() {
        val mapHelper = this.mapHelper!!
        mapHelper.rotation = 0.0f
        mapHelper.dirty = true
        val mapView = mapView!!
        val center = mapView.center
        val options = MapOptions()
        options.zoomLevel = mapView.getZoomLevel(true).toFloat()
        options.bearing = 0.0f
        options.tilt = 0.0f
        options.enabled = true
        options.points = bounds
        moveCamera(RouteItem(center, options))
    }

    /**
     * Holds the list's lock, so a task is either queued before runMapLoadedRunnables drains the
     * list or, once mapLoaded is set, posted to the main thread directly.
     */
    override fun runWhenMapIsLoaded(runnable: Runnable) {
        synchronized(mapLoadedRunnables) {
            if (mapLoaded) {
                AppUtils.runOnMainThread(runnable)
            } else {
                mapLoadedRunnables.add(runnable)
            }
        }
    }

    /**
     * Throws NullPointerException before setUpMap has created the overlay. The branches depend on
     * the enum's declaration order: the first value drops the orientation request and restarts
     * heading updates, and the second registers the request with -1L. Other values, or a disabled
     * overlay, change nothing.
     */
    override fun setBearingUpdateMode(updateMode: BearingUpdateMode) {
        val overlay = myLocationOverlay ?: throw NullPointerException()
        when (updateMode.ordinal) {
            0 -> if (overlay.enabled) {
                overlay.orientationSink.removeRequest(overlay.listener)
                overlay.startHeadingUpdates()
            }

            1 -> if (overlay.enabled) {
                overlay.orientationSink.addRequest(overlay.listener, null, -1L)
            }
        }
    }

    /**
     * Restores state from a Bundle made by getCameraParameters. It returns false when there is no
     * Bundle or no view. Missing camera keys default to the current centre, zoom, rotation and
     * mode, and missing padding keys default to 0. Padding is applied first, then a move with the
     * flag disabled is issued, and finally the map mode is set.
     */
    fun setCameraParameters(parameters: Bundle?, runnable: Runnable?): Boolean {
        val mapView = mapView
        if (parameters == null || mapView == null) {
            return false
        }
        val center = mapView.center
        val latitude = parameters.getDouble("campos.latitude", center?.latitude ?: 0.0)
        val longitude = parameters.getDouble("campos.longitude", center?.longitude ?: 0.0)
        val zoomLevel = parameters.getFloat("campos.zoom", mapView.getZoomLevel(true).toFloat())
        val bearing = parameters.getFloat("campos.bearing", mapHelper!!.rotation)
        val typeCode = parameters.getInt("campos.type", mapMode.code)
        setPadding(
            parameters.getInt("padding.left", 0),
            parameters.getInt("padding.top", 0),
            parameters.getInt("padding.right", 0),
            parameters.getInt("padding.bottom", 0)
        )

        val options = MapOptions()
        options.zoomLevel = zoomLevel
        options.bearing = bearing
        options.tilt = 0.0f
        options.enabled = false
        options.points = bounds
        moveCamera(RouteItem(GeoPoint(latitude, longitude), options), runnable)
        val mapType = MapType.byCode.get(typeCode)
        // An unknown type code throws after the camera move has already been issued.
        if (mapType == null) {
            throw IllegalArgumentException("" + typeCode)
        }
        setMapMode(mapType)
        return true
    }

    override fun setInfoWindowEnabled(isInfoWindowEnabled: Boolean) {
        this.isInfoWindowEnabled = isInfoWindowEnabled
    }

    override fun setInitialBoundingBox(initialBoundingBox: GeoRect?) {
        this.initialBoundingBox = initialBoundingBox
    }

    /**
     * Also updates the live ready listener, so a callback set after onCreateView still receives
     * onStart2.
     */
    override fun setMapCallback(callback: MapListener?) {
        this.callback = callback
        val mapReadyListener = mapReadyCallback
        if (mapReadyListener != null) {
            mapReadyListener.callback = callback
        }
    }

    /**
     * EMPTY hides the overlay manager's owner and every other mode shows it. The mode is stored
     * even when there is no view yet.
     */
    override fun setMapMode(mapMode: MapType) {
        mapView?.let { view: MapView ->
            if (mapMode === MapType.EMPTY) {
                view.overlayManager.owner.visible = false
            } else {
                view.overlayManager.owner.visible = true
            }
            view.postInvalidate()
        }
        this.mapMode = mapMode
    }

    override fun setMaxBoundingBox(maxBoundingBox: GeoRect) {
        this.maxBoundingBox = maxBoundingBox
        adjustBounds()
    }

    /**
     * Acts only on the current zoom and lowers it when it exceeds the given limit. The limit is
     * truncated, so 14.7 zooms to 14. A limit of 0 or less is ignored.
     */
    override fun setMaxZoomLevel(zoomLevel: Float) {
        val view = mapView
        if (view != null && zoomLevel > 0.0f && zoomLevel < view.getZoomLevel(true)) {
            view.setZoom(zoomLevel.toInt())
        }
    }

    /**
     * The counterpart of setMaxZoomLevel: it raises the current zoom to the truncated limit when
     * the map is zoomed out further.
     */
    override fun setMinZoomLevel(zoomLevel: Float) {
        val view = mapView
        if (view != null && zoomLevel > view.getZoomLevel(true)) {
            view.setZoom(zoomLevel.toInt())
        }
    }

    /**
     * Takes effect only at the next setUpMap or onStart.
     */
    override fun setMyLocationEnabled(isMyLocationEnabled: Boolean) {
        this.isMyLocationEnabled = isMyLocationEnabled
    }

    /**
     * The values are stored first so they can be saved even without a view. The cast requires the
     * view's layout params to be FrameLayout params. The callback is told through onStop2 after
     * the margins change.
     */
    override fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        this.paddingLeft = paddingLeft
        this.paddingTop = paddingTop
        this.paddingRight = paddingRight
        this.paddingBottom = paddingBottom
        val view = mapView ?: return
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom)
        view.layoutParams = layoutParams
        val callback = this.callback
        if (callback != null) {
            callback.onStop2()
        }
    }

    /**
     * The flag is stored, and a live view gets the change at once; setUpMap applies the configured
     * value later.
     */
    fun setRotationEnabled(isRotationGestureEnabled: Boolean) {
        this.isRotationGestureEnabled = isRotationGestureEnabled
        val view = mapView
        if (view != null) {
            view.setRotationEnabled(isRotationGestureEnabled)
        }
    }

    fun setTiltEnabled(enabled: Boolean) {
        isTiltGestureEnabled = false
    }

    /**
     * Converts with the projection's geoToPoint and needs a live view.
     */
    override fun toPixels(point: GeoPoint?, outPoint: Point?): Point {
        val mercatorProjection = mapView!!.projection as MercatorProjection
        return mercatorProjection.geoToPoint(point, outPoint)
    }

    /**
     * Re-runs onAdd and then onAttach(null) on an existing overlay and requests a redraw; configs
     * without an overlay are ignored.
     */
    override fun updateLayer(tileOverlayConfig: TileOverlayConfig) {
        if (addedTileOverlayMap.containsKey(tileOverlayConfig)) {
            val overlay = addedTileOverlayMap.get(tileOverlayConfig)
            if (overlay != null) {
                overlay.onAdd()
                overlay.onAttach(null)
            }
            invalidate()
        }
    }

    /**
     * Has two modes. With isDefaultEnabled, it cancels any earlier request and asks the location
     * provider for a fix, which is handled by zoomToLocation. Otherwise it centres on a single
     * point or frames several points; with no points it does nothing.
     */
    override fun zoom(options: MapOptions) {
        if (options.isDefaultEnabled) {
            val cancellableTask = lastLocationTask
            if (cancellableTask != null) {
                cancellableTask.cancel()
            }
            // zooms to the last known location once it is available
            val fixCallback = FixCallback { fix: LocationFix? -> zoomToLocation(options, fix) }
            val execute = DefaultLocationService.getLocationProvider(context).wrapCallback(fixCallback)
            execute.run()
            lastLocationTask = execute
        } else {
            val points = options.points
            if (points != null && points.size == 1) {
                moveCamera(RouteItem(points[0], options))
            } else {
                val points2 = options.points
                // For several points, the E6 minimum and maximum give the centre and span, and
                // null entries are skipped. For example, (52000000, 13000000) and (52400000,
                // 13600000) give the centre (52200000, 13300000) and spans of 400000 and 600000.
                if (points2 != null && points2.size > 1) {
                    var maxLon = Int.MIN_VALUE
                    var minLon = Int.MAX_VALUE
                    var minLat = Int.MAX_VALUE
                    var maxLat = Int.MIN_VALUE
                    for (point in points2) {
                        if (point != null) {
                            minLat = Math.min(minLat, point.latitudeE6)
                            minLon = Math.min(minLon, point.longitudeE6)
                            maxLat = Math.max(maxLat, point.latitudeE6)
                            maxLon = Math.max(maxLon, point.longitudeE6)
                        }
                    }
                    val centerLat = (minLat + maxLat) / 2
                    val centerLon = (minLon + maxLon) / 2
                    // An explicit styleId on the options overrides the default padding dimension.
                    val totalPadding =
                        options.styleId ?: context.resources.getDimensionPixelOffset(R.dimen.haf_map_padding)
                    val viewportOptions = MapOptions()
                    viewportOptions.bearing = 0.0f
                    viewportOptions.tilt = 0.0f
                    viewportOptions.enabled = options.isEnabled()
                    viewportOptions.points = bounds
                    viewportOptions.styleId = totalPadding
                    viewportOptions.style = options.style

                    moveCamera(
                        ViewportRouteItem(
                            GeoPoint(centerLat, centerLon), viewportOptions,
                            maxLat - minLat, maxLon - minLon, totalPadding
                        )
                    )
                }
            }
        }
        // An explicit zoom cancels a pending location request, so a fix that arrives late cannot
        // override it.
        if (!options.isDefaultEnabled) {
            val cancellableTask2 = lastLocationTask
            if (cancellableTask2 != null) {
                cancellableTask2.cancel()
            }
        }
    }

    /**
     * For each category, attached items are taken off the view, cleared and moved into the delayed
     * collection. With destroy false, everything is then removed for good; with destroy true,
     * items stay parked so a later setUpMap can attach them again. Tile configs are collected into
     * cachedLayer and removed, and the cache is kept only when destroy is true, for onResume.
     */
    private fun clear(destroy: Boolean) {
        val overlay = myLocationOverlay
        if (overlay != null) {
            overlay.disable()

            val view = mapView
            if (view != null) {
                view.overlayManager.overlays.remove(myLocationOverlay)
            }
        }
        for (mapMarker in delayedMarkerMapLocations.values) {
            mapMarker.clearOverlay()
        }
        for (entry in addedMarkerMapLocations) {
            val view = mapView
            if (view != null) {
                view.overlayManager.overlays.remove(entry.value.overlay)
            }
            entry.value.clearOverlay()
            delayedMarkerMapLocations[entry.key] = entry.value
        }
        addedMarkerMapLocations.clear()
        if (!destroy) {
            // Iterates a copy, because removeMarker deletes entries from
            // delayedMarkerMapLocations.
            val locationMarkers = HashMap<String, AbstractMarker>(delayedMarkerMapLocations)
            for (entry in locationMarkers) {
                removeMarker(entry.value.layer.location)
            }
            locationMarkers.clear()
        }
        for (mapMarker2 in delayedMarkerMapJourneys.values) {
            mapMarker2.clearOverlay()
        }
        for (entry in addedMarkerMapJourneys) {
            val view = mapView
            if (view != null) {
                view.overlayManager.overlays.remove(entry.value.overlay)
            }
            entry.value.clearOverlay()
            delayedMarkerMapJourneys[entry.key] = entry.value
        }
        addedMarkerMapJourneys.clear()
        if (!destroy) {
            // Iterates a copy, because removeMarker(mover) deletes entries from
            // delayedMarkerMapJourneys.
            val journeyMarkers = HashMap<String, AbstractMarker>(delayedMarkerMapJourneys)
            for (entry in journeyMarkers) {
                removeMarker(entry.value.mapData.source)
            }
            journeyMarkers.clear()
        }
        for (mapObject in delayedMapObjects.values) {
            mapObject.clearOverlay()
        }
        for (entry in addedMapObjects) {
            val view = mapView
            if (view != null) {
                val objectOverlay = entry.value.overlay
                view.overlayManager.overlays.remove(objectOverlay)
            }
            entry.value.clearOverlay()
            delayedMapObjects[entry.key] = entry.value
        }
        addedMapObjects.clear()
        if (!destroy) {
            // Iterates a copy, because removeShape deletes entries from delayedMapObjects.
            val mapObjects = HashMap<PolylineWidthListener, MapObjectAdapter>(delayedMapObjects)
            for (entry in mapObjects) {
                removeShape(entry.key)
            }
            mapObjects.clear()
        }
        cachedLayer.clear()
        // The configs are collected first, because removeLayer changes both the delayed list and
        // the attached map.
        for (tileOverlayConfig in delayedTileOverlayMap) {
            cachedLayer.add(tileOverlayConfig)
        }

        for (tileOverlayConfig in addedTileOverlayMap.keys) {
            cachedLayer.add(tileOverlayConfig)
        }
        for (tileOverlayConfig in cachedLayer) {
            removeLayer(tileOverlayConfig)
        }
        if (!destroy) {
            cachedLayer.clear()
        }
    }

    /**
     * Posts the move to the view's queue when the map is initialised, and otherwise stores it in
     * cameraEvent, where a newer move replaces an older one. Inside the post, a fragment that is
     * no longer added stores the move for later instead of applying it. A non-negative priority
     * sets the zoom, truncated to an int, so -1 keeps the current zoom. The rotation is the
     * negated lineWidth. A visible item animates with its route style, and any other item is
     * centred once the renderer is ready.
     */
    private fun moveCamera(item: RouteItem, runnable: Runnable?) {
        val mapView = this.mapView
        if (mapView != null && isMapInitialized) {
            mapView.post(Runnable {
                if (!isAdded) {
                    cameraEvent = item
                    return@Runnable
                }
                item.updatePoints(this.mapView)
                val view = this.mapView
                if (view != null) {
                    if (item.priority >= 0.0f) {
                        view.setZoom(item.priority.toInt())
                    }
                    val helper = this.mapHelper!!
                    helper.rotation = -item.lineWidth
                    helper.dirty = true
                    if (item.visible) {
                        view.renderer.animateTo(item.position, item.routeData.style)
                    } else {
                        view.renderer.centerWhenReady(item.position)
                    }
                    // The completion task runs and the pending event is cleared only after the
                    // move has been applied.
                    runnable?.run()
                    cameraEvent = null
                }
            })
            return
        }
        cameraEvent = item
    }

    /**
     * Counts a stop marker's zOrder down. A delayed marker is dropped whatever its count. An
     * attached marker is dropped only when it is not draggable, not selected and its count has
     * reached zero; with zOrder 2, for example, it goes to 1 and stays. fromMapData clears
     * selected first, so a removal through removeMapData can release it.
     */
    private fun removeMarker(location: Location, fromMapData: Boolean, mapMarker: MapMarker?) {
        val locationID = buildLocationID(location)
        if (delayedMarkerMapLocations.containsKey(locationID)) {
            val marker = delayedMarkerMapLocations[locationID]!!
            if (fromMapData) {
                marker.selected = false
            }
            marker.zOrder--
            val markerOverlay = marker.overlay
            if (markerOverlay != null) {
                mapView!!.overlayManager.overlays.remove(markerOverlay)
            }
            removeMoreLocationParams(mapMarker, marker)
            delayedMarkerMapLocations.remove(locationID)
        }
        if (addedMarkerMapLocations.containsKey(locationID)) {
            val marker = addedMarkerMapLocations[locationID]!!
            if (fromMapData) {
                marker.selected = false
            }
            marker.zOrder--
            removeMoreLocationParams(mapMarker, marker)
            // the marker is only removed once nothing references it anymore
            if (!marker.draggable && !marker.selected && marker.zOrder <= 0) {
                if (addedMarkerMapLocations[locationID]!!.overlay != null) {
                    mapView!!.overlayManager.overlays.remove(addedMarkerMapLocations[locationID]!!.overlay)
                }
                addedMarkerMapLocations.remove(locationID)
            }
            invalidate()
        }
    }

    /**
     * Looks up the same name-plus-handle key as addMarker in both journey maps and removes any
     * overlay; a redraw is requested only when an attached marker was removed.
     */
    override fun removeMarker(mover: Mover) {
        val markerKey = mover.name + mover.handle.key
        if (delayedMarkerMapJourneys.containsKey(markerKey)) {
            if (delayedMarkerMapJourneys[markerKey]!!.overlay != null) {
                mapView!!.overlayManager.overlays.remove(delayedMarkerMapJourneys[markerKey]!!.overlay)
            }
            delayedMarkerMapJourneys.remove(markerKey)
        }
        if (addedMarkerMapJourneys.containsKey(markerKey)) {
            if (addedMarkerMapJourneys[markerKey]!!.overlay != null) {
                mapView!!.overlayManager.overlays.remove(addedMarkerMapJourneys[markerKey]!!.overlay)
            }
            addedMarkerMapJourneys.remove(markerKey)
            invalidate()
        }
    }

    /**
     * mapLoaded is set before taking the lock, so new runWhenMapIsLoaded calls post their task
     * directly. The queued tasks run on the UI thread while the caller waits, and the lock is held
     * until they finish.
     */
    private fun runMapLoadedRunnables() {
        mapLoaded = true
        synchronized(mapLoadedRunnables) {
            AppUtils.runOnUiThreadAndWait(RunnableQueue(mapLoadedRunnables))
        }
    }

    override fun bringToFront() {
    }

    override fun getMapFragment(): Fragment {
        return this
    }

    /**
     * Always reports 0.
     */
    override fun getStatusCode(): Int {
        return 0
    }

    override fun setAlternateMyLocationIcon(icon: Bitmap, zIndex: Int) {
    }

    override fun setIndoorEnabled(enabled: Boolean) {
    }

    /**
     * Registered in onCreateView for both marker clicks and info-window clicks. The drag callbacks
     * are empty, and the component field gives the handler access to the outer fragment.
     */
    inner class MarkerListener : MapOverlayListener, MapDragListener {
        @JvmField
        val component: HaconMapComponent = this@HaconMapComponent

        override fun onDrag(overlay: MapOverlay?, point: Point?) {
        }

        override fun onDragEnd(overlay: MapOverlay?, point: Point?) {
        }

        override fun onDragStart(overlay: MapOverlay?, point: Point?) {
        }
    }

    /**
     * Registered in onCreateView as both the click and the long-click listener; both handlers are
     * empty.
     */
    inner class MapClickListener : MapLayerListener, MapLongClickListener {
        @JvmField
        val component: HaconMapComponent = this@HaconMapComponent

        override fun onLongClick(view: MapView?, geoPoint: GeoPoint?, point: Point?) {
        }

        override fun onMapClick(view: MapView?, tappedGeoPoint: GeoPoint?, tapXY: Point?) {
        }
    }

    /**
     * Set as the camera-change listener in onCreateView and unset in onDestroy.
     */
    inner class CameraChangeListener : MapTapListener {
        val component: HaconMapComponent
            get() = this@HaconMapComponent

        fun onChange(changed: Boolean) {
        }
    }

    /**
     * One-shot layout listener that starts setUpMap. It holds the fragment through a
     * WeakReference, so the view tree that owns the listener does not keep the fragment alive. Its
     * callback is replaced by setMapCallback.
     */
    class MapReadyListener(
        @JvmField val mapView: MapView,
        listener: MapListener?,
        component: HaconMapComponent
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        @JvmField
        var callback: MapListener? = listener

        @JvmField
        val componentRef: WeakReference<HaconMapComponent> = WeakReference(component)

        override fun onGlobalLayout() {
            // Unregistering first ensures later layout passes do not run setup again.
            mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val component = componentRef.get()
            // Setup runs only while the fragment still exists and is added, which is what
            // setUpMap's requireContext call needs.
            if (component != null && component.isAdded) {
                component.setUpMap()
                val listener = callback
                if (listener != null) {
                    listener.onStart2()
                }
            }
        }
    }
}
