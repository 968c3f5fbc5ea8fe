/*
 * Shows one spinner row per store filter and records the user's choices in two ordered lists:
 * pairs of filter and value uuids, and the AppliedFilter entries handed to SelectionCallback.
 * setResults replaces the rows and works out which row announces accessibility focus. bind then
 * fills each spinner, preselects the applied value or the trailing placeholder, and wires the
 * selection and clear events. A spinner pick flows through publishOnItemSelected into
 * setAppliedFilter, analytics and the callback, and the clear button goes through
 * clearAppliedFilters. The pairs list is positional: changing or clearing a filter drops every
 * pair after it.
 */
package co.tallato.buy_tickets.filters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.CustomSpinnerSelection
import java.util.Locale

/**
 * confHelper supplies the theme colors for the title, the spinner text, the dropdown background
 * and the tint; analyticsAdapter receives filterApplied and clearFilter events; selectionCallback
 * gets the applied list after every change.
 */
class StoreFiltersAdapter(
    val context: Context,
    var confHelper: ConfHelper,
    private var analyticsAdapter: AnalyticsPlatformAdapter,
    private val selectionCallback: SelectionCallback
) : RecyclerView.Adapter<StoreFiltersAdapter.StoreFiltersViewHolder>() {

    /**
     * Rows currently shown, replaced wholesale by setResults and indexed by adapter position.
     */
    private val filterResults: MutableList<FilterResult> = ArrayList()
    /**
     * Live selection state, which is public and passed by reference to the callback, so readers
     * see later mutations too.
     */
    val appliedFilters: MutableList<AppliedFilter> = ArrayList()
    /**
     * Chosen (filter uuid, value uuid) pairs in selection order, at most one per filter uuid,
     * because a repeat selection replaces the filter's existing pair.
     */
    private val pairs: MutableList<Pair<String?, String?>> = ArrayList()
    /**
     * Adapter position whose spinner selection also fires a TYPE_VIEW_FOCUSED event on its row
     * container.
     */
    private var viewHolderFocusPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreFiltersViewHolder {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        return StoreFiltersViewHolder(LayoutInflater.from(context).inflate(R.layout.store_filter_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: StoreFiltersViewHolder, position: Int) {
        viewHolder.bind(filterResults[position])
    }

    /**
     * Example: pairs [(A,a1),(B,b1),(C,c1)] and clearing B leave [(A,a1)], because everything from
     * B's pair onward is removed.
     */
    fun clearAppliedFilters(filterResult: FilterResult) {
        analyticsAdapter.clearFilter()
        val uuid = filterResult.uuid
        for (x in pairs.indices) {
            if (pairs[x].first == uuid) {
                pairs.subList(x, pairs.size).clear()
                break
            }
        }
        // For a category, the first matching entry and all entries after it are removed; for any
        // other type, only entries with this filter uuid are removed and later ones are kept.
        if (filterResult.type.equals("category", true)) {
            for (x in appliedFilters.indices) {
                if (appliedFilters[x].filterUuid == filterResult.uuid) {
                    appliedFilters.subList(x, appliedFilters.size).clear()
                    break
                }
            }
        } else {
            val iterator = appliedFilters.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().filterUuid == filterResult.uuid) {
                    iterator.remove()
                }
            }
        }
        selectionCallback.onFilterSelected(appliedFilters)
    }

    /**
     * Maps the spinner text back to a FilterValue by case-insensitive comparison with its value,
     * then records the pick in pairs and appliedFilters, logs it and notifies the callback.
     */
    private fun publishOnItemSelected(parent: AdapterView<*>, position: Int, filterResult: FilterResult) {
        val selectedValue = parent.getItemAtPosition(position) as String
        if (filterResult.values != null) {
            for (filterValue in filterResult.values!!) {
                if (filterValue.value.equals(selectedValue, true)) {
                    val filterUuid = filterResult.uuid
                    val filterValueUuid = filterValue.uuid
                    val p = Pair.create(filterUuid, filterValueUuid)
                    // Androidx Pair compares both members, so re-selecting the value already
                    // stored does nothing, which also absorbs selection callbacks that repeat the
                    // current choice.
                    if (!pairs.contains(p)) {
                        var found = false
                        // Example: pairs [(A,a1),(B,b1),(C,c1)] and picking b2 for B give
                        // [(A,a1),(B,b2)]: the pair is replaced in place and every later pair is
                        // dropped.
                        for (x in pairs.indices) {
                            val pair = pairs[x]
                            if (pair.first == filterUuid) {
                                found = true
                                pairs.remove(pair)
                                pairs.add(x, Pair.create(filterUuid, filterValueUuid))
                                pairs.subList(x + 1, pairs.size).clear()
                                break
                            }
                        }
                        if (!found) {
                            pairs.add(Pair.create(filterUuid, filterValueUuid))
                        }
                        // Only the filter and value fields come from the selection; the other
                        // three string arguments are passed as empty strings.
                        setAppliedFilter(
                            filterResult, AppliedFilter(
                                "",
                                "",
                                filterResult.uuid,
                                filterValue.uuid,
                                selectedValue,
                                filterResult.type,
                                filterResult.name,
                                ""
                            )
                        )
                        analyticsAdapter.filterApplied(
                            filterResult.displayName,
                            filterResult.uuid,
                            filterValue.value
                        )

                        selectionCallback.onFilterSelected(appliedFilters)
                    }
                }
            }
        }
    }

    /**
     * Updates every entry sharing the filter uuid in place, or appends the filter when none
     * matches, so appliedFilters keeps the order in which filters were first chosen.
     */
    fun setAppliedFilter(filterResult: FilterResult, filter: AppliedFilter) {
        var found = false

        for (x in appliedFilters.indices) {
            if (appliedFilters[x].filterUuid == filter.filterUuid) {
                appliedFilters[x].filterValue = filter.filterValue
                appliedFilters[x].value = filter.value
                appliedFilters[x].uuid = filter.uuid
                found = true
            }
        }
        if (!found) {
            appliedFilters.add(filter)
        }
        val filters = filterResult.appliedFilters
        // Only a category row that already carries applied filters truncates the list. Example:
        // entries [A,B,C] and a change to category B give [A,B].
        if (filters != null && filterResult.type.equals("category", true) && filters.isNotEmpty()) {
            for (x in appliedFilters.indices) {
                if (appliedFilters[x].filterUuid == filterResult.uuid) {
                    appliedFilters.subList(x+1, appliedFilters.size).clear()
                    break
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        val uuid = filterResults[position].uuid
        // Derives the id from the uuid's hash, and a null uuid maps to 0.
        return if (uuid == null) 0 else uuid.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return filterResults.size
    }

    fun setResults(filterResults: List<FilterResult>) {
        this.filterResults.clear()
        this.filterResults.addAll(filterResults)
        // A full refresh is needed because the whole list was swapped; the focus position is then
        // computed from the new rows.
        notifyDataSetChanged()
        setNextViewHolderForFocusPosition()
    }

    /**
     * A category with no applied filters sets the position to its own index. The first
     * non-category with none adds 1 and stops the scan. The field starts from 0 on every call.
     */
    private fun setNextViewHolderForFocusPosition() {
        viewHolderFocusPosition = 0
        // Example: [category with applied filters, category without, non-category without] sets
        // the position to 1 at index 1, then adds 1 at index 2 and returns 2.
        for (filterResultPos in filterResults.indices) {
            if (filterResults[filterResultPos].appliedFilters == null || filterResults[filterResultPos].appliedFilters!!.isEmpty()) {
                if(!filterResults[filterResultPos].type.equals("category",true)) {
                    viewHolderFocusPosition += 1
                    return
                } else {
                    viewHolderFocusPosition = filterResultPos
                }
            }
        }
    }

    /**
     * Called with the adapter's own appliedFilters list after each selection and each clear.
     */
    interface SelectionCallback {
        fun onFilterSelected(appliedFilters: MutableList<AppliedFilter>)
    }

    /**
     * Inner class, so its listeners can reach the adapter's state, the focus position and the
     * publish and clear methods.
     */
    inner class StoreFiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(filterResult: FilterResult) {
            itemView.run {
                if (filterResult.displayName != null) {
                    findViewById<TextView>(R.id.title).text = filterResult.displayName?.uppercase(Locale.ROOT)
                }
                findViewById<TextView>(R.id.title).setTextColor(confHelper.backgroundThemePrimaryTextColor)
                // Spinner entries mirror filterResult.values in order, and a null value text
                // becomes an empty entry.
                val mutableList: MutableList<String> = if (filterResult.values != null) {
                    filterResult.values!!.map { it.value ?: "" }.toMutableList()
                } else {
                    ArrayList()
                }
                val placeholderText = filterResult.placeholderText
                // The placeholder goes last, at index values.size, which is the index the
                // no-selection branches below pass to setSelection.
                if (!placeholderText.isNullOrEmpty()) {
                    mutableList.add(placeholderText)
                }
                val categorySpinnerAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                    itemView.context,
                    R.layout.simple_spinner_item,
                    mutableList
                ) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val v = super.getView(position, convertView, parent)
                        val name = v.findViewById<TextView>(R.id.tv_spinner)
                        name.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                        return v
                    }

                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val v = super.getDropDownView(position, convertView, parent)
                        val name = v.findViewById<CheckedTextView>(R.id.ctv_spinner)
                        name.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                        name.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
                        return v
                    }

                    // Leaves out the placeholder appended last, so it only shows as the selected hint
                    override fun getCount(): Int {
                        return filterResult.values?.size ?: 0
                    }
                }
                categorySpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                findViewById<CustomSpinnerSelection>(R.id.spinner).adapter = categorySpinnerAdapter
                findViewById<CustomSpinnerSelection>(R.id.spinner).backgroundTintList =
                    ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor)
                // Detached before the selection is set, so the listener from an earlier bind of
                // this recycled row, which captured a different FilterResult, is not left
                // attached.
                findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener = null
                if (filterResult.appliedFilters != null && filterResult.appliedFilters!!.isNotEmpty()) {
                    // Only the first applied filter is used; the index whose value uuid matches it
                    // is selected, and if none matches the selection is left unchanged.
                    val appliedFilter = filterResult.appliedFilters!!.first()
                    if (filterResult.values != null) {
                        filterResult.values!!.forEachIndexed { index, filterValue ->
                            if (filterValue.uuid == appliedFilter.uuid) {
                                findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(index, false)
                            }
                        }
                    } else {
                        // With no values, count is 0, the index of the placeholder when one was
                        // added.
                        findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(categorySpinnerAdapter.count, false)
                    }
                } else {
                    // Example: values [x, y] with placeholder "Any" make the list [x, y, Any], and
                    // count 2 selects "Any".
                    findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(categorySpinnerAdapter.count, false)
                }

                findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener =
                   object : AdapterView.OnItemSelectedListener {
                       override fun onItemSelected(
                           parent: AdapterView<*>,
                           view: View,
                           position: Int,
                           id: Long
                       ) {
                           // Only the row at viewHolderFocusPosition sends the focus event, and it
                           // does so on every selection in that row.
                           if (adapterPosition == viewHolderFocusPosition) {
                               itemView.findViewById<LinearLayout>(R.id.container).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                           }
                           publishOnItemSelected(parent, position, filterResult)
                       }
                       override fun onNothingSelected(parent: AdapterView<*>?) {}
                   }

                // Clears this row's filter, then the callback receives the reduced list.
                findViewById<ImageView>(R.id.clear).setOnClickListener {
                    clearAppliedFilters(filterResult)
                }
            }
        }
    }
}
