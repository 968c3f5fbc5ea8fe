/*
 * Fills the notification settings local store dependency with an empty, injectable implementation.
 */
package co.tallato.data.notification_settings.local

import javax.inject.Inject

class NotificationSettingsLocalEntityStoreImpl @Inject constructor():NotificationSettingsLocalEntityStore {
}
