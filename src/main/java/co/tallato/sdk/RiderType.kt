package co.tallato.sdk

import com.google.gson.annotations.SerializedName

/**
 * A rider category a pass is sold for, such as adult or senior.
 */
data class RiderType(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("name") val name: String?
)
