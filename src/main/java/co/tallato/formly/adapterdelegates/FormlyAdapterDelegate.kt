/*
 * Base for the form list delegates, adapting the generic delegate API to single Formly entries. A
 * subclass supplies two things: a type check for one entry and a holder factory that is given an
 * inflater. Binding is shared: the entry at the bound position is handed, together with the whole
 * list, to the holder's bindFormly.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class FormlyAdapterDelegate(protected val confHelper: ConfHelper) : AdapterDelegate<List<Formly>>() {

    /**
     * The entry at the position is passed along with the whole list, so a subclass can decide
     * based on neighbouring entries too.
     */
    override fun isForViewType(items: List<Formly>, position: Int): Boolean =
        isFormlyForType(items[position], position, items)

    protected abstract fun isFormlyForType(
        formly: Formly?,
        position: Int,
        items: List<Formly>
    ): Boolean

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return onCreateFormlyViewHolder(layoutInflater, parent)
    }

    protected abstract fun onCreateFormlyViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FormlyViewHolder

    /**
     * Payloads are ignored, so every partial update causes a full rebind of the entry.
     */
    override fun onBindViewHolder(
        items: List<Formly>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast assumes the holder came from onCreateFormlyViewHolder, which always returns a
        // FormlyViewHolder.
        val formly = items[position]
        (holder as FormlyViewHolder).bindFormly(formly, items)
    }

}
