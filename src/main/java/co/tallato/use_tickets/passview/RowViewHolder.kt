/*
 * One pass card. Its properties find the card's views while the holder is built, and init then
 * injects the configuration helper and paints the card with the theme's background color.
 * bindAvailability shows or hides the unavailable overlay, icon and text together, based on the
 * pass.
 */
package co.tallato.use_tickets.passview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass

import javax.inject.Inject

/** One pass card (pass_view): its rows go in rootLayout, and an overlay marks an unavailable pass. */
class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * The item view must be a CardView; any other root makes this cast throw.
     */
    val card: CardView = itemView as CardView
    val rootLayout: LinearLayout = itemView.findViewById(R.id.root_layout)
    private val overlay: LinearLayout = itemView.findViewById(R.id.ll_pass_view_overlay)
    private val unavailableIcon: ImageView = itemView.findViewById(R.id.unavailable_icon)
    private val unavailableText: TextView = itemView.findViewById(R.id.unavailable_text)

    init {
        // Injection must come before the next line, because reading the lateinit confHelper before
        // it is set throws.
        CustomerMobileApp.component.inject(this)
        card.setCardBackgroundColor(confHelper.getDataThemeBackgroundColor())
    }

    fun bindAvailability(pass: Pass) {
        val visibility = if (pass.isUnavailable) View.VISIBLE else View.GONE
        overlay.visibility = visibility
        unavailableIcon.visibility = visibility
        unavailableText.visibility = visibility
        // A lockedDescriptionRes of -1 means there is no text resource; in that case the text
        // keeps whatever it already showed.
        if (pass.isUnavailable && pass.lockedDescriptionRes != -1) {
            unavailableText.setText(pass.lockedDescriptionRes)
        }
    }
}
