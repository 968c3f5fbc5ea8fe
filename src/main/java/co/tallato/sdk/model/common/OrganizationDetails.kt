/*
 * Carries an organization's identifiers and its email-verification setting, which Gson maps from
 * snake_case JSON keys, and copies them through an Android Parcel. The write order in
 * writeToParcel must match the argument order in Creator.createFromParcel, because the Parcel
 * holds values only by position.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrganizationDetails(
    @SerializedName("organization_uuid")
    val organizationUUID: String,

    @SerializedName("organization_full_name")
    val organizationFullName: String,

    @SerializedName("organization_domain_id")
    val organizationDomainId: Long,

    @SerializedName("client_uuid")
    val clientUUID: String,

    @SerializedName("requires_email_verification")
    val requiresEmailVerification: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings go in without null checks because the properties are non-null; on the
        // way back each is asserted with !!, which throws if a null is read.
        parcel.writeString(organizationUUID)
        parcel.writeString(organizationFullName)
        parcel.writeLong(organizationDomainId)
        parcel.writeString(clientUUID)
        // Nullable boolean: presence flag followed by the value, or a single 0 when absent
        if (requiresEmailVerification != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresEmailVerification) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<OrganizationDetails> {
        override fun createFromParcel(parcel: Parcel): OrganizationDetails {
            // The last argument reads the flag first and the value only when the flag is non-zero:
            // true is written as 1, 1, false as 1, 0 and null as a single 0.
            return OrganizationDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<OrganizationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationDetails> = Creator()
    }
}
