/*
 * Shows a purchase history as a RecyclerView list of orders, followed by one extra footer row that
 * holds a "load more" button. Each order row shows the purchase date and time, the total with its
 * currency symbol, and a pending-payment label. It also lists the order's tickets, with identical
 * items merged into one line with a count. The helper methods below work out each ticket's
 * grouping key and its origin/destination text from the item's itinerary or its attribute list.
 * Tapping a row passes the order to clickListener, and tapping the footer button calls
 * loadMoreListener.
 */
package co.tallato.purchase_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Utils
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.shopping_cart.TotalDetails
import co.tallato.shopping_cart.TotalDetailsItemView
import timber.log.Timber
import java.util.Date
import java.util.HashMap
import java.util.Locale

class OrderHistoryAdapter(private val confHelper: ConfHelper,
                          private val clickListener: (Order) -> Unit,
                          private val loadMoreListener: (() -> Unit)) : ListAdapter<Order, RecyclerView.ViewHolder>(OrderDiffCallback()) {
    /**
     * Holders are recycled between orders, so every view whose content depends on the order is
     * reset on each bind.
     */
    inner class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order) {
            // If the timestamp cannot be turned into a calendar, the date stays null and the date
            // text is left as it was.
            val calendar = ApiUtility.getCalendarFromS(order.timePurchased)
            val date: Date? = calendar?.time
            itemView.apply {
                date?.let { time ->
                    findViewById<TextView>(R.id.dateTimeTextView).text =
                        "${confHelper.dateDisplayFormat.format(time)} ${confHelper.timeDisplayFormat.format(time)} ${Utils.getLocalTimeZone()}"
                }
                Timber.tag("TimeZoneLogging").d(Utils.getLocalTimeZone())
                findViewById<TextView>(R.id.totalTextView).text =
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.total).toString()
                setOnClickListener {
                    // This writes the parsed date into the Order object itself before passing it
                    // on, so the receiver sees transactedTime set (possibly to null).
                    clickListener(order.apply { transactedTime = date }) }

                val ticketsView = findViewById<LinearLayout>(R.id.ticketsView)
                // Clears ticket rows left over from the order this recycled holder showed before;
                // without it, rows would pile up on each rebind.
                ticketsView.removeAllViews()
                order.orderItems?.let { orderItems: List<OrderItem> ->
                    val consolidatedTickets = getConsolidatedTickets(orderItems)
                    consolidatedTickets.forEach {
                        ticketsView.addView(
                            TotalDetailsItemView(
                                ticketsView.context, TotalDetails.Builder()
                                    .setTitle(it.name)
                                    .setQuantity("${it.quantity}x")
                                    .setOriginDestination(it.OriginDest)
                                    .setTextColor(confHelper.collectionThemePrimaryTextColor)
                                    .build()
                            )
                        )
                    }
                }

                // Both branches set the visibility so that a recycled holder does not keep the
                // label from a previous pending order.
                if (order.paymentStatus == "PAYMENTS_PENDING") {
                    findViewById<TextView>(R.id.textViewOrderStatus)?.apply { visibility = View.VISIBLE }
                } else {
                    findViewById<TextView>(R.id.textViewOrderStatus)?.apply { visibility = View.GONE }
                }
            }
        }
    }

    inner class OrderHistoryFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.apply {
                // The footer reads buttonVisible only when it is bound, so a change to the flag
                // shows only after the footer is bound again.
                if (!buttonVisible) {
                    findViewById<Button>(R.id.buttonLoadMore).visibility = View.GONE
                } else {
                    findViewById<Button>(R.id.buttonLoadMore).visibility = View.VISIBLE
                }

                findViewById<Button>(R.id.buttonLoadMore).setOnClickListener {
                    loadMoreListener()
                }
            }
        }
    }

    /**
     * Merges items that share a key into one ticket with a count, and skips items whose total is
     * negative. For example, two adult fares A/B and one child fare A/B give two tickets: adult
     * with quantity 2 and child with quantity 1. The output comes from a HashMap, so its order
     * does not follow the input order.
     */
    private fun getConsolidatedTickets(orderItems: List<OrderItem>): List<ConsolidatedTicket> {
        val result = HashMap<String, ConsolidatedTicket?>()
        orderItems.forEach {
            val key = getKeyForOrderItem(it)
            if (it.total >= 0) {
                if (result.containsKey(key)) {
                    val consolidatedTicket: ConsolidatedTicket? = result[key]
                    consolidatedTicket?.apply {
                        quantity += 1
                    }
                    result[key] = consolidatedTicket
                } else {
                    result[key] = ConsolidatedTicket(1, it.translatedLabelName, getOD(it))
                }
            }
        }
        return ArrayList<ConsolidatedTicket>().apply {
            addAll(ArrayList(result.values.filterNotNull()))
        }
    }

    private fun getOD(orderItem: OrderItem): String? {
        // Gives "origin/destination" only when both parts resolve, otherwise null. Each part is
        // looked up twice.
        return if (getOrigin(orderItem) != null  && getDestination(orderItem) != null) "${getOrigin(orderItem)}/${getDestination(orderItem)}" else null
    }

    private fun getKeyForOrderItem(orderItem: OrderItem): String {
        // Null parts are turned into the text "null" by toString and string concatenation, so
        // items that lack the same data still share a key.
        return orderItem.product?.uuid.toString() + orderItem.name + getOrigin(orderItem) +
                getDestination(orderItem)
    }

    private fun getOrigin(orderItem: OrderItem): String? {
        // A filterAttributes object takes precedence. Its itinerary names are chosen as long or
        // short by organization and then picked from the map by the device language. Without it,
        // the plain "origin_name" attribute is used.
        return if (orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                itinerary?.origin?.longName?.get(Locale.getDefault().language)
            } else {
                itinerary?.origin?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            if (orderItem.attributes != null && orderItem.attributes.size > 0) {
                getValueFromAttributes(orderItem, "origin_name")
            } else {
                null
            }
        }
    }

    private fun getValueFromAttributes(orderItem: OrderItem, key: String): String? {
        // Returns the first attribute whose key matches; later duplicates are ignored.
        orderItem.attributes?.forEach {
            if (it.key == key) {
                return it.value
            }
        }
        return null
    }

    private fun getDestination(orderItem: OrderItem): String? {
        return if (orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                itinerary?.destination?.longName?.get(Locale.getDefault().language)
            } else {
                itinerary?.destination?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            if (orderItem.attributes != null && orderItem.attributes.size > 0) {
                getValueFromAttributes(orderItem, "destination_name")
            } else {
                null
            }
        }
    }

    /**
     * Controls the footer button. It is read only in the footer's bind.
     */
    var buttonVisible: Boolean = false

    private data class ConsolidatedTicket(var quantity: Int, val name: String?, val OriginDest: String?)
    companion object {
        const val itemView = 0
        const val footerView = 1
    }

    /**
     * The footer is always the last position. With no orders, position 0 is the footer.
     */
    override fun getItemViewType(position: Int) = if(position == itemCount - 1) footerView else itemView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == itemView) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.order_history_item, parent, false)
            OrderHistoryViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.order_history_footer_item, parent, false)
            OrderHistoryFooterViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer. getItem is therefore never called for this last position.
        return super.getItemCount() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHistoryViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is OrderHistoryFooterViewHolder) {
            holder.bind()
        }
    }

    override fun submitList(list: MutableList<Order>?) {
        // Hands ListAdapter a fresh copy, because it ignores a resubmitted identical list instance
        // and would skip the diff. The copy also keeps later changes by the caller out of the
        // diff.
        super.submitList(list?.let { ArrayList(it) })
    }

    class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
            // Contents compare by uuid only, so an order that changes under the same uuid is not
            // rebound by a new submitted list.
            return oldItem.uuid == newItem.uuid
        }
    }
}
