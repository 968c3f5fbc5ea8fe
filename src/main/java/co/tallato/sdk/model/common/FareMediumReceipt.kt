/*
 * Holds a fare medium's card number and nickname for a receipt, mapped from JSON and parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FareMediumReceipt(
    @SerializedName("card_number")
    @Expose
    var cardNumber: String?,
    @SerializedName("nick_name")
    @Expose
    var nickName: String?
) : Parcelable
