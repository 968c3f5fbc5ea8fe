/*
 * Holds one pass record whose properties are filled from JSON keys through Gson's SerializedName
 * annotations, and carries it through an Android Parcel with hand-written code. writeToParcel
 * emits every property in constructor order, and Creator.createFromParcel reads the same sequence
 * back into the constructor. The two sides share only the parcel's read/write position, so any
 * change to one side's order, flag or size encoding must be mirrored in the other, or every later
 * value is read from the wrong offset. getAttribute is a lookup over the attributes list.
 */
package co.tallato.sdk.model.common

import kotlinx.parcelize.parcelableCreator
import co.tallato.sdk.ActivationRestriction
import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.TranslatedProductLabelNames
import co.tallato.sdk.model.orders.ExpirationRule
import co.tallato.sdk.model.orders.Issuer
import co.tallato.sdk.model.orders.PassEvent
import co.tallato.sdk.model.orders.TranslatedName
import co.tallato.sdk.model.product_search.entity.Theme
import co.tallato.sdk.model.subscriptions.InputFields
import com.google.gson.annotations.SerializedName

/**
 * The constructor's parameter order is the order createFromParcel passes its arguments
 * positionally. Adding, removing or moving a property therefore means updating the reader and
 * writeToParcel at the same position. uuid, token, serial, labelId and labelName are the non-null
 * strings that the reader unwraps with !!.
 */
data class Pass(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("token") val token: String,
    @SerializedName("serial") val serial: String,
    @SerializedName("encrypted_payload") val encryptedPayload: String?,
    @SerializedName("iata_payload") val iataPayload: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("locked_to_device") val lockedToDevice: String?,
    @SerializedName("locked_to_device_model") val lockedToDeviceModel: String?,
    @SerializedName("locked_to_device_nickname") val lockedToDeviceNickname: String?,
    @SerializedName("locked_to_device_expiration_time") val lockedToDeviceExpirationTime: String?,
    @SerializedName("locked_to_device_app_installation_uuid") val lockedToDeviceAppInstallationUuid: String?,
    @SerializedName("locked_for_status_using") val lockedForStatusUsing: String?,
    @SerializedName("label_id") val labelId: String,
    @SerializedName("label_short_name") val labelShortName: String?,
    @SerializedName("label_name") val labelName: String,
    @SerializedName("translated_label_names") val translatedLabelNames: List<TranslatedName>? = ArrayList(),
    @SerializedName("parent_label_id") val parentLabelId: String?,
    @SerializedName("parent_label_short_name") val parentLabelShortName: String?,
    @SerializedName("parent_label_name") val parentLabelName: String?,
    @SerializedName("uses_count") val usesCount: Int,
    @SerializedName("allowed_uses") val allowedUses: Int,
    @SerializedName("first_use") val firstUse: String?,
    @SerializedName("expiration") val expiration: String?,
    @SerializedName("time_created") val timeCreated: String?,
    @SerializedName("time_modified") val timeModified: String?,
    @SerializedName("expiration_rule") val expirationRule: ExpirationRule?,
    @SerializedName("product_uuid") val productUuid: String?,
    @SerializedName("product_label_name") val productLabelName: String?,
    @SerializedName("filter_attributes") val filterAttributes: FilterAttributes?,
    @SerializedName("translated_product_label_names") val translatedProductLabelNames: List<TranslatedProductLabelNames>? = ArrayList(),
    @SerializedName("product_enablers") val productEnablers: List<String>? = ArrayList(),
    @SerializedName("activation_restrictions") val activationRestrictions: List<ActivationRestriction>? = ArrayList(),
    @SerializedName("product_activation_restrictions") val productActivationRestrictions: List<ProductActivationRestriction>? = ArrayList(),
    @SerializedName("product_requires_photo_status") val productRequiresPhotoStatus: List<String>? = ArrayList(),
    @SerializedName("requires_name") val requiresName: Boolean?,
    @SerializedName("requires_id") val requiresId: Boolean?,
    @SerializedName("theme") val theme: Theme?,
    @SerializedName("attributes") val attributes: List<Attributes> = ArrayList(),
    @SerializedName("merchant_currency") val merchantCurrency: String?,
    @SerializedName("merchant_product_selection_method") val merchantProductSelectionMethod: String?,
    @SerializedName("inventory_item_status") val inventoryItemStatus: String?,
    @SerializedName("order_item") val orderItem: OrderItem?,
    @SerializedName("issuer") val issuer: Issuer?,
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("pass_events") val passEvents: List<PassEvent>? = ArrayList(),
    @SerializedName("input_fields") val inputFields: InputFields?
) : Parcelable {
    // Scans attributes in list order and returns the value of the first entry whose key equals the
    // argument, so with duplicate keys the earliest one wins. It returns null when nothing matches
    // or the list is empty.
    fun getAttribute(key: String): String? {
        for (attribute in attributes) {
            if (attribute.key == key) return attribute.value
        }
        return null
    }

    // Registered as Pass.CREATOR below. It rebuilds a Pass by reading values in exactly the
    // sequence writeToParcel wrote them.
    class Creator : Parcelable.Creator<Pass> {
        // Nullable lists and objects are preceded by a presence flag; lists then carry their size.
        override fun createFromParcel(parcel: Parcel): Pass {
            // Arguments are evaluated left to right, and each read advances the parcel, so their
            // order here is the wire format. Worked example: translatedLabelNames with two entries
            // was written as 1, 2, then two items. The reader sees 1, then MutableList(2) calls
            // the item creator twice. An empty list was written as 1, 0 and comes back empty, not
            // null, while null was written as 0 and yields null. requiresName and requiresId
            // follow the same flag pattern. false travels as 1, 0 and is read back as false.
            return Pass(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { TranslatedName.CREATOR.createFromParcel(parcel) } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ExpirationRule.CREATOR.createFromParcel(parcel) as ExpirationRule else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<FilterAttributes>().createFromParcel(parcel) as FilterAttributes else null,
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { TranslatedProductLabelNames.CREATOR.createFromParcel(parcel) as TranslatedProductLabelNames } else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { ActivationRestriction.CREATOR.createFromParcel(parcel) as ActivationRestriction } else null,
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { ProductActivationRestriction.CREATOR.createFromParcel(parcel) } else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) Theme.CREATOR.createFromParcel(parcel) else null,
                MutableList(parcel.readInt()) { Attributes.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) OrderItem.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Issuer.CREATOR.createFromParcel(parcel) as Issuer else null,
                if (parcel.readInt() != 0) parcelableCreator<Customer>().createFromParcel(parcel) as Customer else null,
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { PassEvent.CREATOR.createFromParcel(parcel) as PassEvent } else null,
                if (parcel.readInt() != 0) parcelableCreator<InputFields>().createFromParcel(parcel) as InputFields else null
            )
        }

        /**
         * Android calls this when unparcelling arrays of Pass. The slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = Creator()
    }

    // 0 declares that the parcelled contents include no file descriptors needing special handling.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in constructor order. The flags argument is not forwarded; nested
    // objects are always written with 0. Plain strings go through writeString, which encodes null
    // itself, so readString on the other side returns null for those properties without any extra
    // flag.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(uuid)
        dest.writeString(token)
        dest.writeString(serial)
        dest.writeString(encryptedPayload)
        dest.writeString(iataPayload)
        dest.writeString(status)
        dest.writeString(type)
        dest.writeString(lockedToDevice)
        dest.writeString(lockedToDeviceModel)
        dest.writeString(lockedToDeviceNickname)
        dest.writeString(lockedToDeviceExpirationTime)
        dest.writeString(lockedToDeviceAppInstallationUuid)
        dest.writeString(lockedForStatusUsing)
        dest.writeString(labelId)
        dest.writeString(labelShortName)
        dest.writeString(labelName)
        // Presence flag 1, then the size, then each item. A null list writes only 0, and the
        // reader then skips the size read.
        if (translatedLabelNames != null) {
            dest.writeInt(1)
            dest.writeInt(translatedLabelNames!!.size)
            translatedLabelNames!!.forEach { item -> item.writeToParcel(dest,0) }
        }else dest.writeInt(0)
        dest.writeString(parentLabelId)
        dest.writeString(parentLabelShortName)
        dest.writeString(parentLabelName)
        // usesCount and allowedUses are non-null Ints, so they are written bare with no presence
        // flag.
        dest.writeInt(usesCount)
        dest.writeInt(allowedUses)
        dest.writeString(firstUse)
        dest.writeString(expiration)
        dest.writeString(timeCreated)
        dest.writeString(timeModified)
        // Nested objects get a presence flag but no size. The reader consumes the flag before
        // calling the nested creator, so the nested writeToParcel and creator must agree on their
        // own layout.
        if (expirationRule != null) {
            dest.writeInt(1)
            expirationRule!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        dest.writeString(productUuid)
        dest.writeString(productLabelName)
        if (filterAttributes != null) {
            dest.writeInt(1)
            filterAttributes!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        if (translatedProductLabelNames != null) {
            dest.writeInt(1)
            dest.writeInt(translatedProductLabelNames!!.size)
            translatedProductLabelNames!!.forEach { item -> item.writeToParcel(dest,0) }
        }else dest.writeInt(0)
        // writeStringList encodes null with its own length marker, which is why this property has
        // no separate presence flag. createStringArrayList in the reader returns null for that
        // marker.
        dest.writeStringList(productEnablers)
        if (activationRestrictions != null) {
            dest.writeInt(1)
            dest.writeInt(activationRestrictions!!.size)
            activationRestrictions!!.forEach { item -> item.writeToParcel(dest,0) }
        }else dest.writeInt(0)
        if (productActivationRestrictions != null) {
            dest.writeInt(1)
            dest.writeInt(productActivationRestrictions!!.size)
            productActivationRestrictions!!.forEach { item -> item.writeToParcel(dest,0) }
        }else dest.writeInt(0)
        dest.writeStringList(productRequiresPhotoStatus)
        // A nullable Boolean takes two ints: 1 for present, then 1 or 0 for the value, or a single
        // 0 for null. Smart-casting requiresName to Boolean works here because it is a val checked
        // just above.
        if (requiresName != null) {
            dest.writeInt(1)
            dest.writeInt(if(requiresName) 1 else 0)
        }else dest.writeInt(0)

        if (requiresId != null) {
            dest.writeInt(1)
            dest.writeInt(if(requiresId) 1 else 0)
        }else dest.writeInt(0)
        if (theme != null) {
            dest.writeInt(1)
            theme!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        // attributes is non-null, so only the size is written, with no presence flag. The reader
        // passes that size straight to MutableList without a flag check.
        dest.writeInt(attributes.size)
        attributes.forEach { item -> item.writeToParcel(dest,0) }
        dest.writeString(merchantCurrency)
        dest.writeString(merchantProductSelectionMethod)
        dest.writeString(inventoryItemStatus)
        // From orderItem through inputFields, every nullable object or list uses the same 1/0
        // presence flag. passEvents adds a size after its flag, as the other lists do.
        if (orderItem != null) {
            dest.writeInt(1)
            orderItem!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        if (issuer != null) {
            dest.writeInt(1)
            issuer!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        if (customer != null) {
            dest.writeInt(1)
            customer!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
        if (passEvents != null) {
            dest.writeInt(1)
            dest.writeInt(passEvents!!.size)
            passEvents!!.forEach { item -> item.writeToParcel(dest,0) }
        }else dest.writeInt(0)
        // inputFields is the last value written. Anything added after it must also be read after
        // the InputFields creator in createFromParcel.
        if (inputFields != null) {
            dest.writeInt(1)
            inputFields!!.writeToParcel(dest,0)
        }else dest.writeInt(0)
    }
}
