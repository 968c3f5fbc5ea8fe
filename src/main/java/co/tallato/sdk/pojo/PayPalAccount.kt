/*
 * Parcelable PayPal account record whose Gson field names match the JSON keys; isDefault stays a
 * string, not a boolean.
 */
package co.tallato.sdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayPalAccount(
        @SerializedName("email") val email: String,
        @SerializedName("token") val token: String,
        @SerializedName("isDefault") val isDefault: String
) : Parcelable
