/*
 * Describes a user account, mostly nullable strings plus a login count, an address list and an
 * email-confirmation flag, mapped from JSON by Gson with @Expose on every field. writeToParcel
 * writes the fields in declaration order and Creator.createFromParcel reads them in that same
 * order. The list and the flag each sit behind an int marker, so a null value can be told apart
 * from an empty list or false. A new field must go at the same position in both methods.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
        @Expose
        @SerializedName("uuid")
        var uuid: String?,
        @SerializedName("username")
        @Expose
        var username: String?,
        @SerializedName("email")
        @Expose
        var email: String?,
        @SerializedName("full_name")
        @Expose
        var fullName: String?,
        @SerializedName("last_login_time")
        @Expose
        var lastLoginTime: String?,
        @SerializedName("mobile")
        @Expose
        var mobile: String?,
        @SerializedName("total_logins")
        @Expose
        var totalLogins: Int, @SerializedName("timezone")
        @Expose
        var timezone: String?,
        @SerializedName("url")
        @Expose
        var url: String?,
        @SerializedName("class_type")
        @Expose
        var classType: String?,
        @SerializedName("status")
        @Expose
        var status: String?,
        @SerializedName("type")
        @Expose
        var type: String?,
        @SerializedName("time_created")
        @Expose
        var timeCreated: String?,
        @SerializedName("time_modified")
        @Expose
        var timeModified: String?,
        @SerializedName("first_name")
        @Expose
        var firstName: String?,
        @SerializedName("last_name")
        @Expose
        var lastName: String?,
        @SerializedName("addresses")
        @Expose
        var addresses: List<Address>? = ArrayList(),
        @SerializedName("email_confirmed")
        @Expose
        var isEmailVerified: Boolean? = false ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so the nullable strings need no marker; only the list
        // and the Boolean below carry one.
        parcel.writeString(uuid)
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(lastLoginTime)
        parcel.writeString(mobile)
        // totalLogins is a plain Int, so it is written as-is between mobile and timezone and must
        // be read back with readInt at that same spot.
        parcel.writeInt(totalLogins)
        parcel.writeString(timezone)
        parcel.writeString(url)
        parcel.writeString(classType)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // A list of two addresses writes 1, then 2, then each address's own data through its
        // writeToParcel; a null list writes only 0.
        if (addresses != null) {
            parcel.writeInt(1)
            parcel.writeInt(addresses!!.size)
            for (address in addresses!!) {
                address.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isEmailVerified != null) {
            parcel.writeInt(1)
            // A null flag writes 0; true writes 1 then 1; false writes 1 then 0.
            parcel.writeInt(if (java.lang.Boolean.TRUE == isEmailVerified) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val uuid = parcel.readString()
            val username = parcel.readString()
            val email = parcel.readString()
            val fullName = parcel.readString()
            val lastLoginTime = parcel.readString()
            val mobile = parcel.readString()
            val totalLogins = parcel.readInt()
            val timeZone = parcel.readString()
            val url = parcel.readString()
            val classType = parcel.readString()
            val status = parcel.readString()
            val type = parcel.readString()
            val timeCreated = parcel.readString()
            val timeModified = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            // With a 0 marker addresses stays null and is passed through explicitly, so a null
            // list comes back as null rather than as the default empty list.
            var addresses: ArrayList<Address>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                addresses = ArrayList(size)
                // The loop runs size times and hands the parcel to Address.CREATOR on each pass; a
                // size of 0 gives an empty list.
                var i = size
                while (i != 0) {
                    addresses.add(Address.CREATOR.createFromParcel(parcel))
                    --i
                }
            }
            var emailVerified: Boolean? = null
            // The second int is read only when the marker is non-zero, matching the one or two
            // ints writeToParcel wrote.
            if (parcel.readInt() != 0) {
                emailVerified = parcel.readInt() != 0
            }
            return User(uuid, username, email, fullName, lastLoginTime,
                    mobile, totalLogins, timeZone, url, classType, status,
                    type, timeCreated, timeModified, firstName, lastName,
                    addresses, emailVerified)

        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

companion object {
    @JvmField
    val CREATOR = Creator()
}
}
