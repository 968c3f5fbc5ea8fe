/*
 * Reads the autoload form on save and sends it. The reload amount and the balance threshold each
 * come from a checked radio button's tag or a custom text view's tag, and both are stored on the
 * fragment. It then builds one or two Payment entries from the selected methods and passes them to
 * the view model's saveAutoload. Any missing choice returns without saving.
 */
package co.tallato.autoload

import android.view.View

import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.post_body.Payment

class AutoloadSaveClickListener(
    private val binding: FragmentAutoloadBinding,
    private val autoloadFragment: AutoloadFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reset first so that an early return leaves 0 rather than the amount from an earlier
        // save.
        autoloadFragment.amountValue = 0
        autoloadFragment.hideKeyboard()

        // Amount
        if (binding.amountHorizontalScrollView.visibility == View.VISIBLE
            && binding.amountRadioGroup.checkedRadioButtonId == View.NO_ID) {
            // Not selected
            return
        }

        // A visible group with a checked button is used before the custom field, and the button's
        // tag holds the Int amount. If activity is null, the amount stays 0 and saving continues.
        if (binding.amountHorizontalScrollView.visibility == View.VISIBLE
            && binding.amountRadioGroup.checkedRadioButtonId != View.NO_ID) {
            // Selected
            autoloadFragment.activity?.let {
                autoloadFragment.amountValue = it.findViewById<View>(binding.amountRadioGroup.checkedRadioButtonId)
                    ?.tag as Int
            }
        } else if (binding.amountOtherTextView.visibility == View.VISIBLE) {
            // Custom value
            autoloadFragment.amountValue = binding.amountOtherTextView.tag as Int
        } else {
            // Neither amount input is visible, so nothing is saved.
            return
        }

        // Balance
        autoloadFragment.balanceValue = 0

        if (binding.balanceHorizontalScrollView.visibility == View.VISIBLE
            && binding.balanceRadioGroup.checkedRadioButtonId == View.NO_ID) {
            // Not selected
            return
        }

        // Same order as for the amount. When only the time spinner is visible, the balance stays 0
        // and saving continues.
        if (binding.balanceHorizontalScrollView.visibility == View.VISIBLE
            && binding.balanceRadioGroup.checkedRadioButtonId != View.NO_ID) {
            // Selected
            autoloadFragment.activity?.let {
                autoloadFragment.balanceValue = it.findViewById<View>(binding.balanceRadioGroup.checkedRadioButtonId)
                    ?.tag as Int
            }
        } else if (binding.balanceOtherTextView.visibility == View.VISIBLE) {
            // Custom value
            autoloadFragment.balanceValue = binding.balanceOtherTextView.tag as Int
        } else if (binding.timeSpinnerGroup.visibility == View.VISIBLE) {
            // Time spinner
        } else {
            return
        }

        // With no payment method selected, nothing is sent.
        if (autoloadFragment.selectedPaymentMethods.isNotEmpty()) {
            try {
                val paymentList = ArrayList<Payment>()
                val payment = Payment()
                val paymentMethod = autoloadFragment.selectedPaymentMethods[0]
                if (paymentMethod is Card) {
                    val (uuid, _, _, _, _, _, _, cvv) = paymentMethod
                    payment.cardUuid = uuid
                    payment.cvv = cvv
                    if (autoloadFragment.isSplitPaymentSelected) {
                        // With split payment on, the first card's share is read from its text
                        // field with every non-digit removed, so "$12.50" becomes 1250. An empty
                        // field makes toInt throw, and the catch below handles it.
                        payment.amount = autoloadFragment.binding.include.editTextFirstCardAmount.text.toString()
                            .replace("[$,.]".toRegex(), "").replace("[^\\d]".toRegex(), "").toInt()
                    } else {
                        payment.amount = autoloadFragment.amountValue
                    }
                } else if (paymentMethod is BraintreePaypalPaymentMethod) {
                    payment.amount = autoloadFragment.amountValue
                    payment.payPalUuid = paymentMethod.uuid
                }
                autoloadFragment.action = if (autoloadFragment.wallet != null && !autoloadFragment.isAutoloadAvailable) 2 else 1
                paymentList.add(payment)
                // A second entry is added only when split is on and exactly two methods are
                // selected. The cast assumes the second method is a Card.
                if (autoloadFragment.isSplitPaymentSelected && autoloadFragment.selectedPaymentMethods.size == 2) {
                    val card = autoloadFragment.selectedPaymentMethods[1] as Card
                    val (uuid, _, _, _, _, _, _, cvv) = card
                    val splitPayment = Payment()
                    splitPayment.cardUuid = uuid
                    splitPayment.cvv = cvv
                    splitPayment.amount = autoloadFragment.binding.include.editTextSecondCardAmount.text.toString()
                        .replace("[$,.]".toRegex(), "").replace("[^\\d]".toRegex(), "").toInt()
                    paymentList.add(splitPayment)
                }
                autoloadFragment.viewModel.saveAutoload(
                    paymentList,
                    autoloadFragment.fareMediumId,
                    autoloadFragment.wallet?.uuid,
                    autoloadFragment.isAutoloadAvailable,
                    autoloadFragment.amountValue,
                    autoloadFragment.balanceValue,
                    autoloadFragment.autoloadTimeValueId
                )
            } catch (e: Exception) {
                // Parse or cast failures are only logged, and no request is sent.
                e.printStackTrace()
            }
        }
    }

}
