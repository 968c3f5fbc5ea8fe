/*
 * Resets the custom autoload amount: it clears the edit field and the label, shows the entry group
 * again and reselects the first quick amount, whose tag becomes amountValue, before revalidating
 * the save button.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.widgets.BmRadioButton
import co.tallato.widgets.util.hide

class AutoloadAmountOtherResetListener(val binding: FragmentAutoloadBinding,
                                       val fragment: AutoloadFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    binding.amountEditText.setText("")
    binding.amountOtherTextView.text = ""
    binding.amountOtherTextView.tag = null
    binding.amountOtherTextView.hide()
    binding.amountErrorTextView.hide()
    binding.amountOtherGroup.visibility = View.VISIBLE
    fragment.amountAddGroup(View.GONE)
    fragment.hideKeyboard()

    // Reset selection to first quick amount
    val firstAmountRadioButton = binding.amountRadioGroup
      .getChildAt(0) as BmRadioButton
    // The group's first child must be a BmRadioButton whose tag is an Int, or the casts throw, and
    // nothing here catches them.
    binding.amountRadioGroup.check(firstAmountRadioButton.id)
    fragment.amountValue = firstAmountRadioButton.tag as Int

    fragment.clearAmountFields()

    fragment.updateInputFilters()

    fragment.validateSaveAutoloadButton()
  }
}
