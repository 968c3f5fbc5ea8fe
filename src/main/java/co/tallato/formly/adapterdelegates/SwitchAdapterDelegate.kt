/*
 * Supplies switch rows for the fields the validator picks. The field's defaultValue is both the
 * starting state and the place each toggle is written, so the form reads the rider's choice back
 * from the same field.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import co.tallato.databinding.FormlySwitchItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

/**
 * The "switch" fields: a labelled switch that starts at the field's defaultValue and keeps its
 * state there.
 */
class SwitchAdapterDelegate(
    confHelper: ConfHelper,
    private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
        formlyDelegatesValidator.switchAdapterDelegate(formly)

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
        SwitchViewHolder(FormlySwitchItemBinding.inflate(layoutInflater, parent, false))

    inner class SwitchViewHolder(private val binding: FormlySwitchItemBinding) : FormlyViewHolder(binding.root) {
        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // The listener is cleared first so that setting isChecked on a recycled row does not
            // write into the field that row showed before.
            binding.switch1.setOnCheckedChangeListener(null)
            binding.switch1.text = formly?.templateOptions?.label
            binding.switch1.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
            // A missing field or a null defaultValue shows the switch off.
            binding.switch1.isChecked = formly?.defaultValue ?: false
            binding.switch1.setOnCheckedChangeListener { _, isChecked -> formly?.defaultValue = isChecked }
        }
    }
}
