/*
 * Shows debug details of a selected route geometry by writing its anchor, priority, line width,
 * opacity and points, under the config name, into a TextView.
 */
package app.livemap.settings

import android.widget.TextView
import app.flyout.data.RouteGeometry
import app.map.layers.EmptyMapListener

class DebugMapEventView(
        private val debugMapEventTextView: TextView,
        private val configName: String
) : EmptyMapListener() {

    /**
     * Each selection replaces the whole text; the points list is joined with the default comma
     * separator.
     */
    override fun onSelected(event: RouteGeometry) {
        val center = "${event.anchor}"
        val zoom = event.priority
        val bearing = event.lineWidth
        val tilt = event.opacity
        val bounds = event.points
        debugMapEventTextView.text = "ConfigName= $configName\nCenter= $center\nZoom= $zoom\tBearing= $bearing\tTilt= $tilt\nBounds= ${bounds.joinToString()}"
    }

}
