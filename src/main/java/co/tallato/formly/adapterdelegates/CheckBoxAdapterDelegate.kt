/*
 * Shows a check-box form field with an optional linkified description, using InputViewHolder for
 * shared input handling. onBind gives the parent the checkbox and the text view that holds errors
 * before calling super.onBind. It then attaches a checked-state listener, sets the default checked
 * state, renders the label as HTML, and shows or hides the description. The text-field accessors
 * return new detached views, because this layout has no text input.
 */
package co.tallato.formly.adapterdelegates

import android.text.TextUtils
import android.text.util.Linkify
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.formly_check_box_item.view.*
import rx.subjects.PublishSubject

/**
 * Delegate used to display a check box form field
 */
class CheckBoxAdapterDelegate(confHelper: ConfHelper,
                              private val textChanges: PublishSubject<Pair<Formly, String>>,
                              private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {

    override fun onCreateFormlyViewHolder(
            layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        val view = layoutInflater.inflate(R.layout.formly_check_box_item, parent, false)
        // The textChanges subject and confHelper are passed through to InputViewHolder.
        return CheckBoxViewHolder(view, textChanges, confHelper)
    }

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
            formlyDelegatesValidator.checkBoxAdapterDelegate(formly)

    /**
     * View holder for check box Formlies
     */
    class CheckBoxViewHolder(
            val view: View,
            textChanges: PublishSubject<Pair<Formly, String>>,
            confHelper: ConfHelper
    ) : InputViewHolder(view, textChanges, confHelper) {


        // Left empty, so equality errors do not change this field.
        override fun equalityError() {
        }

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // These views must be registered before super.onBind so the parent's binding works on
            // this layout's checkbox and text.
            super.setCheckBox(view.formlyCheckbox)
            super.setCheckBoxErrorHolderView(view.formlyCheckboxText)
            super.onBind(formly, forms)
            val templateOptions = formly?.templateOptions
            // The listener is attached before isChecked is set below, so setting the default state
            // reaches setCheckBoxState. It fires only when the value differs from the recycled
            // view's current state.
            view.formlyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                super.setCheckBoxState(isChecked)
                // Only checking clears the error: the text goes back to primary color and the
                // description, or "" when there is none, replaces the error message. Unchecking
                // leaves the current text in place.
                if (isChecked) {
                    view.formlyCheckbox.error = null
                    view.formlyCheckboxText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
                    view.formlyCheckboxText.text = (templateOptions?.let { getCheckBoxDescription(it) }) ?: ""
                    Linkify.addLinks(view.formlyCheckboxText, Linkify.ALL)
                }
            }
            // A null Formly or a null defaultValue leaves the box unchecked.
            view.formlyCheckbox.isChecked = formly?.defaultValue ?: false
            templateOptions?.label?.let { FormlyUtil.setTextViewHTML(view.formlyCheckbox, it) }
            val description = templateOptions?.description
            // isEmpty is true for both null and "", and in either case the text view is hidden.
            if (!TextUtils.isEmpty(description)) {
                view.formlyCheckboxText.visibility = View.VISIBLE
                view.formlyCheckboxText.text = description
                Linkify.addLinks(view.formlyCheckboxText, Linkify.ALL)
            } else {
                view.formlyCheckboxText.visibility = View.GONE
            }
        }

        fun getCheckBoxDescription(templateOptions: TemplateOptions) : String?{
            return templateOptions.description
        }

        override fun textView(): TextView {
            return view.formlyCheckboxText
        }

        // Creates a new view that is never attached each time it is called, because the layout has
        // no input field of this kind.
        override fun textInputLayout(): TextInputLayout {
            return TextInputLayout(view.context)
        }

        override fun editText(): EditText {
            return EditText(view.context)
        }
    }
}
