/*
 * Shows a list of filters, picking one of four row layouts for each FilterResult from its type and
 * filterType. Every row except the applied-filter row reports value clicks through
 * filterClickListener; the applied-filter row uses clearFilterListener. Dropdown rows all receive
 * the same pairs list, which starts empty here.
 */
package co.tallato.buy_tickets.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.buy_tickets.filters.viewholders.AppliedFilterViewHolder
import co.tallato.buy_tickets.filters.viewholders.BaseFilterViewHolder
import co.tallato.buy_tickets.filters.viewholders.ChipsViewHolder
import co.tallato.buy_tickets.filters.viewholders.FiltersResultDropDownViewHolder
import co.tallato.buy_tickets.filters.viewholders.FiltersResultListViewHolder
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter

class NewFiltersAdapter(
    private val confHelper: ConfHelper,
    private val filterFilterResultList: List<FilterResult>,
    private val filterClickListener:
     (filterResult: FilterResult, value: AppliedFilter, isClicked: Boolean)
     ->Unit,
    private val clearFilterListener: () -> Unit
) :
    RecyclerView.Adapter<BaseFilterViewHolder>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder maps id 3 and any unknown id
     * to the chips row.
     */
    companion object {
        const val listView = 0
        const val dropDownView = 1
        const val appliedFilter = 2
        const val chips = 3
    }

    /**
     * Created once and passed as the same instance to every dropdown view holder.
     */
    private val pairs: ArrayList<Pair<String?, String?>>

    init {
        pairs = arrayListOf()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilterViewHolder {
        return when (viewType) {
            listView -> {
                val view = parent.inflateView(R.layout.fragment_new_store_filter)
                FiltersResultListViewHolder(view, filterClickListener)
            }
            dropDownView -> {
                val view = parent.inflateView(R.layout.store_filter_drop_down)
                FiltersResultDropDownViewHolder(view, pairs, confHelper, filterClickListener)
            }
            appliedFilter -> {
                val view = parent.inflateView(R.layout.appliedfilter_row_item)
                AppliedFilterViewHolder(view, clearFilterListener)
            }
            else -> {
                val view = parent.inflateView(R.layout.store_filter_chip_item)
                ChipsViewHolder(view, confHelper, filterClickListener)
            }

        }

    }


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches row views itself.
     */
    private fun ViewGroup.inflateView(layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /**
     * Each holder gets the whole FilterResult at its position; the view type chosen below decides
     * how it is drawn.
     */
    override fun onBindViewHolder(holder: BaseFilterViewHolder, position: Int) {
        holder.bind(filterFilterResultList[position])
    }

    override fun getItemCount(): Int {
        return filterFilterResultList.size
    }


    /**
     * Example: a category with filterType list and non-null appliedFilters becomes the
     * applied-filter row only when the list has more than one entry; a lone entry falls back to
     * the plain list row. Non-category results are dropdowns for filterType dropdown and chips
     * otherwise, as are categories with any other filterType.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            filterFilterResultList[position].type == "category" -> {
                if (filterFilterResultList[position].filterType == "list") {
                    if (filterFilterResultList[position].appliedFilters != null && filterFilterResultList.size > 1) {
                        appliedFilter
                    } else {
                        listView
                    }
                } else if (filterFilterResultList[position].filterType == "dropdown") {
                    dropDownView
                } else {
                    chips
                }
            }
            filterFilterResultList[position].filterType == "dropdown" -> {
                dropDownView
            }
            else -> {
                chips
            }

        }

    }
}
