/*
 * Shows a list of fare media in a RecyclerView, either as a one-line name with printed number or
 * as a detailed card with stored value, passes, transfer count and rider type, and hands a tapped
 * item to itemClickListener. Every row uses the one layout chosen by itemType, and
 * onBindViewHolder binds the matching holder to virtualCardList at that position. In the detailed
 * layout, when transfer restriction views are on, a card with no transfers left is greyed and a
 * tap on it shows a toast instead of calling the listener.
 */
package co.tallato.transfer_virtual_card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import java.util.Locale

class FareMediumSelectionAdapter(
  val virtualCardList: List<FareMedium>,
  private val confHelper: ConfHelper,
  private val itemType: Int = ITEM_TYPE_MINIMAL,
  private val showRiderTypes: Boolean = false,
  showRemainingTransfers: Boolean = true,
  private val showPasses: Boolean = true,
  val itemClickListener: (FareMedium) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    const val ITEM_TYPE_MINIMAL = 1
    const val ITEM_TYPE_DETAILED = 2
  }

  /**
   * Transfer-count views and the zero-transfer tap block need both the configuration switch and
   * the caller's showRemainingTransfers, and the result is fixed once the adapter is built.
   */
  val showTransferRestrictionViews = confHelper.isTransferRestrictionEnabled && showRemainingTransfers

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ITEM_TYPE_MINIMAL -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fare_medium_selection_item_row_minimal, parent, false)
        MinimalViewHolder(view)
      }
      ITEM_TYPE_DETAILED -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fare_medium_selection_item_row_detailed, parent, false)
        DetailedViewHolder(view)
      }
      else -> {
        // Any itemType other than the two constants falls back to the detailed layout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fare_medium_selection_item_row_detailed, parent, false)
        DetailedViewHolder(view)
      }
    }
  }

  override fun getItemCount(): Int = virtualCardList.size

  /**
   * Every position returns the same itemType, so one adapter never mixes the two layouts.
   */
  override fun getItemViewType(position: Int): Int {
    return itemType
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is MinimalViewHolder -> {
        viewHolder.bind(virtualCardList[position])
      }
      is DetailedViewHolder -> {
        viewHolder.bind(virtualCardList[position])
      }
    }
  }

  inner class MinimalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
      itemView.setOnClickListener {
        // adapterPosition is read when the tap happens, not at bind time, so a recycled row
        // reports the item it currently shows.
        itemClickListener(virtualCardList[adapterPosition])
      }
    }

    fun bind(fareMedium: FareMedium) {
      itemView.findViewById<TextView>(R.id.fareMediumName)
          .text = "${fareMedium.nickname} (${fareMedium.printedCardNumber})"
    }
  }

  inner class DetailedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
      itemView.setOnClickListener {
        val selectedFareMedium = virtualCardList[adapterPosition]
        // Only a count of exactly 0 blocks the tap; -1 (unlimited) or any positive count reaches
        // itemClickListener.
        if (showTransferRestrictionViews && selectedFareMedium.remainingTransferCount == 0) {
          val context = it.context
          context?.let {
            val sb = StringBuffer()
              sb.append(context.getString(R.string.transfer_virtual_card_transfer_restricted_message_1))
            // -1 means no reset period is known
            if (selectedFareMedium.nextResetInDays != -1) {
              // For example, nextResetInDays 3 picks the plural form for 3 and fills it with 3,
              // and that text is appended after the first message part.
              sb.append(context.getString(R.string.transfer_virtual_card_transfer_restricted_message_2,
                                                       context.resources.getQuantityString(R.plurals.transfer_virtual_card_note_transfer_period,
                                                                                           selectedFareMedium.nextResetInDays,
                                                                                           selectedFareMedium.nextResetInDays)))
            }
            Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT)
              .show()
          }
        } else {
          itemClickListener(selectedFareMedium)
        }
      }
    }

    /**
     * Captured once from the inflated layout so bind can restore it on a recycled row that was
     * greyed for an earlier zero-transfer card.
     */
    private val defaultCardBackground =
        itemView.findViewById<CardView>(R.id.virtualCardViewDetailed).cardBackgroundColor

    fun bind(virtualCard: FareMedium) {
      itemView.findViewById<TextView>(R.id.fareMediumName)
          .text = virtualCard.nickname
      itemView.findViewById<TextView>(R.id.fareMediumID)
          .text = "#${virtualCard.printedCardNumber}"
      itemView.findViewById<TextView>(R.id.storedValue).text =
          confHelper.getConfigurationPurchaseOptionsCurrencySymbol(virtualCard.storedValue)

      // Null and empty fares both show the no-passes message, in fare wording when useWordingFare
      // is set.
      if (virtualCard.fares.isNullOrEmpty()) {
        itemView.findViewById<TextView>(R.id.passesListText).text =
          itemView.context.getString(if (confHelper.useWordingFare) R.string.msg_no_passes_available_fare else R.string.msg_no_passes_available)
      } else {
        // Pass names are joined with single spaces, so fares named "A" and "B" give "A B".
        itemView.findViewById<TextView>(R.id.passesListText).text = virtualCard.fares?.joinToString(
            " ") { fare ->
          fare.name.toString()
        }
      }
      itemView.findViewById<TextView>(R.id.passesLabel).visibility =
        if (showPasses) View.VISIBLE else View.GONE
      itemView.findViewById<TextView>(R.id.passesListText).visibility =
        if (showPasses) View.VISIBLE else View.GONE
      // The label wording only changes while passes are shown; when hidden it keeps the layout's
      // text.
      if (showPasses && confHelper.useWordingFare) {
        itemView.findViewById<TextView>(R.id.passesLabel)
          .text = itemView.context.getString(R.string.passes_fare)
      }

      if (showTransferRestrictionViews) {
        // -1 means unlimited transfers
        if (virtualCard.remainingTransferCount == -1) {
          itemView.findViewById<TextView>(R.id.transferCountMessage).text =
            itemView.context.getString(R.string.transfer_virtual_card_unlimited)
        } else {
          val sb = StringBuilder()

          // With a reset period of 0 or more days the message combines the remaining count and the
          // pluralised period; otherwise only the bare number is shown, so a count of 2 shows "2".
          if (virtualCard.nextResetInDays >= 0) {
            sb.append(itemView.context.getString(R.string.transfer_virtual_card_reset_message, virtualCard.remainingTransferCount, itemView.context.resources.getQuantityString(R.plurals.transfer_virtual_card_note_transfer_period, virtualCard.nextResetInDays, virtualCard.nextResetInDays)))
          } else {
            sb.append(virtualCard.remainingTransferCount)
          }
          itemView.findViewById<TextView>(R.id.transferCountMessage).text = sb.toString()
        }
        // Both branches set the background, so a reused view never keeps the grey of an earlier
        // zero-transfer card.
        if (virtualCard.remainingTransferCount == 0) {
          itemView.findViewById<CardView>(R.id.virtualCardViewDetailed)
              .setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray_theme_disabled))
        } else {
          itemView.findViewById<CardView>(R.id.virtualCardViewDetailed)
              .setCardBackgroundColor(defaultCardBackground)
        }
      } else {
        // The flag is fixed for the whole adapter, so no row here was ever greyed and the
        // background needs no reset.
        itemView.findViewById<Group>(R.id.transferCountGroup).hide()
      }

      // The rider type line appears only when enabled and the category name is neither null nor
      // blank; both branches set visibility so recycled rows stay consistent.
      if (showRiderTypes && virtualCard.fareCategory?.fareCategoryName.isNullOrBlank().not()) {
        itemView.findViewById<TextView>(R.id.riderTypes).show()
        itemView.findViewById<TextView>(R.id.riderTypes).text =
            String.format(Locale.getDefault(), itemView.context.getString(R.string.attach_passes_rider_type), virtualCard.fareCategory?.fareCategoryName)
      } else {
        itemView.findViewById<TextView>(R.id.riderTypes).hide()
      }
    }
  }
}
