/*
 * A name/value pair that Gson maps from "name" and "value" and that parcels itself by hand.
 * writeToParcel writes name and then value, and Creator reads them back in that same order, so the
 * two methods must always change together.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Option(
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("value")
    var value: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.value)
    }

    class Creator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR = Creator()
    }

}
