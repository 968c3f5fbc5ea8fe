/*
 * Fetches notifications from NotificationRepository and returns them newest first, sorted by each
 * entry's parsed startDate.
 */
package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.repository.NotificationRepository
import co.tallato.sdk.Api.ApiUtility
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(
    val repository: NotificationRepository,
    handler: ErrorHandler
) : UseCaseV2<Unit, NotificationResponse>(handler) {

    override suspend fun execute(requestValues: Unit): Response<NotificationResponse> {
        val response = repository.getNotifications()
        // Sorting happens only when data and its notifications list are both present; otherwise
        // the elvis returns the original response as is.
        return response.data?.notifications?.let {
            ArrayList(it)
        }?.sortedByDescending {
            // A startDate that does not parse gives a null key, which sorts after all dated
            // entries. Times 5 and 9 come out as 9, 5.
            ApiUtility.getCalendarFromApiString(it.startDate)?.time
        }?.let { response.copy(data = response.data?.copy(notifications = it)) } ?: response
    }
}
