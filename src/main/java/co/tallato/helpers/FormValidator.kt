/*
 * Checks one form field's text against the required, pattern and length rules from its Formly
 * template options. As a TextWatcher it only records the latest text; validate() shows the
 * combined error messages on the TextInputLayout, while isValid() runs the same checks and returns
 * a result without touching the UI.
 */
package co.tallato.helpers

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class FormValidator(val formly: Formly, val textInputLayout: TextInputLayout) : TextWatcher {

    private val required: Boolean? = formly.templateOptions.required

    private val maxLength: Int? = formly.templateOptions.maxLength

    private val minLength: Int? = formly.templateOptions.minLength

    private val pattern: String? = formly.templateOptions.pattern

    /**
     * Null until the first afterTextChanged call, so before any edit a required field counts as
     * empty and a set pattern counts as unmatched.
     */
    private var str: String? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        str = s.toString()
    }

    private fun isTextValid(): Boolean {
        // An empty or absent pattern accepts anything; otherwise the text must be non-empty and
        // match in full, so the pattern [0-9]+ rejects "12a".
        return TextUtils.isEmpty(pattern) || (!TextUtils.isEmpty(str) && Pattern.compile(pattern!!).matcher(str!!).matches())
    }

    private fun isRequiredEmpty(): Boolean {
        return required != null && required && TextUtils.isEmpty(str)
    }

    private fun isLessThanMinLength(): Boolean {
        // True when a minimum is set and the text is empty or shorter, so minLength 3 flags both
        // "" and "ab".
        return if (minLength == null || !TextUtils.isEmpty(str) && str!!.length >= minLength)
            false
        else
            true
    }

    private fun isGreaterThanMaxLength(): Boolean {
        return maxLength != null && str != null && str!!.length > maxLength
    }

    fun validate() {
        val errorMessage = StringBuilder()
        val context = textInputLayout.context
        if (!isTextValid())
            // Messages are appended back to back with no separator; only the final string is
            // trimmed of surrounding whitespace and control characters.
            errorMessage.append(context.getString(R.string.validation_invalid, formly.templateOptions.label))

        if (isRequiredEmpty()) {
            errorMessage.append(context.getString(R.string.validation_required, formly.templateOptions.label))
        }

        if (isGreaterThanMaxLength()) {
            errorMessage.append(context.getString(R.string.validation_max_length, maxLength, formly.templateOptions.label))
        }

        if (isLessThanMinLength()) {
            errorMessage.append(context.getString(R.string.validation_min_length, minLength, formly.templateOptions.label))
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            textInputLayout.error = errorMessage.toString().trim { it <= ' ' }
        } else {
            textInputLayout.isErrorEnabled = false
        }
    }

    fun isValid(): Boolean {
        var isValid = isTextValid()

        if (isRequiredEmpty()) {
            isValid = false
        }

        if (isGreaterThanMaxLength()) {
            isValid = false
        }

        if (isLessThanMinLength()) {
            isValid = false
        }

        return isValid
    }
}
