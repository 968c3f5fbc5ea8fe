/*
 * Loads an integer array from resources once and builds one formatted label per value, so
 * labels[i] matches values[i]; maxIndex is the last valid index, or -1 for an empty array.
 */
package app.request.options

import android.content.Context
import de.talnolor.android.R

/** Holding partial search values and labels for UI. */
class PartialSearchOptions(private val context: Context) {
    val partialSearchValues: IntArray = context.resources.getIntArray(R.array.haf_partialsearch_values)
    val partialSearchLabels: Array<String> = Array(partialSearchValues.size) {
        context.getString(R.string.haf_partialsearch_time_format, partialSearchValues[it])
    }
    val maxIndex: Int = partialSearchValues.size - 1
    val defaultIndex: Int = context.resources.getInteger(R.integer.haf_partial_search_default_index)
}
