/*
 * Holds an error code and optional message, which Gson reads through the serialized names and
 * Android passes between components as a Parcelable. The parcel always carries the code first and
 * then the message.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BMError(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var message: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMError> {
        override fun createFromParcel(parcel: Parcel): BMError {
            // Reads the fields in the order writeToParcel wrote them; swapping the order would
            // misread the parcel.
            return BMError(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BMError?> {
            return arrayOfNulls(size)
        }
    }

}
