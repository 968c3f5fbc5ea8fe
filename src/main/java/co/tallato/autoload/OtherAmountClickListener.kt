/*
 * On click, calls amountAddGroup with 0, re-checks the save button with false, and hides the
 * other-amount group while keeping its layout space.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding

internal class OtherAmountClickListener(
	private val binding: FragmentAutoloadBinding,
	private val fragment: AutoloadFragment
) : View.OnClickListener {
	override fun onClick(view: View?) {
		fragment.amountAddGroup(0)
		fragment.validateSaveAutoloadButton(false)
		binding.amountOtherGroup.visibility = View.INVISIBLE
	}
}
