/*
 * Fills each receipt row with one order item's product label, subtype, price and any discount,
 * plus details read from the item's first pass. When passes exist, onBindViewHolder asks
 * getOriginDestination for an "origin > destination" text and getLicenseAndSpot for a plate and
 * spot text. Both helpers return an empty string when they find nothing, and the bound view then
 * hides that part of the row. The adapter only reads the list and the configuration helper it is
 * given.
 */
package co.tallato.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.OrderItem
import co.tallato.sdk.model.common.Pass

import java.util.Locale

import kotlinx.android.synthetic.main.receipt_ticket_item.view.*

class ReceiptPassAdapter(val confHelper: ConfHelper,
                         private var orderItems: List<OrderItem>) : RecyclerView.Adapter<ReceiptPassAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.receipt_ticket_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            // An item without a product binds nothing, so the row keeps whatever the inflated or
            // recycled view already shows.
            orderItems[position].product?.let {
                ticketTitle.text = it.labelName
                ticketSubType.text = " (" + it.subTypeName + ")"
                // The sale price as formatted by the configuration helper comes first, then the
                // configured currency code after a space.
                ticketPrice.text = "${confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.salePrice)} ${confHelper.configurationPurchaseOptionsCurrencyCode}"

                if (orderItems[position].passes != null && orderItems[position].passes.size > 0) {
                    getOriginDestination(confHelper.isDisplayLongNameForOd(it.organizationUuid), orderItems[position].passes.get(0)).let {
                        // Hidden first so a recycled row never keeps another item's route; it is
                        // shown again only for non-empty text.
                        ticketOriginDestination.visibility = View.GONE
                        if (it.isNotEmpty()) {
                            ticketOriginDestination.text = it
                            ticketOriginDestination.visibility = View.VISIBLE
                        }
                    }

                    ticketLicenceSpot.visibility = View.GONE
                    // The helper is called twice, once to test and once to fill the text, and each
                    // time it reads only the item's first pass.
                    if (getLicenseAndSpot(orderItems[position]).isNotEmpty()) {
                        ticketLicenceSpot.text = getLicenseAndSpot(orderItems[position])
                        ticketLicenceSpot.visibility = View.VISIBLE
                    }
                }

                if(orderItems[position].discount > 0) {
                    linearLayoutDiscount.visibility = View.VISIBLE
                    textViewDiscount.text = "-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItems[position].discount)
                }
            }
        }
    }

    private fun getLicenseAndSpot(orderItem: OrderItem): String {
        var licencePlateAndSpot = ""
        // Plate and spot must both be non-empty, so "ABC123" and "12" give "ABC123 / 12". Any
        // exception here, such as a failed cast or a null hit by the !! checks, is printed and
        // leaves the result empty.
        try {
            if ((orderItem.passes[0] as Pass).inputFields != null
                    && (orderItem.passes[0] as Pass).inputFields?.licensePlateNumber?.isNotEmpty()!!
                    && (orderItem.passes[0] as Pass).inputFields?.spotNumber?.isNotEmpty()!!) {
                licencePlateAndSpot = "${(orderItem.passes[0] as Pass).inputFields?.licensePlateNumber} / ${(orderItem.passes[0] as Pass).inputFields?.spotNumber}"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return licencePlateAndSpot
    }

    private fun getOriginDestination(useLongOd: Boolean?, pass: Pass): String {
        var itineraryApplied = false
        var orig: String? = null
        var dest: String? = null

        if (pass.filterAttributes != null) {
            val itinerary = pass.filterAttributes?.itinerary

            // Long name in the device language, short name if there is none.
            orig = if (itinerary?.origin != null) {
                // The !! throws if a name map itself is null; only a missing language key falls
                // through to the short name.
                itinerary.origin?.longName!![Locale.getDefault().language]
                        ?: itinerary.origin?.shortName!![Locale.getDefault().language]
            } else null

            if (itinerary?.destination != null) {
                dest = itinerary.destination?.longName!![Locale.getDefault().language]
                        ?: itinerary.destination?.shortName!![Locale.getDefault().language]
                // Only a destination marks the itinerary as used, so an itinerary with an origin
                // but no destination is replaced entirely by the attribute fallback.
                itineraryApplied = true
            }
        }

        // Fall back to attributes.
        if (!itineraryApplied) {
            // Names win over codes for each end separately, so the origin may show a name while
            // the destination shows a code.
            orig = pass.getAttribute("origin_name") ?: pass.getAttribute("origin_code")
            dest = pass.getAttribute("destination_name") ?: pass.getAttribute("destination_code")
        }

        // Both ends are needed: origin "A" with no destination gives an empty string, and the row
        // part stays hidden.
        return if (orig != null && dest != null) "$orig > $dest" else ""
    }
}
