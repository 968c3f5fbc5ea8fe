/*
 * Renders DotPay entries of a payment-method list as RecyclerView rows and reports taps. The
 * adapter asks isForViewType to claim DotPay items and builds holders from dot_pay_item. Binding
 * tints each row's foreground with the configured theme color and wires a click that sends a
 * one-element selection to the callback.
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
import co.tallato.sdk.model.payment_methods.DotPay

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DotPayAdapterDelegate(private val confHelper: ConfHelper, private val callback: PaymentsAdapter.Callback): AdapterDelegate<List<PaymentMethod>>() {
    /**
     * This list is shared by every row the delegate binds. Each tap replaces its contents with
     * the tapped method, and the whole list goes to the callback.
     */
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is DotPay
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dot_pay_item, parent, false)
        return DotPayViewHolder(view)
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val dotPayViewHolder = holder as DotPayViewHolder

        dotPayViewHolder.itemView.findViewById<LinearLayout>(R.id.linearLayoutForeground).setBackgroundColor(confHelper.dataThemeBackgroundColor)

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item. It captures the items list and the position of this bind.
        dotPayViewHolder.itemView.findViewById<LinearLayout>(R.id.linearLayoutForeground).setOnClickListener {
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }
    }

    class DotPayViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
