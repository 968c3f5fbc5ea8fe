/*
 * Reads notification settings and updates notification permissions, both through suspend calls
 * returning Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse

interface NotificationSettingsRepository : Repository {

    suspend fun getNotificationsSettings(): Response<NotificationSettingsResponse>
    /**
     * The update takes a NotificationSettingTypes value and returns a Response wrapping
     * BMResponse, not the settings response type.
     */
    suspend fun updateNotificationPermissions(notificationSettingTypes: NotificationSettingTypes): Response<BMResponse>

}
