/*
 * Gson data holder for three indicator strings keyed success, error and warning.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Indicators(
    @SerializedName("success")
    val success: String,

    @SerializedName("error")
    val error: String,

    @SerializedName("warning")
    val warning: String
)
