package co.tallato.autoload

import android.text.Editable
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.add_payment_card.validators.CardCvvValidator
import co.tallato.databinding.AutoloadPaymentBinding
import co.tallato.sdk.model.payment_methods.Card

class FirstCardCvvWatcher(
	private val paymentBinding: AutoloadPaymentBinding,
	private val validator: CardCvvValidator,
	private val fragment: AutoloadFragment,
	private val card : Card) : TextWatcherHelper() {

	/**
	 * Re-checks the save button on each edit; the card keeps a CVV only at full length, otherwise
	 * null.
	 */
	override fun afterTextChanged(s: Editable?) {
		fragment.validateSaveAutoloadButton()

		if (validator.hasFullLengthText()) {
			card.cvv = paymentBinding.editTextFirstCardCVV.text.toString()
		} else {
			card.cvv = null
		}
	}
}
