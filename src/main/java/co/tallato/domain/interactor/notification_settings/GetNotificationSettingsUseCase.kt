/*
 * Fetches the notification settings by passing the call straight to the repository. The
 * ErrorHandler is handed to the UseCaseV2 base class, and no request input is needed.
 */
package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import co.tallato.domain.repository.NotificationSettingsRepository
import javax.inject.Inject

class GetNotificationSettingsUseCase @Inject constructor(val repository: NotificationSettingsRepository, handler: ErrorHandler)
    : UseCaseV2<Unit, NotificationSettingsResponse>(handler) {
    /**
     * Takes no input, so callers pass Unit. The repository's Response is returned as is, with no
     * mapping in this class.
     */
    override suspend fun execute(requestValues: Unit): Response<NotificationSettingsResponse> {
        return repository.getNotificationsSettings()
    }
}
