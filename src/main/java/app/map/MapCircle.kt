/*
 * Describes a circle drawn on the map: a center, a radius, a background color and a stroke whose
 * width, style, z-order and highlight can change. It takes part in styled-element drawing but
 * ignores layer scale. Equality and hashing cover every field, so two circles built from the same
 * values are interchangeable.
 */
package app.map

import de.talnolor.data.GeoPoint

class MapCircle(
    val center: GeoPoint,
    val radius: Float,
    override val colorBg: Int,
    override var width: Float,
    override var style: LineStyle,
    override var zIndex: Int,
    override var highlight: Boolean

) : MapStyledElement, PolylineWidthListener {

    /**
     * Circles always sit in layer 0.
     */
    override val baseLayer: Int
        get() = 0

    /** A circle keeps its stroke width whatever the layer's scale. */
    override fun setScale(scale: Float) {}


    /**
     * Every field is compared. Floats use compareTo, so NaN equals NaN but 0.0f and -0.0f differ,
     * which agrees with the Float hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapCircle) return false

        if (center != other.center) return false
        if (radius.compareTo(other.radius) != 0) return false
        if (colorBg != other.colorBg) return false
        if (width.compareTo(other.width) != 0) return false
        if (style != other.style) return false
        if (zIndex != other.zIndex) return false
        if (highlight != other.highlight) return false

        return true
    }

    /**
     * width, style, zIndex and highlight are mutable and hashed, so changing one while the circle
     * is a hash set member or map key makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + colorBg
        result = 31 * result + width.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + zIndex
        result = 31 * result + (if (highlight) 1 else 0)
        return result
    }


    override fun toString(): String {
        return "MapCircle(center=$center, radius=$radius, colorBg=$colorBg, width=$width, style=$style, zIndex=$zIndex, highlight=$highlight)"
    }
}
