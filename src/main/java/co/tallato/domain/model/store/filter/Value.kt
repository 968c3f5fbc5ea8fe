/*
 * Describes one filter entry with an optional uuid, value, image URL, short description, width and
 * has-next flag, read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Creator depend on the same field order.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("short_description")
    val shortDescription: String? = null,

    @SerializedName("width")
    val width: String? = null,

    @SerializedName("has_next")
    val isHasNext: Boolean = false

) : Parcelable {

    // Equality and hashing consider only uuid and value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Value
        if (uuid != other.uuid) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an entry with no uuid and no value hashes to 31 * 0 + 0 = 0,
        // the same as every other entry equal to it.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(value)
            writeString(imageUrl)
            writeString(shortDescription)
            writeString(width)
            // The flag is stored as 1 or 0, and the Creator turns any nonzero int back into true.
            writeInt(if (isHasNext) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Value> {
        /**
         * Arguments are read by position in the order writeToParcel wrote them, so reordering
         * either side shifts every field.
         */
        override fun createFromParcel(parcel: Parcel): Value =
            Value(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = Creator()
    }

}
