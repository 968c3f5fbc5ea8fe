/*
 * Holds device and app installation details as a request body that Gson writes under the
 * snake_case keys, and that can also pass between Android components as a Parcelable.
 * writeToParcel writes all ten strings in constructor order, and Creator reads them back in that
 * same order, so the two must change together. The transient client id and OAuth token are left
 * out of the JSON but still travel in the parcel.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PutDeviceAppInstallations(
    @SerializedName("app_version")
    var appVersion: String,
    @SerializedName("aii")
    var aii: String,
    @SerializedName("osi")
    var osi: String,
    @SerializedName("device_model")
    var deviceModel: String,
    @SerializedName("device_os")
    var deviceOs: String,
    @SerializedName("device_os_version")
    var deviceOsVersion: String,
    @SerializedName("device_token")
    var deviceToken: String,
    @SerializedName("device_time")
    var deviceTime: String,
    @Transient
    @SerializedName("client_id")
    var clientId: String,
    @Transient
    @SerializedName("oauth_token")
    var oauthToken: String
) : Parcelable {

    /**
     * This write order is the parcel layout, so the tenth write (oauthToken) becomes the tenth
     * constructor argument on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        parcel.writeString(aii)
        parcel.writeString(osi)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceOs)
        parcel.writeString(deviceOsVersion)
        parcel.writeString(deviceToken)
        parcel.writeString(deviceTime)
        parcel.writeString(clientId)
        parcel.writeString(oauthToken)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PutDeviceAppInstallations> {
        /**
         * Every readString() is asserted non-null, so a null or missing string throws
         * NullPointerException and no partial object is built.
         */
        override fun createFromParcel(parcel: Parcel): PutDeviceAppInstallations {
            return PutDeviceAppInstallations(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PutDeviceAppInstallations?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutDeviceAppInstallations> = Creator()
    }
}
