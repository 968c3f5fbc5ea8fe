/*
 * Routes a tap on the payment option button by the Int stored in its tag, either opening a payment
 * activity for a result or reloading payment methods.
 */
package co.tallato.autoload

import android.content.Intent
import android.view.View
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.payment_methods.PaymentMethodsActivity

internal class PaymentOptionClickListener(
	private val binding: FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : View.OnClickListener {
	override fun onClick(view: View?) {
		// The tag must hold an Int or the cast throws; tag values other than 1, 2 and 3 do
		// nothing.
		when (binding.include.buttonPaymentOption.tag as Int) {
			1 -> {
				// When the accepted methods include "paypal", the add-methods screen opens with
				// that list; otherwise the add-card screen opens.
				if (fragment.acceptedPaymentMethods.isNotEmpty() && fragment.acceptedPaymentMethods.contains(
						"paypal"
					)
				) {
					val intent =
						Intent(fragment.context, AddPaymentMethodsActivity::class.java)
					intent.putStringArrayListExtra(
						"accepted_payments",
						fragment.acceptedPaymentMethods
					)
					fragment.startActivityForResult(intent, 108)
				} else {
					val intent =
						Intent(fragment.context, AddPaymentCardActivity::class.java)
					intent.putExtra("shopping_cart_intent", true)
					fragment.startActivityForResult(intent, 102)
				}
			}
			2 -> {
				val intent = Intent(fragment.context, PaymentMethodsActivity::class.java)
				intent.putExtra("shopping_cart_intent", true)
				intent.putExtra("AUTOLOAD", true)
				// With split payment on, the cards already chosen are passed so the payment
				// methods screen receives the current selection.
				if (fragment.isSplitPaymentSelected) {
					intent.putExtra("split_payment", true)
					intent.putParcelableArrayListExtra(
						"selected_card",
						fragment.selectedCards
					)
				}
				fragment.startActivityForResult(intent, 103)
				//start payment methods activity
			}
			3 -> {
				if (fragment.isOnline()) {
					fragment.loadPaymentMethods()
				}
			}
		}
	}
}
