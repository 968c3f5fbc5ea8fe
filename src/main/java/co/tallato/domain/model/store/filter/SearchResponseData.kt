/*
 * Wraps the list of filter results that Gson reads from the results key.
 */
package co.tallato.domain.model.store.filter

import com.google.gson.annotations.SerializedName

data class SearchResponseData(
        @SerializedName("results")
        val filterResults: List<FilterResult>)
