/*
 * Mirrors the first-amount watcher for the second field: each edit is stripped to digits as cents,
 * the first field gets amountValue minus it, both are written back with the currency symbol and
 * the cursor at the end, and the save button is re-checked.
 */
package co.tallato.autoload

import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.databinding.AutoloadPaymentBinding
import co.tallato.databinding.FragmentAutoloadBinding

class SecondCardAmountWatcher(
	private val paymentBinding: AutoloadPaymentBinding,
	private val binding: FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : TextWatcherHelper() {

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		try {
			if (s != null) {
				if(s.isNotEmpty()) {
					// Detached so its own setText below does not re-enter this watcher.
					paymentBinding.editTextSecondCardAmount.removeTextChangedListener(this)
					// Both regexes leave only digits, so text made only of symbols becomes empty
					// and toInt throws into the catch.
					val valueInCents = s.toString().replace("[$,.]".toRegex(), "")
					// With amountValue 2000, "$5.00" gives 500 here and 1500 in the first field.
					val secondCardAmount = valueInCents.replace("[^\\d]".toRegex(), "").toInt()
					val firstCardAmount = fragment.amountValue - secondCardAmount
					val secondCardAmountText = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(secondCardAmount)
					val firstCardAmountText = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(firstCardAmount)
					paymentBinding.editTextSecondCardAmount.setText(secondCardAmountText)
					paymentBinding.editTextSecondCardAmount.setSelection(secondCardAmountText.length)
					paymentBinding.editTextFirstCardAmount.setText(firstCardAmountText)
					paymentBinding.editTextFirstCardAmount.setSelection(firstCardAmountText.length)
					paymentBinding.editTextSecondCardAmount
						.addTextChangedListener(this)
					fragment.validateSaveAutoloadButton()
				}
			}
		} catch (e: Exception) {
			// A failed parse, such as a number too large for Int, is logged and the watcher
			// is attached again.
			e.printStackTrace()
			// Removing before adding leaves exactly one registration, and the save button is
			// re-checked even though the fields were not updated.
			paymentBinding.editTextSecondCardAmount.removeTextChangedListener(this)
			paymentBinding.editTextSecondCardAmount.addTextChangedListener(this)
			fragment.validateSaveAutoloadButton()
		}
	}
}
