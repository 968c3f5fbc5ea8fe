/*
 * Handles the done tap for a custom autoload amount. It trims and parses the typed text and checks
 * it against the wallet autoload minimum and maximum, which are held in hundredths. On success it
 * stores the amount in the fragment as an integer of hundredths and replaces the edit field with a
 * read-only label.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.widgets.util.show
import kotlin.math.roundToInt

class AutoloadAmountDoneListener(val binding: FragmentAutoloadBinding,
                                 val fragment: AutoloadFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    try {
      // Trim leading and trailing whitespace (characters up to ' ')
      val editable = binding.amountEditText.text.toString()
      // startIndex moves right past leading characters at or below ' ' until it finds another
      // character, then endIndex moves left the same way; for "  12.5 " this ends with startIndex
      // 2 and endIndex 5, giving "12.5".
      var startIndex = 0
      var endIndex = editable.length - 1
      var startMatch = false
      while (startIndex <= endIndex) {
        val index = if (startMatch) endIndex else startIndex
        val match = editable[index].code <= ' '.code
        if (!startMatch) {
          if (!match) {
            startMatch = true
          } else {
            startIndex += 1
          }
        } else {
          if (!match) {
            break
          } else {
            endIndex -= 1
          }
        }
      }
      val value = editable.subSequence(startIndex, endIndex + 1).toString()

      val otherValue = value.toDouble()
      val minimumAmount = fragment.loadConfig?.walletAutoLoadConfig?.minWalletAutoloadValue.toString().toDouble() / 100

      // Validation; the maximum is only read when the minimum check passes
      val isError = otherValue < minimumAmount ||
          otherValue > fragment.loadConfig?.walletAutoLoadConfig?.maxWalletAutoloadValue.toString().toDouble() / 100
      if (isError) {
        binding.amountErrorTextView.show()
        fragment.validateSaveAutoloadButton(false)
        return
      }

      // Success
      fragment.amountValue = (otherValue * 100).roundToInt()

      // amountValue now holds the entry in hundredths, rounded to the nearest integer; for
      // example, 12.5 becomes 1250.
      fragment.clearAmountFields()

      fragment.updateInputFilters()

      // Show or hide group
      val currencySymbol =
          fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fragment.amountValue)
      binding.doneAmountButton.visibility = View.INVISIBLE
      binding.amountEditText.visibility = View.GONE
      binding.amountErrorTextView.visibility = View.GONE
      binding.amountOtherTextView.visibility = View.VISIBLE
      binding.amountOtherTextView.text = currencySymbol
      // The label's tag holds the same hundredths value as amountValue.
      binding.amountOtherTextView.tag = fragment.amountValue
      fragment.hideKeyboard()

      fragment.validateSaveAutoloadButton()
    } catch (_: Exception) {
      // Parse failures end here, and unlike the range-error path, this path leaves the save button
      // state unchanged.
      binding.amountErrorTextView.show()
    }
  }
}
