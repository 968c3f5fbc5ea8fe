/*
 * Carries a store's postal address as seven nullable strings that Gson fills from JSON keys and
 * that Android can pass between components as a Parcelable. The parcel constructor and
 * writeToParcel must use the same field order, because a Parcel holds values by position, not by
 * name.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
        @Expose @SerializedName("address1") val address1: String?,
        @Expose @SerializedName("city") val city: String?,
        @Expose @SerializedName("county") val county: String?,
        @Expose @SerializedName("state") val state: String?,
        @Expose @SerializedName("zip_code") val zipCode: String?,
        @Expose @SerializedName("country") val country: String?,
        @Expose @SerializedName("formatted_address") val formattedAddress: String?
) : Parcelable {
    /**
     * Reads the seven strings back in exactly the order writeToParcel wrote them; swapping two
     * lines would silently put, say, the city value into county.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(address1)
            writeString(city)
            writeString(county)
            writeString(state)
            writeString(zipCode)
            writeString(country)
            writeString(formattedAddress)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR object to rebuild Address values from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
