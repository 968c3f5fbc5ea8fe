/*
 * Parcelable written by hand: writeToParcel writes userUuid, fullName and email as strings in that
 * order, and createFromParcel reads three strings back into the same slots. Reordering only one
 * side would swap fields without any error.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The rider an order was placed for.
 */
data class Customer(
    @SerializedName("user_uuid") val userUuid: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("email") val email: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userUuid)
        parcel.writeString(fullName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer =
            Customer(parcel.readString(), parcel.readString(), parcel.readString())

        /**
         * Backs Parcelable arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
    }
}
