/*
 * Holds a product relation's identifier, timestamps, status, type and an optional price
 * adjustment, and parcels them in one fixed order. The five strings are written directly. The
 * nested adjustment is written inline, preceded by a presence flag.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Model for a product relation.
 */

data class ProductRelations(

        @SerializedName("uuid")
        val uuid: String,

        @SerializedName("time_created")
        val timeCreated: String,

        @SerializedName("time_modified")
        val timeModified: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("type")
        val type: String,

        @SerializedName("price_adjustment")
        val priceAdjustment: PriceAdjustment? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        parcel.writeString(status)
        parcel.writeString(type)
        // A flag of 1 followed by the adjustment's own fields is written here, and a flag of 0
        // stands for null. There is no length prefix, so PriceAdjustment's writer and reader must
        // consume the same values.
        if (priceAdjustment != null) {
            parcel.writeInt(1)
            priceAdjustment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductRelations> {
        override fun createFromParcel(parcel: Parcel): ProductRelations {
            // The last argument reads the flag and, only if it is non-zero, hands the same parcel
            // to PriceAdjustment.CREATOR to read the nested fields in place.
            return ProductRelations(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) PriceAdjustment.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<ProductRelations?> {
            return arrayOfNulls(size)
        }
    }
}
