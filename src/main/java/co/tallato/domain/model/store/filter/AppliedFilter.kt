/*
 * Describes one applied store filter, filled by Gson from the snake_case JSON keys and passed
 * between Android components as a Parcelable. The eight strings are written and read by position,
 * with no field names or count, so the order in writeToParcel and in Creator.createFromParcel
 * forms one contract. Filter relies on it by calling these two methods directly for each element
 * of its list.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppliedFilter(@SerializedName("filter_uuid")
                         val filterUuid: String,
                         @SerializedName("filter_value")
                         val filterValue: String,
                         @SerializedName("uuid")
                         val uuid: String,
                         @SerializedName("value")
                         val value: String,
                         @SerializedName("type")
                         val type: String,
                         @SerializedName("short_name")
                         val shortName: String,
                         @SerializedName("long_name")
                         val longName: String,
                         @SerializedName("key")
                         val key: String) : Parcelable {

    /**
     * This order fixes the Parcel layout. Since all eight fields are strings, swapping two writes
     * would silently swap those fields on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterUuid)
        dest.writeString(filterValue)
        dest.writeString(uuid)
        dest.writeString(value)
        dest.writeString(type)
        dest.writeString(shortName)
        dest.writeString(longName)
        dest.writeString(key)

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AppliedFilter> {
        override fun createFromParcel(source: Parcel) = AppliedFilter(source.readString(),
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                source.readString())

        override fun newArray(size: Int): Array<AppliedFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedFilter> = Creator()
    }
}
