/*
 * Request body naming one sort key and its order, sent as two JSON strings.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("key_name")
        var keyName: String,
    @SerializedName("order")
        var order: String
)
