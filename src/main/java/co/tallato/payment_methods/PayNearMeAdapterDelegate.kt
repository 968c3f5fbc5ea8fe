/*
 * Displays PayNearMe entries of a payment-method list as RecyclerView rows and reports taps. Rows
 * are inflated from pay_near_me_item, and their foreground is tinted with the configured theme
 * background. A tap sends a one-element selection to the callback.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.post_body.PayNearMe

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PayNearMeAdapterDelegate(private val confHelper: ConfHelper,
                               private val callback: PaymentsAdapter.Callback): AdapterDelegate<List<PaymentMethod>>() {
    /**
     * This list is shared by all rows of this delegate. Each tap replaces its contents with the
     * tapped item.
     */
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is PayNearMe
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_near_me_item, parent, false)
        return PayNearMeViewHolder(view)
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val payNearMeViewHolder = holder as PayNearMeViewHolder
        payNearMeViewHolder.itemView.findViewById<LinearLayout>(R.id.linearLayoutForeground).setBackgroundColor(confHelper.dataThemeBackgroundColor)

        // Unlike the DotPay and Incomm delegates, the listener sits on the whole item view rather
        // than an inner layout. It is reset on each bind and captures this bind's items and
        // position.
        holder.itemView.setOnClickListener {
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }
    }

    class PayNearMeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
