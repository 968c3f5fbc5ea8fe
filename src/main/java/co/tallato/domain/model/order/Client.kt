/*
 * Parcelable written by hand for an order's client: writeToParcel puts clientId then name, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The app client an order was placed from.
 */
data class Client(
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(name)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client = Client(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Client?> = arrayOfNulls(size)
    }
}
