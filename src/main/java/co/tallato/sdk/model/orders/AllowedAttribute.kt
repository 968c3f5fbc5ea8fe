/*
 * Pairs an optional attribute key with its list of allowed values, read by Gson and parcelled as a
 * string followed by a string list.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllowedAttribute
(
        @SerializedName("key")
        val key : String?,

        @SerializedName("values")
        val values : List<String>? = ArrayList<String>()
)
    : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(key)
        // A null list is written as a length of -1, so createStringArrayList reads it back as null
        // instead of an empty list.
        parcel.writeStringList(values)
    }


    class Creator : Parcelable.Creator<AllowedAttribute>
    {
        override fun createFromParcel(parcel: Parcel) =
            AllowedAttribute(parcel.readString(),
                    parcel.createStringArrayList())

        override fun newArray(size: Int) = arrayOfNulls<AllowedAttribute>(size)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedAttribute> = Creator()
    }
}
