/*
 * Base for map layers that wrap a ScaleSource component and receive MapView load callbacks.
 */
package app.map.marker

import app.map.signet.LoadCallback
import app.map.signet.ScaleSource
import de.talnolor.haconmap.view.MapView

abstract class MapObjectAdapter(open val component: ScaleSource) : LoadCallback<MapView>,
    OverlayHolder
