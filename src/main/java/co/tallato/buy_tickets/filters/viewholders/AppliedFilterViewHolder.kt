/*
 * Binds a row for a filter that already has a selection. The row shows the first applied filter's
 * value as its name. When the option matching that selection has a short description or image URL,
 * it also shows them, and tapping the row calls clearFilterListener.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.tallato.R
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.domain.model.store.filter.Value

import com.bumptech.glide.Glide

class AppliedFilterViewHolder(
    itemView: View,
    private val clearFilterListener: () -> Unit,
) :
    BaseFilterViewHolder(itemView) {
    override fun bind(filterResult: FilterResult) {
        itemView.run {
            findViewById<TextView>(R.id.tvFilterName).text = filterResult.appliedFilters?.first()?.value ?: ""
            // Null and empty both count as missing. INVISIBLE rather than GONE keeps the view's
            // space, so the row layout does not shift.
            if(TextUtils.isEmpty(getValue(filterResult)?.shortDescription)){
                findViewById<TextView>(R.id.tvShortDescription).visibility = View.INVISIBLE
            }else{

                findViewById<TextView>(R.id.tvShortDescription).text = getValue(filterResult)?.shortDescription
                findViewById<TextView>(R.id.tvShortDescription).visibility = View.VISIBLE
            }
            if(TextUtils.isEmpty(getValue(filterResult)?.imageUrl)){
                findViewById<ImageView>(R.id.filterLogo).visibility = View.INVISIBLE
            }else{
                // Glide loads the image asynchronously with a fade-in. The view is made visible
                // straight away, before the image arrives.
                Glide.with(this.context).load(getValue(filterResult)?.imageUrl)
                    .animate(android.R.anim.fade_in)
                    .into(findViewById<ImageView>(R.id.filterLogo))
                findViewById<ImageView>(R.id.filterLogo).visibility = View.VISIBLE
            }
            setOnClickListener { clearFilterListener.invoke() }
        }
    }

    /**
     * Linear scan over values that returns the first one whose uuid equals the first applied
     * filter's uuid, or null if none does. It is called again for each field above, repeating the
     * scan.
     */
    private fun getValue(filterResult: FilterResult): Value? {

        for (value in filterResult.values.orEmpty()) {
            if (value.uuid == filterResult.appliedFilters?.first()?.uuid) {
                return value
            }
        }
        return null
    }
}
