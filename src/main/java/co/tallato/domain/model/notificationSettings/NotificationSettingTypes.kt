/*
 * Groups a named setting and its uuid with a list of NotificationPermission entries, mapped from
 * JSON by Gson and flattened into a Parcel. writeToParcel writes the name, the uuid, a presence
 * flag and a count, then lets each permission write itself. CREATOR reads the same sequence back
 * in the same order, so both sides must change together.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingTypes(
    @SerializedName("name") var name: String?,
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("notification_permissions")
    var notificationPermissions: List<NotificationPermission>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        // A null list writes only flag 0, while an empty list writes 1 and then a count of 0, so
        // null and empty stay distinct after reading back.
        if (notificationPermissions != null) {
            parcel.writeInt(1)
            parcel.writeInt(notificationPermissions!!.size)
            for (it: NotificationPermission in notificationPermissions!!) {
                // Each permission appends its fields inline with no separator, so item boundaries
                // depend on the writers and readers agreeing.
                it.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<NotificationSettingTypes> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingTypes {
            var name: String?
            var uuid: String?
            var notificationPermission: ArrayList<NotificationPermission>? = null
            name = parcel.readString()
            uuid = parcel.readString()
            if (parcel.readInt() != 0) {
                val itemCount = parcel.readInt()
                notificationPermission =ArrayList(itemCount)
                var itemsLeft = itemCount
                // With a count of 2, this reads two permission records, each made of a string, a
                // flag and, when the flag is 1, a value.
                while (itemsLeft != 0) {
                    notificationPermission.add(
                        NotificationPermission.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                    itemsLeft--
                }
            }
            val notificationSettingType =
                NotificationSettingTypes(name, uuid, notificationPermission)
            return notificationSettingType
        }

        override fun newArray(size: Int): Array<NotificationSettingTypes?> {
            return arrayOfNulls(size)
        }
    }
}
