/*
 * Shows the notification settings list and keeps it in step with NotificationSettingsViewModel.
 * onViewCreated builds the view model through a factory that returns the app component's instance.
 * It then subscribes to the display, error, settings and accessibility streams. It also wires the
 * adapter's toggle callback and the swipe-to-refresh gesture back to the view model. Connectivity
 * callbacks reload settings when online and raise an error when offline, and display states report
 * each load outcome to analytics.
 */
package co.tallato.notification_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import javax.inject.Inject

class NotificationSettingsFragment : BaseMvvmFragment() {

    /**
     * Injected in onInject; the display observer uses it to report each load result.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private lateinit var notificationsAdapter: NotificationSettingsGroupAdapter

    /**
     * Assigned in onViewCreated; the observers and callbacks below read it, so using it before
     * then throws.
     */
    lateinit var viewModel: NotificationSettingsViewModel

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return LayoutInflater.from(context).inflate(R.layout.fragment_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelClass = NotificationSettingsViewModel::class.java
        val notificationSettingsViewModel = CustomerMobileApp.appComponent.getNotificationSettingsViewModel()
        // Factory handing out the view model provided by the app component
        viewModel = ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    // The cast is unchecked because the factory returns the same instance whatever
                    // modelClass is asked for. ViewModelProviders calls the factory only when the
                    // fragment's store holds no NotificationSettingsViewModel yet; otherwise it
                    // reuses the stored instance.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                            notificationSettingsViewModel as T
                }
        ).get(viewModelClass)
        // The settings observer uses notificationsAdapter, which is assigned just below. This
        // works because LiveData delivers only once the owner is at least STARTED, which happens
        // after onViewCreated returns.
        observerLiveData()
        // Each toggle in the list passes its settings types and new state straight to the view
        // model.
        notificationsAdapter = NotificationSettingsGroupAdapter { notificationSettingsTypes, enabled ->
            viewModel.updateNotificationPermissions(notificationSettingsTypes, enabled)
        }
        requireView().findViewById<LinearRecyclerView>(R.id.notificationRecyclerView).adapter = notificationsAdapter
        // A pull reloads the settings; the spinner is cleared when the view model emits a
        // Display.SwipeRefreshLayout state with isRefreshing false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.loadNotificationSettings()
        }
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeErrorLiveData()
        observeNotificationLiveData()
        observeAccessibilityLiveData()
    }

    private fun observeDisplayLiveData() {
        // Each display state drives the shared EmptyStateLayout. The error, content and no-data
        // states also report a status and message to analytics.
        viewModel.displayLiveData.observe(this) { display ->
            when (display) {

                is Display.SwipeRefreshLayout -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                            display.isRefreshing
                }
                is Display.EmptyState.Error -> {
                    (display.errorTextContent)?.let {
                        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(display.errorImageDrawable, display.errorTextTitle, it)
                        analyticsPlatformAdapter?.notificationSettingsLoaded("failure", getString(it))
                    }
                }
                is Display.EmptyState.ShowContent -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                    // Showing content counts as a successful load with an empty message.
                    analyticsPlatformAdapter?.notificationSettingsLoaded("success", "")
                }
                is Display.EmptyState.Loading -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(display.drawable, display.title)
                }
                is Display.EmptyState.ShowNoData -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showEmpty(display.drawable, display.descriptionText)
                    // An empty result is still reported as success, with the no-data text as the
                    // message.
                    analyticsPlatformAdapter?.notificationSettingsLoaded("success", getString(display.descriptionText))
                }
            }
        }
    }

    private fun observeErrorLiveData() {
        viewModel.errorLiveData.observe(this) {
            // Null values are skipped.
            it?.let {
                handleError(it)
            }
        }
    }

    private fun observeNotificationLiveData() {
        viewModel.notificationSettingsLiveData.observe(this) { settings ->
            notificationsAdapter.setNotificationSettings(settings)
        }
    }

    private fun observeAccessibilityLiveData() {
        viewModel.accessibilityLiveData.observe(this) {

            when (it) {
                is NotificationSettingsViewModel.TalkBack.EmptyStateLayout -> {
                    // The layout takes accessibility focus before the announcement, which reads
                    // the given string resource.
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).announceForAccessibility(getString(it.contentDescription))
                }
            }
        }
    }

    override fun connectionErrorDialog(positiveTextId: Int,
                                       enableNegativeAction: Boolean,
                                       negativeTextId: Int,
                                       finishOnDismiss: Boolean,
                                       positiveAction: () -> Unit,
                                       negativeAction: () -> Unit) {
        // Every argument is ignored; instead of building a dialog, the connection error is handed
        // to the view model.
        viewModel.onConnectionError()
    }

    override fun onOnline() {
        super.onOnline()
        // Regaining connectivity triggers a fresh load.
        viewModel.loadNotificationSettings()
    }

    override fun onOffline() {
        super.onOffline()
        // Going offline goes through handleError with BMError(107), the same path the error
        // observer uses.
        handleError(BMError(107))
    }

    override fun setUpColors() {
        super.setUpColors()
        // Relies on requireView, so this must run once the view exists; the refresh spinner cycles
        // through the four theme colors in this order.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(
                confHelper.getAccentThemeBacgroundColor(),
                confHelper.getHeaderThemeAccentColor(),
                confHelper.getBackgroundThemeBackgroundColor(),
                confHelper.getDataThemeAccentColor()

        )
    }
}
