/*
 * Holds one order payment as read by Gson and flattens it into a Parcel as a string, an int, then
 * three strings, following field order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One payment of an order: how much, and the card it was taken from.
 */
data class Payment(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("card_type") val cardType: String = "",
    @SerializedName("card_last_four") val cardLastFour: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(amount)
        parcel.writeString(paymentType)
        parcel.writeString(cardType)
        parcel.writeString(cardLastFour)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Payment> {
        /**
         * Reads fields in the order writeToParcel wrote them. A null card type becomes an empty
         * string, since cardType is non-null while the other strings may be null.
         */
        override fun createFromParcel(parcel: Parcel): Payment = Payment(
            parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString() ?: "", parcel.readString()
        )

        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }
}
