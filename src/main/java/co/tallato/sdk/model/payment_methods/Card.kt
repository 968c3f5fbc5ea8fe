/*
 * Holds a user's card, with Gson field names, and flattens it to a Parcel field by field.
 * createFromParcel reads the ten values in exactly the order writeToParcel writes them, so
 * reordering or adding a field on one side alone shifts and corrupts every later read. Two cards
 * count as equal when their uuids match, whatever their other fields hold.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * DataClass representing entity of user credit card.
 */
data class Card(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("last_four") val lastFour: String,
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("cvv_required") val cvvRequired: Boolean = false,
    @SerializedName("cvv") var cvv: String? = null,
    @SerializedName("is_accepted") val accepted: Boolean,
    var amount: Int = 0
) : AbstractPaymentMethod() {

    /**
     * Card type names kept as string constants on the creator object.
     */
    companion object CREATOR : Parcelable.Creator<Card> {

        const val AMERICAN_EXPRESS = "American Express"
        const val DINERS_CLUB = "Diners Club"
        const val DISCOVER = "Discover"
        const val JCB = "JCB"
        const val MASTERCARD = "MasterCard"
        const val VISA = "Visa"

        /**
         * Every string except cvv is read with !!, so a null there throws; cvv may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(nickname)
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        parcel.writeString(lastFour)
        parcel.writeString(expirationDate)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as "not zero", so
        // true is written as 1 and restored as true.
        parcel.writeInt(if(cvvRequired) 1 else 0)
        parcel.writeString(cvv)
        parcel.writeInt(if(accepted) 1 else 0)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes only uuid to stay consistent with equals, so cards can be keyed in sets and maps by
     * uuid alone.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    /**
     * Replaces the data class equality: a Card with the same uuid but a different amount or cvv is
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Card && uuid == other.uuid
    }
}
