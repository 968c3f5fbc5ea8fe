/*
 * Shows the Wallet entries of a shared payment-method list as RecyclerView rows. isForViewType
 * claims the Wallet positions, onCreateViewHolder inflates the wallet row, and onBindViewHolder
 * fills it with text, theme colours from ConfHelper and click handlers. A row click reports the
 * chosen wallet through the callback inside a reused one-item list. A tap on the load-money label
 * reports the wallet itself.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Wallet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WalletAdapterDelegate(
    private val confHelper: ConfHelper,
    private val callback: PaymentsAdapter.Callback
) : AdapterDelegate<MutableList<PaymentMethod>>() {
    /**
     * One list is shared by every row; each row click replaces its contents with the chosen wallet
     * and the callback always receives the same instance.
     */
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun isForViewType(items: MutableList<PaymentMethod>, position: Int): Boolean {
        // The casts to Wallet in onBindViewHolder rely on this check sending only Wallet positions
        // here.
        return items[position] is Wallet
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallet_item, parent, false)
        return WalletViewHolder(view)
    }

    override fun onBindViewHolder(
        items: MutableList<PaymentMethod>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as WalletViewHolder

        val nickName = (items[position] as Wallet).nickName
        // The amount goes through the currency-symbol helper first, and the result is then put
        // into the payments_available string template.
        val availableAmount = String.format(
            holder.itemView.context.getString(R.string.payments_available),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                (items[position] as Wallet).availableAmount
            )
        )
        // A null or empty nickname takes the else branch, which moves the balance into the
        // nickname view and hides the balance view with GONE so it takes no space. Both branches
        // set visibility explicitly because a recycled holder keeps the state of its previous row.
        when {
            nickName?.isNotEmpty() == true -> {
                viewHolder.itemView.findViewById<TextView>(R.id.textViewNickName).text = nickName
                viewHolder.itemView.findViewById<TextView>(R.id.textViewBalance).text =
                    availableAmount
                viewHolder.itemView.findViewById<TextView>(R.id.textViewBalance).visibility =
                    View.VISIBLE
            }
            else -> {
                viewHolder.itemView.findViewById<TextView>(R.id.textViewNickName).text =
                    availableAmount
                viewHolder.itemView.findViewById<TextView>(R.id.textViewBalance).visibility =
                    View.GONE
            }
        }

        viewHolder.itemView.findViewById<LinearLayout>(R.id.linearLayout)
            .setBackgroundColor(confHelper.dataThemeBackgroundColor)

        // A new listener is set on every bind and captures items and position from this call, so a
        // click reads whatever sits at that index when it fires.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.linearLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    selectedPaymentMethods.clear()
                    selectedPaymentMethods.add(items[position])
                    callback.onSelectPaymentMethods(selectedPaymentMethods)
                }
            })

        val drawable = ContextCompat.getDrawable(
            viewHolder.itemView.context,
            R.drawable.ic_keyboard_arrow_right_white_24dp
        )
        // If the arrow cannot be loaded, the label keeps its text and click handler but shows no
        // end icon.
        if (drawable != null) {
            DrawableCompat.setTint(drawable, confHelper.collectionThemeAccentColor)
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.textViewLoadMoney)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }

        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.textViewLoadMoney)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    callback.onClickLoadMoney(items[position] as Wallet)
                }
            })
    }

    /**
     * It keeps no view references, so each bind looks up its views with findViewById.
     */
    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
