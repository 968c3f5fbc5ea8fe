/*
 * Hosts a card-entry web form on top of the shared WebViewFragment base. newInstance stores the
 * form URL, a title and a default-headers flag in the arguments, applyWebViewSettings turns on
 * JavaScript, storage and zoom, and a custom WebViewClient reacts to page events. Each error
 * callback hides the loading indicator and logs. onPageFinished reads a "result" value from each
 * loaded URL and, on "success", returns RESULT_OK to the host activity and finishes it.
 * Connectivity callbacks from the base class switch emptyStateLayout between the page and an
 * offline error view.
 */
package co.tallato.add_payment_card.nmi

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import co.tallato.webview.WebViewFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout

import java.util.Locale

import org.sdmts.pronto.R

import timber.log.Timber

class NMIAddCardWebViewFragment : WebViewFragment() {
    /**
     * Assigned in onViewCreated, so onOnline or onOffline running before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyStateLayout: EmptyStateLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout)
    }

    override fun onOnline() {
        emptyStateLayout.showContent()
    }

    override fun onOffline() {
        // Drawable and strings come from the co.tallato resources, not from the app's own R.
        emptyStateLayout.showEmpty(co.tallato.R.drawable.error_material, getString(co.tallato.R.string.network_connectivity_error), getString(co.tallato.R.string.network_connectivity_error_message))
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // The loading indicator is hidden before delegating, so a failed load does not
                // leave it spinning.
                hideLoading()
                super.onReceivedError(view, errorCode, description, failingUrl)
                Timber.i("onReceivedError() called with: errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]")
            }

            // Stops loading a page with an invalid certificate and tells the user about it
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The default WebViewClient handling cancels the load, so the dialog only informs
                // the user and offers no way to continue to the page.
                super.onReceivedSslError(view, handler, error)
                hideLoading()
                val context = activity
                // activity!! throws if the fragment is detached when the SSL error arrives.
                val builder = AlertDialog.Builder(context!!)
                builder.setMessage(co.tallato.R.string.login_popup_notification_error_ssl_cert_invalid)
                builder.setNegativeButton(co.tallato.R.string.popup_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                hideLoading()
                Timber.e("onReceivedError() called with: view = [ %s ], request = [%s], error = [%s]", view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                hideLoading()
                Timber.e("onReceivedHttpError() called with: view = [%s], request = [%s], errorResponse = [%s]", view, request, errorResponse)
            }

            // Answers HTTP basic auth challenges of the card form host
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                // Credentials are sent only when the challenge comes from the host of NMI_URL. Any
                // other host falls through to super, which by default cancels the request.
                if (host == Uri.parse(NMI_URL).host) {
                    handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                Timber.i("URL: %s", url)
                hideLoading()
                // contains matches "result" anywhere in the URL, including the path, not only as a
                // query key.
                if (url.contains("result")) {
                    // The value following the "result" key in the URL tells whether the card was added
                    val param = url.split("[=#&?]".toRegex())
                    // Stays "failure" when no "result" token is found or when it is the final
                    // token with no value after it.
                    var result = "failure"
                    for (i in param.indices) {
                        if (param[i] == "result" && i + 1 < param.size) {
                            result = param[i + 1]
                        }
                    }

                    // The comparison ignores case. Any other value leaves the page showing and
                    // does not set an activity result.
                    if (result.lowercase(Locale.getDefault()) == "success") {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                } else {
                    // The base handling runs only for pages whose URL has no "result" in it.
                    super.onPageFinished(view, url)
                }
            }
        }
    }

    override fun applyWebViewSettings(settings: WebSettings?) {
        // A null settings object is ignored and nothing is applied.
        settings?.let {
            it.cacheMode = WebSettings.LOAD_DEFAULT
            it.loadWithOverviewMode = true
            it.setAppCacheEnabled(true)
            it.setDatabaseEnabled(true)
            it.useWideViewPort = true
            it.domStorageEnabled = true
            it.javaScriptEnabled = true
            it.builtInZoomControls = true
            it.displayZoomControls = true
            it.setGeolocationEnabled(true)
            it.javaScriptCanOpenWindowsAutomatically = true
        }
    }

    override fun getLayoutRes() = co.tallato.R.layout.fragment_nmi_add_card

    companion object {
        const val TITLE = "Add Card"
        private const val NMI_URL = "https://card-form.example/nmiform"

        @JvmStatic
        fun newInstance(): NMIAddCardWebViewFragment {
            val fragment = NMIAddCardWebViewFragment()
            val args = Bundle()
            args.putString("url", NMI_URL)
            args.putString("title", TITLE)
            args.putBoolean("addDefaultHeaders", true)
            fragment.arguments = args
            return fragment
        }
    }
}
