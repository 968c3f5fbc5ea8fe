/*
 * Shows a list of card transactions. ListAdapter diffs submitted lists by transaction id, and each
 * row is filled by an inner view holder. The holder shows the time, description, type and
 * location, an amount coloured and signed by its sign, and the balance after the transaction. An
 * injected ConfHelper supplies the row background colour, the date and time formats and the
 * currency text for amounts.
 */
package co.tallato.card_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility

import kotlinx.android.synthetic.main.card_history_item.view.*

import javax.inject.Inject

/**
 * The ConfHelper comes through the injected constructor and is read by every row bind.
 */
class CardHistoryAdapter @Inject constructor(private val confHelper: ConfHelper) :
    ListAdapter<Transaction, CardHistoryAdapter.CardHistoryViewHolder>(
        TransactionDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.card_history_item, parent, false
            )
        return CardHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is an inner class so that bind can reach the adapter's confHelper.
     */
    inner class CardHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            transaction: Transaction
        ) = with(itemView) {

            linearLayoutCardHistory?.setBackgroundColor(
                confHelper.dataThemeBackgroundColor
            )

            // The time string is parsed to a Calendar, and its Date is written as "date, time"
            // using ConfHelper's two display formats.
            ApiUtility.getCalendarFromS(transaction.time)?.time?.apply {
                textViewTime?.text = String.format(
                    "%1\$s, %2\$s",
                    confHelper.dateDisplayFormat.format(this),
                    confHelper.timeDisplayFormat.format(this)
                )
            }

            // The description fills the placeholder of a string resource; a null description
            // becomes an empty string.
            textViewDescription?.text = String.format(
                itemView.context.getString(
                    R.string.card_history_transaction_description
                ),
                transaction.description ?: ""
            )

            textViewTransactionType?.text = transaction.transactionType

            // Only a non-null empty location hides the view; a null location still shows it, with
            // the placeholder filled by an empty string.
            if (transaction.location?.isEmpty() == true) {
                textViewLocation?.visibility = View.GONE
            } else {
                textViewLocation?.visibility = View.VISIBLE
                textViewLocation?.text = String.format(
                    textViewLocation!!.resources.getString(R.string.card_history_location_card_history),
                    transaction.location ?: ""
                )
            }

            when {
                // The amount compares as a whole number, so a non-null value falls in exactly one
                // branch. Zero uses the primary text colour. 250 turns the success colour and gets
                // an added "+" before ConfHelper's currency text. -250 turns the error colour and
                // relies on the formatted value for its sign.
                transaction.amount == null -> textViewAmount.text = null
                transaction.amount!! == 0 -> {
                    textViewAmount?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.orgDataPrimaryTextColor
                        )
                    )
                    textViewAmount?.text =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                            transaction.amount!!
                        )
                }
                transaction.amount!! >= 1 -> {
                    textViewAmount?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.orgSuccessColor
                        )
                    )
                    textViewAmount?.text = String.format("+%1\$s",
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                            transaction.amount!!
                        )
                    )
                }
                transaction.amount!! <= -1 -> {
                    textViewAmount?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.orgErrorColor
                        )
                    )
                    textViewAmount?.text =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                            transaction.amount!!
                        )
                }
            }

            when {
                // A null balance clears the text; any other balance is passed through the same
                // currency formatting as the amount.
                transaction.balance == null -> textViewBalance?.text = null
                else -> {
                    textViewBalance?.text =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                            transaction.balance!!
                        )
                }
            }
        }
    }

    /**
     * The callback lets ListAdapter work out which rows to insert, remove, move or rebind when a
     * new list is submitted.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(
            oldItem: Transaction,
            newItem: Transaction
        ): Boolean {
            return (oldItem.transactionId == newItem.transactionId)
        }

        override fun areContentsTheSame(
            oldItem: Transaction,
            newItem: Transaction
        ): Boolean {
            // Contents are judged by the id alone, so an item whose id matches its old entry
            // counts as unchanged and its row is not rebound.
            return (oldItem.transactionId == newItem.transactionId)
        }
    }
}
