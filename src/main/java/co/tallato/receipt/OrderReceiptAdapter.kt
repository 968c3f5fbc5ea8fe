/*
 * Renders orders as receipt cards. Each bind fills the date, payment rows, item rows, status
 * badge, subtotal, discount and total. While filling the views, it also builds a text summary that
 * becomes the card's contentDescription. Every row gets the same payment type from the
 * constructor. That type, together with the order type and payment status, decides which badge,
 * placeholder rows and amount sections appear. The summary StringBuilder is passed to each
 * PaymentDetailsItemView between the payment-details heading and the items heading.
 */
package co.tallato.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Utils
import co.tallato.shopping_cart.TotalDetails
import co.tallato.shopping_cart.TotalDetailsItemView
import java.util.Locale

class OrderReceiptAdapter(
    private val orderReceiptList: List<OrderData>,
    private val confHelper: ConfHelper,
    private val paymentType: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One layout serves every position, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.order_receipt_item_row, parent, false)
        return OrderReceiptViewHolder(v)
    }

    override fun getItemCount(): Int {
        return orderReceiptList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OrderReceiptViewHolder.
     */
    override fun onBindViewHolder(holer: RecyclerView.ViewHolder, position: Int) {
        (holer as OrderReceiptViewHolder).bind(orderReceiptList[position], confHelper, paymentType)
    }

    class OrderReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(orderData: OrderData, confHelper: ConfHelper, paymentType: String?) {
            // When no Calendar comes back, the date text view is not assigned in this bind.
            val c = ApiUtility.getCalendarFromS(orderData.dateTime)
            val date = c?.time

            if (date != null) {
                // Date, time and the local time zone are joined with single spaces.
                itemView.findViewById<TextView>(R.id.dateTimeTextView).text =
                    (confHelper.getDateDisplayFormat().format(date) + " "
                            + confHelper.getTimeDisplayFormat().format(date) + " " + Utils.getLocalTimeZone())
            }

            // The summary opens with "ordered on" for sale orders and "refund on" for any other
            // type.
            val details = StringBuilder()
            details.append(
                (if (orderData.type == AppConstants.ORDER_TYPE_SALE) itemView.context.getString(R.string.receipt_ordered_on_voonly) else itemView.context.getString(
                    R.string.receipt_refund_on_voonly
                )) + '\n'
            )
            // The summary reuses the date text already on screen instead of formatting the date
            // again.
            details.append(itemView.findViewById<TextView>(R.id.dateTimeTextView).text.toString())
            details.append("\n\n " + itemView.context.getString(R.string.receipt_payment_details_voonly) + " \n")
            // Rows are recycled, so the payment views are cleared first; otherwise payments from
            // earlier binds would pile up.
            itemView.findViewById<LinearLayout>(R.id.paymentListLayout).removeAllViews()
            for (payment in orderData.payments) {
                itemView.findViewById<LinearLayout>(R.id.paymentListLayout).addView(
                    PaymentDetailsItemView(
                        itemView.context,
                        payment,
                        confHelper,
                        details,
                        orderData.type,
                        paymentType
                    )
                )
            }
            // A sale with no payments and payment type VOUCHER_CODE gets a single row built with a
            // null payment, so the payment section still shows an entry.
            if (orderData.payments.isEmpty() && orderData.type == AppConstants.ORDER_TYPE_SALE && paymentType == "VOUCHER_CODE") {
                itemView.findViewById<LinearLayout>(R.id.paymentListLayout).addView(
                    PaymentDetailsItemView(
                        itemView.context,
                        null,
                        confHelper,
                        details,
                        orderData.type,
                        paymentType
                    )
                )
            }
            // INCOMM orders with no payments also get a null-payment row, whatever the order type.
            // Locale.ROOT makes the uppercase comparison string "INCOMM" on every device locale.
            // The two paymentType checks exclude each other, so at most one placeholder row is
            // added.
            if (orderData.payments.isEmpty() && paymentType == "incomm".uppercase(Locale.ROOT)) {
                itemView.findViewById<LinearLayout>(R.id.paymentListLayout).addView(
                    PaymentDetailsItemView(
                        itemView.context,
                        null,
                        confHelper,
                        details,
                        orderData.type,
                        paymentType
                    )
                )
            }
            details.append("\n\n " + itemView.context.getString(R.string.receipt_items_voonly) + " \n")
            // The item views are cleared for the same recycling reason as the payment views.
            itemView.findViewById<LinearLayout>(R.id.orderItemListLayout).removeAllViews()
            for (ticket in orderData.orderItemList) {
                // Each ticket becomes a row with its name, formatted price, a quantity such as
                // "2x", origin/destination and the theme's primary text color.
                itemView.findViewById<LinearLayout>(R.id.orderItemListLayout).addView(
                    TotalDetailsItemView(
                        itemView.context, TotalDetails.Builder()
                            .setTitle(ticket.name)
                            .setPrice(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(ticket.price))
                            .setQuantity(ticket.quantity.toString() + "x")
                            .setOriginDestination(ticket.OriginDest)
                            .setTextColor(confHelper.getCollectionThemePrimaryTextColor())
                            .build()
                    )
                )
                details.append("\n " + ticket.name)
                // Slashes become " to ", so "A/B" reads "A to B"; a null OriginDest leaves an
                // empty line.
                details.append("\n " + (ticket.OriginDest?.replace("/", " to ") ?: ""))
                // The quantity is appended directly after its label, with no separator added here.
                details.append("\n " + itemView.context.getString(R.string.quantity_voonly) + ("" + ticket.quantity))
                details.append(
                    "\n " + (if (orderData.type == AppConstants.ORDER_TYPE_SALE) itemView.context.getString(R.string.receipt_amount_voonly) else itemView.context.getString(
                        R.string.receipt_refunded_amount_voonly
                    ))
                )
                details.append("\n" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(ticket.price))
            }

            // The refund branch hides these views, so each bind makes them visible again before a
            // recycled row is reused for a sale.
            itemView.findViewById<TextView>(R.id.subtotalTextview).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.subtotalLabel).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.separatorTotal).visibility = View.VISIBLE
            // The INCOMM pending check comes first, so a PAYMENTS_PENDING INCOMM order shows the
            // unpaid badge whatever its order type. Only this branch adds the order status to the
            // summary, and it still shows the subtotal.
            if ((paymentType == "incomm".uppercase(Locale.ROOT)) && orderData.paymentStatus == "PAYMENTS_PENDING") {
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).text =
                    itemView.context.getText(R.string.purchase_history_unpaid_status)
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).background =
                    itemView.context.getDrawable(R.drawable.receipt_type_unpaid)
                itemView.findViewById<TextView>(R.id.subtotalTextview).text =
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.subTotal)
                details.append("\n " + itemView.context.getString(R.string.receipt_order_status_is_voonly))
                details.append(itemView.findViewById<TextView>(R.id.receiptTypeTextView).text.toString())
                details.append("\n " + itemView.context.getString(R.string.receipt_subtotal_amount_is_voonly))
                details.append("\n " + itemView.findViewById<TextView>(R.id.subtotalTextview).text)
            } else if (orderData.type == AppConstants.ORDER_TYPE_SALE) {
                // A sale gets the sale badge, and its subtotal is both shown and spoken.
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).text =
                    itemView.context.getText(R.string.receipt_type_sale)
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).background =
                    itemView.context.getDrawable(R.drawable.receipt_type_sale)
                itemView.findViewById<TextView>(R.id.subtotalTextview).text =
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.subTotal)
                details.append("\n " + itemView.context.getString(R.string.receipt_subtotal_amount_is_voonly))
                details.append("\n " + itemView.findViewById<TextView>(R.id.subtotalTextview).text)

            } else {
                // Any other order type is treated as a refund: the subtotal, its label and the
                // separator are hidden, and no subtotal enters the summary.
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).text =
                    itemView.context.getText(R.string.receipt_type_refund)
                itemView.findViewById<TextView>(R.id.receiptTypeTextView).background =
                    itemView.context.getDrawable(R.drawable.receipt_type_refund_bg)
                itemView.findViewById<TextView>(R.id.subtotalTextview).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.subtotalLabel).visibility = View.GONE
                itemView.findViewById<View>(R.id.separatorTotal).visibility = View.GONE
            }

            // The discount row appears only for a positive discount. The amount is negated before
            // formatting, so a discount of 150 is formatted from -150. A zero or negative discount
            // hides the row.
            if (orderData.discount > 0) {
                itemView.findViewById<TextView>(R.id.discount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.discountLabel).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.discount).text =
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(-orderData.discount)
                details.append("\n " + itemView.context.getString(R.string.receipt_discount_voonly))
                details.append("\n " + itemView.findViewById<TextView>(R.id.discount).text + '\n')
            } else {
                itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.discountLabel).visibility = View.GONE
            }
            // The total is set on every bind and always comes last in the summary.
            itemView.findViewById<TextView>(R.id.totalTextView).text =
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.total)
            details.append("\n " + itemView.context.getString(R.string.purchase_history_total_is_voonly))
                .append(" " + itemView.findViewById<TextView>(R.id.totalTextView).text)
            // The finished summary becomes the whole card's contentDescription, which
            // accessibility services read for the row.
            itemView.contentDescription = details.toString()
        }
    }
}
