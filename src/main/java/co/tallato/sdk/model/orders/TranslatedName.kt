/*
 * Pairs a language with a display name, both nullable. It is read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Translated names to be used as display
 *
 */
data class TranslatedName(
        @SerializedName("language") val language: String?,
        @SerializedName("name") val name: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Language is written before name, and createFromParcel reads them in that order.
            // writeString accepts null, so either field may be absent.
            writeString(language)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<TranslatedName> {
        override fun createFromParcel(parcel: Parcel): TranslatedName {
            with(parcel) {
                return TranslatedName(readString(),
                        readString())
            }
        }

        override fun newArray(size: Int): Array<TranslatedName?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
