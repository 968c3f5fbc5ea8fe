package co.tallato.shopping_cart

import android.text.InputFilter
import android.text.Spanned

// this class validates the inserted amount by the user
class AmountValidator
/**
 * Constructor
 * @param min minimum value
 * @param max maximum value
 */
(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        //concats old and new number(which user trying to insert) to a single amount, keeping only the digits
        try {
            // The typed text replaces the edited range of the current text and the digits of the
            // result are parsed, so typing "5" at the end of "1.2" checks 125. Any parse failure,
            // such as no digits or Int overflow, rejects the edit.
            val input = Integer.parseInt(
                    (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
                            dest.subSequence(dend, dest.length))
                            .replace("[\$,.]", "").replace("[^\\d]".toRegex(), ""))
            if (isInRange(min, max, input))
                return source
        } catch (nfe: NumberFormatException) {
        }
        // Returning an empty string drops the typed characters and keeps the field unchanged.
        return ""
    }

    private fun isInRange(bound: Int, otherBound: Int, value: Int): Boolean {
        // The bounds may be given in either order, so (10, 1) accepts the same values as (1, 10).
        return if (otherBound > bound) value in bound..otherBound else value in otherBound..bound
    }
}
