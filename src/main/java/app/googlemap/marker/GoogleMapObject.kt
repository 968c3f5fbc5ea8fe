/*
 * Base for Google Maps objects that pair a ScaleSource component with GoogleMap load callbacks.
 */
package app.googlemap.marker

import app.map.signet.LoadCallback
import app.map.signet.ScaleSource
import com.google.android.gms.maps.GoogleMap

abstract class GoogleMapObject(open val component: ScaleSource) : LoadCallback<GoogleMap>
