/*
 * Gson-mapped profile payload from the organization_details, user and device_app_installation
 * keys; only organization details are declared nullable, so user and installation are typed as
 * always present.
 */
package co.tallato.domain.model.common.api_response_data

import co.tallato.sdk.model.common.OrganizationDetails
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.user.DeviceAppInstallation
import com.google.gson.annotations.SerializedName

data class UserProfileData(
    @SerializedName("organization_details")
    val organizationDetails: OrganizationDetails?,
    @SerializedName("user")
    val user: User,
    @SerializedName("device_app_installation")
    val deviceAppInstallation: DeviceAppInstallation
)
