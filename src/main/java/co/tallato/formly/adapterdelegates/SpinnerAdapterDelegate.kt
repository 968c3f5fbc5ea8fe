/*
 * Plugs spinner rows into the form's adapter delegates. The validator decides which fields get
 * one, onCreateFormlyViewHolder inflates the filter layout, and onBind fills the spinner with
 * option names each time a row is bound. Selections leave only through the shared
 * dropDownSelections subject as (field, option id) pairs, and nothing is stored in the field
 * itself.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import co.tallato.R
import co.tallato.databinding.FormlyFilterItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import rx.subjects.PublishSubject

/**
 * The "select" fields: a titled spinner of the field's options; choosing one sends the option's id
 * for the field to dropDownSelections.
 */
class SpinnerAdapterDelegate(
    confHelper: ConfHelper,
    private val dropDownSelections: PublishSubject<Pair<Formly, String>>,
    private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
        formlyDelegatesValidator.spinner(formly)

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
        SpinnerViewHolder(FormlyFilterItemBinding.inflate(layoutInflater, parent, false))

    inner class SpinnerViewHolder(private val binding: FormlyFilterItemBinding) : FormlyViewHolder(binding.root) {

        val spinner: Spinner = binding.formlySpinner

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            binding.formlySpinnerTitle.text = formly?.templateOptions?.label
            binding.formlySpinnerTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
            // A field with no data or options gives an empty spinner, so nothing can be selected
            // from it.
            val options = formly?.data?.allOptions ?: mutableListOf()
            // The names feed the display while options keeps the ids, and both lists share
            // positions: position 2 shows options[2].name and sends options[2].id.
            val adapter = ArrayAdapter(itemView.context, R.layout.formly_spinner_item, R.id.tv_spinner, options.map { it.name })
            adapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item)
            spinner.adapter = adapter
            // A new listener is made on each bind and holds this row's field and options, so a
            // recycled row reports for the field it now shows. The spinner may also report its
            // initial selection, so a bind can send the first option's id without a tap.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The bounds check keeps a stale position from indexing past the options list.
                    if (formly != null && position < options.size) {
                        dropDownSelections.onNext(Pair(formly, options[position].id))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }
}
