/*
 * Request body holding uuid strings, sent as a JSON array that defaults to empty.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class Search(@SerializedName("uuid") var uuid : List<String> = ArrayList())
