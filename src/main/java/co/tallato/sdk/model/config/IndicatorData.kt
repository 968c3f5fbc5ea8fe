/*
 * Header, center and footer strings of one indicator, read by Gson.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable and nullable, each defaulting to null.
 */
data class IndicatorData(

    @SerializedName("header")
    @Expose var header: String? = null,

    @SerializedName("center")
    @Expose var center: String? = null,


    @SerializedName("footer")
    @Expose var footer: String? = null
)
