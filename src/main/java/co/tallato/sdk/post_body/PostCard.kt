/*
 * Card and billing details sent as a JSON request body through Gson's @SerializedName keys, with
 * hand-written Parcelable support so a PostCard can travel in Intents and Bundles. The Parcel
 * constructor and writeToParcel move the same fifteen nullable strings in the same order, and
 * CREATOR rebuilds instances from that stream.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostCard(

    @SerializedName("card_number")
    var cardNumber: String? = null,

    @SerializedName("expiration_year")
    var expirationYear: String? = null,

    @SerializedName("expiration_month")
    var expirationMonth: String? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("cvv2")
    var cvv: String? = null,

    @SerializedName("billing_address_1")
    var billingAddress: String? = null,

    @SerializedName("full_name")
    var fullName: String? = null,

    @SerializedName("billing_country")
    var billingCountry: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("billing_postal_code")
    var billingPostalCode: String? = null,


    @SerializedName("billing_city")
    var billingCity: String? = null,

    @SerializedName("billing_email")
    var billingEmail: String? = null,

    @SerializedName("billing_territory")
    var billingTerritory: String? = null,

    @SerializedName("billing_full_name")
    var billingFullName: String? = null

) : Parcelable {
    /**
     * Reads positionally into the primary constructor, so the nth readString fills the nth
     * property. This order must stay identical to writeToParcel, or values shift into the wrong
     * fields, for example expirationYear landing in cardNumber.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so unset properties round-trip as null instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(expirationYear)
        parcel.writeString(expirationMonth)
        parcel.writeString(nickname)
        parcel.writeString(cvv)
        parcel.writeString(billingAddress)
        parcel.writeString(fullName)
        parcel.writeString(billingCountry)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(billingPostalCode)
        parcel.writeString(billingCity)
        parcel.writeString(billingEmail)
        parcel.writeString(billingTerritory)
        parcel.writeString(billingFullName)
    }

    /**
     * Zero, since the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up when
     * unparcelling a PostCard.
     */
    companion object CREATOR : Parcelable.Creator<PostCard> {
        override fun createFromParcel(parcel: Parcel): PostCard {
            return PostCard(parcel)
        }

        /**
         * Returns empty slots for the framework to fill when it reads typed arrays of PostCard.
         */
        override fun newArray(size: Int): Array<PostCard?> {
            return arrayOfNulls(size)
        }
    }

}
