/*
 * Renders one pass card in the use-tickets list and reports taps back to the adapter's
 * ClickListener. The adapter supplies the full pass list, the pass type and the listener through
 * setters, then calls bind for the current pass and addSingleItemRow for each row type. bind
 * toggles the selection overlay, sets the label, announces the accessibility text and shows or
 * hides the unavailable overlay. Rows are appended to singleProduct and stay until removeRows, so
 * a recycled holder needs removeRows before new rows are added. The card click looks up its pass
 * by the holder's position in the shared list, not by the pass given to bind.
 */
package co.tallato.use_tickets.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.passview.SingleItemRowHolder

import javax.inject.Inject

import timber.log.Timber

class SingleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val card: CardView
    private val passLayout: LinearLayout
    var frameLayout: FrameLayout
    private val singleProduct: LinearLayout
    private val passType: TextView
    var productImage: ImageView
    private val selectedOverlay: LinearLayout
    private val unavailablePassOverlay: LinearLayout
    private val lockIcon: ImageView
    private val lockText: TextView
    private val lockReasonText: TextView
    var moreDots: ImageView
    var previousSelectedOverlay: LinearLayout? = null
    private var passes: List<Pass> = ArrayList()

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Lateinit, so setPassType must run before addSingleItemRow, or reading it throws.
     */
    private lateinit var passTypeEnum: Enum<PassType>
    /**
     * Lateinit, so setClickListener must run before the first tap on the card or the dots.
     */
    private lateinit var clickListener: UseTicketsAdapterNew.ClickListener

    init {
        CustomerMobileApp.component.inject(this)

        card = itemView.findViewById(R.id.card)
        passLayout = itemView.findViewById(R.id.pass_layout)
        frameLayout = itemView.findViewById(R.id.available_ll)
        singleProduct = itemView.findViewById(R.id.single_product)
        passType = itemView.findViewById(R.id.pass_type)
        productImage = itemView.findViewById(R.id.iv_product_logo)
        selectedOverlay = itemView.findViewById(R.id.selection_overlay)
        unavailablePassOverlay = itemView.findViewById(R.id.unavailable_pass_view_overlay)
        lockIcon = itemView.findViewById(R.id.unavailable_icon)
        lockText = itemView.findViewById(R.id.unavailable_text)
        lockReasonText = itemView.findViewById(R.id.unavailable_reason_text)
        moreDots = itemView.findViewById(R.id.more_dots)

        // The pass is taken from passes at this holder's position, so the list given to setPasses
        // must be the one the adapter's positions index. The selection overlay and the list size
        // are passed along with it.
        card.setOnClickListener {
            clickListener.onClick(passes[this@SingleItemViewHolder.getPosition()], selectedOverlay, passes.size)
        }
    }

    fun setClickListener(clickListener: UseTicketsAdapterNew.ClickListener) {
        this.clickListener = clickListener
    }

    fun setPasses(passes: List<Pass>) {
        Timber.tag("TAG").d("PASSES: %s", passes.size)
        this.passes = passes
    }

    fun setPassType(passType: Enum<PassType>) {
        passTypeEnum = passType
    }

    fun bind(pass: Pass) {
        selectUnselectPassOverlay(pass)
        passType.text = pass.labelName
        UseTicketsAccessibility.announceForAccessibility(
            card,
            pass.accessibilityText.toString()
        )
        if (pass.isUnavailable) {
            bindUnavailableOverlay(pass)
        } else {
            // Every overlay view is hidden explicitly because a recycled holder may still show the
            // unavailable state of an earlier pass.
            unavailablePassOverlay.setVisibility(View.GONE)
            lockIcon.setVisibility(View.GONE)
            lockText.setVisibility(View.GONE)
            lockReasonText.setVisibility(View.GONE)
        }
        setupMoreDotsClickListener(pass)
    }

    private fun setupMoreDotsClickListener(currentPass: Pass) {
        // The listener is replaced on each bind, so the dots report the pass currently bound
        // rather than one bound before recycling.
        moreDots.setOnClickListener { clickListener.onMoreDotsClick(currentPass) }
    }

    private fun blurCardView(shouldBlur: Boolean) {
        if (shouldBlur) {
            // An alpha of 0.4 dims the card to 40% opacity, and false restores it to fully opaque.
            card.alpha = 0.4f
        } else {
            card.alpha = 1.0f
        }
    }

    private fun selectUnselectPassOverlay(currentPass: Pass) {
        if (currentPass.selected) {
            selectedOverlay.visibility = View.VISIBLE
        } else {
            selectedOverlay.visibility = View.GONE
        }
    }

    fun addSingleItemRow(singleItemRowType: RowType?, position: Int) {
        // -1 is RecyclerView.NO_POSITION. A null row type, an empty list or that position adds
        // nothing. Otherwise the row is bound to passes[position] with false as its second
        // argument and appended after any rows already present.
        if (singleItemRowType != null && passes.isNotEmpty() && position != -1) {
            val singleItemRowHolder = SingleItemRowHolder(singleItemRowType, card)
            singleItemRowHolder.setPassType(passTypeEnum)
            singleItemRowHolder.bindPass(passes[position], false)
            singleProduct.addView(singleItemRowHolder.rootView)
        }
    }

    fun showDots(show: Boolean) {
        moreDots.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun removeRows() {
        singleProduct.removeAllViews()
    }

    private fun bindUnavailableOverlay(currentPass: Pass) {
        unavailablePassOverlay.visibility = View.VISIBLE
        lockIcon.visibility = View.VISIBLE
        lockText.visibility = View.VISIBLE
        lockReasonText.visibility = View.VISIBLE
        // Alpha 150 of 255 makes a black scrim about 59% opaque (150 / 255 ≈ 0.59) laid over the
        // card.
        unavailablePassOverlay.background = ColorDrawable(
            ColorUtils.setAlphaComponent(
                Color.BLACK, 150
            )
        )
        // White tint and white text are the first choice. The theme's accent primary text color is
        // used for all three only if setting them throws.
        try {
            lockIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            lockText.setTextColor(Color.WHITE)
            lockReasonText.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            lockIcon.imageTintList =
                ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor())
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor())
            lockReasonText.setTextColor(confHelper.getAccentThemePrimaryTextColor())
        }
        // Each reason code from 1 to 6 sets its own icon, headline and explanation string, and -1
        // clears all three. Any other value matches no branch, so the views keep the icon and text
        // they held before.
        when (currentPass.lockedReason) {
            -1 -> {
                lockIcon.setImageDrawable(null)
                lockText.text = ""
                lockReasonText.text = ""
            }
            // Code 1 shows the locked icon with the saved-elsewhere headline and the
            // saved-to-another-device explanation.
            1 -> {
                lockIcon.setImageResource(R.drawable.locked_material)
                lockText.setText(R.string.use_tickets_saved_elsewhere)
                lockReasonText.setText(R.string.unavailable_saved_to_another_device)
            }
            2 -> {
                lockIcon.setImageResource(R.drawable.download_pass_material)
                lockText.setText(R.string.loading)
                lockReasonText.setText(R.string.unavailable_ticket_data_not_downloaded)
            }
            3 -> {
                lockIcon.setImageResource(R.drawable.warning_material)
                lockText.setText(R.string.use_tickets_data_error)
                lockReasonText.setText(R.string.unavailable_please_contact_customer_support)
            }
            4 -> {
                lockIcon.setImageResource(R.drawable.time_restricted_material)
                lockText.setText(R.string.use_tickets_time_restriction)
                lockReasonText.setText(R.string.unavailable_time_based_restriction)
            }
            5 -> {
                lockIcon.setImageResource(R.drawable.outdated_ticket_material)
                lockText.setText(R.string.use_tickets_redownload_required)
                lockReasonText.setText(R.string.unavailable_please_invalid_v3)
            }
            6 -> {
                lockIcon.setImageResource(R.drawable.photo_restricted_material)
                lockText.setText(R.string.account_photo_required)
                lockReasonText.setText(R.string.unavailable_account_photo_required)
            }
        }
    }
}
