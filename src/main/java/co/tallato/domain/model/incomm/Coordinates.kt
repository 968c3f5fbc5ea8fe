/*
 * Holds an optional latitude and longitude parsed from JSON and makes them Parcelable. A double in
 * a Parcel cannot be null, so each value is preceded by a 1/0 presence flag that the parcel
 * constructor checks before reading.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Coordinates(
        @Expose @SerializedName("latitude")  val latitude: Double?,
        @Expose @SerializedName("longitude") val longitude: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            if(parcel.readInt() == 0) null else parcel.readDouble())

    /**
     * For latitude 4.6 and longitude null this writes 1, 4.6, 0; reading then sees 1 and takes
     * 4.6, then sees 0 and returns null without consuming a double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(latitude != null) {
                writeInt(1)
                writeDouble(latitude)
            } else {
                writeInt(0)
            }

            if(longitude != null) {
                writeInt(1)
                writeDouble(longitude)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel): Coordinates {
            return Coordinates(parcel)
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }
}
