/*
 * Holds four identifiers that Gson parses from the JSON keys named in the annotations, and lets
 * them travel in Android Parcels. writeToParcel and createFromParcel use the same field order, and
 * the reader needs every string to be non-null.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeData(
    @SerializedName("unique_message_id") val uniqueMessageId: String,
    @SerializedName("message_type_version") val messageTypeVersion: String,
    @SerializedName("rics_code") val ricsCode: String,
    @SerializedName("signature_id") val signatureId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueMessageId)
        parcel.writeString(messageTypeVersion)
        parcel.writeString(ricsCode)
        parcel.writeString(signatureId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeData> {
        override fun createFromParcel(parcel: Parcel): QrCodeData {
            return QrCodeData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract uses for typed arrays.
         */
        override fun newArray(size: Int): Array<QrCodeData?> {
            return arrayOfNulls(size)
        }
    }

}
