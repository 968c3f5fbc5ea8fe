/*
 * ListAdapter that shows one card per InitFareCapping, with row changes worked out by
 * InitFareCappingDiffCallback. bind fills in the name and the expiry from validTo, then up to two
 * service-level sections, each backed by a nested FareServiceLevelAdapter, and finally the
 * progress bar and status text from percentageValue and missingValue. setAccessibilityText gives
 * each shown section a spoken description, and formattedFareCappingSpanText styles the leading
 * part of the status. confHelper supplies the date and currency formatting.
 */
package co.tallato.init_fare_capping

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.data.util.Utils
import co.tallato.domain.model.init_fare_capping.FareServiceLevel
import co.tallato.domain.model.init_fare_capping.InitFareCapping
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.LinearRecyclerView
import java.text.ParseException
import kotlin.math.roundToInt

class InitFareCappingAdapter(
    private val confHelper: ConfHelper
) : ListAdapter<InitFareCapping, InitFareCappingAdapter.FareCappingViewHolder>(InitFareCappingDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareCappingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_fare_capping, parent, false)
        return FareCappingViewHolder(view)
    }

    override fun onBindViewHolder(holder: FareCappingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Appends each checked entry's eventName, after a space, to accessibilityText. For example,
     * prefix "P" with A checked, B unchecked and C checked gives "P A C". If no entry is checked,
     * noserviceLevelFound is used.
     */
    fun setAccessibilityText(
        countingServiceLevel: List<FareServiceLevel>,
        countRideTripOnIdLL: LinearLayout,
        accessibilityText: String,
        noserviceLevelFound: String
    ) {
        var isServiceAdded = false
        var textRiding = accessibilityText
        countingServiceLevel.forEach {
            // A null checked value counts as unchecked.
            if (it.checked == true) {
                isServiceAdded = true
                textRiding += " ${it.eventName}"
            }
        }
        countRideTripOnIdLL.contentDescription = if (isServiceAdded) textRiding else noserviceLevelFound
    }


    /**
     * The builder starts empty, so every span runs from 0 to string.length: accent colour, 1.3
     * times size and sans-serif-medium. Because the spans are exclusive at both ends, text that
     * callers append later does not take this styling.
     */
    fun formattedFareCappingSpanText(context: Context, string: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val normalTypeface: TypefaceSpan = TypefaceSpan("sans-serif-medium")
        var start = builder.length

        val largerSize = RelativeSizeSpan(1.3f)
        val largerSizeStart = builder.length

        val textColor = ForegroundColorSpan(context.getColor(R.color.orgAccentBackgroundColor))
        start = builder.length
        builder.append(string)
        builder.setSpan(textColor, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(largerSize, largerSizeStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(normalTypeface, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    inner class FareCappingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(fareCapping: InitFareCapping) {

            itemView.findViewById<TextView>(R.id.textViewName).text = fareCapping.name
            // A ParseException, or a null calendar, leaves the expiration text as the reused view
            // already shows it.
            try {
                Utils.convertToCalendarFormServer(fareCapping.validTo)?.let {
                    itemView.findViewById<TextView>(R.id.textViewExpirationTime).text =
                        confHelper.getFormattedDateAndTime(it.timeInMillis)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Each section is shown only when its list is non-empty. An empty list or null hides
            // it with GONE. A recycled card must be hidden again explicitly, because it may still
            // be visible from an earlier row.
            fareCapping.countingServiceLevel?.let { countingServiceLevel ->
                if (countingServiceLevel.isEmpty().not()) {
                    // A new nested adapter is built on each bind, so the inner list always matches
                    // the current item.
                    val serviceLevelAdapter = FareServiceLevelAdapter(countingServiceLevel)
                    itemView.findViewById<LinearRecyclerView>(R.id.countingServiceRV).adapter = serviceLevelAdapter
                    itemView.findViewById<LinearLayout>(R.id.countTripOnIdLL).visibility = View.VISIBLE
                    setAccessibilityText(
                        countingServiceLevel,
                        itemView.findViewById<LinearLayout>(R.id.countTripOnIdLL),
                        itemView.context.getString(R.string.fare_capping_count_trips_from),
                        itemView.context.getString(R.string.fare_capping_no_trips_available)
                    )
                } else {
                    itemView.findViewById<LinearLayout>(R.id.countTripOnIdLL).visibility = View.GONE
                }
            } ?: run {
                itemView.findViewById<LinearLayout>(R.id.countTripOnIdLL).visibility = View.GONE
            }

            fareCapping.freeRideServiceLevel?.let { freeRideServiceLevel ->
                if (freeRideServiceLevel.isEmpty().not()) {
                    val serviceLevelAdapter = FareServiceLevelAdapter(freeRideServiceLevel)
                    itemView.findViewById<LinearRecyclerView>(R.id.freeRideServiceRV).adapter = serviceLevelAdapter
                    itemView.findViewById<LinearLayout>(R.id.rideFreeOnLL).visibility = View.VISIBLE
                    setAccessibilityText(
                        freeRideServiceLevel,
                        itemView.findViewById<LinearLayout>(R.id.rideFreeOnLL),
                        itemView.context.getString(R.string.fare_capping_ride_free_on),
                        itemView.context.getString(R.string.fare_capping_no_free_rides)
                    )
                } else {
                    itemView.findViewById<LinearLayout>(R.id.rideFreeOnLL).visibility = View.GONE
                }
            } ?: run {
                itemView.findViewById<LinearLayout>(R.id.rideFreeOnLL).visibility = View.GONE
            }

            // The bar is filled with the rounded complement. For example, 37.6 gives 62.4, which
            // becomes 62. If percentageValue is null, the progress, foreground and status text are
            // left untouched.
            fareCapping.percentageValue?.let { percentageValue ->
                itemView.findViewById<ProgressBar>(R.id.progressBar).progress =
                    (100 - percentageValue).roundToInt()
                // Only an exact 0.0f takes the free-ride branch, which tints the card with an
                // overlay and shows the styled free-ride text.
                if (fareCapping.percentageValue == 0.0f) {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).foreground =
                        ColorDrawable(ContextCompat.getColor(itemView.context, R.color.selectionBackgroundColor))
                    itemView.findViewById<TextView>(R.id.statusTextView)
                        .text = formattedFareCappingSpanText(
                        itemView.context,
                        itemView.context.getString(R.string.fare_capping_ride_free)
                    )
                } else {
                    // The overlay is cleared because a recycled card may carry it from a free-ride
                    // row.
                    itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).foreground = null
                    // If missingValue is null, the status text is not set on this path.
                    fareCapping.missingValue?.let { missingValue ->
                        val builder = formattedFareCappingSpanText(
                            itemView.context,
                            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(missingValue)
                        )
                        // The space comes after the exclusive spans end, so it stays unstyled.
                        builder.append(" ")

                        val spannableCancel = ForegroundColorSpan(itemView.context.getColor(R.color.orgCollectionPrimaryTextColor))

                        // Only the trailing phrase gets the collection primary text colour, from
                        // its own start to the new end of the builder.
                        val start = builder.length
                        builder.append(itemView.context.getString(R.string.fare_capping_until_you_ride_free))
                        builder.setSpan(spannableCancel, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        itemView.findViewById<TextView>(R.id.statusTextView).text = builder
                    }
                }
            }
        }
    }
}
