/*
 * Data-binding adapters for the ticket storage layouts: they show a pass label in the device
 * language, show or hide a formatted use-by date, and refill a TicketStorageAdapter from LiveData.
 */
package co.tallato.ticket_storage

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass
import java.util.Calendar
import java.util.Locale

object TicketStorageBindingAdapter {
    @BindingAdapter("labelName")
    @JvmStatic
    fun setLabelNameByLocale(view: View?, pass: Pass) {
        // The view is cast to AppCompatTextView, so binding any other view type throws.
        view?.let {
            (view as AppCompatTextView)
                    .text = pass.getLabelName(Locale.getDefault().language)
        }
    }

    @BindingAdapter("app:expiration", "app:confHelper")
    @JvmStatic
    fun setPassExpiration(view: View?, expiration: Calendar?, confHelper: ConfHelper) {
        // A null expiration or a null view leaves the view untouched, keeping its earlier text and
        // visibility.
        expiration?.let {
            view?.let {
                val expirationFromattedDate = SpannableStringBuilder().apply {
                    append(view.context.getString(R.string.ticket_storage_use_by_XXX, confHelper.dateDisplayFormat.format(expiration.time)))
                }
                if (expirationFromattedDate.isEmpty())
                    (view as AppCompatTextView).visibility = View.GONE
                else {
                    (view as AppCompatTextView).apply {
                        visibility = View.VISIBLE
                        setText(expirationFromattedDate, TextView.BufferType.SPANNABLE)
                    }
                }
            }
        }
    }

    @BindingAdapter("app:recyclerAdapter" ,"app:listData")
    @JvmStatic fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: TicketStorageAdapter, list: MutableLiveData<List<Pass>>) {
        adapter.apply {
            // Replaces rather than merges: the adapter is cleared and then given the current
            // LiveData value, so a null value leaves it empty.
            clear()
            list.value?.let { addPasses(it) }
        }
    }

}
