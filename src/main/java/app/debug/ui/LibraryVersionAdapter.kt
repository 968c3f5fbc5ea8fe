/*
 * Supplies a list of used library names with their versions in bold, sorted once at construction;
 * each row is a TextView bound by position.
 */
package app.debug.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.list.binding.LayoutAdapter
import app.hci.request.OssLicenseHelper
import app.util.AppUtils
import de.talnolor.android.R

/**
 * Custom list adapter for library versions (using sorted texts using a custom comparator)
 */
class LibraryVersionAdapter(
    private val context: Context
) :
    LayoutAdapter(R.layout.haf_view_library_version) {
    val items: List<CharSequence>

    init {
        val usedLibraries = OssLicenseHelper.getUsedLibraryVersions(context)
        // Each row is the library key followed by its bold version value, in one styled text.
        val mappedItems = usedLibraries.entries.map {
            SpannableStringBuilder(it.key)
                .append(AppUtils.makeBold(it.value))
        }

        // sort alphabetically by the plain text
        items = mappedItems.sortedWith(LabelComparator())
    }

    override fun bindItem(view: View, position: Int) {
        (view as? TextView)?.text = items[position]
    }

    override fun getItemCount() = items.size

    /**
     * Compares by toString(), so sorting ignores the bold span and orders by the plain text.
     */
    private class LabelComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues(a.toString(), b.toString())
    }
}
