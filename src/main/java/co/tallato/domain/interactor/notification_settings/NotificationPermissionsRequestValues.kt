/*
 * Request object that carries the notification setting types to send in a permissions update.
 */
package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes

class NotificationPermissionsRequestValues(var notificationSettingTypes: NotificationSettingTypes)
    : UseCase.RequestValues
