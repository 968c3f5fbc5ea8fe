/*
 * Shows one row per payment, with the card type, the amount followed by the currency code, and the
 * card's last four digits when there are any. Each row is inflated from a single layout, and each
 * bind looks its views up by id. The list passed to the constructor is used as given.
 */
package co.tallato.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.Payment

class CardsPaidWithAdapter(val confHelper: ConfHelper, private var payments: List<Payment>) :
    RecyclerView.Adapter<CardsPaidWithAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.receipt_card_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return payments.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Underscores in cardType become spaces, so "CREDIT_CARD" displays as "CREDIT CARD".
        holder.itemView.findViewById<TextView>(R.id.cardTypeUsed).text = payments[position].cardType.replace("_", " ")
        // The amount goes through confHelper first, then a space and the configured currency code
        // are added.
        holder.itemView.findViewById<TextView>(R.id.cardTotal).text = String.format(
            "%s %s",
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(payments[position].amount),
            confHelper.getConfigurationPurchaseOptionsCurrencyCode()
        )
        // The stars and last-four views are made visible only for a non-empty cardLastFour;
        // otherwise they are hidden.
        if (payments[position].cardLastFour != null && payments[position].cardLastFour?.isNotEmpty() == true) {
            holder.itemView.findViewById<TextView>(R.id.stars).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.receiptLastFourOfCard).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.receiptLastFourOfCard).text =
                payments[position].cardLastFour
        } else {
            // Both branches set visibility and text because rows are recycled. Without this
            // branch, a reused row that once showed digits would keep showing them for a payment
            // that has none.
            holder.itemView.findViewById<TextView>(R.id.stars).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.receiptLastFourOfCard).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.receiptLastFourOfCard).text = ""
        }
    }

    /**
     * The holder caches no views, so every bind looks them up again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
