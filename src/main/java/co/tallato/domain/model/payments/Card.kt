/*
 * Holds one saved payment card as Gson maps it from snake_case JSON keys, and can be passed
 * between Android components as a Parcelable.
 */
package co.tallato.domain.model.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, and Kotlin callers that
 * omit cvvRequired get false.
 */
@Parcelize
data class Card(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("last_four") val lastFour: String,
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("cvv_required") val cvvRequired: Boolean = false,
    @SerializedName("is_default") val isDefault: Boolean
) : Parcelable
