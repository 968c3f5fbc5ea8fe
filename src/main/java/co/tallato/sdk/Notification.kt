package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * An object that represents a notification response.
 */
data class Notification(
        /**
         * The UUID in UUID format for the notification.
         */
        val id: String,

        /**
         * The body or message of the notification.
         */
        val body: String,

        /**
         * The title of the notification.
         */
        val title: String,

        /**
         * The date that the notification is valid until.
         */
        @SerializedName("end_date")
        val endDate: Calendar?,

        /**
         * The UUID for the user.
         */
        @SerializedName("user_uuid")
        val userUuid: String,

        /**
         * The date/time when the notification was created.
         */
        @SerializedName("time_created")
        val timeCreated: Calendar?,

        /**
         * The teaser of the notification.
         */
        val teaser: String?,

        /**
         * The link of the notification.
         */
        val link: String?,

        /**
         * The date/time of the notification was most recently modified.
         */
        @SerializedName("time_modified")
        val timeModified: Calendar?,

        /**
         * The client ID for the notification.
         */
        @SerializedName("client_id")
        val clientId: String,

        /**
         * The type of the notification.
         */
        val type: String?,

        /**
         * The date at which the notification is valid from.
         */
        @SerializedName("start_date")
        val startDate: Calendar?,

        /**
         * Whether the notification has been read.
         */
        val read: Boolean?,

        /**
         * Whether the notification should be shown in tiles.
         */
        @SerializedName("show_in_tiles")
        val showInTiles: Boolean?

) : Parcelable {
    /**
     * None of the written fields are file descriptors, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(body)
        parcel.writeString(title)
        // Calendar is written as a Serializable so that a null date comes back as null, and
        // Creator casts it back to Calendar?.
        parcel.writeSerializable(endDate)
        parcel.writeString(userUuid)
        parcel.writeSerializable(timeCreated)
        parcel.writeString(teaser)
        parcel.writeString(link)
        parcel.writeSerializable(timeModified)
        parcel.writeString(clientId)
        parcel.writeString(type)
        parcel.writeSerializable(startDate)
        // Nullable Booleans are written as a presence flag, then the value, so null, false and
        // true stay distinct: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        // Creator reads the value only when the flag is non-zero.
        if (read != null) {
            parcel.writeInt(1) // has non null read value
            parcel.writeInt(if (read) 1 else 0)
        } else {
            parcel.writeInt(0) // null
        }
        if (showInTiles != null) {
            parcel.writeInt(1) // has non null showInTiles value
            parcel.writeInt(if (showInTiles) 1 else 0)
        } else {
            parcel.writeInt(0) // null
        }
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(source: Parcel): Notification {
            // Arguments are read in exactly the order writeToParcel writes the fields. Adding,
            // removing or reordering a field in one place but not the other shifts every later
            // read and corrupts the rebuilt object.
            return Notification(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    if (source.readInt() != 0) source.readInt() != 0 else null, // If it has a non null value, we need to read that too
                    if (source.readInt() != 0) source.readInt() != 0 else null // If it has a non null value, we need to read that too
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild a
         * Notification from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
