/*
 * Gson form of a notification list reply; the list starts empty when the field is missing.
 */
package co.tallato.domain.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("notifications") val notifications: List<Notification> = ArrayList()
)
