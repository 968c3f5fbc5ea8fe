/*
 * Holds two string-to-string maps that Gson fills from short_name and long_name, and copies them
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must share one layout,
 * shortName first and then longName, because a Parcel stores values by position with no names.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Names(
    @Expose
    @SerializedName("short_name")
    var shortName: Map<String, String>? = HashMap(),

    @Expose
    @SerializedName("long_name")
    var longName: Map<String, String>? = HashMap()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map is written as a presence flag, its size, then key/value pairs
        shortName?.let {
            // A map {a=b} is written as 1, 1, "a", "b"; an empty map becomes 1, 0 with no pairs,
            // which the reader tells apart from null's lone 0.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)

        longName?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Names> {
        override fun createFromParcel(parcel: Parcel): Names {
            // Reads in the same order writeToParcel wrote: first the flag, then the count, then
            // for each index a key and then its value, since associateBy calls the key selector
            // before the value selector.
            val tempShortName: Map<String, String>? =
                    if (parcel.readInt() != 0) {
                        (0 until parcel.readInt()).associateBy({ parcel.readString() }, { parcel.readString() })
                    } else null
            val tempLongName: Map<String, String>? =
                    if (parcel.readInt() != 0) {
                        (0 until parcel.readInt()).associateBy({ parcel.readString() }, { parcel.readString() })
                    } else null

            // A map that was null when written comes back null here, not as the empty HashMap the
            // constructor uses by default.
            return Names(shortName = tempShortName, longName = tempLongName)
        }

        override fun newArray(size: Int): Array<Names?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Names> = Creator()
    }
}
