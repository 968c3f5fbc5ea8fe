/*
 * FilterResult is one Gson-mapped record that carries product data, filter descriptor data (type,
 * values, applied filters) and subscription input data, and it can be passed between Android
 * components as a Parcelable. Gson fills the annotated fields by their JSON keys. When Gson is
 * built to require @Expose, the unannotated inputFields and quantity stay at whatever the
 * constructor gave them. writeToParcel and Creator.createFromParcel must handle every field in
 * exactly the same order and format, because a Parcel has no field names and is read strictly in
 * sequence. Equality and hashing look only at uuid.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.common.Attributes
import co.tallato.sdk.model.product_search.entity.BaseProduct
import co.tallato.sdk.model.product_search.entity.LegacyProduct
import co.tallato.sdk.model.product_search.entity.Organization
import co.tallato.sdk.model.product_search.entity.Theme
import co.tallato.sdk.model.product_search.filter.FieldValue
import co.tallato.sdk.model.product_search.filter.Format
import co.tallato.sdk.model.subscriptions.InputFields
import co.tallato.sdk.model.subscriptions.ProductSubscription
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because equality ignores every field except uuid, two results with the same uuid but different
 * quantity or applied filters count as one element in a HashSet or one key in a HashMap.
 */
data class FilterResult(

    @field:Expose
    @field:SerializedName("uuid")
    var uuid: String?,

    @field:Expose
    @get:JvmName("getOrganization")
    @field:SerializedName("organization")
    var organization: Organization?,

    @field:Expose
    @field:SerializedName("cost_price")
    var costPrice: Int,

    @field:Expose
    @field:SerializedName("list_price")
    var listPrice: Int,

    @field:Expose
    @field:SerializedName("alert_message")
    var alertMessage: String?,

    @field:Expose
    @field:SerializedName("sale_price")
    var salePrice: Int,

    @field:Expose
    @field:SerializedName("name")
    var name: String?,

    @field:Expose
    @field:SerializedName("short_description")
    var shortDescription: String?,

    @field:Expose
    @field:SerializedName("long_description")
    var longDescription: String?,

    @field:Expose
    @field:SerializedName("sku")
    var sku: String?,

    @field:Expose
    @field:SerializedName("status")
    var status: Int,

    @field:Expose
    @field:SerializedName("time_created")
    var timeCreated: String?,

    @field:Expose
    @field:SerializedName("time_modified")
    var timeModified: String?,

    @field:Expose
    @field:SerializedName("base_product")
    var baseProduct: BaseProduct?,

    @field:Expose
    @field:SerializedName("theme")
    var theme: Theme?,

    @field:Expose
    @field:SerializedName("attributes")
    var attributes: List<Attributes>? = ArrayList(),

    @field:Expose
    @field:SerializedName("legacy_product")
    var legacyProduct: LegacyProduct?,

    @field:Expose
    @field:SerializedName("type")
    var type: String?,

    @field:Expose
    @field:SerializedName("data_type")
    var dataType: String?,

    @field:Expose
    @field:SerializedName("display_name")
    var displayName: String?,

    @field:Expose
    @field:SerializedName("placeholder_text")
    var placeholderText: String?,

    @field:Expose
    @field:SerializedName("target_entity")
    var targetEntity: String?,

    @field:Expose
    @field:SerializedName("required")
    var required: Boolean,

    @field:Expose
    @field:SerializedName("format")
    var format: Format?,

    @field:Expose
    @field:SerializedName("field_keyname")
    var fieldKeyname: String?,

    @field:Expose
    @field:SerializedName("field_values")
    var fieldValues: List<FieldValue>? = ArrayList(),

    @field:Expose
    @field:SerializedName("label_name")
    var labelName: String?,

    @field:Expose
    @field:SerializedName("filter_type")
    var filterType: String?,

    @field:Expose
    @field:SerializedName("values")
    var values: List<Value>? = ArrayList(),

    @field:Expose
    @field:SerializedName("applied")
    var appliedFilters: List<AppliedFilter>? = ArrayList(),

    @field:Expose
    @field:SerializedName("product_image_path")
    var productImagePath: String? = null,

    @field:Expose
    @field:SerializedName("subscription")
    var subscription: ProductSubscription?,

    @field:Expose
    @field:SerializedName("create_subscription")
    var isCreateSubscription: Boolean = false,

    @field:Expose
    @field:SerializedName("input_field_required")
    var inputFieldRequired: List<String>?,

    var inputFields: InputFields = InputFields(),

    var quantity: Int
) : Parcelable {
    // Two results are the same when their uuids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // FilterResult is a final data class, so this class check in practice only rejects objects
        // of other types and null.
        if (javaClass != other?.javaClass) return false

        other as FilterResult

        // Two results whose uuids are both null compare equal, since Kotlin's != on two nulls is
        // false.
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uuid hashes to 0, which keeps the rule that equal results hash alike, including
        // the case of two null uuids.
        return uuid?.hashCode() ?: 0
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as 1 followed by its size and items, or as 0 when it is null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order from here to the end is the wire format. Inserting, removing or
        // reordering a line here without the same change in createFromParcel shifts every later
        // read onto the wrong bytes.
        parcel.writeString(uuid)
        parcel.writeParcelable(organization, flags)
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
        parcel.writeParcelable(baseProduct, flags)
        parcel.writeParcelable(theme, flags)
        // For example, a two-item attributes list writes 1, then 2, then two parcelables. A null
        // list writes only 0, and the reader turns that back into null rather than an empty list.
        attributes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { attribute ->
                parcel.writeParcelable(attribute, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(legacyProduct, flags)
        parcel.writeString(type)
        parcel.writeString(dataType)
        parcel.writeString(displayName)
        parcel.writeString(placeholderText)
        parcel.writeString(targetEntity)
        // Booleans travel as 1 or 0 and are restored with != 0, so any nonzero int reads as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeParcelable(format, flags)
        parcel.writeString(fieldKeyname)
        fieldValues?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { fieldValue ->
                parcel.writeParcelable(fieldValue, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(labelName)
        parcel.writeString(filterType)
        values?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { value ->
                value.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        appliedFilters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Applied filters use the same inline format as values and are read back through
            // AppliedFilter.CREATOR.
            it.forEach { filter ->
                filter.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(productImagePath)
        parcel.writeParcelable(subscription, flags)
        parcel.writeInt(if (isCreateSubscription) 1 else 0)
        // writeStringList writes a negative length for a null list, and createStringArrayList
        // turns that back into null, so nullness survives without an extra flag.
        parcel.writeStringList(inputFieldRequired)
        // inputFields is non-null by type, so a non-null object is always written here. The
        // reader's !! depends on that.
        parcel.writeParcelable(inputFields, flags)
        parcel.writeInt(quantity)
    }

    // The Creator rebuilds a FilterResult by reading fields in the order writeToParcel wrote them
    // and then calling the full constructor.
    class Creator : Parcelable.Creator<FilterResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilterResult {
            // readParcelable needs a class loader that can resolve the nested model classes. Using
            // FilterResult's own loader keeps lookups within the app's classes.
            val classLoader = FilterResult::class.java.classLoader
            val uuid = parcel.readString()
            val organization = parcel.readParcelable<Organization>(classLoader)
            val costPrice = parcel.readInt()
            val listPrice = parcel.readInt()
            val alertMessage = parcel.readString()
            val salePrice = parcel.readInt()
            val name = parcel.readString()
            val shortDescription = parcel.readString()
            val longDescription = parcel.readString()
            val sku = parcel.readString()
            val status = parcel.readInt()
            val timeCreated = parcel.readString()
            val timeModified = parcel.readString()
            val baseProduct = parcel.readParcelable<BaseProduct>(classLoader)
            val theme = parcel.readParcelable<Theme>(classLoader)
            // Entries are typed nullable because readParcelable returns null for an entry written
            // as null. The list is later cast to List<Attributes> without a check, so such nulls
            // pass through unchanged.
            val attributes: ArrayList<Attributes?>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Attributes?>(size).apply {
                    repeat(size) { add(parcel.readParcelable<Attributes>(classLoader)) }
                }
            } else {
                null
            }
            val legacyProduct = parcel.readParcelable<LegacyProduct>(classLoader)
            val type = parcel.readString()
            val dataType = parcel.readString()
            val displayName = parcel.readString()
            val placeholderText = parcel.readString()
            val targetEntity = parcel.readString()
            val required = parcel.readInt() != 0
            val format = parcel.readParcelable<Format>(classLoader)
            val fieldKeyname = parcel.readString()
            val fieldValues: ArrayList<FieldValue?>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<FieldValue?>(size).apply {
                    repeat(size) { add(parcel.readParcelable<FieldValue>(classLoader)) }
                }
            } else {
                null
            }
            val labelName = parcel.readString()
            val filterType = parcel.readString()
            // Value items are read without a class loader because the concrete type is fixed and
            // comes from Value.CREATOR.
            val values: ArrayList<Value>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Value>(size).apply {
                    repeat(size) { add(Value.CREATOR.createFromParcel(parcel) as Value) }
                }
            } else {
                null
            }
            val appliedFilters: ArrayList<AppliedFilter>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<AppliedFilter>(size).apply {
                    repeat(size) { add(AppliedFilter.CREATOR.createFromParcel(parcel) as AppliedFilter) }
                }
            } else {
                null
            }
            val productImagePath = parcel.readString()
            val subscription = parcel.readParcelable<ProductSubscription>(classLoader)
            val isCreateSubscription = parcel.readInt() != 0
            // This call mirrors writeStringList and returns null when a negative length was
            // written.
            val inputFieldRequired = parcel.createStringArrayList()
            // This throws NullPointerException if the parcel holds null at this position, which
            // only happens if the byte stream is out of step with writeToParcel.
            val inputFields = parcel.readParcelable<InputFields>(classLoader)!!
            val quantity = parcel.readInt()
            // Every argument is passed explicitly, so the constructor defaults such as ArrayList()
            // never apply. A list written as null comes back null.
            return FilterResult(
                uuid, organization, costPrice, listPrice, alertMessage, salePrice, name,
                shortDescription, longDescription, sku, status, timeCreated, timeModified, baseProduct, theme,
                attributes as List<Attributes>?, legacyProduct, type, dataType, displayName, placeholderText,
                targetEntity, required, format, fieldKeyname, fieldValues as List<FieldValue>?, labelName,
                filterType, values, appliedFilters, productImagePath, subscription, isCreateSubscription,
                inputFieldRequired, inputFields, quantity
            )
        }

        /**
         * Android uses this to size arrays when unparceling arrays of FilterResult. The slots
         * start as null.
         */
        override fun newArray(size: Int): Array<FilterResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val DROPDOWN = "dropdown"
        const val CATEGORY = "category"
        const val LIST = "list"

        @JvmField
        val CREATOR: Parcelable.Creator<FilterResult> = Creator()
    }

}
