/*
 * Holds an installation's uuid, app version and device token, each nullable, and parcels them as
 * three strings in that order.
 */
package co.tallato.sdk.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This installation of the app as the backend registered it.
 */
data class DeviceAppInstallation(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("app_version") val appVersion: String? = null,
    @SerializedName("device_token") val deviceToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(appVersion)
        parcel.writeString(deviceToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceAppInstallation> {
        /**
         * Reads uuid, app version and device token in the order writeToParcel used; a different
         * order would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel): DeviceAppInstallation =
            DeviceAppInstallation(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DeviceAppInstallation?> = arrayOfNulls(size)
    }
}
