/*
 * Adds a PolylineItem's main line, and its casing line when it has one, to a GoogleMap. Each line
 * is added only if it is not already present. Both are removed on stop or clear and their
 * references are nulled, so a later load adds them again. The line style is turned into Google
 * Maps pattern items before the main line is added.
 */
package app.googlemap.marker

import android.content.Context
import app.map.LineStyle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PolylineOptions

class PolylineMapObject(override val component: PolylineItem) : GoogleMapObject(component) {
    
    override fun onLoaded(context: Context, map: GoogleMap) {
        // This guard stops repeated onLoaded calls from adding a second main line.
        if (component.polyline == null) {
            val polylineOptions = PolylineOptions()
                .color(component.polyline?.color ?: component.color)
                .addAll(component.getPoints())
                .width(component.polyline?.width ?: component.width.toFloat())
                .zIndex(component.getScale())
                .visible(component.polyline?.isVisible ?: component.visible)
            val lineStyle: LineStyle
            val polyline = component.polyline
            if (polyline == null) {
                lineStyle = component.lineStyle
            } else {
                val pattern = polyline.pattern
                lineStyle = if (pattern == null) {
                    LineStyle.SOLID_STROKED
                } else if (pattern.size == 2 && pattern[0] is Dot && pattern[1] is Gap) {
                    LineStyle.DOTTED_STROKED
                } else if (pattern.size == 2 && pattern[0] is Dash && pattern[1] is Gap) {
                    LineStyle.DASHED_STROKED
                } else {
                    LineStyle.SOLID_STROKED
                }
            }
            // The chosen LineStyle is converted to Google Maps pattern items by
            // PolylineItem.toPatternItems.
            polylineOptions.pattern(PolylineItem.toPatternItems(lineStyle))
            component.polyline = map.addPolyline(polylineOptions)
        }
        // The casing is added only when the item wants one and none exists. It uses the outline
        // color, casing width and casing z-index. Its visibility follows the main polyline that
        // was just added or already existed.
        if (component.casing == null && component.hasCasing) {
            component.casing =
                map.addPolyline(
                    PolylineOptions()
                        .color(component.casing?.color ?: component.outlineColor)
                        .addAll(component.getPoints())
                        .width(component.casing?.width ?: component.casingWidth.toFloat())
                        .zIndex(component.casing?.zIndex ?: component.casingZIndex)
                        .visible(component.polyline?.isVisible ?: component.visible)
                )
        }
    }
    
    override fun onStop() {
        component.polyline?.remove()
        component.casing?.remove()
        // Clearing the references lets the next onLoaded add both lines again instead of skipping
        // them.
        component.polyline = null
        component.casing = null
    }
    
    /**
     * Same teardown as onStop.
     */
    override fun clearOverlay() {
        component.polyline?.remove()
        component.casing?.remove()
        component.polyline = null
        component.casing = null
    }
    
}
