package co.tallato.formly.adapter.viewholder

import android.view.View

/**
 * A form row that can show progress in place of its control (FormlyAdapter.setLoading).
 */
abstract class LoadingViewHolder(itemView: View) : FormlyViewHolder(itemView) {
    abstract fun showLoading()

    abstract fun hideLoading()
}
