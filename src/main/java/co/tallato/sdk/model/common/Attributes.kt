/*
 * Holds a key/value pair with its own uuid and an optional event uuid, mapped by Gson and
 * parcelled as four strings in constructor order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(@SerializedName("uuid")
                         val uuid: String,

                         @SerializedName("key")
                         val key: String,

                         @SerializedName("value")
                         val value: String,

                         @SerializedName("event_uuid")
                         val eventUuid: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uuid)
        dest.writeString(this.key)
        dest.writeString(this.value)
        dest.writeString(this.eventUuid)
    }

    class Creator: Parcelable.Creator<Attributes> {
        /**
         * The !! on the first three reads throws NullPointerException if the parcel holds null in
         * those slots, which matches the non-null constructor types. eventUuid is read without it
         * because it is nullable.
         */
        override fun createFromParcel(source: Parcel): Attributes =
            Attributes(source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString())

        override fun newArray(size: Int): Array<Attributes?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

    }
}
