/*
 * Resets custom threshold entry: empties the edit field and label, drops the label's tag, and
 * hides the label and error. It then shows the entry group and hides the add group, leaving
 * balanceValue and the save button unchanged.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.widgets.util.hide

class AutoloadBalanceOtherResetListener(private val binding: FragmentAutoloadBinding,
                                        private val fragment: AutoloadFragment) : View.OnClickListener {

  override fun onClick(v: View?) {
    binding.balanceEditText.setText("")
    binding.balanceOtherTextView.text = ""
    binding.balanceOtherTextView.tag = null
    binding.balanceOtherTextView.hide()
    binding.balanceErrorTextView.hide()
    binding.balanceOtherGroup.visibility = View.VISIBLE
    fragment.balanceAddGroup(View.GONE)
    fragment.hideKeyboard()
  }
}
