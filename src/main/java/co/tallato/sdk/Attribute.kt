/*
 * Parcelable uuid, key and value triple, with all three strings non-null.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

data class Attribute(val uuid: String,
                     val key: String,
                     val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reading order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Attribute> = object: Parcelable.Creator<Attribute> {
            // Reads uuid, key and value in the order they were written. The !! throws if any of
            // them is null.
            override fun createFromParcel(source: Parcel) = Attribute(source.readString()!!, source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = Array<Attribute?> (size) {null}
        }
    }
}
