/*
 * Loads the user's notification settings and saves permission toggles through two injected use
 * cases, running both on uiScope. Progress, empty, error and content states go out as Display
 * values on displayLiveData. The settings list goes to notificationSettingsLiveData, spoken hints
 * go to accessibilityLiveData, and the first error of a failed call goes to the inherited
 * errorLiveData. A permission toggle changes the caller's setting object before the request is
 * sent and puts the old value back if the request fails.
 */
package co.tallato.notification_settings

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase
import co.tallato.domain.interactor.notification_settings.NotificationPermissionsRequestValues
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettings
import kotlinx.coroutines.launch
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor() : BaseViewModel() {

    init {
        CustomerMobileApp.component.inject(this)
    }

    @Inject
    lateinit var getNotificationSettingsUseCase: GetNotificationSettingsUseCase

    @Inject
    lateinit var updateNotificationPermissionsUseCase: UpdateNotificationPermissionsUseCase

    /**
     * Each LiveData is created on first access, so observers and the coroutines below share one
     * instance.
     */
    val displayLiveData: MutableLiveData<Display> by lazy {
        MutableLiveData<Display>()
    }

    val notificationSettingsLiveData: MutableLiveData<List<NotificationSettings>> by lazy {
        MutableLiveData<List<NotificationSettings>>()
    }

    val accessibilityLiveData: MutableLiveData<TalkBack> by lazy {
        MutableLiveData<TalkBack>()
    }

    /**
     * Holds a string resource id that the view uses as a content description for the empty-state
     * layout.
     */
    sealed class TalkBack {
        class EmptyStateLayout(val contentDescription: Int) : TalkBack()
    }

    /**
     * Posts a loading state, turns the refresh indicator on, awaits the fetch, then turns it off
     * before branching on the result.
     */
    fun loadNotificationSettings() = uiScope.launch {

        displayLiveData.value = Display.EmptyState.Loading(
            drawable = R.drawable.notification_material,
            title = R.string.loading
        )

        // This replaces the Loading value just set, so an observer that is not active sees only
        // this latest value.
        displayLiveData.value = Display.SwipeRefreshLayout(true)

        val result = getNotificationSettingsUseCase(Unit)
        displayLiveData.value = Display.SwipeRefreshLayout(false)

        when (result) {
            is Result.Success -> {
                // When data is null nothing more is posted, so the last display value stays
                // SwipeRefreshLayout(false).
                result.data?.let {
                    // A null settings list becomes an empty list, which leads to the no-data state
                    // in handleNotifications.
                    val notifications = it.notificationSettings?.toMutableList() ?: mutableListOf()
                    handleNotifications(notifications)
                }

            }
            is Result.Failure -> {
                displayLiveData.value = Display.SwipeRefreshLayout(false)
                displayLiveData.value = Display.EmptyState.Error(
                    errorImageDrawable = R.drawable.error_material,
                    errorTextTitle = R.string.popup_error,
                    errorTextContent = R.string.something_went_wrong
                )
                errorLiveData.value = result.bmError.first()
            }
        }
    }

    fun updateNotificationPermissions(
        notificationSettingTypes: NotificationSettingTypes,
        isPermissionEnabled: Boolean
    ) = uiScope.launch {
        // Only the first permission entry takes the new value, and the caller's object is changed
        // in place. A null or empty list skips the assignment but the request is still sent.
        val restorePermission = notificationSettingTypes.notificationPermissions?.firstOrNull()?.let { permission ->
            val previousAllow = permission.allow
            { permission.allow = previousAllow }
        }
        notificationSettingTypes.notificationPermissions?.firstOrNull()?.allow = isPermissionEnabled

        val notificationsPermissionRequest = NotificationPermissionsRequestValues(
            notificationSettingTypes = notificationSettingTypes
        )

        // Success posts nothing, so the value already set on the caller's object stays as the
        // shown state.
        when (val result = updateNotificationPermissionsUseCase(notificationsPermissionRequest)) {
            is Result.Failure -> {
                // Puts back the allow value captured before the change, so the object again
                // matches what was last loaded.
                restorePermission?.invoke()
                displayLiveData.value = Display.EmptyState.Error(
                    errorImageDrawable = R.drawable.error_material,
                    errorTextTitle = R.string.popup_error,
                    errorTextContent = R.string.something_went_wrong
                )
                errorLiveData.value = result.bmError.first()
            }
        }
    }

    private fun handleNotifications(notificationSettings: MutableList<NotificationSettings>) {
        // Content is posted first for every list. For an empty list it is then replaced by
        // ShowNoData, and the same message is sent for TalkBack.
        displayLiveData.value = Display.EmptyState.ShowContent()
        notificationSettingsLiveData.value = notificationSettings

        if (notificationSettings.isEmpty()) {
            displayLiveData.value = Display.EmptyState.ShowNoData(
                drawable = R.drawable.notification_material,
                descriptionText = R.string.notifications_no_notification_groups
            )
            accessibilityLiveData.value =
                TalkBack.EmptyStateLayout(R.string.notifications_no_notification_groups)
        }
    }

    /**
     * Shows the network error state and announces its title for TalkBack. It does not touch the
     * settings list.
     */
    fun onConnectionError() {
        displayLiveData.value = Display.EmptyState.Error(
            errorImageDrawable = R.drawable.error_material,
            errorTextTitle = R.string.network_connectivity_error,
            errorTextContent = R.string.network_connectivity_error_message
        )
        accessibilityLiveData.value =
            TalkBack.EmptyStateLayout(R.string.network_connectivity_error)
    }
}
