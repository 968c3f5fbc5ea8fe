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
	 * Keeps the CVV on the card only at full length, otherwise null, then re-checks the save
	 * button, which reads it.
	 */
	override fun afterTextChanged(s: Editable?) {
		if (validator.hasFullLengthText()) {
			card.cvv = paymentBinding.editTextFirstCardCVV.text.toString()
		} else {
			card.cvv = null
		}
		fragment.validateSaveAutoloadButton()
	}
}
