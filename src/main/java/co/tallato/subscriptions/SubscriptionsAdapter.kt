/*
 * Renders subscriptions as RecyclerView rows. Each row shows the pass name, then either a price or
 * an error status, then an info text built from error messages or from renewal and notification
 * triggers, plus a cancel button that passes the row's subscription to the supplied listener. One
 * row layout is inflated per holder, and rows are bound by position from subscriptionList, which
 * the adapter only reads. After binding, the holder builds the row's content description from the
 * texts and visibility it just set, so that step must stay after the display logic.
 */
package co.tallato.subscriptions

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.subscriptions.Subscriptions
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show

import kotlinx.android.synthetic.main.subscriptions_row_item.view.*

class SubscriptionsAdapter(
        private val confHelper: ConfHelper,
        val subscriptionList: List<Subscriptions>,
        private val cancelButtonText: String,
        private val unSubscribeListener: (Subscriptions) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return subscriptionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.subscriptions_row_item, parent, false)
        return SubscriptionViewHolder(view)
    }

    // Only SubscriptionViewHolder is ever created here, so the type check always matches; any
    // other holder type would be left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is SubscriptionViewHolder -> {
                val subscriptions = subscriptionList[position]
                holder.bind(subscriptions)
            }
        }
    }

    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(subscriptions: Subscriptions) {
            itemView.nameTextView.text = subscriptions.passName
            // Hiding the info view first resets a recycled row; later steps show it again only
            // when they produce text for it.
            itemView.subscriptionStatusInfo.hide()
            itemView.negativeActionButton.text = cancelButtonText
            val subscriptionInfoBuilder = StringBuilder()
            // The status match ignores case, so "suspended" takes the error branch too.
            // TextUtils.isEmpty also covers a null status, which falls through to the price
            // branch.
            if (!TextUtils.isEmpty(subscriptions.status) && (subscriptions.status.equals("SUBSCRIPTION_FAILED", ignoreCase = true)
                            || subscriptions.status.equals("SUSPENDED", ignoreCase = true))) {
                itemView.priceTextView.hide()
                itemView.subscriptionErrorStatus.show()
                if (subscriptions.status.equals("SUBSCRIPTION_FAILED", ignoreCase = true)) {
                    itemView.subscriptionErrorStatus.text = itemView.context.getString(R.string.subscriptions_invalid_status)
                } else {
                    itemView.subscriptionErrorStatus.text = itemView.context.getString(R.string.pass_auto_renewals_suspended_status)
                }
                // Each non-empty message gets a blank line before it, and trim drops the leading
                // one, so messages "A" and "B" display as "A\n\nB". The info view is shown
                // whenever the list is non-empty, even if every message was empty.
                if (subscriptions.errors != null && !subscriptions.errors!!.isEmpty()) {
                    subscriptions.errors?.forEach {
                        if (!TextUtils.isEmpty(it.message)) {
                            subscriptionInfoBuilder.append("\n\n")
                            subscriptionInfoBuilder.append(it.message)
                        }
                    }
                    itemView.subscriptionStatusInfo.show()
                    itemView.subscriptionStatusInfo.text = subscriptionInfoBuilder.trim().toString()
                }
            } else {
                itemView.priceTextView.show()
                // The price is formatted through ConfHelper's currency-symbol lookup rather than
                // displayed raw.
                itemView.priceTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(subscriptions.price).toString()
                itemView.subscriptionErrorStatus.hide()

                subscriptions.executionTrigger?.let {
                    // These conditions run their let blocks only to append text, which is why the
                    // body is empty. The time form runs when the unit is non-null and the value
                    // converts to Int, and it yields a non-null builder, so the || stops there.
                    // The uses form is tried only otherwise, so each trigger adds at most one
                    // phrase. For example, value 3 with unit "day" appends "<renews-when text> 3
                    // day(s) <remain text>".
                    if ((it.timeRemainingUnit != null &&
                                    it.timeRemainingValue?.toInt()?.let { totalCount ->
                                        subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscriptions_renews_when))
                                        subscriptionInfoBuilder.append(" ")
                                        subscriptionInfoBuilder.append(totalCount)
                                        subscriptionInfoBuilder.append(" ")
                                        subscriptionInfoBuilder.append(it.timeRemainingUnit)
                                        subscriptionInfoBuilder.append("(s) ")
                                        subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_remain))
                                    } != null)
                            || it.usesRemaining?.toInt()?.let { totalCount ->
                                subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscriptions_renews_when))
                                subscriptionInfoBuilder.append(" ")
                                subscriptionInfoBuilder.append(totalCount)
                                subscriptionInfoBuilder.append(" ")
                                subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_uses_remain))
                            } != null) {
                        // Show nothing here
                    }
                }
                // The notification trigger follows the same scheme and adds at most one phrase. It
                // is put on a new line only if renewal text was already appended.
                subscriptions.notificationTrigger?.let {
                    if ((it.timeRemainingUnit != null &&
                                    it.timeRemainingValue?.toInt()?.let { totalCount ->
                                        if (!TextUtils.isEmpty(subscriptionInfoBuilder))
                                            subscriptionInfoBuilder.append("\n")
                                        subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_notification))
                                        subscriptionInfoBuilder.append(" ")
                                        subscriptionInfoBuilder.append(totalCount)
                                        subscriptionInfoBuilder.append(" ")
                                        subscriptionInfoBuilder.append(it.timeRemainingUnit)
                                        subscriptionInfoBuilder.append("(s) ")
                                        subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_remain))
                                    } != null)
                            || it.usesRemaining?.toInt()?.let { totalCount ->
                                if (!TextUtils.isEmpty(subscriptionInfoBuilder))
                                    subscriptionInfoBuilder.append("\n")
                                subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_notification))
                                subscriptionInfoBuilder.append(" ")
                                subscriptionInfoBuilder.append(totalCount)
                                subscriptionInfoBuilder.append(" ")
                                subscriptionInfoBuilder.append(itemView.context.getString(R.string.subscription_uses_remain))
                            } != null) {
                        // Show nothing here
                    }

                }

                // On this branch, the info view is shown only when at least one trigger produced
                // text.
                if (!TextUtils.isEmpty(subscriptionInfoBuilder)) {
                    itemView.subscriptionStatusInfo.show()
                    itemView.subscriptionStatusInfo.text = subscriptionInfoBuilder.toString()
                }


            }
            // The listener is reassigned on every bind, so a recycled row always cancels the
            // subscription it currently shows.
            itemView.negativeActionButton.setOnClickListener {
                unSubscribeListener(subscriptions)
            }
            // The content description joins the name, then the error status or the price
            // (whichever bind left visible), then the info text, separated by newlines.
            val subscriptionName = StringBuilder()
                    .append((itemView.nameTextView.text as String).toString())
                    .append("\n ")

            if (itemView.subscriptionErrorStatus.visibility == View.VISIBLE) {
                subscriptionName.append(itemView.subscriptionErrorStatus.text.toString())
                        .append("\n ")
            } else {
                subscriptionName.append(itemView.priceTextView.text.toString())
                        .append("\n")
            }
            // The info text is added whether or not the info view is visible.
            subscriptionName.append(itemView.subscriptionStatusInfo.text.toString())

            itemView.subscriptionLayout.contentDescription = subscriptionName.toString()

            // This call comes last, so the helper receives the layout after its final content
            // description is set.
            UseTicketsAccessibility.announceAccessibilityWithoutDoubleTapHint(itemView.subscriptionLayout)
        }
    }
}
