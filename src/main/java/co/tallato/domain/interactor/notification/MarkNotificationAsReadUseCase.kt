/*
 * Marks one notification as read by passing its id to
 * NotificationRepository.markNotificationAsRead and returning that Boolean Response unchanged. The
 * ErrorHandler only reaches the UseCaseV2 base.
 */
package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NotificationRepository
import javax.inject.Inject

class MarkNotificationAsReadUseCase @Inject constructor(
    val repository: NotificationRepository,
    handler: ErrorHandler
) : UseCaseV2<NotificationRequestValues, Boolean>(handler) {

    override suspend fun execute(requestValues: NotificationRequestValues): Response<Boolean> {
        return repository.markNotificationAsRead(requestValues.notificationId)
    }
}
