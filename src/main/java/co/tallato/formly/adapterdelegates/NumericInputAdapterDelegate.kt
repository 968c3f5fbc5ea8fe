/*
 * Supplies the list delegate for numeric form rows: isFormlyForType accepts a Formly row only when
 * the validator's numericInputAdapterDelegate check does, and onCreateFormlyViewHolder then
 * inflates the numeric layout into a holder wired to the shared textChanges subject and helper.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

import rx.subjects.PublishSubject

class NumericInputAdapterDelegate(var helper: ConfHelper, val textChanges: PublishSubject<Pair<Formly, String>>, val formlyDelegatesValidator: FormlyDelegatesValidator) : EditTextAdapterDelegate(helper, textChanges, formlyDelegatesValidator) {

    /**
     * Adds no members, so binding and text reporting are exactly those of EditTextViewHolder.
     */
    private inner class NumericInputViewHolder(itemView: View, textChanges: PublishSubject<Pair<Formly, String>>, confHelper: ConfHelper) : EditTextViewHolder(itemView, textChanges, confHelper)

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        return formlyDelegatesValidator.numericInputAdapterDelegate(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        // Passing parent with attachToRoot false keeps the parent's layout params while the list
        // attaches the row itself.
        val view = layoutInflater.inflate(R.layout.formly_numeric_input_item, parent, false)
        return NumericInputViewHolder(view, textChanges, helper)
    }

}
