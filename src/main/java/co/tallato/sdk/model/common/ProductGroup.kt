/*
 * Holds a product group's identifier, status and name and parcels all three as plain strings in
 * the same order they are read back.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Model for a product group.
 */

data class ProductGroup(

        @SerializedName("uuid")
        val uuid: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("name")
        val name: String

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(status)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroup> {
        override fun createFromParcel(parcel: Parcel): ProductGroup {
            // The !! assertions throw NullPointerException if a string comes back null. Reading
            // the fields in a different order than writeToParcel would swap their values.
            return ProductGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductGroup?> {
            return arrayOfNulls(size)
        }
    }
}
