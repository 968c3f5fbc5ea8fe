/*
 * Cancels custom threshold entry: shows the balance add group again, turns the save button off,
 * and hides the entry group with INVISIBLE, which keeps its layout space.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding

class AutoloadBalanceCancelListener(private val binding: FragmentAutoloadBinding,
                                    val fragment: AutoloadFragment) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    // Show balance add group
    fragment.balanceAddGroup(View.VISIBLE)

    fragment.validateSaveAutoloadButton(false)

    // Hide group
    binding.balanceOtherGroup.visibility = View.INVISIBLE
  }
}
