/*
 * Renders a titled group of checkable chips, one per filter value, coloured with theme colours
 * from confHelper. Each bind empties the group before rebuilding it. The chip whose uuid matches
 * the first applied filter starts checked and filled with the accent colour. Tapping a chip fills
 * it and reports an AppliedFilter, built from the filter and the chip's value uuid, to
 * filterClickListener. A checked-change listener on the group repaints every chip in the
 * unselected white style.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.forEach

import co.tallato.R
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ChipsViewHolder(
        itemView: View,
        val confHelper: ConfHelper,
        private val filterClickListener: (
                filterResult: FilterResult,
                value: AppliedFilter,
                b: Boolean
        ) -> Unit
) :
        BaseFilterViewHolder(itemView) {
    override fun bind(filterResult: FilterResult) {
        itemView.run {
            // A recycled holder still holds the previous filter's chips, so the group is cleared
            // before new ones are added; without this, chips would pile up on rebind.
            findViewById<ChipGroup>(R.id.chipGroupView).invalidate()
            findViewById<ChipGroup>(R.id.chipGroupView).removeAllViews()
            findViewById<ChipGroup>(R.id.chipGroupView).removeAllViewsInLayout()
            // A null display name leaves the title empty.
            findViewById<TextView>(R.id.titleTv).text = filterResult.displayName?.uppercase()
            findViewById<TextView>(R.id.titleTv).setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
            filterResult.values?.forEach {
                var chip = Chip(findViewById<ChipGroup>(R.id.chipGroupView).context)
                chip.text = it.value
                chip.isCheckable = true
                // With no checked icon, selection is shown only by the fill and text colours set
                // here and below.
                chip.setCheckedIcon(null)
                chip.setChipStrokeColor(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
                chip.setChipBackgroundColor(ColorStateList.valueOf(chip.resources.getColor(R.color.white)))
                chip.setTextColor(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
                chip.chipStrokeWidth = 3.0f
                // The value uuid is kept in the tag so the click handler can read it back when
                // building the AppliedFilter.
                chip.tag = it.uuid
                // The handler paints the selected colours on the tapped chip itself before calling
                // the listener.
                chip.setOnClickListener { _ ->

                    chip.setChipBackgroundColor(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
                    chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.white)))

                    // Positional arguments: the filter's uuid, the tapped value's uuid from the
                    // tag, then the filter's display name, type and name. Empty strings fill the
                    // other slots, and false is passed as the third listener argument.
                    filterClickListener.invoke(filterResult,
                            AppliedFilter(
                                    "",
                                    "",
                                    filterResult?.uuid,
                                    chip.tag as String,
                                    filterResult?.displayName,
                                    filterResult?.type,
                                    filterResult?.name,
                                    ""
                            ),
                            false

                    )

                }
                // Only the first applied filter is compared, so at most one chip per value uuid
                // starts checked.
                if (filterResult.appliedFilters?.isNotEmpty() == true) {
                    if (it.uuid == filterResult.appliedFilters?.first()?.uuid) {
                        // This is set before addView and before the group listener is attached, so
                        // it does not trigger the repaint below.
                        chip.isChecked = true
                        chip.setChipBackgroundColor(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
                        chip.setTextColor(ColorStateList.valueOf(chip.resources.getColor(R.color.white)))
                    }
                }
                findViewById<ChipGroup>(R.id.chipGroupView).addView(chip)
            }

            // This runs on any check change in the group and resets every chip, including the
            // newly checked one, to a white background with accent text.
            findViewById<ChipGroup>(R.id.chipGroupView).setOnCheckedChangeListener { group, checkedId ->

                group.forEach { chip ->
                    run {
                        // The cast holds because this bind adds only Chip views to the group.
                        chip as com.google.android.material.chip.Chip
                        chip.setChipBackgroundColor(
                                ContextCompat.getColorStateList(
                                        chip.context,
                                        R.color.white
                                )
                        )
                        chip.setTextColor(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))

                    }


                }
            }

        }
    }
}
