/*
 * Hosts an Android WebView inside an MVP fragment. onViewCreated wires up the WebView, the
 * swipe-refresh spinner and the title, and the page itself is only requested from onOnline or from
 * a direct loadPage call. pageRequested stops onOnline from loading the same view twice, and it is
 * reset whenever the view is created again. Subclasses can change the WebView settings, the
 * WebViewClient, URL overriding and what happens when a page finishes.
 */
package co.tallato.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvpFragment
import co.tallato.mvp.MvpBasePresenter
import co.tallato.sdk.TallatoSDK

/**
 * Shows a web page in the app (WebViewActivity and the screens built on it). Its arguments: "url",
 * "title" and "addDefaultHeaders" (true unless given: the page is requested with the user's
 * Authorization header). The page loads once the device is online; the swipe-refresh spinner shows
 * while it loads.
 */
open class WebViewFragment : BaseMvpFragment<co.tallato.webview.WebView, MvpBasePresenter<co.tallato.webview.WebView>>(), co.tallato.webview.WebView {

    private val presenter = WebViewPresenter()

    protected var webView: android.webkit.WebView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Becomes true once loadPage has sent a request for the current view; only onOnline reads it.
     */
    private var pageRequested = false

    override fun createPresenter(): MvpBasePresenter<co.tallato.webview.WebView> = presenter

    override fun getLayoutRes(): Int = R.layout.fragment_web_view

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Pulling to refresh reloads whatever page the WebView is currently showing.
        swipeRefreshLayout?.setOnRefreshListener { webView?.reload() }
        webView = view.findViewById(R.id.webView)
        // Reset so that a recreated view requests its page again on the next onOnline.
        pageRequested = false
        webView?.let {
            applyWebViewSettings(it.settings)
            it.webViewClient = getWebViewClient()
        }
        // A missing or empty title leaves the activity title as it was.
        arguments?.getString("title")?.takeIf { it.isNotEmpty() }?.let { showTitle(it) }
    }

    override fun onOnline() {
        if (!pageRequested) {
            arguments?.getString("url")?.takeIf { it.isNotEmpty() }?.let { loadPage(it) }
        }
    }

    /**
     * Loads [url], with the Authorization header unless the arguments turn it off.
     */
    fun loadPage(url: String?) {
        val view = webView ?: return
        if (url.isNullOrEmpty()) return
        pageRequested = true
        // getBoolean defaults to true, and null arguments also pass the != false test, so the
        // header is sent unless the argument is explicitly false; newInstance never sets this
        // argument.
        if (arguments?.getBoolean("addDefaultHeaders", true) != false) {
            view.loadUrl(url, mapOf("Authorization" to authorizationHeader()))
        } else {
            view.loadUrl(url)
        }
    }

    private fun authorizationHeader(): String {
        // A token takes priority over a client id: when both are present, the header uses the
        // Bearer form.
        val token = TallatoSDK.SDKUtility.getAuthToken()
        val clientId = TallatoSDK.SDKUtility.getClientId()
        return when {
            token != null -> " Bearer $token"
            clientId != null -> " Client client_id=$clientId"
            else -> ""
        }
    }

    open fun applyWebViewSettings(settings: WebSettings?) {
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
    }

    /**
     * The spinner follows the page: it is shown when loading starts and hidden when it finishes,
     * after which onPageLoadCompleted runs.
     */
    open fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: android.webkit.WebView, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
            onPageLoadCompleted()
        }

        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean =
            overrideUrlLoading(view, request)
    }

    open fun onPageLoadCompleted() {}

    /**
     * Returning false lets the WebView load the requested URL itself.
     */
    open fun overrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean = false

    /**
     * Returns false when there is no WebView.
     */
    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack() {
        webView?.goBack()
    }

    fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?, title: String?): WebViewFragment {
            val fragment = WebViewFragment()
            val arguments = Bundle()
            arguments.putString("url", url)
            arguments.putString("title", title)
            fragment.arguments = arguments
            return fragment
        }
    }
}
