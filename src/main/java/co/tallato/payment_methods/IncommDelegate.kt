/*
 * Shows Incomm cash-at-store entries as RecyclerView rows and reports taps. For each bound row it
 * fills the visible title and its spoken description from string templates. Both take the
 * configured minimum and maximum amounts, formatted with the currency symbol. It then wires the
 * row's container so a tap passes a one-element selection to the callback.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Incomm

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class IncommDelegate(private val confHelper: ConfHelper,
                     val callback: PaymentsAdapter.Callback): AdapterDelegate<List<PaymentMethod>>() {

    /**
     * This list is shared by every row the delegate binds. Each tap replaces its contents
     * with the tapped row.
     */
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.incomm_item, parent, false)
        return IncommViewHolder(view)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is Incomm
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val incommViewHolder = holder as IncommViewHolder

        var title = incommViewHolder.itemView.context.getString(R.string.payment_pay_cash_at_store)
        // The template is filled in order: the formatted incommMinValue goes to the first
        // placeholder and incommMaxValue to the second. The accessibility template below follows
        // the same order.
        title = String.format(title,
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(confHelper.incommMinValue, true),
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(confHelper.incommMaxValue, true))

        var accessibilityTitle = incommViewHolder.itemView.context.getString(R.string.payment_pay_cash_at_store_announcement)
        accessibilityTitle = String.format(accessibilityTitle,
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(confHelper.incommMinValue, true),
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(confHelper.incommMaxValue, true))

        // The announcement text goes into contentDescription, so screen readers can speak it in
        // place of the visible title.
        incommViewHolder.itemView.findViewById<TextView>(R.id.textViewIncommTitle).contentDescription = accessibilityTitle
        incommViewHolder.itemView.findViewById<TextView>(R.id.textViewIncommTitle).text = title

        // The click target is the ConstraintLayout container. Its listener is replaced on every
        // bind and captures this bind's items and position.
        holder.itemView.findViewById<ConstraintLayout>(R.id.constraintLayoutIncommItem).setOnClickListener {
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its delegate instance.
     */
    inner class IncommViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
