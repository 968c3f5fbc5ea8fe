/*
 * Flips the split payment switch itself, then calls onClickSplitPayments; the flip comes first so
 * that call runs with the switch already in its new state.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.AutoloadPaymentBinding
import co.tallato.databinding.FragmentAutoloadBinding

internal class SplitPaymentSwitchClickListener(
	private val paymentBinding: AutoloadPaymentBinding,
	private val binding : FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : View.OnClickListener {
	override fun onClick(view: View?) {
		paymentBinding.splitPaymentSwitch.isChecked =
			!paymentBinding.splitPaymentSwitch.isChecked
		fragment.onClickSplitPayments()
	}
}
