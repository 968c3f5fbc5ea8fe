/*
 * Carries three text strings labelled header, center and footer, and passes them through a Parcel
 * in that fixed order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class V3TextColor(
        var header: String,
        var center: String,
        var footer: String
) : Parcelable {
    // Parcelable methods
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.header)
        parcel.writeString(this.center)
        parcel.writeString(this.footer)
    }

    class Creator : Parcelable.Creator<V3TextColor> {
        override fun createFromParcel(parcel: Parcel): V3TextColor {
            // The non-null assertions throw if the Parcel yields null for any of the three
            // strings, and the reads must mirror the write order in writeToParcel.
            return V3TextColor(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<V3TextColor?> = arrayOfNulls(size)
    }

    // Ancillary
    companion object {
        @JvmField val CREATOR = Creator()
    }
}
