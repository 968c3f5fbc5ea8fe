/*
 * A pull to refresh, when online, reloads payment methods, unchecks the split switch, then calls
 * onClickSplitPayments so the fragment reacts to it being off.
 */
package co.tallato.autoload

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.databinding.FragmentAutoloadBinding

internal class SplitPaymentRefreshListener(
	private val binding : FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		if (fragment.isOnline()) {
			fragment.loadPaymentMethods()
			fragment.binding.include.splitPaymentSwitch.isChecked = false
			fragment.onClickSplitPayments()
		} else {
			// Offline, nothing else is started, so the spinner is stopped here.
			binding.swipeRefreshLayout.isRefreshing = false
		}
	}
}
