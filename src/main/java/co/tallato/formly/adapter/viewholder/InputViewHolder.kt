/*
 * Binds one formly field to an input cell by setting up its floating hint, EditText colors,
 * validator, text watcher, mask formatter, description, keyboard action and enabled state. For the
 * agree-to-terms key it keeps only a validator and the checkbox message. Edits are published on
 * the shared textChanges subject as a formly and text pair. FormValidator runs on edits only after
 * the field first loses focus or enableValidation() is called. Because holders are recycled,
 * onBind detaches the previous validator, watcher and formatters before attaching new ones.
 */
package co.tallato.formly.adapter.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.validation.MaskInputFormatter
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.FormValidator
import co.tallato.widgets.util.Util

import com.google.android.material.textfield.TextInputLayout

import rx.subjects.PublishSubject

abstract class InputViewHolder(
    itemView: View,
    val textChanges: PublishSubject<Pair<Formly, String>>,
    val confHelper: ConfHelper
) :
    ValidatableViewHolder(itemView) {

    /**
     * The checkbox views come from the setters below and are used only for the agree-to-terms key;
     * the key and required flag are refreshed on every bind and read by isValid.
     */
    private var checkBox: CheckBox? = null
    private var checkBoxErrorHolderView: TextView? = null
    private var checkBoxErrorMessage: String? = null
    private var isCheckBoxRequired: Boolean? = null
    private var formlyKey: String? = null

    /**
     * Determines whether we should start validating the field or not
     */
    protected var enableValidation = false

    /**
     * A masked text input watchers which are mapped with their respective formly
     */
    private val formatterHashMap: MutableMap<Formly?, MaskInputFormatter> = HashMap()

    /**
     * Validator instance processes the sequential forms together with validations
     */
    private var validator: FormValidator? = null

    /**
     * Watcher that publishes edits of the currently bound formly
     */
    private var textChangeWatcher: TextWatcherHelper? = null
    override fun onBind(formly: Formly?, forms: List<Formly>) {
        // Detach the validator from the previous bind before it is replaced, so a recycled
        // EditText does not keep validating against the old formly.
        editText()?.removeTextChangedListener(validator)
        formlyKey = formly?.key
        isCheckBoxRequired = formly?.templateOptions?.required
        // The agree-to-terms field is a checkbox, so no hint, watchers, mask, description or
        // keyboard settings are applied to it.
        if (AGREE_TO_TERMS.equals(formlyKey, ignoreCase = true)) {
            checkBoxErrorMessage = formly?.templateOptions?.unCheckedFieldMessage
            val layout = textInputLayout()
            validator = if (formly != null && layout != null) FormValidator(formly, layout) else null
        } else {
            val options =
                formly?.templateOptions
             textInputLayout()?.let { layout ->
                validator = formly?.let { FormValidator(it, layout) }
                layout.hint = options?.label
                layout.transitionName = formly?.key
            }

            val editText = editText()
            if (editText != null) {
                editText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
                // The hint uses the primary text color at 48% opacity: 255 * 0.48 = 122.4,
                // truncated to alpha 122.
                editText.setHintTextColor(
                    ColorUtils.setAlphaComponent(
                        confHelper.getBackgroundThemePrimaryTextColor(),
                        (255 * 0.48).toInt()
                    )
                )

                // Add a watcher that validates the TextInputLayout on regular basis
                editText.addTextChangedListener(validator)

                // Add a watcher to detect changes in this field.
                editText.removeTextChangedListener(textChangeWatcher)
                // The previous watcher was removed just above; the new one captures this bind's
                // formly, so each edit is published under the field now shown.
                textChangeWatcher = object : TextWatcherHelper() {
                    override fun afterTextChanged(editable: Editable?) {
                        // Edits validate only once enableValidation is true, so a field is not
                        // flagged while the user first types into it.
                        if (enableValidation) {
                            doValidation()
                        }
                        textChanges.onNext(
                            Pair.create(
                                formly,
                                editable.toString()
                            )
                        )
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
                editText.addTextChangedListener(textChangeWatcher)
            }

            val passedHint = options?.placeholder
            editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    options?.let {
                        // On every focus change a required field's label gains an asterisk, for
                        // example "Email" becomes "Email*".
                        addAsteriskAfterField(options)
                    }

                    if (!hasFocus) {
                        // Leaving the field switches validation on, and nothing in this class sets
                        // it back to false, so later edits validate too.
                        enableValidation = true
                        doValidation()
                    }
                    // The placeholder shows only while the field has focus; otherwise the hint is
                    // cleared.
                    if (hasFocus && !TextUtils.isEmpty(passedHint)) {
                        editText?.hint = passedHint
                        showKeyboard(editText)
                    } else {
                        editText?.hint = ""
                    }
                }

            // Formatters from an earlier bind are detached and forgotten, so at most one mask
            // formatter, keyed by the current formly, stays on the EditText.
            formatterHashMap.values.forEach { editText?.removeTextChangedListener(it) }
            formatterHashMap.clear()
            val mask = options?.mask
            if (!(mask.isNullOrEmpty()) && editText != null) {
                editText.addTextChangedListener(
                    MaskInputFormatter(editText, formly?.templateOptions?.mask?:"").also { formatter ->
                        formatterHashMap[formly] = formatter
                    })
            }

            val description = options?.description
            // A non-empty description is rendered as HTML with clickable links; a null or empty
            // one hides the view with GONE.
            if (!TextUtils.isEmpty(description)) {
                textView()?.apply {
                    visibility = View.VISIBLE
                    description?.let { FormlyUtil.setTextViewHTML(this, it) }
                    this.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
                }

            } else {
                textView()?.apply {
                    visibility = View.GONE
                }
            }

            // If the next requested input type is not of type input, this is the last input in the list.
            val currentPosition = adapterPosition
            // Example: at position 2 of 4 forms, forms[3] decides; if its type is "input" the
            // keyboard shows Next, otherwise Done. The last position or NO_POSITION always gets
            // Done.
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition + 1 < forms.size) {
                val nextFormly = forms[currentPosition + 1]
                editText?.imeOptions = if (nextFormly.type == "input") EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            } else {
                editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            if (editText != null) {
                editText.setOnClickListener {
                    // Set the cursor to the end of the text if the accessibility is enabled
                    if (Util.isTalkBackAccessibilityEnabled(editText.context) && editText.text != null) {
                        editText.setSelection(
                            editText.text.length
                        )
                    }
                }
            }

            // Only an explicit false disables the field. A null or true value enables it.
            editText?.isEnabled = options?.editable != false
        }
    }

    fun setCheckBoxState(agreeToTerms: Boolean?) {
        // The value must be non-null; the assertion throws a NullPointerException otherwise.
        checkBox?.isChecked = agreeToTerms!!
    }

    fun setCheckBox(checkBox: CheckBox?) {
        this.checkBox = checkBox
    }

    fun setCheckBoxErrorHolderView(error: TextView?) {
        checkBoxErrorHolderView = error
    }

    /**
     * Adds an asterisk sign after the label if the described field is required
     *
     * @param options Template options of formly module
     */
    private fun addAsteriskAfterField(options: TemplateOptions) {
        if (options.required == true) {
            textInputLayout()?.hint = options.label + "*"
        }
    }

    /**
     * Validates sequential forms. Please look [FormValidator.validate] for
     * detailed behavior for validation
     */
    private fun doValidation() {
        validator?.validate()
    }

    override fun enableValidation() {
        enableValidation = true
    }

    /**
     * Set the value of the textView masked
     *
     * @param value value of the text view
     */
    fun setMaskedText(value: CharSequence) {
        // Looks up the formatter that onBind stored for the bound formly; a field without a mask
        // has none and the call does nothing.
        val formatter = formatterHashMap[formly]
        formatter?.setExternalValue(value.toString())
    }

    override fun isValid(): Boolean {
        // For agree-to-terms, any non-null required value runs the checkbox check and returns the
        // checked state, or false when no checkbox was set; a null required value falls through to
        // true.
        if (formlyKey != null && AGREE_TO_TERMS.equals(formlyKey, ignoreCase = true)) {
            if (isCheckBoxRequired != null) {
                doValidationsForCheckBox()
                return if (checkBox == null) {
                    false
                } else checkBox!!.isChecked
            }
        } else {
            // Other fields run the validator first so its errors are shown, then return its
            // result; a missing validator counts as invalid.
            doValidation()
            return if (validator == null) {
                false
            } else validator!!.isValid()
        }
        return true
    }

    private fun doValidationsForCheckBox() {
        if (checkBox != null && !checkBox!!.isChecked) {
            setCheckBoxError()
        }
    }

    /**
     * The message is shown both in the holder view and as the checkbox error; a null message
     * leaves the holder text empty.
     */
    private fun setCheckBoxError() {
        checkBoxErrorHolderView?.visibility = View.VISIBLE
        checkBoxErrorHolderView?.setTextColor(
            checkBoxErrorHolderView!!.context.resources.getColor(R.color.bt_error_red)
        )
        if (checkBoxErrorHolderView != null) {
            checkBoxErrorHolderView?.text = checkBoxErrorMessage ?: ""
        }
        checkBox?.error = checkBoxErrorMessage
    }

    /**
     * Subclasses supply the cell's views; any may be null, and onBind skips each step whose view
     * is missing.
     */
    abstract fun editText(): EditText?
    abstract fun textView(): TextView?
    abstract fun textInputLayout(): TextInputLayout?

    abstract fun equalityError()

    companion object {
        // Matched with ignoreCase, so a key such as "Agree_To_Terms" also selects the checkbox
        // path.
        private const val AGREE_TO_TERMS = "agree_to_terms"
    }

    /**
     * Force show keyboard.
     *
     * @param editText EditText that triggers the keyboard to apear
     */
    private fun showKeyboard(editText: EditText?) {
        // SHOW_FORCED asks the input method to open even without an explicit user request; this
        // runs when a field with a placeholder gains focus.
        val imm = editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }
}
