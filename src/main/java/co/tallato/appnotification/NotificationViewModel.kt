/*
 * Loads the user's notifications through a use case and turns each outcome into LiveData values
 * that a screen observes: loading and empty states, layout visibility, errors, accessibility text
 * and navigation requests. Loading runs in viewModelScope and is started by setting isOnline, by a
 * swipe refresh, or on resume after sign-in. As a LifecycleObserver it shows a loading state on
 * each start, and on resume it reloads only when the navigateFromSignIn flag from onSignInClick is
 * set and the user is now logged in. Tapping a notification marks it read and then opens either
 * its link in a web view or a detail fragment.
 */
package co.tallato.appnotification

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.transition.TransitionInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.MainActivity
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.MasterActivity
import co.tallato.domain.interactor.notification.GetNotificationsUseCase
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase
import co.tallato.domain.interactor.notification.NotificationRequestValues
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.notification.Notification
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.webview.WebViewActivity
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationViewModel @Inject constructor(
    var confHelper: ConfHelper,
    var application: Application,
    var getNotificationsUseCase: GetNotificationsUseCase,
    var markNotificationAsRead: MarkNotificationAsReadUseCase,
    var analyticsPlatformAdapter: AnalyticsPlatformAdapter
) : ViewModel(), LifecycleObserver {

    /**
     * Each stream is created lazily on first access, so the view and the view model share one
     * instance per stream.
     */
    val navigationLiveData: MutableLiveData<Navigate> by lazy { MutableLiveData<Navigate>() }
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    val visibilityStateLiveData: MutableLiveData<VisibilityState> by lazy { MutableLiveData<VisibilityState>() }
    val accessibilityLiveData: MutableLiveData<TalkBack> by lazy { MutableLiveData<TalkBack>() }
    val markNotificationReadLiveData:MutableLiveData<Result<Boolean>> by lazy { MutableLiveData<Result<Boolean>>() }
    val notificationLiveData:MutableLiveData<List<Notification>> by lazy { MutableLiveData<List<Notification>>() }

    /**
     * Every assignment starts a reload, even when the value is unchanged. handleNotifications also
     * reads this value to choose between the offline error and the no-notifications layout.
     */
    var isOnline: Boolean = false
        set(value) {
            field = value
            loadNotifications()
        }

    /**
     * Set by onSignInClick and read and cleared in onLifeCycleResume, so a sign-in attempt
     * triggers at most one reload on the next resume.
     */
    private var navigateFromSignIn: Boolean = false

    /**
     * The refresh spinner is shown before the use case is awaited and hidden after it. A null
     * notifications list becomes an empty list, so it still reaches the empty or offline branches.
     * A Success with null data posts nothing further.
     */
    fun loadNotifications() = viewModelScope.launch {
        displayLiveData.value = Display.SwipeRefreshLayout(true)
        val result = getNotificationsUseCase.invoke(Unit)
        displayLiveData.value = Display.SwipeRefreshLayout(false)
        when (result) {
            is Result.Success -> {
                val data = result.data
                if (data != null) {
                    val notifications = data.notifications?.toMutableList() ?: ArrayList<Notification>()
                    handleNotifications(notifications)
                    Timber.d("load Notification Success")
                }
            }
            is Result.Failure
                -> {
                displayLiveData.value = Display.SwipeRefreshLayout(false)
                displayLiveData.value = Display.EmptyState.Error(R.drawable.error_material, R.string.change_password_popup_title_error, R.string.something_went_wrong)
                // Only the first error in the failure's list is published.
                errorLiveData.value = result.bmError.first()
                Timber.d("load Notification Failure")
            }
        }
    }

    fun markNotificationAsRead(id: String) = viewModelScope.launch {
        // The whole Result, success or failure, is posted so the observer decides how to react.
        markNotificationReadLiveData.value = markNotificationAsRead.invoke(NotificationRequestValues(id))
    }

    /**
     * The login layout is hidden first, and then one of three cases applies. For example, three
     * notifications for a logged-in user give SubscribedLayout(GONE). An empty list while offline
     * gives a network error. An empty list while online falls through to handleNoNotification.
     */
    fun handleNotifications(notifications: List<Notification>) {
        displayLiveData.value = Display.EmptyState.ShowContent()
        visibilityStateLiveData.value = VisibilityState.LoginLayout(View.INVISIBLE)
        notificationLiveData.value = notifications
        if (notifications.isNotEmpty()) {
            val visibility = if (TallatoSDK.isLoggedIn()) View.GONE else View.VISIBLE
            visibilityStateLiveData.value = VisibilityState.SubscribedLayout(visibility)
        } else if (!isOnline) {
            displayLiveData.value = Display.EmptyState.ShowContent()
            errorLiveData.value = BMError(TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE)
        } else {
            handleNoNotification()
        }
    }

    /**
     * LiveData.setValue delivers each value synchronously to active observers, so these
     * consecutive posts each reach the view in order rather than only the last one.
     */
    private fun handleNoNotification() {
        visibilityStateLiveData.value = VisibilityState.LoginLayout(View.VISIBLE)
        if (TallatoSDK.isLoggedIn()) {
            visibilityStateLiveData.value = VisibilityState.SubscribedLayout(View.GONE)
            visibilityStateLiveData.value = VisibilityState.SignInButton(View.GONE)
        } else {
            visibilityStateLiveData.value = VisibilityState.SubscribedLayout(View.VISIBLE)
            visibilityStateLiveData.value = VisibilityState.SignInButton(View.VISIBLE)
            accessibilityLiveData.value = TalkBack.LoginLayout(R.string.you_are_signed_out)
        }
    }

    fun onSwipeRefresh() = loadNotifications()

    /**
     * A native-authentication configuration just finishes the activity. Otherwise login is started
     * only when online, and a snackbar is shown when offline. The flag is set in every branch.
     */
    fun onSignInClick() {
        if (confHelper.isAuthenticationNative()) {
            navigationLiveData.value = Navigate.FinishActivity()
        } else if (isOnline) {
            navigationLiveData.value = Navigate.StartActivityForResult(Intent(application, MainActivity::class.java), MasterActivity.REQUEST_CODE_LOGIN)
        } else {
            displayLiveData.value = Display.SnackBar(R.string.network_connectivity_error_message, 0)
        }
        navigateFromSignIn = true
    }

    fun onConnectionError() {
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifeCycleStart() {
        // The loading state is shown on every start, until a load result replaces it.
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.notification_material, R.string.loading)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeCycleResume() {
        if (navigateFromSignIn && TallatoSDK.isLoggedIn()) {
            loadNotifications()
        }
        // Cleared on every resume, so a later resume without a new sign-in does not reload.
        navigateFromSignIn = false
    }

    fun onNotificationClick(notification: Notification) {
        // The read request is launched and not awaited, so navigation happens before it completes.
        markNotificationAsRead(notification.id)
        // A notification with no body but a link opens the link in the web view
        if (notification.body.isEmpty() && !notification.link.isNullOrEmpty()){
            navigationLiveData.value = Navigate.StartActivity(Intent(application, WebViewActivity::class.java).apply {
                putExtra("title", application.getString(R.string.screen_title_notification))
                putExtra("url", notification.link)
                putExtra("pdfsupport", true)
                putExtra("notification", notification as Parcelable)
            })
        }else{
            // Any notification that has a body, or has no link, opens the detail fragment in the
            // R.id.fragment container. Its shared-element and fade transitions are inflated with
            // the application context.
            navigationLiveData.value = Navigate.AddFragment(NotificationDetailFragmentNew.newInstance(notification).apply {
                sharedElementEnterTransition=TransitionInflater.from(application).inflateTransition(R.transition.movement_transition)

                enterTransition=TransitionInflater.from(application).inflateTransition(android.R.transition.fade)

            }, R.id.fragment)
        }
    }

    /**
     * Each subclass carries a View visibility constant for one particular view, so observers can
     * dispatch on the subclass.
     */
    sealed class VisibilityState {
        class SignInButton(val value: Int) : VisibilityState()
        class LoginLayout(val value: Int) : VisibilityState()
        class SubscribedLayout(val value: Int) : VisibilityState()
    }

    sealed class TalkBack {
        /**
         * Holds a string resource id used as the content description announced for the login
         * layout.
         */
        class LoginLayout(val contentDescription: Int) : TalkBack()
    }
}
