/*
 * Holds one fare-medium transaction record. Gson maps its fields from JSON keys, and it is passed
 * between Android components as a Parcelable. writeToParcel writes the five strings and then the
 * two optional integers. CREATOR reads them back in the same order, so the two sides must change
 * together.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Transaction
 *
 * @constructor Create empty Transaction
 */
class Transaction(

        @SerializedName("transaction_id")
        val transactionId: String? = null,
        @SerializedName("time")
        val time: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("transaction_type")
        val transactionType: String? = null,
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("balance")
        val balance: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(time)
        parcel.writeString(description)
        parcel.writeString(location)
        parcel.writeString(transactionType)
        // Each nullable Int is written as a presence flag, followed by the value only when one is
        // present; amount = 250 with balance = null writes 1, 250, 0.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        } else {
            parcel.writeInt(0)
        }
        if (balance != null) {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            // Reads fields in exactly the order writeToParcel wrote them. Each lambda reads the
            // flag and then reads the value only when the flag is non-zero, so a missing amount
            // takes one int rather than two.
            override fun createFromParcel(source: Parcel): Transaction = Transaction(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    { if (source.readInt() != 0) source.readInt() else null }(),
                    { if (source.readInt() != 0) source.readInt() else null }()
            )

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
