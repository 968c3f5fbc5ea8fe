/*
 * Holds an issuer's id and name, with Gson field names, and flattens both to a Parcel as two
 * strings in a fixed order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Issuer(
    @SerializedName("issuer_id") val issuerId: String,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issuerId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Issuer> {
        override fun createFromParcel(parcel: Parcel): Issuer {
            // Reads issuerId then name, mirroring writeToParcel; a null string in either slot
            // throws NullPointerException.
            return Issuer(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Issuer?> {
            return arrayOfNulls(size)
        }
    }
}
