/*
 * Holds one key record as Gson reads it from the snake_case JSON names, and lets it travel through
 * an Android Parcel. writeToParcel writes the five strings in constructor order, and Creator reads
 * them back in that same order, so the two must change together.
 */
package co.tallato.domain.model.private_key

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrivateKey(
        @SerializedName("id")
        val id: String,
        @SerializedName("valid_from")
        val validFrom: String,
        @SerializedName("valid_to")
        val validTo: String,
        @SerializedName("encrypted_private_key")
        val encryptedPrivateKey: String,
        @SerializedName("iv")
        val iv: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(validFrom)
        dest.writeString(validTo)
        dest.writeString(encryptedPrivateKey)
        dest.writeString(iv)
    }

    class Creator : Parcelable.Creator<PrivateKey> {
        /**
         * Each readString call takes the next value in the Parcel, so each argument's position
         * here must match the write sequence above.
         */
        override fun createFromParcel(source: Parcel) = PrivateKey(source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int): Array<PrivateKey?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateKey> = Creator()
    }
}
