package co.tallato.formly.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.tallato.domain.model.authentication.Formly

/**
 * An abstract view holder that can be extended for every formly view types.
 *
 * @param itemView Actual view for that current cell
 */
abstract class FormlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The formly data that the view holder have. This variable is set on runtime. Subclasses should not set this variable.
     */
    var formly: Formly? = null
        protected set

    /**
     * Binds formly to present in the current cell
     *
     * @param formly Actual formly data
     * @param forms All formly data related to the given module.
     */
    fun bindFormly(formly: Formly?, forms: List<Formly>) {
        // Set before onBind so that subclass code reading formly during binding sees the new item,
        // not the one from the previous bind.
        this.formly = formly
        onBind(formly, forms)
    }

    /**
     * A method which should be implemented by subclasses. This is called within [bindFormly] method.
     *
     * @param formly Actual formly data
     * @param forms All formly data related to the given module.
     */
    protected abstract fun onBind(formly: Formly?, forms: List<Formly>)
}
