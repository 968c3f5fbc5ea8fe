/*
 * Defines a price adjustment record that Gson fills from JSON through the SerializedName keys and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order. Nullable
 * numbers, booleans and nested time objects are each preceded by a presence flag int, 1 or 0.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only resellingOrganizationUuid, timeCreated and timeModified have defaults. Every other
 * constructor argument must be supplied, which createFromParcel does positionally.
 */
data class PriceAdjustment(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("reselling_organization_name")
    val resellingOrganizationName: String?,
    @SerializedName("reselling_organization_uuid")
    val resellingOrganizationUuid: String?  = null,
    @SerializedName("percentage_adjustment")
    val percentageAdjustment: Boolean?,
    @SerializedName("adjusted_percentage")
    val adjustedPercentage: Double?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("product_uuid")
    val productUuid: String?,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("product_sub_type")
    val productSubType: String?,
    @SerializedName("generated_label")
    val generatedLabel: String?,
    @SerializedName("adjustment_description")
    val adjustmentDescription: String?,
    @SerializedName("list_price")
    val listPrice: Int?,
    @SerializedName("contract_price")
    val contractPrice: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statement_trigger")
    val statementTrigger: String?,
    @SerializedName("time_created")
    val timeCreated: TimeCreated? = null,
    @SerializedName("time_modified")
    val timeModified: TimeModified? = null
) : Parcelable {

    /**
     * The sequence here must stay identical to the argument order in createFromParcel. Adding or
     * moving a field means changing both places at the same position, or later fields will be read
     * from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(resellingOrganizationName)
        parcel.writeString(resellingOrganizationUuid)
        // The flag lets null round-trip. For example, false writes 1 then 0, while null writes a
        // single 0, and the reader then skips the value read.
        if (percentageAdjustment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (percentageAdjustment) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The same flag scheme applies to adjustedPercentage, listPrice and contractPrice, so a
        // null is never mistaken for 0.
        if (adjustedPercentage != null) {
            parcel.writeInt(1)
            parcel.writeDouble(adjustedPercentage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productName)
        parcel.writeString(productUuid)
        parcel.writeString(productType)
        parcel.writeString(productSubType)
        parcel.writeString(generatedLabel)
        parcel.writeString(adjustmentDescription)
        if (listPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(listPrice)
        } else {
            parcel.writeInt(0)
        }
        if (contractPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(contractPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(statementTrigger)
        // Nested times are written inline after a flag. Reading relies on TimeCreated and
        // TimeModified consuming exactly what their own writeToParcel produced.
        if (timeCreated != null) {
            parcel.writeInt(1)
            timeCreated.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (timeModified != null) {
            parcel.writeInt(1)
            timeModified.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAdjustment> = object : Parcelable.Creator<PriceAdjustment> {
            // Each readInt flag decides whether the following value is read at all. Reading a
            // value when the flag is 0 would shift every later field.
            override fun createFromParcel(parcel: Parcel): PriceAdjustment {
                return PriceAdjustment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) TimeCreated.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) TimeModified.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Parcel uses this to build typed arrays; the slots start null and are filled
            // afterwards.
            override fun newArray(size: Int): Array<PriceAdjustment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
