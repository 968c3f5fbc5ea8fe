/*
 * Checks that a postal code is non-empty and within the length bounds. Its input filter rejects a
 * whole inserted chunk, by returning an empty string, when any character is not a letter, digit,
 * space or hyphen.
 */
package co.tallato.add_payment_card.validators

import android.text.Spanned

class ZipCodeValidator(private val maxLength: Int, private val minLength: Int) : EmptyValidator() {

    override fun isTextValid() =
        super.isTextValid() && getTextValue().length <= maxLength && getTextValue().length >= minLength

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (pos: Int in end-1 downTo start) {
            val c: Char = (source?.get(pos) ?: continue)
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) && c.toString() != "-") {
                return ""
            }
            if (pos == start) {
                return null
            }
        }
        return null
    }

}
