/*
 * Shows a rewards web page that is reached through a login redirect, with an EmptyStateLayout over
 * the web view for loading, error and sign-in states. When the device is online and the user is
 * signed in, getRedirectUrl asks for fine location and passes the coordinates to the view model.
 * The observed redirect URL is then loaded in the web view. Once the page completes,
 * homePageLoaded decides whether reconnecting reloads the page, whether going offline shows an
 * error, and whether later link taps open outside the app. The sign-in and retry flows lead back
 * to getRedirectUrl.
 */
package co.tallato.rewards.velocia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.MainActivity
import co.tallato.R
import co.tallato.authentication.AuthenticationActivity
import co.tallato.rewards.velocia.VelociaRewardsViewModel.DisplayState
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.GPSTracker
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions.RxPermissions

class VelociaRewardsFragment : WebViewFragment() {

    /**
     * Built in onAttach because it needs the host Activity, and onAttach runs before any path that
     * reaches getRedirectUrl.
     */
    private lateinit var rxPermissions: RxPermissions
    private lateinit var viewModel: VelociaRewardsViewModel
    /**
     * Stays false until onPageLoadCompleted sets it, and nothing here sets it back.
     */
    private var homePageLoaded: Boolean = false

    private lateinit var emptyStateLayout: EmptyStateLayout

    companion object {
        /**
         * The url and title arguments are empty, because the page actually loaded here arrives
         * later through velociaResponseData.
         */
        fun newInstance() =
            VelociaRewardsFragment().apply {
                arguments = bundleOf(
                    "url" to "",
                    "title" to "",
                    "addDefaultHeaders" to false
                )
            }
    }

    override fun onInject() {
        super.onInject()
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory returns this injected instance for whatever class is requested. The provider
        // then stores that object in the fragment's ViewModelStore, so the same view model
        // survives configuration changes.
        val velociaRewardsViewModel = CustomerMobileApp.appComponent.getVelociaRewardsViewModel()

        // Hands out the injected view model instance to the provider
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    velociaRewardsViewModel as T
            }
        ).get(VelociaRewardsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the fragment to be hosted by an Activity.
        rxPermissions = RxPermissions(context as Activity)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_velocia_rewards
    /**
     * There are three outcomes. A signed-out user gets the sign-in prompt. A signed-in user whose
     * page already loaded only has the content revealed again. A signed-in user without a loaded
     * page starts the login flow.
     */
    override fun onOnline() {
        if (TallatoSDK.isLoggedIn()) {
            if (homePageLoaded) {
                emptyStateLayout.showContent()
            } else {
                getRedirectUrl()
            }
        } else {
            showTallatoSignInScreen()
        }
    }

    private fun showTallatoSignInScreen() {
        emptyStateLayout.showError(
            R.drawable.ic_enter_filled,
            R.string.you_are_signed_out,
            R.string.velocia_tallato_sign_in_message,
            R.string.settings_sign_in
        ) {
            // Guards against the button being tapped after the fragment is detached, where
            // requireActivity would throw.
            if (activity != null) {
                // Both sign-in routes use request code 1, so onActivityResult retries
                // getRedirectUrl when the result is RESULT_OK.
                if (confHelper.isAuthenticationNative()) {
                    val intent = Intent(requireActivity(), AuthenticationActivity::class.java).apply {
                        putExtra("origin", "fare_medium_manage")
                    }
                    startActivityForResult(intent, 1)
                } else {
                    if (isOnline()) {
                        startActivityForResult(
                            Intent(requireActivity(), MainActivity::class.java),
                            1
                        )
                    } else {
                        Snackbar.make(
                            emptyStateLayout,
                            R.string.network_connectivity_error_message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onOffline() {
        // Once the page is showing, a lost connection leaves it in place. Only before the first
        // load does it replace the view with the retry screen.
        if (!homePageLoaded) connectionErrorDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateLayout = view.findViewById(org.sdmts.pronto.R.id.emptyStateLayout)
        // Observers run after emptyStateLayout is found, since every callback uses it. Binding
        // them to viewLifecycleOwner stops them when the view is destroyed.
        initObservers()
    }

    private fun getRedirectUrl() {
        if (isOnline()) {
            // The location falls back to 0.0, 0.0 when permission is denied or no fix exists. For
            // example, if permission is granted but GPSTracker returns null, the call is
            // loginToVelocia(0.0, 0.0). An error in the permission stream also sends 0.0, 0.0.
            rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .doOnError { viewModel.loginToVelocia(0.0, 0.0) }
                .subscribe { granted: Boolean ->
                    val location = GPSTracker.getLocation(requireActivity())
                    val latitude = if (granted && location != null) location.latitude else 0.0
                    val longitude = if (granted && location != null) location.longitude else 0.0
                    viewModel.loginToVelocia(latitude, longitude)
                }
        } else {
            connectionErrorDialog()
        }
    }

    private fun initObservers() {
        viewModel.displayLoading.observe(viewLifecycleOwner, { it ->
            if (it != null) when (it) {
                DisplayState.VELOCIA_LOGIN -> {
                    emptyStateLayout.showLoading(
                        R.drawable.tickets_material,
                        R.string.loading
                    )
                }
                DisplayState.NONE -> {
                    emptyStateLayout.showContent()
                }
            }
        })

        viewModel.velociaResponseData.observe(viewLifecycleOwner, {
            if (it != null) {
                // Content is revealed before loadPage, so the web view is visible while the
                // redirect URL loads.
                emptyStateLayout.showContent()
                loadPage(it.redirectUrl)
            }
        })

        viewModel.errorData.observe(viewLifecycleOwner, {
            handleError(it)
        })

    }

    /**
     * Enables JavaScript plus DOM and database storage for the page's scripts. It also uses the
     * default cache policy and fits the page to the screen width.
     */
    override fun applyWebViewSettings(settings: WebSettings?) {
        settings?.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            databaseEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
        }
    }

    override fun onPageLoadCompleted() {
        // From this point on, link handling and the online and offline callbacks treat the page as
        // loaded.
        homePageLoaded = true
    }

    override fun overrideUrlLoading(view: WebView?, request: WebResourceRequest?)
            : Boolean {
        // Returning false before the first load lets the web view follow the login redirects
        // itself. After the load, each navigation with a URL goes to an ACTION_VIEW intent
        // instead, so the web view keeps the page already loaded.
        if (homePageLoaded && request != null && request.url != null && activity != null) {
            startActivity(Intent(Intent.ACTION_VIEW, request.url))
            return true
        }
        return false
    }

    override fun connectionErrorDialog() {
        emptyStateLayout.showEmpty(
            R.drawable.error_material,
            getString(R.string.network_connectivity_error),
            getString(R.string.network_connectivity_error_message),
            getString(R.string.popup_retry)
        ) {
            // Retry goes back through getRedirectUrl, which checks connectivity again and reshows
            // this screen if the device is still offline.
            getRedirectUrl()
        }
    }

    override fun showDefaultErrorDialog(message: String?) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, message)
    }

    override fun showDeviceTimeErrorDialog() {
        emptyStateLayout.showError(
            R.drawable.error_material,
            R.string.popup_error,
            getString(R.string.device_time_error_message)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 comes only from the sign-in flows. A cancelled or failed sign-in leaves
        // the sign-in prompt showing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) getRedirectUrl()
    }
}
