/*
 * Builds one payment row of a receipt by inflating the card item layout into this LinearLayout and
 * filling its labels, while appending a spoken version of the same details to the caller's shared
 * StringBuilder. With a payment, it shows the card type and amount, announces paid or refunded,
 * and reveals the last four digits when present. Without a payment, only a voucher code type gets
 * a label. The INCOMM check runs last, so its cash label replaces any card type text set earlier.
 */
package co.tallato.receipt

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import co.tallato.R
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.Payment
import kotlinx.android.synthetic.main.receipt_card_item.view.*
import java.util.Locale

class PaymentDetailsItemView(context: Context,
                             payment: Payment?,
                             confHelper: ConfHelper,
                             accessibilityAnnouncementBuilder: StringBuilder,
                             type: Int,
                             paymentType: String?) : LinearLayout(context) {

    init {
        val view = View.inflate(context, R.layout.receipt_card_item, this)

        if (payment != null) {
            var cardType = payment.cardType

            // Underscores become spaces before upper-casing, so "visa_debit" displays as "VISA
            // DEBIT".
            view.cardTypeUsed.text = cardType.replace("_", " ").toUpperCase()

            // The helper formats the amount with the configured currency symbol, and that
            // formatted text is what gets announced next.
            view.cardTotal.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(payment.amount)

            // show payment or refunded
            accessibilityAnnouncementBuilder.append("\n${view.cardTotal.text}")

            // Only a sale reads as paid; every other value reads as refunded.
            var statusType = if (type == AppConstants.ORDER_TYPE_SALE) {
                context.getString(R.string.receipt_paid_with_voonly)
            } else {
                context.getString(R.string.receipt_refunded_to_voonly)
            }

            // The status follows the amount in the announcement, each on its own line.
            accessibilityAnnouncementBuilder.append("\n$statusType\n")

            // The stars and the digits are made visible only on this path.
            if (!payment.cardLastFour.isNullOrEmpty()) {
                view.stars.visibility = View.VISIBLE
                view.receiptLastFourOfCard.visibility = View.VISIBLE
                view.receiptLastFourOfCard.text = payment.cardLastFour


                accessibilityAnnouncementBuilder.append(view.cardTypeUsed.text.toString())
                accessibilityAnnouncementBuilder.append(context.getString(R.string.receipt_ending_with_voonly))
                // Space out the digits so they are read one by one
                accessibilityAnnouncementBuilder.append("\n${payment.cardLastFour?.replace(".(?!\$)".toRegex(), "\$0 ")}\n")



            } else {
                // This compares against "INCOMM"; that type skips the card type announcement
                // because the final check announces the cash label instead.
                if (paymentType != "incomm".toUpperCase(Locale.ROOT)) {
                    accessibilityAnnouncementBuilder.append("\n")
                    accessibilityAnnouncementBuilder.append((view.cardTypeUsed.text as String).toString())
                }
            }

        } else {
            if(paymentType == "VOUCHER_CODE") {
                    val label = context.getText(R.string.voucher_code_str)
                    view.cardTypeUsed.text = label
                    accessibilityAnnouncementBuilder.append("\n$label\n")
                 }
        }

        if (paymentType != null) {
            // Because this runs after the payment branches, an INCOMM type overrides the card type
            // text even when a payment was given.
            if (paymentType == "incomm".toUpperCase(Locale.ROOT)) {
                val label = context.getString(R.string.receipt_payment_method_cash)
                view.cardTypeUsed.text = label
                accessibilityAnnouncementBuilder.append("\n$label\n")
            }
        }
    }
}
