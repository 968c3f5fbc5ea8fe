/*
 * Gson request body for a search. The JSON key `return` maps to `_return` because `return` is a
 * Kotlin keyword. The filter, sort and keyword lists default to empty, so they serialize as empty
 * arrays rather than being left out.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class PostSearch(
        @SerializedName("return")
        var _return: String? = null,
        @SerializedName("applied_filters")
        var appliedFilters: MutableList<AppliedFilter> = mutableListOf(),

        @SerializedName("sort")
        var sort: MutableList<Sort> = mutableListOf(),
        @SerializedName("faremedia_id")
        var fareMediaId: String? = "",
        @SerializedName("keyword_search")
        var search: MutableList<Search> = mutableListOf()

)
