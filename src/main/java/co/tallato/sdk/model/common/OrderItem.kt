/*
 * Holds one order line item: its prices and totals as Int values, status flags, the linked user,
 * product, attributes, passes and events, and optionally another OrderItem it credits. Gson fills
 * it through the SerializedName keys, and the JSONObject constructor fills only a few fields. The
 * Parcel constructor and writeToParcel move it between Android components, so the reader must
 * consume values in exactly the order the writer emits them. Each nullable nested object, and the
 * nullable split, is preceded by an int flag of 1 or 0, and each list is preceded by its size.
 */
package co.tallato.sdk.model.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.orders.Event
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * uuid is the only parameter without a default, so each secondary constructor passes an empty
 * string and then assigns fields in its body.
 */
data class OrderItem(
    @SerializedName("uuid")
        var uuid: String,
    @SerializedName("order_reference_number")
        var orderReferenceNumber: String? = null,
    @SerializedName("split")
        var split: Int? = 0,
    @SerializedName("order_card")
        var orderCard: String? = null,
    @SerializedName("order_time_purchased")
        var orderTimePurchased: String? = null,
    @SerializedName("sku")
        var sku: String? = null,
    @SerializedName("name")
        var name: String? = null,
    @SerializedName("translated_label_name")
        var translatedLabelName: String? = null,
    @SerializedName("description")
        var description: String? = null,
    @SerializedName("original_price")
        var originalPrice: Int = 0,
    @SerializedName("price")
        var price: Int = 0,
    @SerializedName("price_is_overridden")
        var priceIsOverridden: Boolean = false,
    @SerializedName("override_description")
        var overrideDescription: String? = null,
    @SerializedName("tax")
        var tax: Int = 0,
    @SerializedName("voucher_code")
        var voucherCode: String? = null,
    @SerializedName("total")
        var total: Int = 0,
    @SerializedName("status_name")
        var statusName: String? = null,
    @SerializedName("removed")
        var removed: Boolean = false,
    @SerializedName("is_upsell_order_item")
        var isUpsellOrderItem: Boolean = false,
    @SerializedName("order_uuid")
        var orderUuid: String? = null,
    @SerializedName("end_user")
        var user: User? = null,
    @SerializedName("time_purchased")
        var timePurchased: String? = null,
    @SerializedName("time_fulfilled")
        var timeFulfilled: String? = null,
    @SerializedName("product")
        var product: Product? = null,
    @SerializedName("attributes")
        var attributes: List<Attributes> = ArrayList(),
    @SerializedName("filter_attributes")
        var filterAttributes: FilterAttributes? = null,
    @SerializedName("passes")
        var passes: List<Pass> = ArrayList(),
    @SerializedName("events")
        var events: List<Event> = ArrayList(),
    @SerializedName("time_created")
        var timeCreated: String? = null,
    @SerializedName("time_modified")
        var timeModified: String? = null,
    @SerializedName("discount")
        var discount: Int = 0,
    @SerializedName("credited_order_item")
        var creditedOrderItem: OrderItem? = null
) : Parcelable {

    // Only seven fields are read here, and the rest keep their defaults. optString gives "" and
    // optInt gives 0 for a missing key, so a missing split becomes 0, not null. For example,
    // {"uuid":"a","price":500} yields price 500, split 0 and orderCard "".
    constructor(jsonObject: JSONObject) : this(
        "") {
        uuid = jsonObject.optString("uuid")
        orderUuid = jsonObject.optString("order_uuid")
        orderReferenceNumber = jsonObject.optString("order_reference_number")
        price = jsonObject.optInt("price")
        orderTimePurchased = jsonObject.optString("order_time_purchased")
        orderCard = jsonObject.optString("order_card")
        split = jsonObject.optInt("split")
    }

    // Yields an item with an empty uuid and every other field at its default.
    constructor() : this("") {
    }

    // The !! throws if the first string read is null. uuid is non-null, so writeToParcel always
    // writes a string in that slot.
    constructor(p: Parcel) : this(p.readString()!!) {
        orderReferenceNumber = p.readString()
        // nullable values are preceded by a presence flag
        split = if (p.readInt() != 0) p.readInt() else null
        orderCard = p.readString()
        orderTimePurchased = p.readString()
        sku = p.readString()
        name = p.readString()
        translatedLabelName = p.readString()
        description = p.readString()
        originalPrice = p.readInt()
        price = p.readInt()
        // Booleans travel as ints, and any non-zero value reads back as true.
        priceIsOverridden = p.readInt() != 0
        overrideDescription = p.readString()
        tax = p.readInt()
        voucherCode = p.readString()
        total = p.readInt()
        statusName = p.readString()
        removed = p.readInt() != 0
        isUpsellOrderItem = p.readInt() != 0
        orderUuid = p.readString()
        // A flag of 0 means no User data follows, so user stays null and the next read is
        // timePurchased.
        if (p.readInt() != 0) {
            user = User.CREATOR.createFromParcel(p)
        }
        timePurchased = p.readString()
        timeFulfilled = p.readString()
        if (p.readInt() != 0) {
            product = Product.CREATOR.createFromParcel(p)
        }
        // The size comes first, then that many Attributes records. A size of 2 triggers two
        // createFromParcel calls, and a size of 0 leaves an empty list.
        val attributesSize = p.readInt()
        attributes = ArrayList<Attributes>(attributesSize).apply {
            (0 until attributesSize).forEach { _ ->  add(Attributes.CREATOR.createFromParcel(p)) }
        }
        if (p.readInt() != 0) {
            // FilterAttributes is rebuilt through the parcelize creator lookup rather than a
            // CREATOR field on the type.
            filterAttributes = parcelableCreator<FilterAttributes>().createFromParcel(p)
        }
        val passesSize = p.readInt()
        passes = ArrayList<Pass>(passesSize).apply {
            (0 until passesSize).forEach { _ ->  add(Pass.CREATOR.createFromParcel(p)) }
        }
        val eventsSize = p.readInt()
        events = ArrayList<Event>(eventsSize).apply {
            (0 until eventsSize).forEach { _ ->  add(Event.CREATOR.createFromParcel(p)) }
        }
        timeCreated = p.readString()
        timeModified = p.readString()
        discount = p.readInt()
        // The credited item is read with this class's own CREATOR, which in turn reads its own
        // credited flag, so a chain stops at the first 0 flag.
        if (p.readInt() != 0) {
            creditedOrderItem = CREATOR.createFromParcel(p)
        }
    }

    // Returns 0, marking no special contents such as file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(orderReferenceNumber)
            // A null split writes a single 0. A value writes 1 and then the value, so split 3
            // becomes 1 followed by 3. This matches the two-step read in the Parcel constructor.
            split?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(orderCard)
            writeString(orderTimePurchased)
            writeString(sku)
            writeString(name)
            writeString(translatedLabelName)
            writeString(description)
            writeInt(originalPrice)
            writeInt(price)
            writeInt((if (priceIsOverridden) 1 else 0))
            writeString(overrideDescription)
            writeInt(tax)
            writeString(voucherCode)
            writeInt(total)
            writeString(statusName)
            writeInt((if (removed) 1 else 0))
            writeInt((if (isUpsellOrderItem) 1 else 0))
            writeString(orderUuid)
            user?.let {
                writeInt(1)
                // Nested objects are written with flags 0, whatever flags the caller passed in.
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)
            writeString(timePurchased)
            writeString(timeFulfilled)
            product?.let {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)
            // The count is written before the elements, because the reader sizes its loop from it.
            writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(dest, 0)
            }
            filterAttributes?.let {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)
            writeInt(passes.size)
            passes.forEach {
                it.writeToParcel(dest, 0)
            }
            writeInt(events.size)
            events.forEach {
                it.writeToParcel(dest, 0)
            }
            writeString(timeCreated)
            writeString(timeModified)
            writeInt(discount)
            // The credited item is written by the same method, so its whole nested chain follows
            // in the parcel.
            creditedOrderItem?.let {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    // Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
    // parcelled OrderItem values.
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(p: Parcel) = OrderItem(p)

        override fun newArray(size: Int) = arrayOfNulls<OrderItem?>(size)
    }
}
