/*
 * Renders one filter as a spinner and turns a user pick into an applied filter. bind fills the
 * spinner with the filter's value strings plus one trailing placeholder entry. With the listener
 * detached, it preselects either the placeholder or the value of the first applied filter, and
 * only then attaches the listener. A user pick goes through publishOnItemSelected, which updates
 * the shared pairs list of (filter uuid, value uuid) choices in place and then notifies
 * filterClickListener.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Pair
import co.tallato.R
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.CustomSpinnerSelection
import timber.log.Timber

/**
 *  View holder for a filter shown as a drop-down chooser
 */
class FiltersResultDropDownViewHolder(itemView: View,
                                      private val pairs: ArrayList<Pair<String?, String?>>,
                                      val confHelper: ConfHelper,
                                      private val filterClickListener: (filterResult: FilterResult,
                                                                        appliedFilter: AppliedFilter,
                                                                        hasNext: Boolean) -> Unit
) : BaseFilterViewHolder(itemView) {

    override fun bind(filterResult: FilterResult) {
        with(itemView) {
            findViewById<TextView>(R.id.title).text = (filterResult.displayName?.toUpperCase() ?: "")
            findViewById<TextView>(R.id.title).setTextColor(confHelper.backgroundThemePrimaryTextColor)
            // Null value strings become empty entries, so every position before the last still
            // matches the same index in filterResult.values; the preselection loop below relies on
            // that.
            val items: MutableList<String> =
                (filterResult.values ?: emptyList()).map { it.value ?: "" }.toMutableList()
            // The extra trailing entry is the placeholder shown when nothing is chosen; the
            // display name is used when no placeholder text is given.
            if (filterResult.placeholderText != null) {
                items.add(filterResult.placeholderText ?: "")
            } else {
                items.add(filterResult.displayName ?: "")
            }
            val spinnerAdapter = object : ArrayAdapter<String>(
                context,
                R.layout.simple_spinner_item,
                items
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)

                    view.findViewById<TextView>(R.id.tv_spinner)?.setTextColor(
                        confHelper.backgroundThemePrimaryTextColor
                    )
                    return view
                }

                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    view.findViewById<CheckedTextView>(R.id.ctv_spinner)?.setTextColor(
                        confHelper.backgroundThemePrimaryTextColor
                    )
                    view.findViewById<CheckedTextView>(R.id.ctv_spinner)?.setBackgroundColor(
                        confHelper.backgroundThemeBackgroundColor
                    )
                    return view
                }

                // The last item is the placeholder; keep it out of the list
                override fun getCount(): Int {
                    // With three values, items holds four strings and the adapter reports 3. The
                    // drop-down therefore lists positions 0 to 2, while position 3 can still be
                    // shown through setSelection.
                    return super.getCount() - 1
                }
            }
            spinnerAdapter.setDropDownViewResource(
                R.layout.simple_spinner_dropdown_item
            )
            findViewById<CustomSpinnerSelection>(R.id.spinner).adapter = spinnerAdapter
            findViewById<CustomSpinnerSelection>(R.id.spinner).backgroundTintList =
                ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor)
            // The listener is cleared before the programmatic selections below so they don't reach
            // publishOnItemSelected; it is attached again once the selection is settled.
            findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener = null
            // The adapter count is one less than items.size, which is exactly the placeholder's
            // index, so the placeholder is shown by default.
            findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(spinnerAdapter.count, false)

            filterResult.values?.run {
                // Only the first applied filter is considered, and the loop doesn't break, so if
                // several values share its uuid the last match stays selected.
                filterResult.appliedFilters?.takeIf { it.isNotEmpty() }?.first()?.also { appliedFilter ->
                    for (i in indices) {
                        if (this[i].uuid == appliedFilter.uuid) {
                            findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(i, false)
                        }
                    }
                }

            }
            findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View, position: Int, id: Long
                ) {
                    publishOnItemSelected(parent, position, filterResult)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    Timber.tag("FilterDropDown").d("onNothingSelected: ")
                }
            }
            // The clear icon is hidden on every bind of this holder.
            findViewById<ImageView>(R.id.clear).visibility = View.GONE
        }
    }

    /**
     * Maps the picked text back to a value by case-insensitive text match, so every value whose
     * text matches is processed in turn.
     */
    private fun publishOnItemSelected(
        parent: AdapterView<*>,
        position: Int,
        filterResult: FilterResult
    ) {
        val selectedItem = parent.getItemAtPosition(position) as String
        filterResult.values?.run {
            for (value in this) {
                if (value.value.equals(selectedItem, ignoreCase = true)) {
                    Pair.create(filterResult.uuid, value.uuid).apply {
                        // Picking a pair already in the list changes nothing and fires no
                        // callback.
                        if (!pairs.contains(this)) {
                            var replaced = false
                            // Pairs keep selection order. Choosing a new value for a filter
                            // already in the list replaces its pair in place and drops every pair
                            // after it, e.g. [(A,a1),(B,b1),(C,c1)] with B now b2 becomes
                            // [(A,a1),(B,b2)].
                            for (i in pairs.indices) {
                                if (pairs[i].first == filterResult.uuid) {
                                    replaced = true
                                    pairs.remove(pairs[i])
                                    pairs.add(i, Pair.create(filterResult.uuid, value.uuid))
                                    // remove any pair after this pair
                                    pairs.subList(i + 1, pairs.size).clear()
                                    break
                                }
                            }
                            // A filter not yet in the list is appended at the end.
                            if (!replaced) {
                                pairs.add(Pair.create(filterResult.uuid, value.uuid))
                            }
                            // hasNext is always false for drop-down picks, unlike the grid holder,
                            // which passes the value's own flag.
                            filterClickListener(
                                filterResult,
                                AppliedFilter(
                                    "", "", filterResult.uuid, value.uuid, selectedItem,
                                    filterResult.type, filterResult.name, ""
                                ),
                                false
                            )
                        }
                    }
                }
            }
        }
    }
}
