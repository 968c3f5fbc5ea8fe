/*
 * Sends the caller's notification setting types to the repository to update permissions, and
 * returns its BMResponse. The ErrorHandler goes to the UseCaseV2 base class, and this class adds
 * no logic of its own.
 */
package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NotificationSettingsRepository
import javax.inject.Inject

class UpdateNotificationPermissionsUseCase @Inject constructor(val repository: NotificationSettingsRepository, handler: ErrorHandler)
    : UseCaseV2<NotificationPermissionsRequestValues, BMResponse>(handler) {

    /**
     * Only the setting types are read from the request values. They are forwarded as they are,
     * without any checks.
     */
    override suspend fun execute(requestValues: NotificationPermissionsRequestValues): Response<BMResponse> {
        return repository.updateNotificationPermissions(requestValues.notificationSettingTypes)
    }
}
