/*
 * Parcelable filter entry for a request body, mapped to JSON keys by Gson; only key is non-null.
 */
package co.tallato.sdk.post_body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppliedFilter(
    @SerializedName("key") val key: String,
    @SerializedName("value") var value: String?,
    @SerializedName("filter_uuid") val filterUuid: String?,
    @SerializedName("filter_value") var filterValue: String?,
    @SerializedName ("long_name") val longName: String?,
    @SerializedName ("type") val type: String?,
    @SerializedName ("short_name") val shortName: String?,
    @SerializedName ("uuid") var uuid: String?
) : Parcelable
