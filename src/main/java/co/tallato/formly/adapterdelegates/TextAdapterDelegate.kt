/*
 * Gives the form read-only text rows for the fields the validator picks. onBind sets the label
 * from templateOptions and shows the description below it only when there is one. Both texts take
 * the theme's primary text colour from ConfHelper.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.databinding.FormlyTextItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

/**
 * The "text" fields: a label and, where the field has one, its description (HTML, links
 * clickable).
 */
class TextAdapterDelegate(
    confHelper: ConfHelper,
    private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
        formlyDelegatesValidator.textAdapter(formly)

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
        TextViewHolder(FormlyTextItemBinding.inflate(layoutInflater, parent, false))

    inner class TextViewHolder(private val binding: FormlyTextItemBinding) : FormlyViewHolder(binding.root) {
        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // A null label clears the text instead of keeping a recycled row's old one.
            binding.text.text = formly?.templateOptions?.label
            binding.text.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
            val description = formly?.templateOptions?.description
            // Null and empty descriptions both hide the view, so a recycled row never keeps an
            // earlier field's description, and GONE also frees its space.
            if (description.isNullOrEmpty()) {
                binding.textView.visibility = View.GONE
            } else {
                binding.textView.visibility = View.VISIBLE
                binding.textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
                // FormlyUtil renders the description as HTML into the view.
                FormlyUtil.setTextViewHTML(binding.textView, description)
            }
        }
    }
}
