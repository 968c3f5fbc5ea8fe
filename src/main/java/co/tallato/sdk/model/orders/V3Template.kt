/*
 * Holds a template uuid with its start and end times. It is read from JSON by Gson and made
 * Parcelable for passing between Android components.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class V3Template(
        @SerializedName("time_start") val timeStart: String,
        @SerializedName("time_end") val timeEnd: String,
        @SerializedName("uuid") val uuid: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Written as timeStart, timeEnd, uuid. createFromParcel passes its three reads to the
            // constructor by position, so a reorder on either side would silently swap values.
            writeString(timeStart)
            writeString(timeEnd)
            writeString(uuid)
        }
    }

    class Creator : Parcelable.Creator<V3Template> {
        override fun createFromParcel(parcel: Parcel): V3Template {

            with(parcel) {
                return V3Template(readString(),
                        readString(),
                        readString())
            }
        }

        override fun newArray(size: Int): Array<V3Template?> {

            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }


}
