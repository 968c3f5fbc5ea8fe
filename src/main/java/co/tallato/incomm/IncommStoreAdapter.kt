/*
 * Shows a list of Incomm store records in a RecyclerView, one inflated retailer row per store, and
 * passes row taps and direction taps to callbacks the caller supplies. setPaymentLocation replaces
 * the whole held list and redraws every row. onBindViewHolder fills in the name, address,
 * formatted distance and logo, then builds an accessibility description from the row's bound
 * texts.
 */
package co.tallato.incomm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.domain.model.incomm.Coordinates
import co.tallato.domain.model.incomm.Incomm
import com.bumptech.glide.Glide

class IncommStoreAdapter : RecyclerView.Adapter<IncommStoreAdapter.PaymentLocationsViewHolder>() {

    /**
     * Filled by copying from setPaymentLocation, so later changes to the caller's list don't reach
     * the rows until it is called again.
     */
    private val storeList: MutableList<Incomm> = mutableListOf()

    /**
     * Optional listeners that are read when a tap happens, not when the row is bound, so they can
     * be set or replaced at any time; while null, taps do nothing.
     */
    var onItemClick: ((Incomm) -> Unit)? = null
    var onDirectionClick: ((Coordinates?) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PaymentLocationsViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val itemView =
            layoutInflater.inflate(R.layout.item_incomm_retailer, viewGroup, false)
        return PaymentLocationsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun onBindViewHolder(viewHolder: PaymentLocationsViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val incomm = storeList[position]
            findViewById<TextView>(R.id.textViewRetailerName).text = incomm.merchant.name
            findViewById<TextView>(R.id.textViewRetailerAddress).text =
                incomm.address?.formattedAddress
            findViewById<TextView>(R.id.textViewDistanceFromLocation).run {
                val incommDistanceFormat = context.getString(R.string.incomm_store_distance_prefix_mi)
                // The string resource is a format pattern that takes the store's distance as its
                // one argument.
                text = String.format(incommDistanceFormat, incomm.distance)
            }
            // The placeholder logo shows while the retailer icon is loading.
            Glide.with(context).load(incomm.merchant.iconUrl)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_no_retailer_logo))
                .into(findViewById<ImageView>(R.id.imageViewRetailerIcon))
            findViewById<TextView>(R.id.textViewRetailerDirection).setOnClickListener {
                // The store's coordinates may be null and are passed to the callback as they are.
                onDirectionClick?.invoke(incomm.coordinates)
            }

            setOnClickListener {
                onItemClick?.invoke(incomm)
            }

            // Built after the texts above are set, so it reads the values just bound for this
            // position; the direction label comes from the layout.
            contentDescription =
                findViewById<TextView>(R.id.textViewRetailerName).text.toString() + "  " +
                        findViewById<TextView>(R.id.textViewRetailerAddress).text + " " +
                        findViewById<TextView>(R.id.textViewDistanceFromLocation).text + "  " +
                        findViewById<TextView>(R.id.textViewRetailerDirection).text
        }
    }

    inner class PaymentLocationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setPaymentLocation(stores: List<Incomm>?) {
        /**
         * A null list is ignored and leaves the current rows in place, while an empty list clears
         * them.
         */
        stores ?: return

        storeList.apply {
            clear()
            addAll(stores)
        }
        notifyDataSetChanged()
    }

}
