/*
 * Shows the device position on the custom MapView. A SensorListener receives location fixes and
 * bearings, stores the latest fix and heading, and invalidates the view so draw repaints. Drawing
 * happens only for a HeadingOverlay that is enabled and has a fix. disable stops both the location
 * and heading requests and clears the fix, and onDetach calls it. startHeadingUpdates registers
 * the listener with the HeadingTracker when a config flag allows.
 */
package app.map.overlay

import app.location2.service.DefaultLocationService
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.location.Location
import app.cache.expiry.CachePolicyBuilder
import app.location2.AndroidLocationFix
import app.location2.HeadingTracker
import app.location2.LocationCallback2
import app.location2.LocationFix
import app.location2.LocationProvider
import app.map.gesture.MercatorProjection
import de.talnolor.app.MainConfig
import de.talnolor.data.GeoPoint
import de.talnolor.haconmap.view.MapView
import kotlin.math.cos
import kotlin.math.sin

/** An overlay to display the device's real time position on the map.  */
abstract class MyLocationOverlay(context: Context, mapView: MapView?) : MapOverlay() {
    val orientationSource: LocationProvider
    val orientationSink: HeadingTracker
    protected val mapView: MapView
    
    var enabled = false
    /**
     * The latest fix from onFix. It is null before the first fix and after disable, and no
     * position is drawn while it is null.
     */
    private var lastFix: Location? = null
    var listener: SensorListener
    /**
     * Wraps the listener with a limit of 1000. This wrapper, not the bare listener, is passed to
     * stopRequest.
     */
    val sensorFilter: CachePolicyBuilder
    @JvmField
    protected var heading = 0f
    /**
     * Run once on the next fix and then cleared.
     */
    private var pendingAction: Runnable? = null
    
    /** Creates a new overlay for the given map view.  */
    init {
        // require throws IllegalArgumentException for a null map view. The smart cast then allows
        // storing it as non-null.
        require(mapView != null) { "mapView can not be null" }
        this.mapView = mapView
        orientationSource = DefaultLocationService.getLocationProvider(context)
        listener = SensorListener()
        sensorFilter = CachePolicyBuilder(listener)
            .setLimit(1000)
        orientationSink = HeadingTracker.getInstance(context)
    }
    
    @Synchronized
    override fun draw(canvas: Canvas, view: MapView, shadow: Boolean) {
        if (shadow) return
        val p = if (lastFix == null) null else GeoPoint(
            lastFix!!.latitude, lastFix!!.longitude
        )
        if (enabled && lastFix != null && p != null) {
            if (this is HeadingOverlay) {
                val myLoc = lastFix ?: return
                // Uses the fix's bearing when it is positive, otherwise the last heading from
                // onBearing. A bearing of exactly 0 also falls back.
                val heading =
                    if (myLoc.bearing > 0.0f) myLoc.bearing else this@MyLocationOverlay.heading
                // Degrees to radians; for example, 90 gives about 1.571.
                val rhea = heading * Math.PI / 180.0f
                val projection = view.projection as MercatorProjection
                val radiusInMeters = myLoc.accuracy
                val radiusInPixel = projection.metersToPixels(radiusInMeters)
                pixel = projection.geoToPoint(p, pixel)
                paint.isAntiAlias = true
                paint.color = Color.BLUE
                // The accuracy ring is drawn only when it is larger than the 8 dp center dot; with
                // density 2 its radius must exceed 16 px. A translucent fill and a stroke share
                // the same paint, whose style is reset to FILL afterwards.
                if (radiusInPixel > 8 * density) {
                    paint.alpha = 50
                    canvas.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), radiusInPixel, paint)
                    paint.alpha = 128
                    paint.style = Paint.Style.STROKE
                    canvas.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), radiusInPixel, paint)
                    paint.style = Paint.Style.FILL
                }
                paint.alpha = 255
                canvas.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), 8 * density, paint)
                // A heading of exactly 0 draws no arrow.
                if (heading > 0.0f) {
                    val radius = 9 * density
                    arcBounds[pixel.x.toFloat() - radius, pixel.y.toFloat() - radius, pixel.x.toFloat() + radius] =
                        pixel.y.toFloat() + radius
                    val path = Path()
                    // The offset starts 13 dp above the center and is rotated by the heading. With
                    // heading 90 and density 1 it becomes (13, 0), east of the dot, because screen
                    // y grows downward.
                    offset[0.0f] = -13 * density
                    val dx = -offset.y * sin(rhea)
                    val dy = offset.y * cos(rhea)
                    offset[dx.toFloat()] = dy.toFloat()
                    path.moveTo(pixel.x + offset.x, pixel.y + offset.y)
                    // The 45° arc runs from heading+247.5 to heading+292.5 in Android's
                    // clockwise-from-east angles. It is centered on heading+270, the tip's
                    // direction, so tip, arc and the line back to the tip enclose a wedge pointing
                    // along the heading.
                    path.arcTo(arcBounds, heading + 247.5f, 45.0f, false)
                    path.lineTo(pixel.x + offset.x, pixel.y + offset.y)
                    canvas.drawPath(path, paint)
                }
            }
        }
    }
    
    override fun onDetach(mapView: MapView) {
        disable()
    }
    
    /** Disables the overlay, to not receive location updates anymore.  */
    @Synchronized
    fun disable() {
        // Returns early when already disabled, so repeated calls do nothing.
        if (!enabled) {
            return
        }
        orientationSource.stopRequest(sensorFilter)
        orientationSink.removeRequest(listener)
        enabled = false
        lastFix = null
    }
    
    inner class SensorListener : LocationCallback2, HeadingTracker.BearingListener {
        override fun onFix(fix: LocationFix) {
            // Every fix must be an AndroidLocationFix; another type throws ClassCastException.
            lastFix = (fix as AndroidLocationFix).location
            if (pendingAction != null) {
                pendingAction!!.run()
                pendingAction = null
            }
            mapView.invalidate()
        }
        
        /**
         * Errors and timeouts leave the last fix in place.
         */
        override fun onError(error: LocationCallback2.LocationError) {}
        override fun onTimeout() {}
        override fun onBearing(bearing: Float, accuracy: Float) {
            this@MyLocationOverlay.heading = bearing
            mapView.invalidate()
        }
    }
    
    fun startHeadingUpdates() {
        // Heading updates are requested only when this flag is true or absent.
        if (MainConfig.instance.configStore.getBoolean("MAP_MYLOCATION_CUSTOM_ROTATION", true)) {
            orientationSink.addRequest(listener, null, 50L)
        }
    }
    
}
