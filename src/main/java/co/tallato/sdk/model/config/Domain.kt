/*
 * Gson data holder for one domain entry: a type, a region and four URL strings read from
 * snake_case JSON keys.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Domain(
    @SerializedName("type")
    val type: String,

    @SerializedName("region")
    val region: String,

    @SerializedName("overture_url")
    val overtureUrl: String,

    @SerializedName("accounts_url")
    val accountsUrl: String,

    @SerializedName("merchant_web_url")
    val merchantWebUrl: String,

    @SerializedName("merchant_mobile_url")
    val merchantMobileUrl: String
)
