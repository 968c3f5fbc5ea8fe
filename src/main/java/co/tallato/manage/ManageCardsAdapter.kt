/*
 * Shows each fare medium the user owns as a themed card row in a RecyclerView. The host calls
 * addAll to replace the whole list, and RecyclerView then creates holders and calls
 * onBindViewHolder, which hands one FareMedium and the shared ConfHelper to the holder's bind.
 * ConfHelper supplies colours, date and time formatting, the logo, the currency text, translated
 * labels and the transfer-time switch. Because holders are recycled, bind sets every view's text
 * and visibility on each call rather than relying on the layout's defaults.
 */
package co.tallato.manage

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import co.tallato.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.widgets.LoadingTextView
import co.tallato.widgets.util.isOnline
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * This class serves as an Adapter for showing the cards that a user owns.
 * */
class ManageCardsAdapter(
    private val confHelper: ConfHelper
): RecyclerView.Adapter<ManageCardsAdapter.ManageCardsViewHolder>() {

    /**
     * Backing list that addAll owns; positions in it are the adapter positions used by bind and
     * getItemId.
     */
    private val fareMedia: MutableList<FareMedium> = mutableListOf()

    init {
        // Stable ids come from getItemId, so RecyclerView can match rows to cards across a full
        // refresh.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageCardsViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        return ManageCardsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manage_cards_item, parent, false))
    }

    override fun onBindViewHolder(holder: ManageCardsViewHolder, position: Int) {
        holder.bind(fareMedia[position], confHelper)
    }

    override fun getItemCount(): Int = fareMedia.size

    /**
     * The id is the hash of the uuid widened to Long, so the same uuid always yields the same id.
     */
    override fun getItemId(position: Int): Long = fareMedia[position].uuid.hashCode().toLong()

    /**
     * Clears and then copies the given list, so passing an empty list empties the view.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun addAll(fareMedia: List<FareMedium>){
        this.fareMedia.clear()
        this.fareMedia.addAll(fareMedia)
        notifyDataSetChanged()
    }

    class ManageCardsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Views are bound optionally, so any of them may be missing from the layout.
        @JvmField @BindView(R.id.cardNameTextView)
        var textViewCardName: TextView? = null
        @JvmField @BindView(R.id.cardView)
        var cardView: CardView? = null
        @JvmField @BindView(R.id.cardNumberTextView)
        var textViewCardNumber: TextView? = null
        @JvmField @BindView(R.id.textViewStoredValue)
        var textViewStoredValue: LoadingTextView? = null
        @JvmField @BindView(R.id.textViewCategory)
        var textViewCategory: TextView? = null
        @JvmField @BindView(R.id.textViewLastUpdated)
        var textViewLastUpdated: TextView? = null
        @JvmField @BindView(R.id.textViewLastUpdatedLabel)
        var textViewLastUpdatedLabel: TextView? = null
        @JvmField @BindView(R.id.textViewTransferTime)
        var textViewTransferTime: TextView? = null
        @JvmField @BindView(R.id.textViewTransferTimeLabel)
        var textViewTransferTimeLabel: TextView? = null
        @JvmField @BindView(R.id.imageViewLogo)
        var imageViewLogo: ImageView? = null
        @JvmField @BindView(org.sdmts.pronto.R.id.textViewCardStatus)
        var textViewCardStatus: TextView? = null
        @JvmField @BindView(R.id.dividerGuidelineBottomMost)
        var bottomGuideline: Guideline? = null

        // Must run after the field initializers above, or the bound views would be reset to null.
        init {
            ButterKnife.bind(this, itemView)
        }

        @SuppressLint("SetTextI18n")
        fun bind(fareMedium: FareMedium, confHelper: ConfHelper){
            // Theme colours are reapplied on every bind, since a recycled holder may come from any
            // earlier card.
            cardView?.setCardBackgroundColor(confHelper.getDataThemeBackgroundColor())
            textViewCardName?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewCardNumber?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewStoredValue?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewCategory?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewLastUpdated?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewLastUpdatedLabel?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewTransferTimeLabel?.setTextColor(confHelper.getDataThemePrimaryTextColor())
            textViewTransferTime?.setTextColor(confHelper.getDataThemePrimaryTextColor())

            val cardName = fareMedium.nickname
            textViewCardName?.text = cardName
            // INVISIBLE rather than GONE keeps the row's spacing when the nickname is null or
            // empty.
            textViewCardName?.visibility = if(TextUtils.isEmpty(cardName)) View.INVISIBLE else View.VISIBLE

            // Fills the fare_medium_id string resource with the printed card number.
            textViewCardNumber?.text = String.format(
                    textViewCardNumber?.context!!.getString(R.string.fare_medium_id),
                    fareMedium.printedCardNumber
            )
            textViewCategory?.text = fareMedium.category

            // A missing download time is passed to the formatter as 0L. The last-updated pair is
            // shown only when the formatter returns non-null.
            val lastUpdated = confHelper.getFormattedDateAndTime(fareMedium.lastDownloadTime ?: 0L)
            if (lastUpdated != null) {
                textViewLastUpdatedLabel?.visibility = View.VISIBLE
                textViewLastUpdated?.visibility = View.VISIBLE

                val translations = confHelper.getConf()?.clients?.customerMobile?.fareMediaLastUpdateLabel
                if (translations != null) {
                    // Picks the label by the exact device language tag, then falls back to
                    // "en-US", then to the bundled string. For example, tag "es-US" with keys
                    // {"en-US","es-US"} gives the es-US entry, while tag "fr-FR" with the same
                    // keys gives the en-US entry.
                    val languageCode = Locale.getDefault().toLanguageTag()
                    val label = when {
                        translations.containsKey(languageCode) -> translations[languageCode]
                        translations.containsKey("en-US") -> translations["en-US"]
                        else -> itemView.context.getString(R.string.fare_medium_last_update)
                    }
                    // The trailing space separates the label from the date text that follows it.
                    textViewLastUpdatedLabel?.text = "$label "
                } else {
                    textViewLastUpdatedLabel?.text = "${textViewLastUpdated?.context?.getString(R.string.fare_medium_last_update)} "
                }
                textViewLastUpdated?.text = lastUpdated

            } else {
                textViewLastUpdatedLabel?.visibility = View.INVISIBLE
                textViewLastUpdated?.visibility = View.INVISIBLE
            }

            // The logo stays null if the lookup throws, so a recycled row shows no image rather
            // than an error.
            var logo: Drawable?= null
            try {
                logo = confHelper.getDrawableByName("fare_medium_logo")
            } catch (e: Exception) {
                Timber.e("Failure to get drawable id. %s", e.toString())
            }
            imageViewLogo?.setImageDrawable(logo)

            // Stored value is rendered with the configured currency symbol before it is handed to
            // the loading view.
            val storedValueSymbol = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fareMedium.storedValue)
            textViewStoredValue?.setLoadedText(storedValueSymbol)

            /* Transfer Time changes */
            if(confHelper.isTransferTimeEnabled) {
                textViewTransferTimeLabel?.visibility = View.VISIBLE
                textViewTransferTime?.visibility = View.VISIBLE
                textViewTransferTimeLabel?.text = textViewTransferTimeLabel?.context?.getString(R.string.fare_medium_transfer_time)
                // Cleared first so a recycled row never keeps another card's time. It stays empty
                // while online if transferTime is null or empty.
                textViewTransferTime?.text = ""
                if(textViewTransferTime!= null && textViewTransferTime?.context!= null && textViewTransferTime?.context!!.isOnline()) {
                    if (fareMedium.transferTime != null && !TextUtils.isEmpty(fareMedium.transferTime)) {
                        // Parses the transfer time string into a Calendar and prints it with
                        // ConfHelper's time format after the transfer_time_text prefix.
                        val calendar: Calendar? = ApiUtility.getCalendarFromS(fareMedium.transferTime)
                        val time: Date? = calendar?.time
                        textViewTransferTime?.text = "${textViewTransferTime?.context?.getString(R.string.fare_medium_transfer_time_text)} ${confHelper.getTimeDisplayFormat().format(time)}"
                    }
                } else {
                    // Any case other than a present, online context shows the offline message
                    // instead of a time.
                    textViewTransferTime?.text = textViewTransferTimeLabel?.context?.getString(R.string.fare_medium_transfer_time_offline_msg)
                }
            } else {
                // GONE collapses the transfer rows, so the bottom guideline is moved to 93% of the
                // parent height to tighten the card.
                textViewTransferTimeLabel?.visibility = View.GONE
                textViewTransferTime?.visibility = View.GONE

                bottomGuideline?.layoutParams = (bottomGuideline?.layoutParams as ConstraintLayout.LayoutParams).apply{
                    this.guidePercent = 0.93f
                }

                // Adds 16 px of top padding to the last-updated text in this layout.
                textViewLastUpdated?.setPadding(0, 16,0,0)
            }

            // The status view is shown only when state is 2 and collapsed for every other value.
            textViewCardStatus?.visibility = if (fareMedium.state == 2) View.VISIBLE else View.GONE
        }

    }
}
