/*
 * When run, passes the card's type name and the second card image view to the fragment's
 * checkCardType.
 */
package co.tallato.autoload

import co.tallato.databinding.AutoloadPaymentBinding
import co.tallato.sdk.model.payment_methods.Card

internal class SecondCardTypeRunnable(
	private val paymentBinding: AutoloadPaymentBinding,
	private val fragment: AutoloadFragment,
	private val card: Card) : Runnable {
	override fun run() {
		fragment.checkCardType(
			card.typeName,
			paymentBinding.imageViewSecondCard)
	}
}
