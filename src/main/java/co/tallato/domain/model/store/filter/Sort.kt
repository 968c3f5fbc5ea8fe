/*
 * Holds a sort key name and an order string that Gson maps from JSON, and lets the pair pass
 * between Android components as a Parcelable.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sort(

    @SerializedName("key_name")
    val keyName: String,

    @SerializedName("order")
    val order: String

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(keyName)
            writeString(order)
        }
    }

    class Creator : Parcelable.Creator<Sort> {
        /**
         * Reads both strings in the order writeToParcel wrote them; a null string fails the
         * non-null assertion and throws.
         */
        override fun createFromParcel(parcel: Parcel): Sort =
            Sort(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Sort?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sort> = Creator()
    }
}
