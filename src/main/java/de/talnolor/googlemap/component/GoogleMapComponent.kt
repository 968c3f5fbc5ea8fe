/*
 * Embeds a Google Map in a fragment and adapts it to the app's map component contract: location
 * markers, moving journey markers, route lines, circles and URL tile overlays. Anything added
 * before onMapReady is held in the "delayed" maps, and setUpMap later moves it onto the map and
 * into the matching "added" maps. Camera requests go through moveCamera, which posts a cancellable
 * CameraMoveTask on the main looper. If the map or a measured view is missing, the request is kept
 * in pendingCameraEvent and replayed by setUpMap or by LayoutListener. Runnables given to
 * runWhenMapIsLoaded wait until the first camera positioning after setup has finished.
 */
package de.talnolor.googlemap.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.location2.service.DefaultLocationService
import app.data.Mover
import app.request.CancellableTask
import app.util2.GeoUtils
import app.map.camera.CameraCallback
import app.map.camera.CameraSource
import app.map.camera.LocatingCameraSource
import app.map.camera.PointCameraUpdate
import app.googlemap.marker.BaseMarker
import app.googlemap.marker.CircleComponent
import app.googlemap.marker.CircleMapObject
import app.googlemap.marker.GoogleMapObject
import app.googlemap.marker.HeadingMarker
import app.googlemap.marker.PolylineItem
import app.googlemap.marker.PolylineMapObject
import app.googlemap.marker.RouteStopMarker
import app.location2.LocationFix
import app.location2.LocationProvider
import app.location2.geocoding.GeocodeCallback
import app.location2.geocoding.LocationGeocoder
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
import app.flyout.data.CurrentLocationItem
import app.flyout.data.LocationItem
import app.flyout.data.PointItem
import app.map.layers.MapListener
import app.map.overlay2.AbstractMarkerLayer
import app.map.overlay2.RouteMarkerOverlay
import app.map.overlay2.JourneyOverlay
import app.map.overlay2.MapSettings
import app.map.signet.MarkerInfoHost
import app.map.signet.ScaleHolder
import app.map.signet.ScaleSource
import app.permission.LocationPermissionChecker
import app.util.AppUtils
import app.util2.DrawableUtils
import app.util2.FragmentRegistry
import app.ui.binding.RunnableQueue
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.GeoPoint
import de.talnolor.data.GeoRect
import de.talnolor.data.Location
import java.lang.ref.WeakReference
import java.net.URL
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Registers itself with FragmentRegistry at construction, and asks the map asynchronously from
 * onActivityCreated. Most operations work both before and after the GoogleMap instance exists.
 */
class GoogleMapComponent(context: Context, configuration: MapSettings) : SupportMapFragment(), MapComponent {
    @JvmField
    val zIndexTranslator = ZIndexGenerator(1000F)
    @JvmField
    var callback: MapListener? = null
    @JvmField
    var cameraPosition: Bundle? = null
    @JvmField
    var currentMoveTask: CameraMoveTask? = null
    @JvmField
    var initialBoundingBox: GeoRect? = null
    @JvmField
    var maxBoundingBox: GeoRect? = null
    @JvmField
    var isInfoWindowEnabled = true
    @JvmField
    var isRotationGestureEnabled = true
    @JvmField
    var isTiltGestureEnabled = true
    @JvmField
    var mapLoaded = false
    @JvmField
    var map: GoogleMap? = null

    @JvmField
    var mapMode = MapType.NORMAL
    @JvmField
    var pendingCameraEvent: CameraSource? = null

    /**
     * Stores padding for left side map
     */
    @JvmField
    var paddingLeft: Int = 0

    /**
     * Stores padding for right side map
     */
    @JvmField
    var paddingRight: Int = 0

    /**
     * Stores padding for bottom side map
     */
    @JvmField
    var paddingBottom: Int = 0

    /**
     * Stores padding for top side map
     */
    @JvmField
    var paddingTop: Int = 0

    @JvmField
    var isMyLocationEnabled = true

    @JvmField
    var addedMapDataLines = HashMap<AbstractMarkerLayer, MutableList<PolylineWidthListener>>()

    @JvmField
    var delayedTileOverlayMap = HashMap<TileOverlayConfig, TileOverlayOptions>()
    @JvmField
    var addedTileOverlayMap = HashMap<TileOverlayConfig, TileOverlay?>()
    @JvmField
    var cachedLayer: MutableList<TileOverlayConfig> = LinkedList()
    @JvmField
    val zoomHandler = Handler(Looper.getMainLooper())

    /**
     * could be used to direct events to callback
     */
    @JvmField
    var addedMarkerMapLocations = HashMap<String, BaseMarker>()
    @JvmField
    var addedMarkerMapJourneys = HashMap<String, HeadingMarker>()
    @JvmField
    var addedMapObjects: MutableMap<PolylineWidthListener, GoogleMapObject> = HashMap()

    /**
     * could be used to direct events to callback as soon as they exist
     */
    @JvmField
    var delayedMarkerMapLocations = HashMap<String, BaseMarker>()
    @JvmField
    var addedMapDataLocations = HashMap<AbstractMarkerLayer, MutableList<MapMarker>>()

    @JvmField
    var delayedMarkerMapJourneys = HashMap<String, HeadingMarker>()
    @JvmField
    var delayedMapObjects: MutableMap<PolylineWidthListener, GoogleMapObject> = HashMap()
    @JvmField
    var statusCode: Int

    @JvmField
    var reverseLookupService: LocationGeocoder

    @JvmField
    val mapLoadedRunnables: MutableList<Runnable> = ArrayList()

    @JvmField
    var bringToFront = false

    @JvmField
    var locationPermissionChecker: LocationPermissionChecker
    @JvmField
    var locationService: LocationProvider

    @JvmField
    var myLocationHelper: GoogleMapMyLocationMarkerRotationHelper =
        GoogleMapMyLocationMarkerRotationHelper()

    @JvmField
    var mapLoadedClearCacheListener: MapLoadedClearCacheListener? = null

    @JvmField
    var context: Context

    @JvmField
    var configuration: MapSettings

    @JvmField
    var layLis = LayoutListener()

    /**
     * MapsInitializer runs here so that map classes can be used before the map fragment delivers
     * its GoogleMap.
     */
    init {
        this.context = context
        this.configuration = configuration
        locationPermissionChecker = LocationPermissionChecker(context)
        locationService = DefaultLocationService.getLocationProvider(context)
        statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        this.reverseLookupService = LocationGeocoder(context)

        MapsInitializer.initialize(this.context)

        FragmentRegistry.getInstance().register(this)
    }

    private val mapHasSize: Boolean
        get() {
            // Camera updates need a measured view because applyTo receives the view's width and
            // height.
            return view != null && requireView().width > 0 && requireView().height > 0
        }

    /**
     * One-shot replay of pendingCameraEvent after layout. If the view still has no size,
     * moveCamera posts a task whose run registers this listener again through zoomIfVisible.
     */
    inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
        override fun onGlobalLayout() {
            val view = view
            if (view == null) {
                return
            }
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Removing the listener first keeps it from firing on every later layout pass, even
            // when nothing is pending.
            if (mapHasSize && view.visibility == View.VISIBLE && pendingCameraEvent != null) {
                moveCamera(pendingCameraEvent!!)
            }
        }

        override fun onViewAttachedToWindow(v: View) {}
        /**
         * Drops both registrations, so a detached view keeps no reference to this listener.
         */
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            v.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Translates marker taps into callback events; returning true consumes the tap, so the map's
     * default marker handling does not run.
     */
    inner class MarkerClickListener : GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

        override fun onMarkerClick(p0: Marker): Boolean {

            // special case: if marker is draggable, we just consume the click event
            if (p0.isDraggable) {
                // Draggable markers neither notify the callback nor get the default handling; the
                // drag listener reports them instead.
                return true
            }

            // Only markers in addedMarkerMapLocations are searched, because delayed markers are
            // not on the map and cannot be tapped.
            val locationParams = findLocationParamsToMarker(p0)
            if (locationParams != null) {
                // Labeled markers consume the tap without any callback.
                if (locationParams.anchor === MarkerAnchor.LABELED) {
                    return true
                }
                val location = locationParams.location
                if (callback != null && location != null) {
                    // Stops belonging to a journey or route overlay return false, which leaves the
                    // tap to the map's default behavior and sends no callback event.
                    if (isLocationInJourneyOrConnection(location)) {
                        return false
                    }
                    // For other location markers a tap is reported through onRemoved.
                    callback!!.onRemoved(LocationItem(location))
                }
            }
            // The journey lookup runs independently of the location lookup, so a journey marker
            // tap reaches the callback through onCleared.
            val journey = findJourneyToMarker(p0)
            if (callback != null && journey != null) {
                callback!!.onCleared(CurrentLocationItem(journey))
            }

            // Unknown markers are consumed as well.
            return true
        }

        /**
         * Only location markers report info window taps; journey markers are ignored here.
         */
        override fun onInfoWindowClick(p0: Marker) {
            val location = findLocationToMarker(p0)
            if (callback != null && location != null) {
                callback!!.onUpdated(LocationItem(location))
            }
        }
    }

    /**
     * Handles taps on the map itself. A tap on the own-location marker becomes a geocoded
     * location; any other tap becomes a plain point.
     */
    inner class MapClickListener : GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

        // true if the tap lies within the touch slop around the current location marker
        private fun isNearLocation(p: LatLng?, f: LocationFix?): Boolean {
            // Compares the screen distance between tap and fix with the touch slop plus the marker
            // radius. Example: a 3 px horizontal and 4 px vertical offset gives 5 px, which counts
            // as a hit whenever slop plus radius is at least 5.
            val googleMap = getGoogleMap()
            if (p == null || f == null || googleMap == null || !googleMap.isMyLocationEnabled) {
                return false
            }
            val loc = f.point
            val pos = GeoPoint(p.latitude, p.longitude)
            // The non-null assertions hold because toPixels returns null only without a map or a
            // location, and both were checked above.
            val screen1 = toPixels(loc, null)!!
            val screen2 = toPixels(pos, null)!!
            val a = abs(screen1.x - screen2.x)
            val b = abs(screen1.y - screen2.y)
            val c = sqrt((a * a + b * b).toDouble())
            return c <= ViewConfiguration.get(context).scaledTouchSlop + context.resources.getDimensionPixelSize(
                R.dimen.haf_map_location_marker_radius)
        }

        fun notifyTapped(p: LatLng) {
            if (callback != null) {
                val loc = GeoPoint(p.latitude, p.longitude)
                callback!!.onAdded(PointItem(loc))
            }
        }

        override fun onMapClick(p0: LatLng) {
            if (locationPermissionChecker.allGranted()) {
                // The fix arrives in the callback, so the decision between geocoding and a plain
                // tap is made only after the location service responds.
                locationService.wrapCallback(object : LocationProvider.FixCallback {
                    override fun onFix(f: LocationFix?) {
                        val googleMap = getGoogleMap()
                        if (callback != null && googleMap != null && isNearLocation(p0, f)) {
                            val point = f!!.point
                            val geocoder = reverseLookupService
                            // The fix's point is looked up, not the tapped point, and the result
                            // is reported through onRemoved instead of onAdded.
                            geocoder.lookup(
                                geocoder.source,
                                point, 98, object : GeocodeCallback(callback) {
                                    // GeocodeCallback hands back the listener it was constructed
                                    // with as Any, hence the cast to MapListener.
                                    override fun onResult(callback: Any, destination: Location?) {
                                        (callback as MapListener).onRemoved(
                                            LocationItem(destination))
                                    }
                                }, false)
                        } else {
                            // Covers a missing fix, a missing callback or map, and taps outside
                            // the marker radius.
                            notifyTapped(p0)
                        }
                    }
                }).run()
            } else {
                // Without location permission no fix is requested, and every tap is a plain point.
                notifyTapped(p0)
            }
        }

        /**
         * Long taps are reported as points through onRemoved, not through onAdded as short taps
         * are.
         */
        override fun onMapLongClick(p0: LatLng) {
            if (callback != null) {
                callback!!.onRemoved(PointItem(GeoPoint(p0.latitude, p0.longitude)))
            }
        }

    }

    /**
     * Only drag ends are forwarded; start and intermediate drag events are ignored.
     */
    inner class MarkerDragListener : GoogleMap.OnMarkerDragListener {
        override fun onMarkerDragStart(p0: Marker) {
            // at the moment, we don't handle dragstart events
        }

        override fun onMarkerDrag(p0: Marker) {
            // at the moment, we don't handle drag events
        }

        override fun onMarkerDragEnd(p0: Marker) {
            val location = findLocationToMarker(p0)
            // The marker lookup may fail, in which case the new position is reported with a null
            // marker.
            val baseMarker = if (location != null) addedMarkerMapLocations[buildLocationID(location)] else null
            if (callback != null) {
                callback!!.onLoaded(baseMarker, PointItem(GeoPoint(p0.position.latitude, p0.position.longitude)))
            }
        }
    }

    inner class MapReadyListener : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            // make google map accessible
            setGoogleMap(googleMap)
            // setUpMap reads the map through getGoogleMap and returns if it is null, so
            // setGoogleMap has to come first.
            setUpMap()
            if (callback != null) {
                callback!!.onStart2()
            }
        }
    }

    /**
     * Clears the tile caches of the registered overlays once the map has been loaded.
     */
    class MapLoadedClearCacheListener : GoogleMap.OnMapLoadedCallback {

        /**
         * Guarded together with updateLayer, which synchronizes on this same instance.
         */
        @JvmField
        var loaded = false

        @JvmField
        var tileOverlays: MutableList<WeakReference<TileOverlay>> = LinkedList()

        @Synchronized
        override fun onMapLoaded() {
            loaded = true
            for (weakRef in tileOverlays) {
                // Overlays that have already been collected are skipped.
                val tileOverlay: TileOverlay = weakRef.get() ?: continue
                tileOverlay.clearTileCache()
            }
            // Each queued overlay is cleared once; later updates bypass the list because loaded is
            // now true.
            tileOverlays.clear()
        }

    }

    /**
     * Depth-first search that returns the first SurfaceView found, or null when the group is null
     * or holds none.
     */
    private fun findSurfaceView(vg: ViewGroup?): SurfaceView? {
        if (vg == null) {
            return null
        }
        var result: SurfaceView? = null
        // The loop stops at the first hit; a nested group without a SurfaceView leaves result null
        // and the scan goes on.
        for (i in 0 until vg.childCount) {
            if (result != null) {
                break
            }
            val v = vg.getChildAt(i)
            if (v is ViewGroup) {
                // The recursive result replaces result, so an empty subtree does not end the
                // search.
                result = findSurfaceView(v)
            } else if (v is SurfaceView) {
                result = v
            }
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The z-order change is only applied when bringToFront was called before the view was
        // created.
        if (view is ViewGroup && bringToFront) {
            val surfaceView = findSurfaceView(view as ViewGroup?)
            // Marks the map's surface as a media overlay, so it is stacked above the window's
            // other media surfaces.
            surfaceView?.setZOrderMediaOverlay(true)
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The GoogleMap instance arrives asynchronously in MapReadyListener; until then every
        // method takes its no-map path.
        getMapAsync(MapReadyListener())
    }

    override fun onResume() {
        super.onResume()
        // Layers left in cachedLayer by a complete clear are added back here; addLayer adds them
        // to the delayed map if the map is not ready yet.
        if (cachedLayer.size > 0) {
            for (config in cachedLayer) {
                addLayer(config)
            }
            cachedLayer.clear()
        }
        // Restores the camera saved in onPause; setCameraParameters returns false and does nothing
        // when there is no map.
        val cameraPosition = this.cameraPosition
        if (cameraPosition != null) {
            setCameraParameters(cameraPosition, null)
        }
        // Enabled only when both the permission and the stored flag allow it, so a revoked
        // permission turns the layer off on resume.
        map?.isMyLocationEnabled = locationPermissionChecker.allGranted() && isMyLocationEnabled
    }

    override fun onPause() {
        super.onPause()
        // An unmeasured view is skipped, which keeps the previously saved position.
        if (mapHasSize) {
            val parameters = getCameraParameters(false)
            // getCameraParameters returns an empty bundle without a map; such a bundle does not
            // overwrite a saved position.
            if (!parameters.isEmpty) {
                cameraPosition = parameters
            }
        }
    }

    override fun onDestroy() {
        // remove overlays
        clear(true)
        // clear(true) above removes all overlays while the map still exists and keeps them in the
        // delayed maps and cachedLayer.
        super.onDestroy()

        // Once the map is gone, runWhenMapIsLoaded queues again and all add methods take their
        // delayed paths.
        mapLoadedRunnables.clear()
        mapLoaded = false
        setGoogleMap(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // detach the map view from its parent
        val view = view ?: return
        // Removes the map view from its parent once the fragment's view is destroyed.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    override fun setMapMode(mapMode: MapType) {
        this.mapMode = mapMode
        // Without a map only the field changes; setUpMap applies it later.
        getGoogleMap()?.let { instance ->
            when (this.mapMode.ordinal) {
                // Chosen by enum ordinal: ordinal 1 gives hybrid tiles, ordinal 2 gives no base
                // map, and any other ordinal gives the normal map.
                1 -> {
                    instance.mapType = GoogleMap.MAP_TYPE_HYBRID
                }
                2 -> {
                    instance.mapType = GoogleMap.MAP_TYPE_NONE
                }
                else -> {
                    instance.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }
        }
    }

    fun getMapMode(): MapType {
        return mapMode
    }

    /**
     * A new list with three modes in a fixed order on every call.
     */
    fun getSupportedMapModes(): List<MapType> {
        val mapModes = ArrayList<MapType>()
        mapModes.add(MapType.NORMAL)
        mapModes.add(MapType.SATELLITE)
        mapModes.add(MapType.EMPTY)
        return mapModes
    }

    /**
     * Stored only; onResume and setUpMap apply it together with the permission check.
     */
    override fun setMyLocationEnabled(enabled: Boolean) {
        isMyLocationEnabled = enabled
    }

    override fun addMapData(mapData: AbstractMarkerLayer) {
        // add markers
        val mapMarkerList: MutableList<MapMarker> = LinkedList(mapData.items)
        // Every marker is added or reference-counted through addMarker and then made visible.
        for (marker in mapMarkerList) {
            val mapMarker = addMarker(marker)
            mapMarker?.setMarkerVisible(true)
        }
        // The copy is stored, so later changes to the layer's own item list do not affect what
        // removeMapData removes.
        addedMapDataLocations[mapData] = mapMarkerList

        // add lines
        val shapes = LinkedList<PolylineWidthListener>(mapData.markers)
        // addShape ignores shapes that are already known and returns their existing component.
        for (line in shapes) {
            addShape(line)
        }
        // Layers without shapes get no entry here, but hasMapData still finds them through
        // addedMapDataLocations.
        if (shapes.size > 0) {
            addedMapDataLines[mapData] = shapes
        }
    }

    override fun removeMapData(mapData: AbstractMarkerLayer) {
        if (addedMapDataLocations[mapData] != null) {
            // Markers are removed with the final flag and their MapMarker, so each stop is also
            // taken off the shared stop marker.
            for (mapParams in addedMapDataLocations[mapData]!!) {
                // Requires every MapMarker in the stored list to have a location.
                removeMarker(mapParams.location!!, true, mapParams)
            }
            addedMapDataLocations.remove(mapData)
        }
        if (addedMapDataLines[mapData] != null) {
            for (shape in addedMapDataLines[mapData]!!) {
                removeShape(shape)
            }
            addedMapDataLines.remove(mapData)
        }
    }

    override fun hasMapData(mapData: AbstractMarkerLayer): Boolean {
        return addedMapDataLines.containsKey(mapData) || addedMapDataLocations.containsKey(mapData)
    }

    override fun addLayer(layer: TileOverlayConfig) {
        // Tile URLs are delegated to the layer; note that the layer's getTileUrl takes the
        // arguments in the order zoom, x, y.
        val urlTileProvider = object : UrlTileProvider(layer.providerId, layer.minZoom) {
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                return layer.getTileUrl(zoom, x, y)
            }
        }
        // The overlay's z-index is taken from layer.alpha.
        val options = TileOverlayOptions()
                .tileProvider(urlTileProvider)
                .zIndex(layer.alpha)
        val googleMap = getGoogleMap()
        // A config is added only once per state: repeated calls neither create a second delayed
        // entry nor a second overlay.
        if (googleMap == null && !delayedTileOverlayMap.containsKey(layer)) {
            delayedTileOverlayMap[layer] = options
        } else if (googleMap != null && !addedTileOverlayMap.containsKey(layer)) {
            addedTileOverlayMap[layer] = googleMap.addTileOverlay(options)
        }
        // The layer is marked enabled even when it was already present.
        layer.setEnabled(true)
    }

    /**
     * Works both before and after the map exists and marks the layer disabled in either case.
     */
    override fun removeLayer(layer: TileOverlayConfig) {
        if (delayedTileOverlayMap.containsKey(layer)) {
            delayedTileOverlayMap.remove(layer)
        }
        if (addedTileOverlayMap.containsKey(layer)) {
            val tileOverlay = addedTileOverlayMap[layer]
            tileOverlay?.remove()
            addedTileOverlayMap.remove(layer)
        }
        layer.setEnabled(false)
    }

    override fun updateLayer(layer: TileOverlayConfig) {
        if (addedTileOverlayMap.containsKey(layer)) {
            val overlay = addedTileOverlayMap[layer]
            if (overlay != null) {
                val listener = mapLoadedClearCacheListener
                if (listener != null) {
                    // Same monitor as MapLoadedClearCacheListener.onMapLoaded, so an overlay
                    // cannot be queued after the queue has already been flushed.
                    synchronized(listener) {
                        if (listener.loaded) {
                            overlay.clearTileCache()
                        } else {
                            listener.tileOverlays.add(WeakReference(overlay))
                        }
                    }
                }
            }
        }
    }

    override fun addMarker(m: LiveMapMarker): MarkerInfoHost? {
        val source = m.source
        val journeyKey = source.name + source.handle.key
        // Adding the same mover twice returns the first marker unchanged; the new icon data is
        // ignored.
        if (addedMarkerMapJourneys.containsKey(journeyKey)) {
            return addedMarkerMapJourneys[journeyKey]
        }
        if (delayedMarkerMapJourneys.containsKey(journeyKey)) {
            return delayedMarkerMapJourneys[journeyKey]
        }
        // Icon priority: a supplied bitmap is scaled to this size, otherwise a non-zero resource
        // type is decoded at this size, otherwise there is no image.
        val size = context.resources.getDimensionPixelSize(R.dimen.haf_map_marker_livemap_product_icon_size)
        val image: Bitmap?
        image = if (m.icon != null) {
            DrawableUtils.scaleBitmap(context, m.icon, size)
        } else if (m.type != 0) {
            DrawableUtils.decodeScaledBitmap(context, m.type, size)
        } else {
            null
        }
        // Second image: the highlight bitmap if present, otherwise a drawable loaded from the
        // resource id in m.anchor when it is non-zero.
        var second: Bitmap?
        second = if (m.highlightIcon != null) {
            m.highlightIcon
        } else if (m.anchor != 0) {
            DrawableUtils.toBitmap(context.resources.getDrawable(m.anchor))
        } else {
            null
        }
        // The second null argument position receives no map marker yet; addToMap creates it once a
        // map exists.
        val newMarker = HeadingMarker(m, image, null, second, null, this)

        // set anchor of marker image
        newMarker.setAnchor(0.5f, 0.5f)

        // tell marker that its rotation is relative to the map orientation
        newMarker.flat = true
        // Called through the safe-call operator because the underlying marker is still null until
        // addToMap runs.
        newMarker.marker?.isFlat = true
        val googleMap = getGoogleMap()
        // Without a map the marker waits in the delayed map and setUpMap adds it later.
        if (googleMap == null) {
            delayedMarkerMapJourneys[journeyKey] = newMarker
            return newMarker
        } else {
            // add marker to map and map containing markers
            newMarker.addToMap(googleMap)
            addedMarkerMapJourneys[journeyKey] = newMarker
            return newMarker
        }
    }

    override fun removeMarker(mapData: Mover) {
        val journeyKey = mapData.name + mapData.handle.key
        if (delayedMarkerMapJourneys.containsKey(journeyKey)) {
            val baseMarker = delayedMarkerMapJourneys[journeyKey]
            // Delayed and added entries are torn down the same way; a key present in neither map
            // is a no-op.
            baseMarker?.cancel()
            baseMarker?.marker?.remove()
            baseMarker?.headingMarker?.remove()
            delayedMarkerMapJourneys.remove(journeyKey)
        }
        if (addedMarkerMapJourneys.containsKey(journeyKey)) {
            val baseMarker = addedMarkerMapJourneys[journeyKey]
            baseMarker?.cancel()
            baseMarker?.marker?.remove()
            baseMarker?.headingMarker?.remove()
            addedMarkerMapJourneys.remove(journeyKey)
        }
    }

    override fun removeMarker(location: Location) {
        removeMarker(location, false, null)
    }

    private fun removeMarker(location: Location, shouldBeFinal: Boolean, location_params: MapMarker?) {
        val locationKey = buildLocationID(location)
        if (delayedMarkerMapLocations.containsKey(locationKey)) {
            val baseMarker = delayedMarkerMapLocations[locationKey]
            // The final flag clears tappable, which is one of the conditions that lets an added
            // marker be removed below.
            if (shouldBeFinal) {
                baseMarker!!.tappable = false
            }
            // Delayed markers are dropped unconditionally after the decrement, whatever their
            // remaining count.
            baseMarker!!.minIconLevel--
            removeMoreLocationParams(location_params, baseMarker)
            // Normally null for delayed markers, because the map marker has not been created.
            baseMarker.marker?.remove()
            delayedMarkerMapLocations.remove(locationKey)
        }
        if (addedMarkerMapLocations.containsKey(locationKey)) {
            val baseMarker = addedMarkerMapLocations[locationKey]
            if (shouldBeFinal) {
                baseMarker!!.tappable = false
            }
            baseMarker!!.minIconLevel--
            removeMoreLocationParams(location_params, baseMarker)
            // Shared added markers stay until they are unselected, untappable and their count
            // reaches zero. Example: a stop added by two layers has been incremented once more, so
            // the first removal leaves it on the map.
            if (!baseMarker.selected && !baseMarker.tappable && baseMarker.minIconLevel <= 0) {
                baseMarker.marker?.remove()
                addedMarkerMapLocations.remove(locationKey)
            }
        }
    }

    override fun addMarker(m: MapMarker): MarkerInfoHost? {
        val locationKey = buildLocationID(m.location)
        if (addedMarkerMapLocations.containsKey(locationKey)) {
            val baseMarker = addedMarkerMapLocations[locationKey]
            // A repeated location reuses the existing marker, raises its count and records the
            // extra MapMarker instead of creating a second marker.
            baseMarker!!.minIconLevel++
            addMoreLocationParams(m, baseMarker)
            return baseMarker
        }
        if (delayedMarkerMapLocations.containsKey(locationKey)) {
            val baseMarker = delayedMarkerMapLocations[locationKey]
            baseMarker!!.minIconLevel++
            addMoreLocationParams(m, baseMarker)
            return baseMarker
        }
        // The first MapMarker is passed to the constructor; only later duplicates go through
        // addMoreLocationParams.
        val newMarker: BaseMarker = RouteStopMarker(m, null, null, this)

        // set marker icon
        when {
            // Supplied bitmap first, then a non-zero resource type; with neither, the marker keeps
            // its default icon.
            m.icon != null -> {
                newMarker.setMarkerImage(m.icon!!)
            }
            m.type != 0 -> {
                newMarker.setIconResource(m.type)
            }
        }

        // set anchor of marker image
        newMarker.setAnchor(m.anchor.readResourceFraction(context, m.anchor.anchorXRes),
            m.anchor.readResourceFraction(context, m.anchor.anchorYRes))

        // tell marker that its rotation is not relative to the map orientation
        newMarker.flat = false
        // The safe call is a no-op until addToMap creates the underlying marker; the flat field
        // still carries the setting.
        newMarker.marker?.isFlat = false
        val googleMap = getGoogleMap()
        // Same delayed and added split as for journey markers.
        if (googleMap == null) {
            delayedMarkerMapLocations[locationKey] = newMarker
            return newMarker
        } else {
            // add marker to map and map containing markers
            newMarker.addToMap(googleMap)
            addedMarkerMapLocations[locationKey] = newMarker
            return newMarker
        }
    }

    private fun addMoreLocationParams(mapMarker: MapMarker?, baseMarker: BaseMarker) {
        if (mapMarker != null) {
            try {
                val stopMarker = baseMarker as RouteStopMarker
                val context = context
                // Non-RouteStopMarker instances fail the cast, and the swallowed exception turns
                // the call into a no-op.
                synchronized(stopMarker) {
                    if (stopMarker.stops == null) {
                        stopMarker.stops = LinkedList()
                    }
                    stopMarker.stops!!.add(mapMarker)
                    // The icon is redrawn only while the marker still has a positive count.
                    if (stopMarker.minIconLevel > 0) {
                        stopMarker.updateIcon(context)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun removeMoreLocationParams(mapMarker: MapMarker?, baseMarker: BaseMarker) {
        if (mapMarker != null) {
            try {
                val stopMarker = baseMarker as RouteStopMarker
                // A failed cast or any error inside removeStop is swallowed as well.
                stopMarker.removeStop(context, mapMarker)
            } catch (e: Exception) {
            }
        }
    }

    private fun buildLocationID(location: Location): String {
        val id = location.createKey()
        // The key falls back to the name when createKey gives null, and the class name is
        // appended. Example: key "S1" and class name "x.Stop" give "S1x.Stop", so equal keys from
        // different Location classes do not collide.
        return (id ?: location.name) + location.javaClass.canonicalName
    }

    private fun findLocationParamsToMarker(marker: Marker): MapMarker? {
        for (baseMarker in addedMarkerMapLocations.values) {
            if (baseMarker.marker != null && baseMarker.marker == marker) {
                return baseMarker.layer
            }
        }
        return null
    }

    private fun findLocationToMarker(marker: Marker): Location? {
        for (baseMarker in addedMarkerMapLocations.values) {
            if (baseMarker.marker != null && baseMarker.marker == marker && baseMarker.layer != null) {
                return baseMarker.layer!!.location
            }
        }
        return null
    }

    private fun findJourneyToMarker(marker: Marker): Mover? {
        for (headingMarker in addedMarkerMapJourneys.values) {
            if ((headingMarker.marker != null) && (headingMarker.marker == marker)) {
                if (headingMarker.mapData != null) {
                    return headingMarker.mapData!!.source
                }
            }
        }
        return null
    }

    private fun isLocationInJourneyOrConnection(location: Location): Boolean {
        val locationKey = buildLocationID(location)
        for (entry in addedMapDataLocations) {
            // Only journey and route overlays count; stops from other layers never stop tap
            // handling.
            if (entry.key !is JourneyOverlay && entry.key !is RouteMarkerOverlay) {
                continue
            }
            for (marker in entry.value) {
                // Traffic-anchored markers never match, and the USE_MAP_FLYOUT_IN_DETAIL_MAP
                // property set to true makes the method always return false.
                if (locationKey == buildLocationID(marker.location) && marker.anchor !== MarkerAnchor.TRAFFIC
                    && !MainConfig.instance.properties.getBoolean("USE_MAP_FLYOUT_IN_DETAIL_MAP", false)) {
                    return true
                }
            }
        }
        return false
    }

    override fun clear() {
        clear(false)
    }

    private fun clear(complete: Boolean) {

        // remove delayed markers from map
        for (baseMarker in delayedMarkerMapLocations.values) {
            baseMarker.remove()
        }

        // remove added markers from map and move to delayed markers
        for (entry in addedMarkerMapLocations) {
            // Removed from the map but kept as delayed, so a complete clear lets setUpMap add them
            // again on a later map.
            entry.value.remove()
            delayedMarkerMapLocations[entry.key] = entry.value
        }

        // complete clear markers from map
        addedMarkerMapLocations.clear()
        // A non-complete clear also drops the delayed entries; iterating over a copy is required
        // because removeMarker deletes from the map being walked.
        if (!complete) {
            val loc = HashMap(delayedMarkerMapLocations)
            for (entry in loc) {
                // Requires every delayed marker to have a layer with a location.
                removeMarker(entry.value.layer!!.location!!)
            }
            loc.clear()
        }

        // remove journeys markers from map
        for (headingMarker in delayedMarkerMapJourneys.values) {
            headingMarker.remove()
        }

        // remove added journeys markers from map and move to delayed markers
        for (entry in addedMarkerMapJourneys) {
            entry.value.remove()
            delayedMarkerMapJourneys[entry.key] = entry.value
        }

        // complete clear markers from map
        addedMarkerMapJourneys.clear()
        if (!complete) {
            // Same copy-then-remove pattern for journey markers, removed by their mover.
            val journey = HashMap(delayedMarkerMapJourneys)
            for (entry in journey) {
                removeMarker(entry.value.source.source)
            }
            journey.clear()
        }

        // remove delayed lines from map
        for (shape in delayedMapObjects.values) {
            shape.clearOverlay()
        }

        // remove added lines from map and move to delayed lines
        for (entry in addedMapObjects) {
            // Shapes lose their map objects but stay known as delayed shapes.
            entry.value.clearOverlay()
            delayedMapObjects[entry.key] = entry.value
        }

        // complete clear lines from map
        addedMapObjects.clear()
        // removeShape also frees each line's z-index in zIndexTranslator.
        if (!complete) {
            val shape = HashMap(delayedMapObjects)
            for (entry in shape) {
                removeShape(entry.key)
            }
            shape.clear()
        }

        // remove all tile layers
        cachedLayer.clear()
        // Collects every delayed and added config before removing them, because removeLayer
        // changes the maps being read.
        for (config in delayedTileOverlayMap.keys) {
            cachedLayer.add(config)
        }
        for (config in addedTileOverlayMap.keys) {
            cachedLayer.add(config)
        }
        for (config in cachedLayer) {
            removeLayer(config)
        }
        // Only a complete clear keeps the list, which onResume reads to add the layers again.
        if (!complete) {
            cachedLayer.clear()
        }
    }

    /**
     * Runs the runnable on the main thread if the map is already loaded, otherwise queues it
     * until the map has been loaded.
     *
     * @param runnable - will be run when the map is loaded.
     */
    override fun runWhenMapIsLoaded(runnable: Runnable) {
        // Sharing this lock with runMapLoadedRunnables keeps a runnable from being queued just
        // after the queue was drained and then never run.
        synchronized(mapLoadedRunnables) {
            if (mapLoaded) {
                AppUtils.runOnMainThread(runnable)
            } else {
                mapLoadedRunnables.add(runnable)
            }
        }
    }

    private fun runMapLoadedRunnables() {
        // Set before taking the lock, so calls that arrive while the queue drains run directly on
        // the main thread.
        mapLoaded = true
        synchronized(mapLoadedRunnables) {
            // Blocks until the queued runnables have run on the UI thread.
            AppUtils.runOnUiThreadAndWait(RunnableQueue(mapLoadedRunnables))
        }
    }

    override fun setAlternateMyLocationIcon(bitmap: Bitmap?, resourceId: Int) {
        // The old helper is shut down before it is replaced.
        myLocationHelper.onDestroy(this)
        // A custom bitmap selects the custom-marker helper; null falls back to the rotation
        // helper.
        myLocationHelper =
            if (bitmap != null) GoogleMapCustomLocationMarkerHelper(bitmap, resourceId) else GoogleMapMyLocationMarkerRotationHelper()
        // May still be null before onMapReady; setUpMap sets the map on the current helper again.
        myLocationHelper.map = this.map
        myLocationHelper.context = context
        // A new source is registered only if the helper has none.
        if (myLocationHelper.locationSource == null) {
            myLocationHelper.registerLocationSource()
        }
        myLocationHelper.start()
        lifecycle.addObserver(myLocationHelper)
    }

    override fun getMapFragment(): Fragment = this

    override fun getCenter(): GeoPoint? {
        // Null without a map.
        val latLng = getGoogleMap()?.cameraPosition?.target ?: return null
        return GeoPoint(latLng.latitude, latLng.longitude)
    }

    fun getBearing(): Float {
        val googleMap = getGoogleMap() ?: return 0f
        return googleMap.cameraPosition.bearing
    }

    fun getTilt(): Float {
        val googleMap = getGoogleMap() ?: return 0f
        return googleMap.cameraPosition.tilt
    }

    override fun getZoomLevel(): Float {
        val googleMap = getGoogleMap() ?: return 0f
        return googleMap.cameraPosition.zoom
    }

    override fun getAddedLocations(): List<Location> {
        val result = ArrayList<Location>()
        val markerLayers = addedMapDataLocations.keys
        for (layer in markerLayers) {
            // Reads each layer's current items rather than the copies stored in
            // addedMapDataLocations.
            for (marker in layer.items) {
                if (marker.anchor === MarkerAnchor.LABELED) {
                    // labeled markers are not reported as added locations
                    continue
                }
                val location = marker.location
                result.add(location)
            }
        }
        return result
    }

    override fun getNumMapLines(): Int {
        return addedMapDataLines.size
    }

    override fun getInitialBoundingBox(): GeoRect? {
        return initialBoundingBox
    }

    override fun setInitialBoundingBox(initialBoundingBox: GeoRect?) {
        this.initialBoundingBox = initialBoundingBox
    }

    override fun getMaxBoundingBox(): GeoRect? {
        return maxBoundingBox
    }

    override fun setMaxBoundingBox(maxBoundingBox: GeoRect) {
        this.maxBoundingBox = maxBoundingBox

        // clamp bounds
        runWhenMapIsLoaded(Runnable { adjustBounds() })
    }

    override fun fromPixels(x: Float, y: Float): GeoPoint? {
        val googleMap = getGoogleMap() ?: return null
        // Pixel coordinates are truncated to int before projecting.
        val latLng = googleMap.projection.fromScreenLocation(Point(x.toInt(), y.toInt()))
        return if (latLng != null) {
            GeoPoint(latLng.latitude, latLng.longitude)
        } else {
            null
        }
    }

    override fun toPixels(location: GeoPoint?, reuse: Point?): Point? {
        val googleMap = getGoogleMap()
        if (googleMap != null && location != null) {
            val p = googleMap.projection.toScreenLocation(LatLng(location.latitude, location.longitude))
            // When a reuse point is given it is filled and returned; otherwise the projection's
            // new point is returned.
            if (reuse != null) {
                reuse.set(p.x, p.y)
                return reuse
            }
            return p
        }
        return null
    }

    override fun setMapCallback(callback: MapListener?) {
        this.callback = callback
    }

    override fun setMinZoomLevel(minZoom: Float) {
        // Deferred because applyMinZoom dereferences the map without a null check.
        runWhenMapIsLoaded(Runnable { applyMinZoom(minZoom) })
    }

    override fun setMaxZoomLevel(maxZoom: Float) {
        runWhenMapIsLoaded(Runnable { applyMaxZoom(maxZoom) })
    }

    private fun getBounds(): Array<GeoPoint>? {
        val googleMap = getGoogleMap() ?: return null
        val region = googleMap.projection.visibleRegion
        // Returned as northeast then southwest; getCameraParameters stores them in that order.
        val farRight = region.latLngBounds.northeast
        val nearLeft = region.latLngBounds.southwest
        return arrayOf(
            GeoPoint(farRight.latitude, farRight.longitude),
            GeoPoint(nearLeft.latitude, nearLeft.longitude)
        )
    }

    override fun setIndoorEnabled(enabled: Boolean) {
        val googleMap = getGoogleMap() ?: return
        googleMap.isIndoorEnabled = enabled
    }

    override fun getStatusCode(): Int {
        return statusCode
    }

    override fun isMapLoaded(): Boolean {
        return mapLoaded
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
     * Updates the padding in the saved camera parameters and on the google map when it is initialized.
     *
     * @param left   left padding
     * @param top    top padding
     * @param right  right padding
     * @param bottom bottom padding
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Every call reaches the callback's onStop2, including the calls made by
        // setCameraParameters while it restores a camera.
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom

        // Update padding in the saved camera parameters.
        if (cameraPosition != null) {
            // Keeping the saved bundle in sync means a later restore does not bring back the old
            // padding.
            cameraPosition!!.putInt("padding.left", paddingLeft)
            cameraPosition!!.putInt("padding.top", paddingTop)
            cameraPosition!!.putInt("padding.right", paddingRight)
            cameraPosition!!.putInt("padding.bottom", paddingBottom)
        }

        // Update map padding.
        val googleMap = getGoogleMap()
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom)
        }
        if (callback != null) {
            callback!!.onStop2()
        }
    }

    // updated the rotation-gesture for the map, enable or disable
    fun setRotationEnabled(enabled: Boolean) {
        // Applied immediately if the map exists, otherwise picked up by setUpMap.
        isRotationGestureEnabled = enabled

        // update map rotation gesture.
        val googleMap = getGoogleMap()
        if (googleMap != null) {
            googleMap.uiSettings.isRotateGesturesEnabled = isRotationGestureEnabled
        }
    }

    override fun isRotationEnabled(): Boolean {
        return isRotationGestureEnabled
    }

    // updated the tilt-gesture for the map, enable or disable
    fun setTiltEnabled(enabled: Boolean) {
        // Applied immediately if the map exists, otherwise picked up by setUpMap.
        isTiltGestureEnabled = enabled

        // update map tilt gesture.
        val googleMap = getGoogleMap()
        if (googleMap != null) {
            googleMap.uiSettings.isTiltGesturesEnabled = isTiltGestureEnabled
        }
    }

    override fun isTiltEnabled(): Boolean {
        return isTiltGestureEnabled
    }

    @Synchronized
    fun getGoogleMap(): GoogleMap? {
        return map
    }

    @Synchronized
    private fun setGoogleMap(m: GoogleMap?) {
        map = m
    }

    fun getCameraParameters(onlyCamera: Boolean): Bundle {
        val jsonObject = Bundle()
        // The empty bundle returned without a map is what onPause tests with isEmpty.
        val googleMap = getGoogleMap() ?: return jsonObject
        val position = googleMap.cameraPosition
        jsonObject.putDouble("campos.latitude", position.target.latitude)
        jsonObject.putDouble("campos.longitude", position.target.longitude)
        jsonObject.putFloat("campos.zoom", position.zoom)
        jsonObject.putFloat("campos.bearing", position.bearing)
        jsonObject.putFloat("campos.tilt", position.tilt)
        // The map type is stored through its code, but setCameraParameters does not read this key
        // back.
        jsonObject.putInt("campos.type", mapMode.code)

        // attached bound element for setCameraParameters
        val bounds = getBounds()
        // Bounds are stored as the four E6 ints of northeast and southwest, in the order
        // setCameraParameters reads them back.
        if (bounds != null && bounds.size >= 2) {
            jsonObject.putIntArray("campos.bounds", intArrayOf(bounds[0].latitudeE6, bounds[0].longitudeE6,
                bounds[1].latitudeE6, bounds[1].longitudeE6))
        }
        jsonObject.putInt("padding.left", paddingLeft)
        jsonObject.putInt("padding.top", paddingTop)
        jsonObject.putInt("padding.right", paddingRight)
        jsonObject.putInt("padding.bottom", paddingBottom)
        return jsonObject
    }

    /**
     * Sets the camera using the given parameters. Parameters can easily be
     * fetched using [getCameraParameters].
     *
     * @param cameraPosition see getCameraParameters
     * @param onFinished     run once the camera has been moved
     * @return false if there is no map yet
     */
    fun setCameraParameters(cameraPosition: Bundle, onFinished: Runnable?): Boolean {
        // Any key missing from the bundle falls back to the current camera value, so a partial
        // bundle changes only what it contains.
        val googleMap = getGoogleMap() ?: return false
        val position = googleMap.cameraPosition
        val lat = cameraPosition.getDouble("campos.latitude", position.target.latitude)
        val lng = cameraPosition.getDouble("campos.longitude", position.target.longitude)
        val zoom = cameraPosition.getFloat("campos.zoom", position.zoom)
        val bearing = cameraPosition.getFloat("campos.bearing", position.bearing)
        val tilt = cameraPosition.getFloat("campos.tilt", position.tilt)
        val bb = cameraPosition.getIntArray("campos.bounds")
        // Fewer than four ints leaves the bounds out of the update.
        val bounds: Array<GeoPoint>? = if (bb != null && bb.size >= 4) {
            arrayOf(GeoPoint(bb[0], bb[1]), GeoPoint(bb[2], bb[3]))
        } else {
            null
        }
        // attached padding element for setCameraParameters
        setPadding(cameraPosition.getInt("padding.left", 0), cameraPosition.getInt("padding.top", 0),
            cameraPosition.getInt("padding.right", 0), cameraPosition.getInt("padding.bottom", 0))
        // Padding has been applied through setPadding above, before the camera update is built.
        val center = GeoPoint(lat, lng)
        val options = MapOptions()
        options.zoomLevel = zoom
        options.bearing = bearing
        options.tilt = tilt
        options.points = bounds
        options.enabled = false
        val update = PointCameraUpdate(center, options)
        val view = view
        // On the main thread with a measured view the update is applied at once; otherwise it goes
        // through the deferred moveCamera path. true is returned in both cases.
        if (Looper.myLooper() == Looper.getMainLooper() && mapHasSize && view != null) {
            update.applyTo(context, maxBoundingBox, view.width, view.height) { cameraUpdate ->
                if (cameraUpdate != null) {
                    googleMap.moveCamera(cameraUpdate)
                }
                if (onFinished != null) {
                    onFinished.run()
                }
            }
        } else {
            moveCamera(update, onFinished)
        }
        return true
    }

    private fun zoomIfVisible() {
        // Without a view nothing is registered and the pending event waits for setUpMap.
        if (view != null) {
            requireView().viewTreeObserver.addOnGlobalLayoutListener(layLis)
            requireView().addOnAttachStateChangeListener(layLis)
        }
    }

    override fun isInfoWindowEnabled(): Boolean {
        return isInfoWindowEnabled
    }

    override fun setInfoWindowEnabled(enabled: Boolean) {
        isInfoWindowEnabled = enabled
    }

    override fun resetViewport() {
        val googleMap = getGoogleMap()
        val currentPosition = googleMap?.cameraPosition ?: return
        val options = MapOptions()
        options.points = arrayOf(GeoPoint(currentPosition.target.latitude, currentPosition.target.longitude))
        options.zoomLevel = currentPosition.zoom
        // Keeps the target and zoom but clears bearing and tilt.
        options.bearing = 0F
        options.tilt = 0F
        options.enabled = true
        val update = LocatingCameraSource(options)
        moveCamera(update)
    }

    override fun zoom(data: MapOptions) {
        val reference = LocatingCameraSource(data)
        moveCamera(reference)
    }

    override fun setBearingUpdateMode(mode: BearingUpdateMode) {
        myLocationHelper.onRotationModeChanged(mode)
    }

    override fun bringToFront() {
        bringToFront = true
    }

    /**
     * Defers camera updates until the map has been laid out.
     *
     * @param cameraEvent the [CameraSource] which should be applied asynchronous.
     */
    private fun moveCamera(cameraEvent: CameraSource) {
        // Equivalent to the two-argument form with no completion.
        moveCamera(cameraEvent, null)
    }

    /**
     * Defers camera updates until the map has been laid out.
     *
     * @param cameraEvent the [CameraSource] which should be applied asynchronous.
     * @param completion  is called as soon as the cameraEvent got applied or when canceled.
     */
    private fun moveCamera(cameraEvent: CameraSource, completion: Runnable?) {
        val currentMoveTask = this.currentMoveTask
        var moveCompletion = completion
        // The cancelled task's completion is chained in front of the new one, so completions are
        // not lost. Example: setUpMap's map-loaded completion still runs if another camera request
        // arrives before its task starts.
        if (currentMoveTask != null) {
            // cancel a former camera update task and keep its camera event as the pending one
            currentMoveTask.cancelled = true
            val cancelledCompletion = currentMoveTask.completion
            if (cancelledCompletion != null) {
                // The old completion runs first, then the new one.
                moveCompletion = Runnable {
                    cancelledCompletion.run()
                    completion?.run()
                }
            }
            // The cancelled task's event is kept as pending; a started task resets
            // pendingCameraEvent to null once its view has a size.
            pendingCameraEvent = currentMoveTask.cameraEvent
            this.currentMoveTask = null
        }
        val map = getGoogleMap()
        // Without a map the new event replaces any pending one, and setUpMap replays it.
        if (map == null) {
            pendingCameraEvent = cameraEvent

            // we have no map instance to move, the camera event is pending until the map is set up
            return
        }
        val moveTask = CameraMoveTask(map, cameraEvent, moveCompletion)
        this.currentMoveTask = moveTask
        // Posting instead of running directly gives later calls in the same frame the chance to
        // cancel this task.
        zoomHandler.post(moveTask)
    }

    fun addShape(shape: PolylineWidthListener): ScaleSource? {
        // Known shapes return their existing component, whether added or still delayed.
        var mapObject = addedMapObjects[shape]
        if (mapObject != null) {
            return mapObject.component
        }
        mapObject = delayedMapObjects[shape]
        if (mapObject != null) {
            return mapObject.component
        }
        // Only route polylines and circles are supported; any other shape returns null.
        if (shape is RoutePolyline) {
            return addLine(shape)
        }
        if (shape is MapCircle) {
            return addCircle(shape)
        }
        return null
    }

    private fun setUpMap() {
        val map = getGoogleMap() ?: return

        // Applied on every map ready: built-in controls are hidden and gestures follow the stored
        // flags.
        val settings = map.uiSettings
        settings.isZoomControlsEnabled = false
        settings.isCompassEnabled = false
        settings.isMyLocationButtonEnabled = false
        settings.isIndoorLevelPickerEnabled = false
        settings.isRotateGesturesEnabled = isRotationGestureEnabled
        settings.isTiltGesturesEnabled = isTiltGestureEnabled
        settings.isMapToolbarEnabled = false
        // These assignments come after the field-based ones, so the configuration's tilt and
        // rotation settings are the ones that remain.
        settings.isTiltGesturesEnabled = configuration.isTiltEnabled
        settings.isRotateGesturesEnabled = configuration.isRotationEnabled
        // Reapplies a mode chosen before the map existed.
        setMapMode(mapMode)
        // Without permission the my-location layer is not touched here.
        if (locationPermissionChecker.allGranted()) {
            map.isMyLocationEnabled = isMyLocationEnabled
        }
        myLocationHelper.map = map
        myLocationHelper.context = context
        if (myLocationHelper.locationSource == null) {
            myLocationHelper.registerLocationSource()
        }
        myLocationHelper.start()
        lifecycle.addObserver(myLocationHelper)
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_maps_style))
        // Every idle camera is reported to the callback through notifyCameraChange.
        map.setOnCameraIdleListener { notifyCameraChange() }
        val clickListener = MapClickListener()
        map.setOnMapClickListener(clickListener)
        map.setOnMapLongClickListener(clickListener)
        val locationListener = MarkerClickListener()
        map.setOnMarkerClickListener(locationListener)
        map.setOnInfoWindowClickListener(locationListener)
        map.setOnMarkerDragListener(MarkerDragListener())
        // Created here so that updateLayer can start clearing caches or queuing overlays.
        val loadedListener = MapLoadedClearCacheListener()
        mapLoadedClearCacheListener = loadedListener
        map.setOnMapLoadedCallback(loadedListener)

        // add delayed marker
        val delayedMarker = LinkedList<String>()
        // Keys are collected first and removed after the loop, so the map is not changed while it
        // is being iterated.
        for (entry in delayedMarkerMapLocations) {
            entry.value.addToMap(map)
            addedMarkerMapLocations[entry.key] = entry.value
            delayedMarker.add(entry.key)
        }
        // Same flush pattern follows for journey markers, shapes and tile overlays.
        for (locationKey in delayedMarker) {
            delayedMarkerMapLocations.remove(locationKey)
        }

        // add delayed journeys marker
        val delayedMarkerJourneys = LinkedList<String>()
        for (entry in delayedMarkerMapJourneys) {
            entry.value.addToMap(map)
            addedMarkerMapJourneys[entry.key] = entry.value
            delayedMarkerJourneys.add(entry.key)
        }
        for (journeyKey in delayedMarkerJourneys) {
            delayedMarkerMapJourneys.remove(journeyKey)
        }

        // add delayed lines
        val delayedLines = LinkedList<PolylineWidthListener>()
        for (entry in delayedMapObjects) {
            entry.value.onLoaded(context, map)
            addedMapObjects[entry.key] = entry.value
            delayedLines.add(entry.key)
        }
        for (shape in delayedLines) {
            delayedMapObjects.remove(shape)
        }

        // add layer
        val delayedIndoor = LinkedList<TileOverlayConfig>()
        for (entry in delayedTileOverlayMap) {
            addedTileOverlayMap[entry.key] = map.addTileOverlay(entry.value)
            delayedIndoor.add(entry.key)
        }
        for (layer in delayedIndoor) {
            delayedTileOverlayMap.remove(layer)
        }
        // mapLoaded turns true only when this completion runs, that is after the first camera
        // positioning.
        val completion = Runnable { runMapLoadedRunnables() }
        val cameraPosition = this.cameraPosition
        val pendingCameraEvent = this.pendingCameraEvent
        // A pending camera event wins over the saved bundle; with neither, the queued runnables
        // run at once.
        if (cameraPosition != null && pendingCameraEvent == null) {
            setCameraParameters(cameraPosition, completion)
        } else if (pendingCameraEvent != null) {
            moveCamera(pendingCameraEvent, completion)
        } else {
            // No camera to restore, so the map counts as loaded immediately.
            completion.run()
        }

        // apply final padding
        map.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Will be called as soon as the camera becomes idle and passes the camera change to the
     * callback [callback].
     */
    private fun notifyCameraChange() {
        // -1 means the current zoom is reported unchanged.
        notifyZoomLevelChange(-1F)
    }

    private fun notifyZoomLevelChange(zoom: Float) {
        val googleMap = map
        // Reads the field directly rather than going through getGoogleMap.
        if (googleMap == null || callback == null) {
            return
        }
        val current = googleMap.cameraPosition

        // ignore camera positions close to (0,0) in WGS84
        if (abs(current.target.latitude) < 5.0 && abs(current.target.longitude) < 5.0) {
            return
        }
        // A negative argument means the current zoom; a positive one reports a clamped zoom
        // instead. Example: latitude 3.2 with longitude -4.9 is dropped by the check above, while
        // latitude 3.2 with longitude 8 is reported.
        val newzoom = if (zoom < 0) current.zoom else zoom
        val lat = current.target.latitude
        val lng = current.target.longitude
        val newlocation = GeoPoint(lat, lng)
        val data = MapOptions()
        data.zoomLevel = newzoom
        data.bearing = current.bearing
        data.tilt = current.tilt
        data.points = getBounds()
        val newcamera = PointCameraUpdate(newlocation, data)
        callback!!.onSelected(newcamera)
    }

    private fun applyMaxZoom(maxZoom: Float) {
        val map = this.map!!
        // A limit of zero or below resets the preference to the map's own maximum zoom level.
        map.setMaxZoomPreference(if (maxZoom > 0) maxZoom else map.maxZoomLevel)

        // adjust zoom if outside range
        if (maxZoom > 0 && this.map!!.cameraPosition.zoom > maxZoom) {
            // Only the callback is told about the clamped zoom; the camera is not moved here.
            // Example: maxZoom 15 with a current zoom of 17 reports 15.
            notifyZoomLevelChange(maxZoom)
        }
    }

    private fun applyMinZoom(minZoom: Float) {
        val map = this.map!!
        // A limit of zero or below resets the preference to the map's own minimum zoom level.
        map.setMinZoomPreference(if (minZoom > 0) minZoom else map.minZoomLevel)

        // adjust zoom if outside range
        if (this.map!!.cameraPosition.zoom < minZoom) {
            // Not guarded by a positive limit, but with minZoom 0 the current zoom is never below
            // it and nothing is reported.
            notifyZoomLevelChange(minZoom)
        }
    }

    private fun adjustBounds() {
        // move the camera back if the current center lies outside of the boundaries
        if (!GeoUtils.isPointInRect(getCenter(), maxBoundingBox)) {
            // initialBoundingBox is preferred, and its corners define the camera area that zoom
            // moves to.
            val rect = initialBoundingBox ?: maxBoundingBox
            val options = MapOptions()
            options.points = rect!!.corners
            options.enabled = true
            zoom(options)
        }
        val maxBoundingBox = maxBoundingBox
        // A null box yields null bounds, which removes any restriction on the camera target.
        val bounds =
            if (maxBoundingBox != null) LatLngBounds(
                LatLng(maxBoundingBox.lowerLeft.latitude, maxBoundingBox.lowerLeft.longitude),
                LatLng(maxBoundingBox.upperRight.latitude, maxBoundingBox.upperRight.longitude)) else null
        // Called only through runWhenMapIsLoaded, so the map is expected to exist here.
        map!!.setLatLngBoundsForCameraTarget(bounds)
    }

    private fun addLine(polyline: RoutePolyline): ScaleHolder {
        // Lines with the same dashIndex go through the same allocator, which records each value in
        // usedValues.
        val zIndex = zIndexTranslator.allocate(polyline.dashIndex)
        // The casing sits just below its line. Example: an allocated 5.0 puts the casing at 4.999,
        // so the border draws underneath.
        val casingZIndex = zIndex - 0.001f
        var weight = polyline.lineWidth
        // Zero, negative or NaN widths fall back to a resource width, which depends on the
        // polyline's visible flag.
        if (!(weight > 0)) {
            // get width from resources
            weight = context.resources.getDimension(
                if (polyline.visible) R.dimen.haf_map_route_highlight_width else R.dimen.haf_map_route_width)
        }
        // Casing width always comes from resources, whatever the line width.
        val weightBorder = context.resources.getDimension(R.dimen.haf_map_route_background_width)
        val map = getGoogleMap()
        if (map == null) {
            // fill map object with parameter
            val delayedLine = PolylineItem(polyline, null, null, this@GoogleMapComponent)
            // Both polylines are null at this point, so the safe calls do nothing and only the
            // stored fields carry the settings until onLoaded.
            delayedLine.width = weight
            delayedLine.polyline?.width = weight
            delayedLine.casingWidth = weightBorder
            delayedLine.casing?.width = weightBorder
            delayedLine.zIndex = zIndex
            delayedLine.polyline?.zIndex = zIndex
            delayedLine.casingZIndex = casingZIndex
            delayedLine.casing?.zIndex = casingZIndex
            delayedLine.visible = true
            delayedLine.polyline?.isVisible = true
            delayedLine.casing?.isVisible = true
            delayedLine.hasCasing = true
            val style = polyline.style
            delayedLine.lineStyle = style
            delayedLine.polyline?.pattern = PolylineItem.toPatternItems(style)
            // Delayed lines keep no points here, unlike the map path below.
            delayedMapObjects[polyline] = PolylineMapObject(delayedLine)
            return delayedLine
        }

        // fill map object with parameter
        val lineParam = PolylineOptions().width(weight).visible(true).color(polyline.lineColor).zIndex(zIndex).pattern(PolylineItem.toPatternItems(polyline.style))
        // The casing is a second polyline with the background color and the lower z-index.
        val borderParam = PolylineOptions().width(weightBorder).visible(true).color(polyline.backgroundColor).zIndex(casingZIndex)
        val line = map.addPolyline(lineParam)
        val border = map.addPolyline(borderParam)
        val newline = PolylineItem(polyline, line, border, this@GoogleMapComponent)
        val style = polyline.style
        newline.lineStyle = style
        newline.polyline?.pattern = PolylineItem.toPatternItems(style)
        // Line and casing get the same point list.
        newline.points = polyline.points.points
        newline.polyline?.points = newline.getPoints()
        newline.casing?.points = newline.getPoints()
        addedMapObjects[polyline] = PolylineMapObject(newline)
        return newline
    }

    private fun addCircle(circle: MapCircle): ScaleSource? {
        // The circle object is built the same way in both cases; only the registration differs.
        val delayedCircle = CircleMapObject(CircleComponent(this, circle))

        // checks if google map is present or not
        val map = this.map
        if (map == null) {
            delayedMapObjects[circle] = delayedCircle
        } else {
            delayedCircle.onLoaded(context, map)
            addedMapObjects[circle] = delayedCircle
        }
        // Returns null in both cases, so addShape gives callers no ScaleSource for circles.
        return null
    }

    private fun removeShapeFromMap(line: PolylineWidthListener, map: MutableMap<PolylineWidthListener, GoogleMapObject>) {
        val position = map[line]
        if (position != null) {
            // The component's scale is the value removed from the allocator.
            val zIndex = position.component.scale
            zIndexTranslator.usedValues.remove(zIndex)
            // The object is stopped before its entry is removed; a shape missing from the map is a
            // no-op.
            position.onStop()
            map.remove(line)
        }
    }

    fun removeShape(shape: PolylineWidthListener) {
        removeShapeFromMap(shape, delayedMapObjects)
        removeShapeFromMap(shape, addedMapObjects)
    }

    inner class CameraMoveTask(val googleMap: GoogleMap, val cameraEvent: CameraSource, val completion: Runnable?) : CancellableTask() {
        /**
         * Jumps without animation and runs the completion even when there is no update.
         */
        private fun moveAndRun(cameraUpdate: CameraUpdate?) {
            if (cameraUpdate != null) {
                googleMap.moveCamera(cameraUpdate)
            }
            completion?.run()
        }

        /**
         * The completion, style refresh and camera notification run whether the animation finishes
         * or is interrupted.
         */
        private fun animateAndRun(cameraUpdate: CameraUpdate?) {
            if (cameraUpdate != null) {
                val style = cameraEvent.style
                googleMap.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        completion?.run()
                        style?.refresh()
                        notifyCameraChange()
                    }

                    // An interrupted animation is treated like a finished one, so chained
                    // completions still run.
                    override fun onCancel() {
                        completion?.run()
                        style?.refresh()
                        notifyCameraChange()
                    }
                })
            } else {
                completion?.run()
            }
        }

        /**
         * Runs on the main looper; it may either apply the event or park it as pending when the
         * fragment or view is not ready.
         */
        override fun run() {
            if (cancelled) {
                return  // cancel before we even started
            }

            // check if we could start the operation or if we should cancel
            if (!isAdded) {
                // Left for setUpMap or LayoutListener to replay; nothing is rescheduled from here.
                pendingCameraEvent = cameraEvent // save pending camera event
                return
            }
            val view = view
            // Only a measured view lets applyTo compute an update for this width and height.
            if (mapHasSize && view != null) {

                // reset camera event
                pendingCameraEvent = null

                // apply camera event
                val finalCallback = if (cameraEvent.isUsable) CameraCallback { update -> animateAndRun(update) } else CameraCallback { update -> moveAndRun(update) }
                // applyTo may call back later, so dispatchUpdate checks cancellation and
                // attachment again; usable events animate, others jump.
                cameraEvent.applyTo(context, maxBoundingBox, view.width, view.height, CameraCallback { cameraUpdate -> dispatchUpdate(finalCallback, cameraUpdate) })
            } else {
                // Waits for a layout pass through LayoutListener instead of retrying on a timer.
                pendingCameraEvent = cameraEvent
                zoomIfVisible()
            }
        }

        /**
         * Cancellation can happen between run and this callback; a cancelled task then does
         * nothing, not even its completion, which the next task has already taken over.
         */
        private fun dispatchUpdate(callback: CameraCallback, cameraUpdate: CameraUpdate?) {
            if (cancelled) {
                return
            }
            // A fragment detached meanwhile gets the event back as pending instead of applying it.
            if (!isAdded) {
                // we have to requeue this camera event
                pendingCameraEvent = cameraEvent
            } else {
                callback.onCameraUpdate(cameraUpdate)
            }
        }
    }

}
