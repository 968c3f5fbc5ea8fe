/*
 * Holds the id of the notification that MarkNotificationAsReadUseCase marks as read.
 */
package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCase

class NotificationRequestValues(
        var notificationId: String
) : UseCase.RequestValues
