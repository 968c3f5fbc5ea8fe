/*
 * Handles the done tap for a custom autoload threshold. It uses the same trim, parse and range
 * steps as the amount handler, but checks against the threshold minimum and maximum, also held in
 * hundredths. On success it stores balanceValue in hundredths, shows it in a read-only label and
 * revalidates the save button. It does not clear amount fields or update input filters.
 */
package co.tallato.autoload

import android.view.View
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.widgets.util.show
import kotlin.math.roundToInt

class AutoloadBalanceDoneListener(
  private val binding: FragmentAutoloadBinding,
  private val fragment: AutoloadFragment
) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    try {
      // Trim leading and trailing whitespace (characters up to ' ')
      val editable = binding.balanceEditText.text.toString()
      // i skips leading characters at or below ' ', then len drops trailing ones; for " 3 " this
      // ends with i 1 and len 1, giving "3".
      var i = 0
      var len = editable.length - 1
      var endOfStringFlag = false
      while (i <= len) {
        val value = editable[if (!endOfStringFlag) i else len].code <= ' '.code
        if (!endOfStringFlag) {
          if (!value) {
            endOfStringFlag = true
          } else {
            i++
          }
        } else {
          if (!value) {
            break
          } else {
            len--
          }
        }
      }
      val value = editable.subSequence(i, len + 1).toString()
      val otherValue = value.toDouble()
      // The threshold config is in hundredths, so 1000 becomes 10.0; a null config or value turns
      // into "null" and throws when parsed.
      val minimumAmount =
        fragment.loadConfig?.walletAutoLoadThresholdConfig?.minAutoLoadThresholdValue.toString()
          .toDouble() / 100
      // The maximum is only read when the minimum check passes
      val isError = otherValue < minimumAmount ||
        otherValue > fragment.loadConfig?.walletAutoLoadThresholdConfig?.maxAutoLoadThresholdValue.toString()
          .toDouble() / 100
      if (isError) {
        binding.balanceErrorTextView.show()
        fragment.validateSaveAutoloadButton(false)
        return
      }
      // The value is converted back to hundredths; for example, 7.5 becomes 750.
      fragment.balanceValue = (otherValue * 100).roundToInt()
      val currencySymbol =
        fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fragment.balanceValue)
      binding.doneBalanceButton.visibility = View.INVISIBLE
      binding.balanceEditText.visibility = View.GONE
      binding.balanceErrorTextView.visibility = View.GONE
      binding.balanceOtherTextView.visibility = View.VISIBLE
      binding.balanceOtherTextView.text = currencySymbol
      binding.balanceOtherTextView.tag = fragment.balanceValue
      fragment.hideKeyboard()
      fragment.validateSaveAutoloadButton()
    } catch (_: Exception) {
      // Parse failures only show the error text; the save button state is not touched.
      binding.balanceErrorTextView.show()
    }
  }
}
