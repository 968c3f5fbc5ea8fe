/*
 * Parcelable holder for two optional values entered for a subscription: a license plate and a spot
 * number.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InputFields(
        @SerializedName("license_plate_number")
        var licensePlateNumber: String? = null,

        @SerializedName("spot_number")
        var spotNumber: String? = null
) : Parcelable
