/*
 * Holds one product search entity read from JSON through Gson's SerializedName keys: pricing,
 * descriptive text, filter and form-field metadata, subscription and purchase state. It is passed
 * between Android components as a Parcelable. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them. Nested objects use their own creators, lists carry a leading
 * count, and the nullable applied-filter list carries a presence flag first. getAppliedFilters
 * scans the applied filters for a display name, so any new property must go in at the same
 * position in both the constructor and writeToParcel.
 */
package co.tallato.sdk.model.product_search.entity

import kotlinx.parcelize.parcelableCreator
import co.tallato.domain.model.store.filter.Value
import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.common.Attributes
import co.tallato.sdk.model.product_search.filter.FieldValue
import co.tallato.sdk.model.product_search.filter.Format
import co.tallato.sdk.model.subscriptions.InputFields
import co.tallato.sdk.model.subscriptions.ProductSubscription
import co.tallato.sdk.post_body.AppliedFilter
import com.google.gson.annotations.SerializedName

/**
 * The last three properties have no SerializedName, so Gson matches them by property name, yet
 * they are still written to and read from the parcel like the annotated ones.
 */
data class EntityResult(
          @SerializedName("uuid") val uuid:String,
          @SerializedName("organization") val organization: Organization,
          @SerializedName("cost_price") val costPrice:Int,
          @SerializedName("list_price") val listPrice:Int,
          @SerializedName("alert_message") val alertMessage:String,
          @SerializedName("sale_price") val salePrice:Int,
          @SerializedName("name") val name: String,
          @SerializedName("short_description") val shortDescription:String,
          @SerializedName("long_description") val longDescription:String,
          @SerializedName("sku") val sku:String,
          @SerializedName("status") val status: Int,
          @SerializedName("time_created") val timeCreated:String,
          @SerializedName("time_modified") val timeModified:String,
          @SerializedName("base_product") val baseProduct: BaseProduct,
          @SerializedName("theme") val theme: Theme,
          @SerializedName("attributes") val attributes:List<Attributes> = arrayListOf(),
          @SerializedName("legacy_product") val legacyProduct: LegacyProduct,
          @SerializedName("type") val type: String,
          @SerializedName("data_type") val dataType: String,
          @SerializedName("display_name") val displayName: String,
          @SerializedName("placeholder_text") val placeholderText:String,
          @SerializedName("target_entity") val targetEntity: String,
          @SerializedName("required") val required: Boolean,
          @SerializedName("format") val format: Format,
          @SerializedName("field_keyname") val fieldKeyname:String,
          @SerializedName("field_values") val fieldValues:List<FieldValue> = arrayListOf(),
          @SerializedName("label_name") val labelName: String,
          @SerializedName("filter_type") val filterType:String,
          @SerializedName("values") var values:List<Value> = arrayListOf(),
          @SerializedName("applied") var appliedFilters:List<AppliedFilter>? = arrayListOf(),
          @SerializedName("product_image_path") val productImagePath: String,
          @SerializedName("subscription") val subscription: ProductSubscription,
          @SerializedName("create_subscription") var createSubscription: Boolean = false,
          @SerializedName("input_field_required") val inputFieldRequired:List<String> = arrayListOf(),
          @SerializedName("max_quantity_for_purchase") val maxQuantityForPurchase : Int = 0,
          var inputFields: InputFields = InputFields(),
          var quantity : Int,
          var promoCodeFromDeeplink: String? = null
) : Parcelable {
    /**
     * Returns the long or short name of the applied filter whose type matches [key], ignoring case.
     */
    fun getAppliedFilters(key: String?, isLongName: Boolean): String? {
        // A null or empty applied list skips the scan and falls through to return null.
        if (appliedFilters != null && appliedFilters?.isNotEmpty() == true) {
            for (i in 0 until appliedFilters!!.size) {
                // Entries whose type is null are skipped, and a null key never matches a non-null
                // type, so a null key always yields null.
                if (appliedFilters!![i].type != null && appliedFilters!![i].type.equals(key, ignoreCase = true)) {
                    // If a long name is asked for but is null, the short name is used instead; if
                    // both are null the loop moves on to the next matching entry. Example: with
                    // entries of type "Color" having no names and "color" having short name "C",
                    // key "COLOR" with isLongName true returns "C".
                    if (isLongName && appliedFilters!![i].longName != null)
                        return appliedFilters!![i].longName
                    else if (appliedFilters!![i].shortName != null)
                        return appliedFilters!![i].shortName
                }
            }
        }
        // Reached when no matching entry has a usable name.
        return null
    }

    // Each read here must line up with the write at the same position in writeToParcel, or every
    // later value is read from the wrong bytes. The readString()!! calls throw
    // NullPointerException if a null string was written for that slot.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Organization.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        BaseProduct.CREATOR.createFromParcel(parcel),
        Theme.CREATOR.createFromParcel(parcel),
        arrayListOf<Attributes>().apply { for(i in 0 until parcel.readInt()) add(Attributes.CREATOR.createFromParcel(parcel)) },
        LegacyProduct.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        Format.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        arrayListOf<FieldValue>().apply { for(i in 0 until parcel.readInt()){ add(FieldValue.CREATOR.createFromParcel(parcel))} },
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Value>().apply { for(i in 0 until parcel.readInt()){ add(Value.CREATOR.createFromParcel(parcel) as Value)} },
        when(parcel.readInt()){
            // Flag 0 means the list was null when written; any other flag is followed by a count
            // and that many AppliedFilter entries.
            0 -> null
            else -> arrayListOf<AppliedFilter>().apply { for(i in 0 until parcel.readInt()){ add(parcelableCreator<AppliedFilter>().createFromParcel(parcel) as AppliedFilter)} }
        },
        parcel.readString()!!,
        parcelableCreator<ProductSubscription>().createFromParcel(parcel) as ProductSubscription,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcelableCreator<InputFields>().createFromParcel(parcel) as InputFields,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    // Keep this order in step with the Parcel constructor above; adding, removing or reordering a
    // write without the matching read corrupts the unparcelled object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Nested objects are written without a class header, so the reader must call that type's
        // creator directly at this position, as the constructor does.
        organization.writeToParcel(parcel, 0)
        parcel.writeInt(costPrice)
        parcel.writeInt(listPrice)
        parcel.writeString(alertMessage)
        parcel.writeInt(salePrice)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeString(sku)
        parcel.writeInt(status)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        baseProduct.writeToParcel(parcel, 0)
        theme.writeToParcel(parcel, 0)
        // The element count goes first because the constructor's loop reads it before reading the
        // elements.
        parcel.writeInt(attributes.size)
        for(i in attributes) i.writeToParcel(parcel, 0)
        legacyProduct.writeToParcel(parcel, 0)
        parcel.writeString(type)
        parcel.writeString(dataType)
        parcel.writeString(displayName)
        parcel.writeString(placeholderText)
        parcel.writeString(targetEntity)
        // Booleans are stored as 1 or 0 and read back with a nonzero test.
        parcel.writeInt(if(required) 1 else 0)
        format.writeToParcel(parcel, 0)
        parcel.writeString(fieldKeyname)
        parcel.writeInt(fieldValues.size)
        for(i in fieldValues) i.writeToParcel(parcel, 0)
        parcel.writeString(labelName)
        parcel.writeString(filterType)
        parcel.writeInt(values.size)
        for(i in values) i.writeToParcel(parcel, 0)
        // The 1 or 0 flag keeps a null list apart from an empty one, which would otherwise both
        // come back as an empty list.
        if(appliedFilters != null){
            parcel.writeInt(1)
            parcel.writeInt(appliedFilters!!.size)
            for (i in appliedFilters!!) i.writeToParcel(parcel, 0)
        }else parcel.writeInt(0)
        parcel.writeString(productImagePath)
        subscription.writeToParcel(parcel, 0)
        parcel.writeInt(if (createSubscription) 1 else 0)
        // Paired with createStringArrayList in the constructor.
        parcel.writeStringList(inputFieldRequired)
        parcel.writeInt(maxQuantityForPurchase)
        inputFields.writeToParcel(parcel, 0)
        parcel.writeInt(quantity)
        // The promo code is nullable, so it is written even when null and read back with a plain
        // readString without a null assertion.
        parcel.writeString(promoCodeFromDeeplink)
    }

    // No file descriptors are written into the parcel, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates a Parcelable's creator through a static field named CREATOR, which this
    // named companion provides; it just calls the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<EntityResult> {
        override fun createFromParcel(parcel: Parcel): EntityResult {
            return EntityResult(parcel)
        }

        /**
         * The array slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<EntityResult?> {
            return arrayOfNulls(size)
        }
    }

}
