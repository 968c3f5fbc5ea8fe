package co.tallato.domain.model.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An in-app notification; read is kept on the device.
 */
@Parcelize
data class Notification(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("body") val body: String = "",
    @SerializedName("show_in_tiles") val showInTiles: Boolean = false,
    @SerializedName("sender_uuid") val senderUuid: String? = null,
    @SerializedName("recipient_uuid") val recipientUuid: String? = null,
    @SerializedName("time_created") val timeCreated: String? = null,
    @SerializedName("time_modified") val timeModified: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("read") var read: Boolean = false
) : Parcelable
