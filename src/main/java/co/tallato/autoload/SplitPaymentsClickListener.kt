/*
 * Passes each click straight to the fragment's onClickSplitPayments without touching the split
 * payment switch.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding

internal class SplitPaymentsClickListener(
	private val binding : FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : View.OnClickListener {
	override fun onClick(view: View?) {
		fragment.onClickSplitPayments()
	}
}
