/*
 * Product is a record mapped from JSON by Gson through the @SerializedName keys, and it also
 * implements Parcelable by hand so it can be passed between Android components. writeToParcel
 * writes every property in one fixed sequence, and CREATOR.createFromParcel reads them back in
 * exactly that sequence. A parcel carries no field names, so any property added, removed or
 * reordered must change both methods the same way. Nullable Booleans are written as a presence
 * marker, followed by the value only when present.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The nullable Boolean flags default to false only when a Kotlin caller leaves them out of the
 * constructor. An explicit null stays null and survives parcelling as null.
 */
data class Product(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("alert_message")
    val alertMessage: String,

    @SerializedName("organization_full_name")
    val organizationFullName: String,

    @SerializedName("organization_uuid")
    val organizationUuid: String,

    @SerializedName("cost_price")
    val costPrice: Int,

    @SerializedName("list_price")
    val listPrice: Int,

    @SerializedName("sale_price")
    val salePrice: Int,

    @SerializedName("published")
    val published: Boolean,

    @SerializedName("vouchers_enabled")
    val vouchersEnabled: Boolean,

    @SerializedName("shipping_enabled")
    val shippingEnabled: Boolean,

    @SerializedName("max_product_events")
    val maxProductEvents: Int,

    @SerializedName("requires_name")
    val requiresName: Boolean? = false,

    @SerializedName("requires_id")
    val requiresId: Boolean? = false,

    @SerializedName("requires_user_photo")
    val requiresUserPhoto: Boolean? = false,

    @SerializedName("label_name")
    val labelName: String,

    @SerializedName("label_id")
    val labelId: Long,

    @SerializedName("label_uuid")
    val labelUuid: String,

    @SerializedName("parent_label_id")
    val parentLabelId: String,

    @SerializedName("parent_label_short_name")
    val parentLabelShortName: String,

    @SerializedName("parent_label_name")
    val parentLabelName: String,

    @SerializedName("parent_label_uuid")
    val parentLabelUuid: String?,

    @SerializedName("type_name")
    val typeName: String,

    @SerializedName("sub_type_name")
    val subTypeName: String,

    @SerializedName("requires_enabler")
    val requiresEnabler: Boolean? = false,

    @SerializedName("description")
    val description: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("subscription_allowed")
    val subscriptionAllowed: Boolean? = false,

    @SerializedName("weight")
    val weight: Int
) : Parcelable {


    // Returning 0 tells the framework that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write sequence here is the wire format that createFromParcel depends on. Each write must
    // line up with a read of the same type at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(alertMessage)
        parcel.writeString(organizationFullName)
        parcel.writeString(organizationUuid)
        parcel.writeInt(costPrice)
        parcel.writeInt(listPrice)
        parcel.writeInt(salePrice)
        // Non-null Booleans become the ints 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeInt(if (vouchersEnabled) 1 else 0)
        parcel.writeInt(if (shippingEnabled) 1 else 0)
        parcel.writeInt(maxProductEvents)
        // The first int marks whether a value follows. For example, requiresName = true writes 1
        // then 1, false writes 1 then 0, and null writes only 0. The reader consumes the second
        // int only when the marker is non-zero, so null and false stay distinct.
        if (requiresName != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresName) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (requiresId != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresId) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (requiresUserPhoto != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresUserPhoto) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(labelName)
        // labelId is a Long, so it must be written with writeLong and read with readLong to keep
        // the following offsets aligned.
        parcel.writeLong(labelId)
        parcel.writeString(labelUuid)
        parcel.writeString(parentLabelId)
        parcel.writeString(parentLabelShortName)
        parcel.writeString(parentLabelName)
        // parentLabelUuid is the only nullable String, and writeString accepts null for it. Its
        // matching read is the one without !!.
        parcel.writeString(parentLabelUuid)
        parcel.writeString(typeName)
        parcel.writeString(subTypeName)
        if (requiresEnabler != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresEnabler) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(status)
        if (subscriptionAllowed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (subscriptionAllowed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // weight is the last value in the format. A new property appended here needs its read
        // appended after readInt for weight.
        parcel.writeInt(weight)

    }

    // The Android framework locates this companion object by the name CREATOR when it rebuilds a
    // Product from a parcel.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {

            // The !! operator asserts that each string read is non-null. A null read at this
            // position throws NullPointerException instead of building a Product.
            val uuid = parcel.readString()!!
            val alertMessage = parcel.readString()!!
            val organizationFullName = parcel.readString()!!
            val organizationUuid = parcel.readString()!!
            val costPrice = parcel.readInt()
            val listPrice = parcel.readInt()
            val salePrice = parcel.readInt()
            val published = parcel.readInt() != 0
            val vouchersEnabled = parcel.readInt() != 0
            val shippingEnabled = parcel.readInt() != 0
            val maxProductEvents = parcel.readInt()
            // The variable starts as null and stays null when the marker int is 0, which mirrors
            // the single 0 that writeToParcel writes for null.
            var requiresName: Boolean? = null
            if ((parcel.readInt() != 0)) {

                requiresName = parcel.readInt() != 0
            }

            var requiresId: Boolean? = null
            if ((parcel.readInt() != 0)) {

                requiresId = parcel.readInt() != 0
            }

            var requiresUserPhoto: Boolean? = null
            if ((parcel.readInt() != 0)) {

                requiresUserPhoto = parcel.readInt() != 0
            }
            val labelName = parcel.readString()!!
            val labelId = parcel.readLong()
            val labelUuid = parcel.readString()!!
            val parentLabelId = parcel.readString()!!
            val parentLabelShortName = parcel.readString()!!
            val parentLabelName = parcel.readString()!!
            // There is no !! on this read, so a null written for parentLabelUuid comes back as
            // null.
            val parentLabelUuid = parcel.readString()
            val typeName = parcel.readString()!!
            val subTypeName = parcel.readString()!!

            var requiresEnabler: Boolean? = null
            if ((parcel.readInt() != 0)) {

                requiresEnabler = parcel.readInt() != 0
            }
            val description = parcel.readString()!!
            val status = parcel.readString()!!
            var subscriptionAllowed: Boolean? = null
            if ((parcel.readInt() != 0)) {

                subscriptionAllowed = parcel.readInt() != 0
            }

            val weight = parcel.readInt()



            // The constructor arguments are positional, so their order must match the declaration
            // order of Product's properties rather than the parcel order. The two orders happen to
            // coincide.
            return Product(
                uuid,
                alertMessage,
                organizationFullName,
                organizationUuid,
                costPrice,
                listPrice,
                salePrice,
                published,
                vouchersEnabled,
                shippingEnabled,
                maxProductEvents,
                requiresName,
                requiresId,
                requiresUserPhoto,
                labelName,
                labelId,
                labelUuid,
                parentLabelId,
                parentLabelShortName,
                parentLabelName,
                parentLabelUuid,
                typeName,
                subTypeName,
                requiresEnabler,
                description,
                status,
                subscriptionAllowed,
                weight

            )
        }

        /**
         * The framework calls this method to get an array of nulls, which it then fills with
         * Products read from a parcel.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
