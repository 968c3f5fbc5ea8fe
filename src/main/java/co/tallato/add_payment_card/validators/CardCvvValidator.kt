/*
 * Accepts a security code only when its length equals requiredLength. The text is tracked through
 * afterTextChanged, and the filter blocks edits that would make it longer.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.Spanned

class CardCvvValidator(var requiredLength: Int) : TextValidator() {
    private var value = ""

    override fun getTextValue(): String {
        return value
    }

    override fun afterTextChanged(s: Editable?) {
        value = s.toString()
    }

    override fun isTextValid(): Boolean {
        return value.length == requiredLength
    }

    override fun isValid(): Boolean {
        return isTextValid()
    }

    override fun hasFullLengthText(): Boolean {
        return isTextValid()
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The resulting length is the current length minus the replaced span plus end. With
        // requiredLength 3 and "12" present, one typed character gives 2-0+1=3 and is kept, while
        // a fourth is rejected with "". Returning null keeps the edit as typed.
        if (end > 0 && dest != null && dest.length - (dend - dstart) + end > requiredLength) return ""

        return null
    }


}
