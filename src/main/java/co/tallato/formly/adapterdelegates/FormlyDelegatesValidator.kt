/*
 * Decides which delegate handles a form entry by comparing its type, and for inputs its template
 * type, without regard to case. The filter method drops entries that no check accepts and logs
 * each one, so the list only keeps entries that some check accepts. The delegates call the same
 * check methods from isFormlyForType.
 */
package co.tallato.formly.adapterdelegates

import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FormlyDelegatesValidator @Inject constructor() {

    /**
     * Removes entries in place through the iterator, which avoids the concurrent modification
     * error that removing inside a for loop would raise.
     */
    fun filterValidFormly(forms: MutableList<Formly>) {
        forms.iterator().apply {
            while (hasNext()) {
                if (!canProvideFormly(next())) {
                    remove()
                }
            }
        }
    }

    /**
     * An entry is kept if any single check accepts it. Every rejection is logged at error level
     * with the entry's text form.
     */
    private fun canProvideFormly(formly: Formly) =
        (buttonAdapterDelegate(formly) || checkBoxAdapterDelegate(formly) || datePickerAdapterDelegate(formly)
            || editTextAdapterDelegate(formly) || passwordAdapterDelegate(formly) || emailAdapterDelegate(formly)
            || phoneAdapterDelegate(formly) || spinner(formly) || numericInputAdapterDelegate(formly)
            || switchAdapterDelegate(formly) || textAdapter(formly) || multiLineTextAdapter(formly)
            || multiSpinner(formly)

            ).also { can ->
            if (!can) {
                Timber.e("Invalid formly : %s", formly.toString())
            }
        }

    /**
     * String?.equals with ignoreCase gives false when the entry or its type is null, so a null
     * entry matches no check.
     */
    fun buttonAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("button", true)

    fun checkBoxAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("checkbox", true)

    fun datePickerAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("datepicker", true)

    /**
     * For example, type "MASKEDINPUT" with the input template matches here, while "maskedInput"
     * with the email template matches nothing, because the email check accepts only "input".
     */
    fun editTextAdapterDelegate(formly: Formly?): Boolean =
        (formly?.type.equals("input", true) || formly?.type.equals("maskedInput", true)) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_INPUT, true)

    fun emailAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("input", true) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_EMAIL, true)

    fun passwordAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("input", true) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_PASSWORD, true)

    fun phoneAdapterDelegate(formly: Formly?): Boolean =
        (formly?.type.equals("input", true) || formly?.type.equals("maskedInput", true)) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_PHONE, true)

    fun numericInputAdapterDelegate(formly: Formly?): Boolean =
        (formly?.type.equals("input", true) || formly?.type.equals("maskedInput", true)) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_NUMERIC_INPUT, true)

    fun spinner(formly: Formly?): Boolean =
        formly?.type.equals("select", true)

    fun multiSpinner(formly: Formly?): Boolean =
        formly?.type.equals("multi_select", true)

    fun switchAdapterDelegate(formly: Formly?): Boolean =
        formly?.type.equals("switch", true)

    fun textAdapter(formly: Formly?): Boolean =
        formly?.type.equals("text", true)

    /**
     * Unlike the phone and numeric checks, multi-line text is accepted only for type "input", not
     * "maskedInput".
     */
    fun multiLineTextAdapter(formly: Formly?): Boolean =
        formly?.type.equals("input", true) &&
            formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_MULTI_LINE_TEXT, true)
}
