/*
 * Request body pairing a faremedia_id with a whole-number amount, serialized by Gson.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class StoredValue(
    @SerializedName("faremedia_id")
        var faremediaId: String,
    @SerializedName("amount")
        var amount: Int
)
