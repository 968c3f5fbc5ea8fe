/*
 * Carries a sign-in result (user, device installation, OAuth token and organization details) and
 * lets it cross an Android Parcel. Each field is optional and defaults to null. writeToParcel and
 * createFromParcel use the same four-slot order, so adding or moving a field means changing both.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.OrganizationDetails
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.user.DeviceAppInstallation

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("device_app_installation")
    val deviceAppInstallation: DeviceAppInstallation? = null,
    @SerializedName("oauth_token")
    val oauthToken: String? = null,
    @SerializedName("organization_details")
    val organizationDetails: OrganizationDetails? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records a null for an absent value, so any of these fields may be null
        // here.
        dest.writeParcelable(user, flags)
        dest.writeParcelable(deviceAppInstallation, flags)
        dest.writeString(oauthToken)
        dest.writeParcelable(organizationDetails, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInResponse> = object : Parcelable.Creator<SignInResponse> {
            // Constructor arguments are read in write order. Each readParcelable uses this class's
            // loader to find the nested type's creator.
            override fun createFromParcel(source: Parcel): SignInResponse = SignInResponse(
                source.readParcelable(SignInResponse::class.java.classLoader),
                source.readParcelable(SignInResponse::class.java.classLoader),
                source.readString(),
                source.readParcelable(SignInResponse::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<SignInResponse?> = arrayOfNulls(size)
        }
    }
}
