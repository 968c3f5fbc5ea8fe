/*
 * Combines a nested Properties object with four color strings of its own, all mapped by Gson. The
 * parcel holds the Properties strings first, written by Properties.writeToParcel, then this
 * class's four strings, eight strings in all.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName(value = "properties")
    val properties: Properties,
    @SerializedName(value = "background_color")
    val backgroundColor: String,
    @SerializedName(value = "primary_text_color")
    val primaryTextColor: String,
    @SerializedName(value = "accent_color")
    val accentColor: String,
    @SerializedName(value = "secondary_text_color")
    val secondaryTextColor: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            // Properties is read first because it consumes the first four strings; reading the
            // top-level colors first would mix the two sets.
            val properties = Properties.CREATOR.createFromParcel(parcel)
            val backgroundColor = parcel.readString()!!
            val primaryTextColor = parcel.readString()!!
            val accentColor = parcel.readString()!!
            val secondaryTextColor = parcel.readString()!!
            return Theme(
                properties,
                backgroundColor,
                primaryTextColor,
                accentColor,
                secondaryTextColor
            )
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object is written inline with flags 0 and no type marker, which is why
        // reading calls Properties.CREATOR directly.
        properties.writeToParcel(parcel, 0)
        parcel.writeString(backgroundColor)
        parcel.writeString(primaryTextColor)
        parcel.writeString(accentColor)
        parcel.writeString(secondaryTextColor)
    }
}
