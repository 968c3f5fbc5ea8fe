/*
 * Represents a top-level notification category: a name plus its child setting types, read from the
 * JSON key children. Parceling nests three levels. This writer emits the name, a flag and a count,
 * then each NotificationSettingTypes writes itself and its permissions. createFromParcel undoes
 * the nesting by calling each level's creator in turn.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @SerializedName("name")
    var name: String?,
    @SerializedName("children") var notificationSettingTypes: List<NotificationSettingTypes>? = ArrayList()
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // This uses the same scheme as NotificationSettingTypes: flag 0 for null, or flag 1
        // followed by the count.
        if (notificationSettingTypes != null) {
            dest.writeInt(1)
            dest.writeInt(notificationSettingTypes!!.size)
            for (it: NotificationSettingTypes in notificationSettingTypes!!) {
                it.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettings> {
        override fun createFromParcel(parcel: Parcel): NotificationSettings {
            var name: String?
            var notificationSettingTypes: ArrayList<NotificationSettingTypes>? = null
            name = parcel.readString()
            // With flag 1 and count 0, the loop never runs and the result is an empty list rather
            // than null.
            if (parcel.readInt() != 0) {
                val itemCount = parcel.readInt()
                notificationSettingTypes =ArrayList(itemCount)
                var itemsLeft = itemCount
                while (itemsLeft != 0) {
                    // Each call consumes one setting type's whole nested record, including its
                    // permissions.
                    notificationSettingTypes.add(
                        NotificationSettingTypes.createFromParcel(
                            parcel
                        )
                    )
                    itemsLeft--
                }
            }
            val notificationSetting =
                NotificationSettings(name, notificationSettingTypes)
            return notificationSetting
        }

        override fun newArray(size: Int): Array<NotificationSettings?> {
            return arrayOfNulls(size)
        }
    }
}
