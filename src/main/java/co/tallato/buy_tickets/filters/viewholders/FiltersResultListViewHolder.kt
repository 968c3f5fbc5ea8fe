/*
 * Renders one filter as a two-column grid of its values and forwards a tapped value to
 * filterClickListener as an AppliedFilter. bind builds a new SecondaryFilterAdapter on each call,
 * passing a click handler that fills in the filter's uuid, type and name along with the tapped
 * value's uuid and text.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.tallato.R
import co.tallato.buy_tickets.filters.SecondaryFilterAdapter
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout

/**
 *  View holder for a filter shown as a grid of values
 */
class FiltersResultListViewHolder(
        itemView: View,
        private val filterClickListener: (filterResult: FilterResult,
                                          appliedFilter: AppliedFilter,
                                          hasNext: Boolean) -> Unit
) : BaseFilterViewHolder(itemView) {

    override fun bind(filterResult: FilterResult) {
        with(itemView) {
            // The empty state layout is switched to its content on every bind, including when
            // values is null.
            findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
            // With null values nothing below runs, so a recycled view keeps the adapter and layout
            // manager from its previous bind.
            filterResult.values?.let { values ->
                val secondaryFilterAdapter = SecondaryFilterAdapter(
                    values) { value ->
                    filterClickListener(filterResult,
                                        AppliedFilter("",
                                                      "",
                                                      filterResult.uuid,
                                                      value.uuid,
                                                      value.value,
                                                      filterResult.type,
                                                      filterResult.name,
                                                      ""),
                                        value.isHasNext)
                }
                // Two spans in vertical orientation put items in two columns of independent
                // heights that scroll vertically.
                val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                findViewById<LinearRecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
                findViewById<LinearRecyclerView>(R.id.recyclerView).adapter = secondaryFilterAdapter
                secondaryFilterAdapter.notifyDataSetChanged()
            }
        }
    }
}
