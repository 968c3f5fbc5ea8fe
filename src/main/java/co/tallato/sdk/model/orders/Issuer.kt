/*
 * Carries the issuing user's uuid and full name, mapped from JSON by Gson and passed through
 * Android Parcels; the private constructor reads the two strings in the same order that
 * writeToParcel writes them.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Issuer(@SerializedName("user_uuid") val userUuid: String,
                  @SerializedName("full_name") val fullName: String) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Issuer> = object : Parcelable.Creator<Issuer> {
            override fun createFromParcel(source: Parcel): Issuer = Issuer(source)
            override fun newArray(size: Int): Array<Issuer?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
            userUuid = source.readString()!!,
            fullName = source.readString()!!
    )

    override fun describeContents(): Int = 0

    /**
     * userUuid is written first, so swapping these writes without also swapping the reads would
     * exchange the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(userUuid)
            writeString(fullName)
        }
    }
}
