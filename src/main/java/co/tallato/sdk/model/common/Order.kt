/*
 * Models a purchase order whose properties Gson maps from the JSON keys named in each
 * @SerializedName, and lets it be passed between Android components as a Parcelable. writeToParcel
 * flattens the constructor properties in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence before rebuilding the object through the constructor. Nullable
 * nested objects and lists carry a leading 1/0 presence marker so null can be told apart from a
 * value. Lists also add an element count before their elements. The body property transactedTime
 * sits outside this path and is neither written nor read.
 */
package co.tallato.sdk.model.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the order's fields as constructor properties, so the data-class equals, hashCode, copy and
 * toString cover them but not transactedTime. Some property names differ from their JSON keys:
 * fareMediumReceipt maps to fare_medium, paymentStatus to status_name and refund to refunds.
 */
data class Order(
    @SerializedName("uuid")
    @Expose
    var uuid: String?,

    @SerializedName("fare_medium")
    @Expose
    var fareMediumReceipt: FareMediumReceipt?,

    @SerializedName("reference_number")
    @Expose
    var referenceNumber: String?,

    @SerializedName("time_purchased")
    @Expose
    var timePurchased: String?,

    @SerializedName("time_paid")
    @Expose
    var timePaid: String?,

    @SerializedName("time_fulfilled")
    @Expose
    var timeFulfilled: String?,

    @SerializedName("time_created")
    @Expose
    var timeCreated: String?,

    @SerializedName("time_modified")
    @Expose
    var timeModified: String?,

    @SerializedName("notes")
    @Expose
    var notes: String?,

    @SerializedName("subtotal")
    @Expose
    var subtotal: Int,

    @SerializedName("tax")
    @Expose
    var tax: Int,

    @SerializedName("total")
    @Expose
    var total: Int,

    @SerializedName("original_total")
    @Expose
    var originalTotal: Int,

    @SerializedName("total_overridden")
    @Expose
    var totalOverridden: Boolean,

    @SerializedName("total_override_description")
    @Expose
    var totalOverrideDescription: String?,

    @SerializedName("customer")
    @Expose
    var customer: Customer?,

    @SerializedName("client")
    @Expose
    var client: Client?,

    @SerializedName("merchant_uuid")
    @Expose
    var merchantUuid: String?,

    @SerializedName("status_name")
    @Expose
    var paymentStatus: String? = null,

    @SerializedName("merchant_name")
    @Expose
    var merchantName: String? = null,

    @SerializedName("merchant_currency")
    @Expose
    var merchantCurrency: String?,

    @SerializedName("status")
    @Expose
    var status: String?,

    @SerializedName("billing_address")
    @Expose
    var billingAddress: String?,

    @SerializedName("shipping_address")
    @Expose
    var shippingAddress: String?,

    @SerializedName("shipping_method")
    @Expose
    var shippingMethod: String?,

    @SerializedName("delivery_method")
    @Expose
    var deliveryMethod: String?,

    @SerializedName("order_items")
    @Expose
    var orderItems: List<OrderItem>? = ArrayList(),

    @SerializedName("order_items_count")
    @Expose
    var orderItemsCount: Int,

    @SerializedName("payment_total")
    @Expose
    var paymentTotal: Int,

    @SerializedName("payments")
    @Expose
    var payments: List<Payment>? = ArrayList(),

    @SerializedName("payment_type")
    @Expose
    var paymentType: String?,

    @SerializedName("total_order_discount")
    @Expose
    var totalOrderDiscount: Int,

    @SerializedName("refunds")
    @Expose
    var refund: Int
) : Parcelable {

    // The purchase date that the order history parsed, set on the order that is opened.
    var transactedTime: Date? = null

    // Reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the parcel layout. Each write must match the read at the same
    // position in createFromParcel, or every later field is read from the wrong bytes. writeString
    // accepts null and readString returns it, so nullable strings need no marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)

        // Writes 1 followed by the receipt's own fields, or only 0 when the receipt is null. The
        // reader checks this int before it calls the nested creator.
        fareMediumReceipt?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(referenceNumber)
        parcel.writeString(timePurchased)
        parcel.writeString(timePaid)
        parcel.writeString(timeFulfilled)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        parcel.writeString(notes)
        parcel.writeInt(subtotal)
        parcel.writeInt(tax)
        parcel.writeInt(total)
        parcel.writeInt(originalTotal)
        // The flag travels as an int, 1 for true and 0 for false, and is turned back into a
        // Boolean on read.
        parcel.writeInt(if (totalOverridden) 1 else 0)
        parcel.writeString(totalOverrideDescription)

        // Same presence-marker layout as the receipt, and client below uses it too. Nested objects
        // get flags 0 rather than the flags passed in.
        customer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        client?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(merchantUuid)
        parcel.writeString(paymentStatus)
        parcel.writeString(merchantName)
        parcel.writeString(merchantCurrency)
        parcel.writeString(status)
        parcel.writeString(billingAddress)
        parcel.writeString(shippingAddress)
        parcel.writeString(shippingMethod)
        parcel.writeString(deliveryMethod)

        // Writes the marker, then the size, then each element. An empty list writes 1 and 0 and
        // comes back empty, while a null list writes only 0 and comes back null. For example, two
        // items write 1, 2, item one, item two.
        orderItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        // Written on its own and never compared with the size of orderItems.
        parcel.writeInt(orderItemsCount)
        parcel.writeInt(paymentTotal)

        // Uses the same marker, size and elements layout as orderItems.
        payments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(paymentType)
        parcel.writeInt(totalOrderDiscount)
        // This is the last value in the layout, so a new field needs matching writes and reads at
        // the same position in both methods.
        parcel.writeInt(refund)
    }

    // Named CREATOR so the Android runtime finds it as the Parcelable.Creator for Order.
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            val uuid = parcel.readString()

            // Reads the presence marker first. When it is non-zero, parcelableCreator from
            // kotlinx.parcelize looks up FareMediumReceipt's creator, which then consumes the
            // receipt's fields.
            val fareMediumReceipt = if (parcel.readInt() != 0) {
                parcelableCreator<FareMediumReceipt>().createFromParcel(parcel)
            } else {
                null
            }

            val referenceNumber = parcel.readString()
            val timePurchased = parcel.readString()
            val timePaid = parcel.readString()
            val timeFulfilled = parcel.readString()
            val timeCreated = parcel.readString()
            val timeModified = parcel.readString()
            val notes = parcel.readString()
            val subtotal = parcel.readInt()
            val tax = parcel.readInt()
            val total = parcel.readInt()
            val originalTotal = parcel.readInt()
            // Any non-zero int becomes true, which matches the 1 written for true.
            val totalOverridden = parcel.readInt() != 0
            val totalOverrideDescription = parcel.readString()

            val customer = if (parcel.readInt() != 0) {
                parcelableCreator<Customer>().createFromParcel(parcel)
            } else {
                null
            }

            val client = if (parcel.readInt() != 0) {
                parcelableCreator<Client>().createFromParcel(parcel)
            } else {
                null
            }

            val merchantUuid = parcel.readString()
            val paymentStatus = parcel.readString()
            val merchantName = parcel.readString()
            val merchantCurrency = parcel.readString()
            val status = parcel.readString()
            val billingAddress = parcel.readString()
            val shippingAddress = parcel.readString()
            val shippingMethod = parcel.readString()
            val deliveryMethod = parcel.readString()

            // The first readInt is the presence marker and the second, inside the range, is the
            // element count. Each OrderItem.CREATOR call then consumes one element in the order
            // they were written.
            val orderItems = if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map { OrderItem.CREATOR.createFromParcel(parcel) } as ArrayList<OrderItem>
            } else {
                null
            }

            val orderItemsCount = parcel.readInt()
            val paymentTotal = parcel.readInt()

            // Reads payments in the same marker, count and elements layout as orderItems.
            val payments = if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map { Payment.CREATOR.createFromParcel(parcel) } as ArrayList<Payment>
            } else {
                null
            }


            val paymentType = parcel.readString()
            val totalOrderDiscount = parcel.readInt()
            val refund = parcel.readInt()


            // The arguments are positional and follow the constructor order, so every parameter is
            // supplied, including those with defaults. transactedTime stays null on the rebuilt
            // order.
            return Order(
                uuid,
                fareMediumReceipt,
                referenceNumber,
                timePurchased,
                timePaid,
                timeFulfilled,
                timeCreated,
                timeModified,
                notes,
                subtotal,
                tax,
                total,
                originalTotal,
                totalOverridden,
                totalOverrideDescription,
                customer,
                client,
                merchantUuid,
                paymentStatus,
                merchantName,
                merchantCurrency,
                status,
                billingAddress,
                shippingAddress,
                shippingMethod,
                deliveryMethod,
                orderItems,
                orderItemsCount,
                paymentTotal,
                payments,
                paymentType,
                totalOrderDiscount,
                refund

            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
