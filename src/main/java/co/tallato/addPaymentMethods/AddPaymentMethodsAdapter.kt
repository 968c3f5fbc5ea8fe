/*
 * Shows payment-method keys as RecyclerView rows: ListAdapter diffs each submitted string list,
 * and each holder maps its key to a title, an icon and a content description. Tapping a row hands
 * its key to the constructor callback. Keys other than "paypal" and "card" get the card icon and
 * no text.
 */
package co.tallato.addPaymentMethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import java.util.Locale

class AddPaymentMethodsAdapter(val onClickListener: (paymentMethod: String) -> Unit) : ListAdapter<String, AddPaymentMethodsAdapter.AddPaymentMethodsViewHolder>(AddPaymentMethodsAdapter.PaymentMethodsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPaymentMethodsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_payment_method_item, parent, false)
        return AddPaymentMethodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddPaymentMethodsViewHolder, position: Int) {
        val paymentMethod = getItem(position)
        holder.bind(paymentMethod)
    }

    inner class AddPaymentMethodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(paymentMethod: String) {
            itemView.apply {
                val title = getTitle(paymentMethod).first
                // A null title hides the TextView with GONE so the row collapses around the image;
                // setting VISIBLE undoes that when a holder that showed PayPal is reused for a
                // card.
                if (title != null) {
                        findViewById<TextView>(R.id.textViewTitle).text = title
                        findViewById<TextView>(R.id.textViewTitle).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.textViewTitle).visibility = View.GONE
                }
                val image = getImageForPaymentMethod(paymentMethod)
                findViewById<ImageView>(R.id.imageView).setImageResource(image)
                // Putting the description on the whole row lets a screen reader announce it as one
                // item.
                contentDescription = getTitle(paymentMethod).second
            }
            // The listener is replaced on each bind, so a recycled row reports the key it now
            // shows.
            itemView.setOnClickListener { onClickListener(paymentMethod) }
        }

        /**
         * Returns the visible header first and the spoken description second; for example,
         * "paypal" gives no header plus its voice-over text, so its row shows only the logo.
         */
        private fun getTitle(paymentMethod: String): Pair<String?, String> {
            return when(paymentMethod){
                "paypal"                                        -> {
                    val contentDescription = itemView.context.getString(R.string.payment_add_paypal_voonly)
                    Pair(null, contentDescription)
                }
                "card"                                          -> {
                    val header = itemView.context.getString(R.string.payment_credit_card)
                    val contentDescription = itemView.context.getString(R.string.payment_add_credit_card_voonly)
                    Pair(header, contentDescription)
                }
                else                                            -> {
                    Pair(null, "")
                }
            }
        }

        @DrawableRes
        private fun getImageForPaymentMethod(paymentMethod: String): Int {
            // The lowercased literals are compared with the key as given, so a key such as
            // "PayPal" falls through to the card icon.
            return when(paymentMethod){
                "paypal".toLowerCase(Locale.getDefault())       -> R.drawable.ic_paypal
                "card".toLowerCase(Locale.getDefault())         -> R.drawable.cards
                else                                            -> R.drawable.cards
            }
        }
    }

    /**
     * Both checks compare the strings themselves, because a key is both the identity and the whole
     * content of a row.
     */
    class PaymentMethodsDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(firstPaymentMethod: String, secondPaymentMethod: String): Boolean {
            return firstPaymentMethod == secondPaymentMethod
        }

        override fun areContentsTheSame(firstPaymentMethod: String, secondPaymentMethod: String): Boolean {
            return firstPaymentMethod == secondPaymentMethod
        }
    }
}
