/*
 * Supplies one list row per entry of a walking section, with no header. Each row is a navigation
 * line view filled with the section, that entry and the section's product color. A boolean
 * resource decides whether rows draw a bottom divider.
 */
package app.map.flyout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.connection.details.ViewProvider
import app.data.TrainPart
import app.util2.ProductStyle
import de.talnolor.android.R
import de.talnolor.ui.view.IVNavigationLineView

class WalkDirectionsAdapter(private val walkSection: TrainPart, private val context: Context) :
    ViewProvider() {

    private val dividersEnabled: Boolean = context.resources.getBoolean(R.bool.haf_dividers_enabled)
    private val productStyle = ProductStyle(context, walkSection).color

    override fun createHeaderView(parent: ViewGroup): View? {
        return null
    }

    override fun createItemView(position: Int, parent: ViewGroup): View {
        val view = IVNavigationLineView(context, null)
        view.setShowBottomDivider(dividersEnabled)
        view.setNavigationElement(
            walkSection,
            walkSection.entries[position],
            null,
            productStyle
        )
        view.perlView.visibility = View.GONE

        return view
    }

    override fun getCount(): Int {
        // A null entry list gives zero rows, so createItemView is never asked for a position when
        // there are no entries.
        return walkSection.entries?.size ?: 0
    }
}
