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
					// Detached while both fields are rewritten, or setText would call this watcher
					// again.
					paymentBinding.editTextSecondCardAmount.removeTextChangedListener(this)
					val valueInCents = s.toString().replace("[$,.]".toRegex(), "")
					// Here amount1 is the second card's typed value. With amountValue 2000,
					// "$5.00" gives 500 here and 1500 in the first field.
					val amount1 = valueInCents.replace("[^\\d]".toRegex(), "").toInt()
					val amount2 = fragment.amountValue - amount1
					val currencySymbol1 = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(amount1)
					val currencySymbol2 = fragment
						.confHelper
						.getConfigurationPurchaseOptionsCurrencySymbol(amount2)
					paymentBinding.editTextSecondCardAmount.setText(currencySymbol1)
					paymentBinding.editTextSecondCardAmount.setSelection(currencySymbol1.length)
					paymentBinding.editTextFirstCardAmount.setText(currencySymbol2)
					paymentBinding.editTextFirstCardAmount.setSelection(currencySymbol2.length)
					paymentBinding.editTextSecondCardAmount
						.addTextChangedListener(this)
					fragment.validateSaveAutoloadButton()
				}
			}
		} catch (e: Exception) {
			// A failed parse, such as a number too large for Int, is logged and the watcher
			// is attached again.
			e.printStackTrace()
			paymentBinding.editTextSecondCardAmount.removeTextChangedListener(this)
			paymentBinding.editTextSecondCardAmount.addTextChangedListener(this)
			fragment.validateSaveAutoloadButton()
		}
	}
}
