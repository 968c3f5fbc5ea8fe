/*
 * Puts the connection detail layout into the header stub and shows the connection with its journey
 * request, on the content background and raised by the high elevation.
 */
package app.tariff

import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.connection.request.JourneyRequest
import app.data.Connection
import de.talnolor.android.R
import de.talnolor.ui.view.ConnectionView

class TariffHeaderBinder(private val connection: Connection, private val tariffFilter: JourneyRequest): ViewStubCallback() {

    override fun inflate(headerStub: ViewStub) {
        // Must come before inflate, which uses the layout set here.
        headerStub.setLayoutResource(R.layout.haf_view_connection_detail_head)
        // If the inflated layout lacks this view, nothing is styled or bound.
        headerStub.inflate().findViewById<ConnectionView>(R.id.connection_detail_head)?.let { view ->
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.haf_background_content))
            ViewCompat.setElevation(view, view.context.resources.getDimension(R.dimen.haf_material_elevation_high))
            view.setConnection(tariffFilter, connection)
        }
    }
}
