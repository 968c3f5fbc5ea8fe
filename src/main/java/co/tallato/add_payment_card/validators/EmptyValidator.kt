/*
 * Treats a field as valid once its trimmed text is non-empty. As an input filter it drops any edit
 * that contains OTHER_SYMBOL or SURROGATE characters, such as emoji.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.Spanned

open class EmptyValidator : TextValidator() {
    private var value = ""

    override fun afterTextChanged(s: Editable?) {
        // Trimming makes a whitespace-only entry count as empty.
        value = s.toString().trim()
    }

    override fun getTextValue(): String {
        return value
    }

    override fun isTextValid(): Boolean {
        return value.length > 0
    }

    override fun hasFullLengthText(): Boolean {
        return isTextValid()
    }

    override fun isValid(): Boolean {
        return hasFullLengthText() && isTextValid()
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // A single matching character rejects the whole edit with "", and returning null keeps the
        // input unchanged.
        for (i in start until end) {
            val type = if (source != null) Character.getType(source[i]) else null
            if (type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt()) {
                return ""
            }
        }
        return null
    }
}
