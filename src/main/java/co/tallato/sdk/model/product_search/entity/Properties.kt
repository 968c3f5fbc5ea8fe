/*
 * Carries four color values as strings, mapped from JSON by Gson, and parcels them in the order
 * background, primary text, accent, secondary text. Theme embeds these four strings ahead of its
 * own, so this order is also part of Theme's parcel layout.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("primary_text_color")
    val primaryTextColor: String,
    @SerializedName("accent_color")
    val accentColor: String,
    @SerializedName("secondary_text_color")
    val secondaryTextColor: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Properties> {
        override fun createFromParcel(parcel: Parcel): Properties {
            // Reads must match the write order below; since all four are strings, a mismatch would
            // not throw but would put colors in the wrong fields.
            val backgroundColor = parcel.readString()!!
            val primaryTextColor = parcel.readString()!!
            val accentColor = parcel.readString()!!
            val secondaryTextColor = parcel.readString()!!
            return Properties(backgroundColor, primaryTextColor, accentColor, secondaryTextColor)
        }

        override fun newArray(size: Int): Array<Properties?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(primaryTextColor)
        parcel.writeString(accentColor)
        parcel.writeString(secondaryTextColor)
    }
}
