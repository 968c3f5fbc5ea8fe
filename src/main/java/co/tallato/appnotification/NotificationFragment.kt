/*
 * Shows a list of notifications and turns the view model's LiveData streams into changes on
 * screen. onViewCreated takes the view model from the app component, hands it to a provider
 * factory, registers it as a lifecycle observer and subscribes to its streams. It then wires the
 * adapter, swipe-to-refresh and sign-in button back to view model calls. Connectivity callbacks
 * copy the online state into the view model, and connection errors reported by the base class go
 * to the view model rather than opening a dialog.
 */
package co.tallato.appnotification

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.appnotification.NotificationViewModel.TalkBack
import co.tallato.appnotification.NotificationViewModel.VisibilityState
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.notification.Notification
import co.tallato.widgets.LinearDividerRecyclerView
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_notification.*
import javax.inject.Inject

class NotificationFragment : BaseMvvmFragment() {
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    /**
     * Created in onViewCreated; its click callback forwards only the clicked notification to the
     * view model and ignores the second argument.
     */
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * Assigned in onViewCreated; the connectivity callbacks, observers and connectionErrorDialog
     * all read it, so they depend on that assignment having run.
     */
    lateinit var viewModel: NotificationViewModel

    /**
     * Fills analyticsPlatformAdapter from the app component; onViewCreated uses it to log the
     * screen display.
     */
    override fun onInject() = CustomerMobileApp.getComponent().inject(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutInflater.from(context).inflate(R.layout.fragment_notification, container, false)

    /**
     * onOnline and onOffline only mirror the connection state into viewModel.isOnline; the view
     * model decides what to do with it.
     */
    override fun onOnline() {
        viewModel.isOnline = true
    }

    override fun onOffline() {
        viewModel.isOnline = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The instance comes from the app component, so the provider below does not construct the
        // view model itself.
        val notificationViewModel = CustomerMobileApp.appComponent.getNotificationViewModel()
        // Hands the injected view model instance to the provider
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the same instance, which needs
                // the unchecked cast. The provider calls it only when it has no stored view model
                // for this fragment, so a stored instance is reused instead.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = notificationViewModel as T
            }
        ).get(NotificationViewModel::class.java)
        // Lets the view model receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        observerLiveData()

        notificationsAdapter = NotificationsAdapter { notification, _ -> viewModel.onNotificationClick(notification) }

        view.findViewById<LinearDividerRecyclerView>(R.id.notificationRecyclerView).adapter = notificationsAdapter
        // A swipe only asks the view model to refresh; the spinner stops when a
        // Display.SwipeRefreshLayout value arrives with isRefreshing false.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        view.findViewById<Button>(R.id.signInButton).setOnClickListener {
            viewModel.onSignInClick()
        }
        // Logged on every view creation, including when the view is recreated.
        analyticsPlatformAdapter.notificationScreenDisplayed()
    }

    /**
     * Every stream is observed with this fragment as the lifecycle owner, so values are delivered
     * only while it is active.
     */
    private fun observerLiveData() {
        observeDisplayLiveData()
        observeNavigationLiveData()
        observeErrorLiveData()
        observeVisibilityLiveData()
        observeAccessibilityLiveData()
        observeNotificationLiveData()
    }

    private fun observeNavigationLiveData() {
        // AddFragment hides this fragment, adds the new one to the given container with an empty
        // tag and puts the transaction on the back stack, so Back removes it and shows this
        // fragment again. A null value matches no branch and does nothing.
        viewModel.navigationLiveData.observe(this, Observer { navigate: Navigate? ->
            when (navigate) {
                is Navigate.FinishActivity -> activity?.finish()
                is Navigate.StartActivity -> startActivity(navigate.intent)
                is Navigate.StartActivityForResult -> activity?.startActivityForResult(
                    navigate.intent, navigate.requestCode
                )
                is Navigate.AddFragment<*> -> fragmentManager?.beginTransaction()?.hide(this)?.add(
                    (navigate as Navigate.AddFragment<Fragment>).containerId,
                    navigate.fragment, ""
                )?.addToBackStack("")?.commit()
            }
        })
    }

    private fun observeDisplayLiveData() {
        // A null value or an unmatched subtype changes nothing on screen.
        viewModel.displayLiveData.observe(this, Observer { display: Display? ->
            when (display) {
                is Display.SwipeRefreshLayout ->
                    swipeRefreshLayout.isRefreshing = display.isRefreshing

                is Display.EmptyState.Error -> {
                    // The error view is shown only when there is error text; without it the empty
                    // state is left as it is.
                    display.errorTextContent?.let {
                        emptyStateLayout.showError(
                            display.errorImageDrawable,
                            display.errorTextTitle,
                            it
                        )
                    }
                }
                is Display.EmptyState.ShowContent -> emptyStateLayout.showContent()
                is Display.EmptyState.Loading -> {
                    emptyStateLayout.showLoading(display.drawable, display.title)
                }

                is Display.SnackBar -> {
                    // signInButton serves as the anchor from which the snackbar finds its parent
                    // view.
                    Snackbar.make(
                        signInButton,
                        display.message, display.length
                    ).show()
                }
            }
        })
    }

    private fun observeErrorLiveData() {
        // Null errors are skipped; other errors go to the base class handler.
        viewModel.errorLiveData.observe(this, Observer { error: BMError? -> if (error != null) handleError(error) })
    }

    private fun observeVisibilityLiveData() {
        // Each value is applied directly as an Android View visibility constant on the matching
        // layout.
        viewModel.visibilityStateLiveData.observe(this, Observer { visibilityState: VisibilityState? ->
            when (visibilityState) {
                is VisibilityState.LoginLayout -> loginParentLinearLayout.visibility = visibilityState.value
                is VisibilityState.SignInButton -> signInButton.visibility = visibilityState.value
                is VisibilityState.SubscribedLayout ->
                    subscribedLayout.visibility = visibilityState.value
            }
        })
    }

    private fun observeAccessibilityLiveData() {
        viewModel.accessibilityLiveData.observe(this, Observer { talkBack: TalkBack? ->
            if (talkBack is TalkBack.LoginLayout) {
                // Focusing the login layout first and then announcing means TalkBack reads the
                // message, which is a string resource id resolved here.
                loginParentLinearLayout.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                loginParentLinearLayout.announceForAccessibility(getString(talkBack.contentDescription))
            }
        })
    }

    private fun observeNotificationLiveData() {
        // The list, which may be null, replaces the adapter's contents on each emission.
        viewModel.notificationLiveData.observe(this, Observer { list: List<Notification?>? ->
            notificationsAdapter.setNotifications(list as List<Notification>?)
        })
    }

    /**
     * Applies the theme colors from confHelper; the four scheme colors cycle in the refresh
     * spinner.
     */
    override fun setUpColors() {
        with(confHelper) {
            swipeRefreshLayout.setColorSchemeColors(
                accentThemeBacgroundColor,
                headerThemeAccentColor,
                backgroundThemeBackgroundColor,
                dataThemeAccentColor
            )
            swipeRefreshLayout.setBackgroundColor(collectionThemeBackgroundColor)
            subscribedTextView.setTextColor(accentThemeSecondaryTextColor)
            subscribedLayout.setBackgroundColor(accentThemeAccentColor)
            signInButton.setTextColor(backgroundThemeSecondaryTextColor)
            // A single-color state list gives the button the same tint in every state.
            ColorStateList.valueOf(backgroundThemeAccentColor).let { signInButton.backgroundTintList = it }
        }
    }

    /**
     * Instead of building the dialog from these arguments, the error is passed to the view model,
     * which decides how to show it.
     */
    override fun connectionErrorDialog(
        positiveTextId: Int,
        enableNegativeAction: Boolean,
        negativeTextId: Int,
        finishOnDismiss: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        viewModel.onConnectionError()
    }
}
