/*
 * Holds one fare-medium card in a RecyclerView. On construction it injects its dependencies, finds
 * its card and row container, and tints the container with the theme background color. The caller
 * hands it the whole list with setPasses, then calls addSingleItemRow once per row type. Each call
 * builds a SingleItemRowHolder for the item at the given position and appends its view, so
 * removeRows must clear the container before rebinding.
 */
package co.tallato.use_tickets.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.passview.SingleItemRowHolder

import javax.inject.Inject

class FareMediumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val card: CardView
    var productImage: ImageView
    private val singleProduct: LinearLayout
    private var passes: List<FareMedium> = ArrayList()

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        // Injection has to run before the background color is set below, because confHelper is
        // lateinit and reading it earlier throws.
        CustomerMobileApp.component.inject(this)

        card = itemView.findViewById(R.id.card)
        singleProduct = itemView.findViewById(R.id.single_product)
        productImage = itemView.findViewById(R.id.iv_product_logo)

        singleProduct.setBackgroundColor(confHelper.getDataThemeBackgroundColor())
    }

    fun setPasses(passes: List<FareMedium>) {
        this.passes = passes
    }

    fun addSingleItemRow(singleItemRowType: RowType?, position: Int) {
        if (singleItemRowType != null && passes.isNotEmpty() && position != -1) {
            val singleItemRowHolder = SingleItemRowHolder(singleItemRowType, card)
            singleItemRowHolder.bindFareMedium(passes[position])
            singleProduct.addView(singleItemRowHolder.rootView)
        }
    }

    fun removeRows() {
        singleProduct.removeAllViews()
    }
}
