/*
 * Pairs an organization's uuid with its legacy_uuid value, both mapped by Gson, and parcels them
 * as two strings.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName(
        value = "legacy_uuid"
    ) val legacyUuid: String,
    @SerializedName(
        value = "uuid"
    ) val uuid: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            // legacyUuid is read first because writeToParcel writes it before uuid; both are plain
            // strings, so changing the order on one side would swap the values without any error.
            val legacyUuid = parcel.readString()!!
            val uuid = parcel.readString()!!
            return Organization(legacyUuid, uuid)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legacyUuid)
        parcel.writeString(uuid)
    }
}
