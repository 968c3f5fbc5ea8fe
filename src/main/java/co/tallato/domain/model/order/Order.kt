/*
 * Holds one order as mapped from JSON by Gson through the SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel lays the fields out in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two methods
 * must change together. A field added, removed or moved in one but not the other shifts every
 * later read. Customer, Client and Payment values are written and read inline by their own parcel
 * code, and the payments list is preceded by its size.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Amounts such as subtotal, tax, total, originalTotal and paymentTotal are plain Ints. The
 * address, shipping method and override description fields are untyped and nullable, and default
 * to null for Kotlin callers that omit them.
 */
data class Order(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("reference_number") val referenceNumber: String,
        @SerializedName("time_purchased") val timePurchased: String,
        @SerializedName("time_paid") val timePaid: String,
        @SerializedName("time_fulfilled") val timeFulfilled: String,
        @SerializedName("time_created") val timeCreated: String,
        @SerializedName("time_modified") val timeModified: String,
        @SerializedName("notes") val notes: String,
        @SerializedName("subtotal") val subtotal: Int,
        @SerializedName("tax") val tax: Int,
        @SerializedName("total") val total: Int,
        @SerializedName("original_total") val originalTotal: Int,
        @SerializedName("total_overridden") val totalOverridden: Boolean,
        @SerializedName("total_override_description") var totalOverrideDescription: Any? = null,
        @SerializedName("customer") val customer: Customer,
        @SerializedName("client") val client: Client,
        @SerializedName("merchant_uuid") val merchantUuid: String,
        @SerializedName("merchant_name") val merchantName: String,
        @SerializedName("merchant_currency") val merchantCurrency: String,
        @SerializedName("status") val status: String,
        @SerializedName("billing_address") val billingAddress: Any? = null,
        @SerializedName("shipping_address") val shippingAddress: Any? = null,
        @SerializedName("shipping_method") val shippingMethod: Any? = null,
        @SerializedName("delivery_method") val deliveryMethod: String,
        @SerializedName("order_items_count") val orderItemsCount: Int,
        @SerializedName("payment_total") val paymentTotal: Int,
        @SerializedName("payments") var payments: List<Payment> = ArrayList(),
) : Parcelable {
    // Rebuilds an Order from a parcel written by writeToParcel; the framework finds it through the
    // CREATOR name.
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Each !! throws if the parcel holds a null string in that slot, since these
            // properties are non-null.
            val uuid = parcel.readString()!!
            val referenceNumber = parcel.readString()!!
            val timePurchased = parcel.readString()!!
            val timePaid = parcel.readString()!!
            val timeFulfilled = parcel.readString()!!
            val timeCreated = parcel.readString()!!
            val timeModified = parcel.readString()!!
            val notes = parcel.readString()!!
            val subtotal = parcel.readInt()
            val tax = parcel.readInt()
            val total = parcel.readInt()
            val originalTotal = parcel.readInt()
            // The Boolean comes back from the 1 or 0 written by writeToParcel, and any non-zero
            // value reads as true.
            val totalOverridden = parcel.readInt() != 0
            // readValue restores whatever writeValue stored, including null, using Object's class
            // loader for any types it must rebuild.
            val totalOverrideDescription = parcel.readValue(Object::class.java.classLoader)
            // Customer and Client have no presence marker before them, which matches writeToParcel
            // always writing both.
            val customer = Customer.CREATOR.createFromParcel(parcel)
            val client = Client.CREATOR.createFromParcel(parcel)
            val merchantUuid = parcel.readString()!!
            val merchantName = parcel.readString()!!
            val merchantCurrency = parcel.readString()!!
            val status = parcel.readString()!!
            val billingAddress = parcel.readValue(Object::class.java.classLoader)
            val shippingAddress = parcel.readValue(Object::class.java.classLoader)
            val shippingMethod = parcel.readValue(Object::class.java.classLoader)
            val deliveryMethod = parcel.readString()!!
            val orderItemsCount = parcel.readInt()
            val paymentTotal = parcel.readInt()
            // The count written before the payments tells how many Payment records follow. For
            // example, a stored 2 gives a list of capacity 2, filled by two createFromParcel calls
            // that leave the parcel just past the last payment.
            val paymentCount = parcel.readInt()
            val payments = ArrayList<Payment>(paymentCount).also { list ->
                repeat(paymentCount) {
                    list.add(Payment.CREATOR.createFromParcel(parcel))
                }
            }
            return Order(uuid, referenceNumber, timePurchased, timePaid, timeFulfilled, timeCreated, timeModified,
                notes, subtotal, tax, total, originalTotal, totalOverridden, totalOverrideDescription, customer, client,
                merchantUuid, merchantName, merchantCurrency, status, billingAddress, shippingAddress,
                shippingMethod, deliveryMethod, orderItemsCount, paymentTotal, payments)
        }

        /**
         * Supplies a typed array as the Creator contract requires, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    // The incoming flags are not passed on, because nested objects are written with 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
        parcel.writeString(this.referenceNumber)
        parcel.writeString(this.timePurchased)
        parcel.writeString(this.timePaid)
        parcel.writeString(this.timeFulfilled)
        parcel.writeString(this.timeCreated)
        parcel.writeString(this.timeModified)
        parcel.writeString(this.notes)
        parcel.writeInt(this.subtotal)
        parcel.writeInt(this.tax)
        parcel.writeInt(this.total)
        parcel.writeInt(this.originalTotal)
        parcel.writeInt(if (this.totalOverridden) 1 else 0)
        parcel.writeValue(this.totalOverrideDescription)
        this.customer.writeToParcel(parcel, 0)
        this.client.writeToParcel(parcel, 0)
        parcel.writeString(this.merchantUuid)
        parcel.writeString(this.merchantName)
        parcel.writeString(this.merchantCurrency)
        parcel.writeString(this.status)
        parcel.writeValue(this.billingAddress)
        parcel.writeValue(this.shippingAddress)
        parcel.writeValue(this.shippingMethod)
        parcel.writeString(this.deliveryMethod)
        parcel.writeInt(this.orderItemsCount)
        parcel.writeInt(this.paymentTotal)
        // The size goes first so createFromParcel knows how many payments to read back.
        parcel.writeInt(payments.size)
        payments.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    // Returning 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
