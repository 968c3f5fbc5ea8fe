/*
 * Holds a category's uuid and short name, mapped from JSON by Gson; it is parceled on its own or
 * nested inside BaseProduct's parcel.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName(value = "uuid")
    val uuid: String,
    @SerializedName(value = "short_name")
    val shortName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Reads follow the order writeToParcel writes; a null string fails the non-null
            // assertion and throws.
            val uuid = parcel.readString()!!
            val shortName = parcel.readString()!!
            return Category(uuid, shortName)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(shortName)
    }
}
