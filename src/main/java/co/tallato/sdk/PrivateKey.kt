/*
 * Holds a key record that Gson fills from the snake_case JSON keys in the annotations, and that
 * Android can pass between components as a Parcelable. A Parcel is read back in sequence with no
 * field names, so writeToParcel and createFromParcel must keep the six strings in the same order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrivateKey(
    @SerializedName("id") val id: String,
    @SerializedName("valid_from") val validFrom: String,
    @SerializedName("valid_to") val validTo: String,
    @SerializedName("encrypted_private_key") val encryptedPrivateKey: String,
    @SerializedName("iv") val iv: String,
    @SerializedName("signature_key_version") val signatureKeyVersion: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(encryptedPrivateKey)
        parcel.writeString(iv)
        parcel.writeString(signatureKeyVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivateKey> {
        override fun createFromParcel(parcel: Parcel): PrivateKey {
            // Each !! throws a NullPointerException when a null string comes back, so every field
            // must be non-null when it is written.
            return PrivateKey(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrivateKey?> {
            return arrayOfNulls(size)
        }
    }

}
