/*
 * Holds one notification method and whether it is allowed, which Gson fills from the JSON keys and
 * Android passes between components as a Parcelable. The parcel layout is the method string, then
 * a presence flag, then the allow value only when the flag is 1.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPermission(
        @SerializedName("method")
        var method: String?,
        @SerializedName("allow")
        var allow: Boolean? = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPermission> =
                object : Parcelable.Creator<NotificationPermission> {
                    override fun createFromParcel(parcel: Parcel): NotificationPermission =
                            parcel.run {
                                NotificationPermission(
                                        readString(),
                                        if (readInt() != 0) readInt() != 0 else null)
                            }

                    override fun newArray(size: Int): Array<NotificationPermission?> =
                            arrayOfNulls(size)
                }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method)
        // A presence flag precedes the value so that null survives the round trip
        val allow = allow
        if (allow != null) {
            dest.writeInt(1)
            dest.writeInt(if (allow) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
