/*
 * Wraps the list of notification categories and defaults to an empty list when constructed without
 * one.
 */
package co.tallato.domain.model.notificationSettings

data class NotificationSettingsResponse(
    val notificationSettings: List<NotificationSettings>? = ArrayList()) {

}
