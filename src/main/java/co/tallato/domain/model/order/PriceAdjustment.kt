/*
 * Holds one price adjustment record decoded by Gson from snake_case JSON keys, and lets it be
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor are a matched pair: they handle the fields in the same order with the same encoding,
 * so a change to one must be mirrored in the other, or later fields are read from the wrong bytes.
 * Android rebuilds instances through the CREATOR companion, which calls that constructor.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent or null leaves the
 * matching field null.
 */
data class PriceAdjustment(
    @SerializedName("full_label") val fullLabel: String? = null,
    @SerializedName("adjustment_description") val adjustmentDescription: String? = null,
    @SerializedName("statement_trigger") val statementTrigger: String? = null,
    @SerializedName("reselling_organization_name") val resellingOrganizationName: String? = null,
    @SerializedName("percentage_adjustment") val percentageAdjustment: Boolean? = null,
    @SerializedName("list_price") val listPrice: Int? = null,
    @SerializedName("contract_price") val contractPrice: Int? = null,
    @SerializedName("adjusted_price") val adjustedPrice: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("reselling_organization_uuid") val resellingOrganizationUuid: String? = null,
    @SerializedName("product_sub_type") val productSubType: String? = null,
    @SerializedName("product_uuid") val productUuid: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("adjusted_percentage") val adjustedPercentage: Double? = null,
    @SerializedName("generated_label") val generatedLabel: String? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The flags argument is ignored; the write order below must match the constructor's read order
     * field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullLabel)
        parcel.writeString(adjustmentDescription)
        parcel.writeString(statementTrigger)
        parcel.writeString(resellingOrganizationName)
        // A nullable Boolean is written as a presence int and then 1 or 0, so true becomes 1,1,
        // false becomes 1,0, and null becomes a single 0.
        if (percentageAdjustment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (percentageAdjustment) 1 else 0)
        } else parcel.writeInt(0)
        // For example, listPrice 1500 is written as 1 then 1500, while null is written as 0 alone
        // and the reader then skips reading a value.
        if (listPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(listPrice)
        } else parcel.writeInt(0)
        if (contractPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(contractPrice)
        } else parcel.writeInt(0)
        if (adjustedPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(adjustedPrice)
        } else parcel.writeInt(0)
        parcel.writeString(uuid)
        parcel.writeString(productName)
        parcel.writeString(resellingOrganizationUuid)
        parcel.writeString(productSubType)
        parcel.writeString(productUuid)
        parcel.writeString(productType)
        // Same presence-flag scheme, but the value is written with writeDouble, so the reader must
        // use readDouble here.
        if (adjustedPercentage != null) {
            parcel.writeInt(1)
            parcel.writeDouble(adjustedPercentage)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, and readString returns it as null, so strings need no separate
        // flag.
        parcel.writeString(generatedLabel)
        parcel.writeString(status)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<PriceAdjustment> {
        override fun createFromParcel(parcel: Parcel): PriceAdjustment {
            return PriceAdjustment(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PriceAdjustment?> {
            return arrayOfNulls(size)
        }
    }
}
