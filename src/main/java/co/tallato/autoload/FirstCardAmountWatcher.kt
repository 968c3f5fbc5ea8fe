/*
 * Keeps the two split-payment amount fields summing to the fragment's amountValue when the first
 * field is edited. Each keystroke strips the text to digits and treats it as cents, gives the rest
 * to the second field, writes both back formatted, and re-checks the save button.
 */
package co.tallato.autoload

import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.databinding.AutoloadPaymentBinding
import co.tallato.databinding.FragmentAutoloadBinding

class FirstCardAmountWatcher(
	private val paymentBinding: AutoloadPaymentBinding,
	private val binding: FragmentAutoloadBinding,
	private val fragment: AutoloadFragment) :
	TextWatcherHelper() {

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		try {
			if (s!=null) {
				if(s.isNotEmpty()){
					// Detached first so the setText below does not call this watcher again and
					// loop.
					paymentBinding.editTextFirstCardAmount.removeTextChangedListener(this)
					val valueInCents = s.toString().replace("[$,.]".toRegex(), "")
					// For example "$12.34" becomes 1234; with amountValue 2000 the second field
					// gets 766.
					val firstCardAmount = valueInCents.replace("[^\\d]".toRegex(), "").toInt()
					val secondCardAmount = fragment.amountValue - firstCardAmount
					val firstCardAmountText = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(firstCardAmount)
					val secondCardAmountText = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(secondCardAmount)
					paymentBinding.editTextFirstCardAmount.setText(firstCardAmountText)
					paymentBinding.editTextSecondCardAmount.setText(secondCardAmountText)
					paymentBinding.editTextFirstCardAmount.setSelection(firstCardAmountText.length)
					paymentBinding.editTextSecondCardAmount.setSelection(secondCardAmountText.length)
					paymentBinding.editTextFirstCardAmount
						.addTextChangedListener(this)
					fragment.validateSaveAutoloadButton()
				}
			}
		} catch (e: Exception) {
			// A failed parse, such as a number too large for Int, is logged and the watcher
			// is attached again.
			e.printStackTrace()
			// Removing before adding keeps a single registration whether the throw came before or
			// after the watcher was detached.
			paymentBinding.editTextFirstCardAmount.removeTextChangedListener(this)
			paymentBinding.editTextFirstCardAmount.addTextChangedListener(this)
		}
	}
}
