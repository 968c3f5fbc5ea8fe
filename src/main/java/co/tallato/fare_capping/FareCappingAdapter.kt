/*
 * Displays fare-capping progress in a RecyclerView, using one of three row layouts per item
 * depending on how far its count has reached. The constructor converts every FareCapping into
 * FareCappingBindingData once. That step builds styled label and status text from the context's
 * colors and strings, and formats the cycle dates through ConfHelper. getItemViewType picks the
 * state from the counts, and onCreateViewHolder inflates the matching data-binding layout. Each
 * view holder pushes the binding data into its layout, and two of them then set wording that
 * depends on ConfHelper.useWordingFare.
 */
package co.tallato.fare_capping

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.data.util.Utils
import co.tallato.databinding.ItemFareCapInProgressBinding
import co.tallato.databinding.ItemFareCapStateCompleteBinding
import co.tallato.databinding.ItemFareCapStateNoProgressBinding
import co.tallato.domain.model.fare_capping.FareCapping
import co.tallato.domain.model.fare_capping.FareCappingBindingData
import co.tallato.helpers.ConfHelper

class FareCappingAdapter(
    val context: Context?,
    val confHelper: ConfHelper,
    fareCappingList: List<FareCapping> = mutableListOf()
) : RecyclerView.Adapter<FareCappingAdapter.BaseFareCapViewHolder>() {

    /**
     * Built once from the constructor list; nothing shown replaces it, so the rows do not change
     * after construction.
     */
    private var fareCappingBindingDataList = fareCappingList.map { it.toBindingData() }.toMutableList()
    companion object {
        const val EMPTY_PROGRESS_STATE = 0
        const val IN_PROGRESS_STATE = 1
        const val COMPLETED_STATE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFareCapViewHolder {
        return when(viewType) {
            EMPTY_PROGRESS_STATE -> {
                val binding = ItemFareCapStateNoProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyProgressViewHolder(binding)
            }
            IN_PROGRESS_STATE -> {
                val binding = ItemFareCapInProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InProgressViewHolder(binding, confHelper)
            }else -> {
                // Reached for COMPLETED_STATE and for any other view type value.
                val binding = ItemFareCapStateCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CompleteProgressViewHolder(binding, confHelper)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseFareCapViewHolder, position: Int) {
        val bindingData = fareCappingBindingDataList[position]
        holder.bind(bindingData)
    }

    override fun getItemCount() = fareCappingBindingDataList.count()

    /**
     * The zero check comes first, so a row with current 0 is empty even when its target is also 0.
     * Example with target 5: current 0 gives EMPTY_PROGRESS_STATE, 3 gives IN_PROGRESS_STATE, and
     * 5 or 7 gives COMPLETED_STATE.
     */
    override fun getItemViewType(position: Int): Int {
        val bindingData = fareCappingBindingDataList[position]
        return when {
            bindingData.currentQuantity == 0 -> EMPTY_PROGRESS_STATE
            bindingData.currentQuantity >= bindingData.targetQuantity -> COMPLETED_STATE
            else -> IN_PROGRESS_STATE
        }
    }

    private fun FareCapping.toBindingData() : FareCappingBindingData {
        val labelSpannable =  SpannableStringBuilder()
        // With a null context no text or spans are added, so the label and status stay empty while
        // the counts, dates and benefits are still filled.
        context?.let{
            // The organization line appears only when child organizations exist and the item has a
            // name. Example with name "North" and type "Weekly": accent and bold cover 0..5, the
            // newline sits at 5, and the primary color covers 6..12.
            if(!confHelper.getChildOrganizations().isNullOrEmpty() && organizationName.isNotEmpty()) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Both starts read the same length, 0 here, so the bold and accent spans cover the
                // same range.
                val boldLength = labelSpannable.length
                val accentSpan = ForegroundColorSpan(it.getColor(R.color.orgAccentBackgroundColor))
                val accentLength = labelSpannable.length
                labelSpannable.append(organizationName)
                labelSpannable.setSpan(
                    accentSpan,
                    accentLength,
                    labelSpannable.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
                labelSpannable.setSpan(
                    boldSpan,
                    boldLength,
                    labelSpannable.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Appended after the spans are set; SPAN_INCLUSIVE_EXCLUSIVE leaves text added at
                // a span's end outside it, so the newline is neither bold nor accented.
                labelSpannable.append("\n")
            }
            val primarySpan = ForegroundColorSpan(it.getColor(R.color.orgCollectionPrimaryTextColor))
            val primaryLength = labelSpannable.length
            labelSpannable.append(type)
            labelSpannable.setSpan(
                primarySpan,
                primaryLength,
                labelSpannable.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        val targetQuantity = targetQuantity
        val currentQuantity = currentQuantity
        val description = description

        // Status reads current, the fare_capping_of text, target, then the used wording, each
        // followed by a space except the last. Example with current 3 and target 5: "3 " gets
        // accent and bold over 0..2, the of text gets the primary color, "5 " gets accent and
        // bold, and the closing words get the primary color.
        val status =  SpannableStringBuilder()
        context?.let{
            val boldSpan = StyleSpan(Typeface.BOLD)

            val boldLength = status.length
            val currentColorSpan = ForegroundColorSpan(it.getColor(R.color.orgAccentBackgroundColor))
            val currentColorLength = status.length
            status.append("${currentQuantity} ")
            status.setSpan(currentColorSpan, currentColorLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)
            status.setSpan(boldSpan, boldLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)

            val ofColorSpan = ForegroundColorSpan(it.getColor(R.color.orgCollectionPrimaryTextColor))
            val ofColorLength = status.length
            status.append("${it.getString(R.string.fare_capping_of)} ")
            status.setSpan(ofColorSpan, ofColorLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)

            val targetBoldSpan = StyleSpan(Typeface.BOLD)

            val targetBoldLength = status.length
            val targetColorSpan = ForegroundColorSpan(it.getColor(R.color.orgAccentBackgroundColor))
            val targetColorLength = status.length
            status.append("${targetQuantity} ")
            status.setSpan(targetColorSpan, targetColorLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)
            status.setSpan(targetBoldSpan, targetBoldLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)

            val usedColorSpan = ForegroundColorSpan(it.getColor(R.color.orgCollectionPrimaryTextColor))
            val usedColorLength = status.length
            status.append((if (confHelper.useWordingFare) it.getString(R.string.fare_capping_pass_used_plural_fare) else it.getString(R.string.fare_capping_pass_used_plural)))
            status.setSpan(usedColorSpan, usedColorLength, status.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // A null Calendar from the server string falls back to 0L, which is still formatted; only
        // a null result from the formatter gives an empty string.
        val cycleStartTime = confHelper.getFormattedDateAndTime(Utils.convertToCalendarFormServer(cycleStartTime)?.timeInMillis ?: 0L) ?: ""
        val cycleEndTime = confHelper.getFormattedDateAndTime(Utils.convertToCalendarFormServer(cycleEndTime)?.timeInMillis ?: 0L) ?: ""
        // Benefits are separated by a blank line; an empty list yields an empty string.
        val benefits = moreInfo.joinToString(separator = "\n\n")
       return FareCappingBindingData(
            labelSpannable,
            currentQuantity,
            targetQuantity,
            status,
            description,
            cycleStartTime,
            cycleEndTime,
           benefits
        )
    }

    abstract class BaseFareCapViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(bindingData: FareCappingBindingData) {
            // 9 is the generated binding id of the layouts' binding-data variable
            binding.setVariable(9, bindingData)
            // Applies the variable at once instead of at the next frame, so the row shows this
            // item's data before bind returns and before subclasses set their labels.
            binding.executePendingBindings()
        }
    }

    class EmptyProgressViewHolder(binding: ItemFareCapStateNoProgressBinding) : BaseFareCapViewHolder(binding)
    class InProgressViewHolder(binding: ItemFareCapInProgressBinding, val confHelper: ConfHelper) : BaseFareCapViewHolder(binding) {
        override fun bind(bindingData: FareCappingBindingData) {
            super.bind(bindingData)
            // The start label uses the fare wording string whatever useWordingFare is; only the
            // end label below switches on it. The views are looked up with findViewById on each
            // bind.
            itemView.findViewById<TextView>(R.id.labelCountStarted).text =
                 itemView.context.getString(R.string.fare_capping_count_started_label_fare)
            itemView.findViewById<TextView>(R.id.labelCountEnds).text =
                itemView.context.getString(if(confHelper.useWordingFare) R.string.fare_capping_final_pass_activation_label_fare else R.string.fare_capping_final_pass_activation_label)
        }
    }

    class CompleteProgressViewHolder(binding: ItemFareCapStateCompleteBinding, val confHelper: ConfHelper) : BaseFareCapViewHolder(binding) {
        override fun bind(bindingData: FareCappingBindingData) {
            super.bind(bindingData)
            // The expiry label switches between the fare and pass wording on useWordingFare, and
            // is set after the base binding has run.
            itemView.findViewById<TextView>(R.id.passExpires).text =
                itemView.context.getString(if(confHelper.useWordingFare) R.string.fare_capping_free_pass_expires_fare else R.string.fare_capping_free_pass_expires)
        }
    }
}
