/*
 * Shows a dashed circle of fixed radius around the latest location fix, with a labeled marker on
 * the circle's northern edge. The label bitmap is built once at construction from the drawable and
 * the label text. updateLocation rebuilds the circle and the marker only when the fix has moved
 * far enough. equals and hashCode compare the style values and the label bitmap, but not the
 * position or the label text.
 */
package app.map.overlay2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.map.LineStyle
import app.map.MapCircle
import app.map.MapMarker
import app.map.MapViewListener
import app.map.MarkerAnchor
import app.map.PolylineWidthListener
import app.location2.LocationFix
import app.util2.DrawableUtils
import app.util2.GeoUtils
import de.talnolor.android.R
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import java.util.Vector
import kotlin.math.roundToInt

class WalkCircleMapData(
    context: Context,
    mapLoadingCallback: MapViewListener,
    val radius: Float,
    val outlineWidth: Float,
    val labelMargin: Float,
    val color: Int,
    val strokeWidth: Float,
    private val label: String,
    drawable: Drawable?
) : AbstractMarkerLayer(context, mapLoadingCallback) {

    private var labelBitmap: Bitmap?
    var lastPoint: GeoPoint? = null

    init {
        val minMaxWidth = context.resources.getDimensionPixelSize(R.dimen.haf_map_marker_walk_circle_max_width)
        labelBitmap = DrawableUtils.createLabeledIcon(
            drawable,
            label,
            minMaxWidth,
            TextPaint().apply {
                this.color = context.getColor(R.color.haf_text_marker_label)
                this.textAlign = Paint.Align.CENTER
                this.typeface = Typeface.DEFAULT_BOLD
                this.setShadowLayer(
                    context.resources.getDimension(R.dimen.haf_text_stroke),
                    0f,
                    0f,
                    context.getColor(R.color.haf_text_neutral)
                )
                this.textSize = context.resources.getDimension(R.dimen.haf_t6_fixed)
            },
            context.resources.getDimension(R.dimen.haf_map_marker_label_margin),
            MarkerAnchor.LABELED.resolveAnchorY(context)
        )
    }

    fun updateLocation(locationFix: LocationFix?) {
        if (locationFix == null) {
            return
        }
        lastPoint?.let {
            val distance = GeoUtils.distanceMeters(it, locationFix.point)
            val accuracyAccepted = when (locationFix.unit) {
                LocationFix.AccuracyUnit.METERS -> distance <= locationFix.accuracy
                else -> false
            }
            // The first fix always passes because lastPoint is still null. Fixes whose accuracy is
            // not in meters face only the 10 m check.
            if (distance < 10 || accuracyAccepted) {
                return // only change the position if the change is at least 10m and outside the accuracy
            }
        }

        this.lastPoint = locationFix.point

        // markers gets a fresh Vector and items is cleared, so only one circle and one label
        // marker exist at a time.
        this.items.clear()
        val shapes = Vector<PolylineWidthListener>()
        markers = shapes
        shapes.add(
            MapCircle(
                locationFix.point,
                radius,
                color,
                strokeWidth,
                LineStyle.DASHED_STROKED,
                0,
                false
            )
        )

        // Moves the label north by the radius, converted to microdegrees of latitude with a
        // 6378137 m earth radius. For example, 500 m gives 500/6378137 rad, about 0.004492
        // degrees, so about 4492 is added to latitudeE6.
        val labelLocation = Location(
            "$label $radius",
            locationFix.point.longitudeE6,
            locationFix.point.latitudeE6 + ((1000000 * radius / 6378137) * (180 / Math.PI)).roundToInt()
        )

        this.items.add(
            MapMarker(
                labelLocation,
                0,
                MarkerAnchor.LABELED,
                labelBitmap
            ).also { it.title = "" })
        setChanged()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WalkCircleMapData

        if (radius != other.radius) return false
        if (outlineWidth != other.outlineWidth) return false
        if (labelMargin != other.labelMargin) return false
        if (color != other.color) return false
        if (strokeWidth != other.strokeWidth) return false
        // Bitmap keeps the identity equals from Object, so two layers whose label bitmaps were
        // created separately never compare equal.
        if (labelBitmap != other.labelBitmap) return false

        return true
    }

    /**
     * Starts with empty collections that updateLocation fills later.
     */
    override fun buildMarkers() {
        this.markers = Vector()
        this.items = Vector()
    }

    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + outlineWidth.hashCode()
        result = 31 * result + labelMargin.hashCode()
        result = 31 * result + color
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + (labelBitmap?.hashCode() ?: 0)
        return result
    }
}
