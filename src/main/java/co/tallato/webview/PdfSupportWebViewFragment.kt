/*
 * Shows web pages in a WebView, sending links that end in ".pdf" to the embedded Google Docs
 * viewer instead of loading them directly. onPageStarted records the page title and shows the
 * loading indicator. shouldOverrideUrlLoading rewrites the PDF link. onPageFinished hides the
 * indicator and may reload the viewer, using the title recorded at start and urlRetryCount. Each
 * error callback hides the indicator and logs. SSL errors cancel the load and show a dialog. The
 * newInstance factory passes the target URL and title as fragment arguments.
 */
package co.tallato.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import co.tallato.R
import timber.log.Timber

class PdfSupportWebViewFragment : WebViewFragment() {


    private var isRedirectUrl = false

    /**
     * Counts consecutive viewer reloads in onPageFinished. Each pass of the reload branch adds
     * one, and any finish that does not reload sets it back to 0.
     */
    private var urlRetryCount = 0
    /**
     * Title seen when the current page started loading, compared with the title at finish.
     */
    private var lastPageTitle: String = ""

    override fun getWebViewClient(): WebViewClient =
        object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isRedirectUrl = false
                lastPageTitle = view.title ?: ""
                showLoading()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                hideLoading()
                Timber.i("onReceivedError() called with: errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".pdf") && !url.contains("drive.google.com") && !url.contains("docs.google.com")) {
                    val googleDocsUrl = "https://docs.google.com/gview?embedded=true&url=$url"
                    view.stopLoading()
                    // The argument false clears only the in-memory cache, not the disk files.
                    view.clearCache(false)
                    view.loadUrl(googleDocsUrl)
                    isRedirectUrl = true
                    // Returning true tells the WebView this navigation is handled, so it does not
                    // also load the PDF link.
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
                // Reload the Google Docs viewer while the page title is unchanged since the page started loading,
                // at most eight times in a row
                if (view.title == lastPageTitle && url.contains("https://docs.google.com/gview?embedded=true&url=") && urlRetryCount <= 7) {
                    ++urlRetryCount
                    view.loadUrl(url)
                } else {
                    // Once the count passes 7 the reload branch is skipped and the count resets to
                    // 0. A later unchanged finish can then start a new series of reloads.
                    urlRetryCount = 0
                }

            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The request is cancelled and never allowed to proceed.
                handler?.cancel()
                val context = activity
                // When the fragment is detached, activity is null. In that case no dialog is shown
                // and hideLoading is not called.
                if (context != null) {
                    hideLoading()
                    val builder = AlertDialog.Builder(context)

                    builder.setMessage(R.string.login_popup_notification_error_ssl_cert_invalid)
                    builder.setNegativeButton(R.string.popup_cancel) { _, _ -> }

                    builder.create().show()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Timber.e("onReceivedError() called with: view = [ %s ], request = [%s], error = [%s]", view, request, error)
                hideLoading()
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.e("onReceivedHttpError() called with: view = [%s], request = [%s], errorResponse = [%s]", view, request, errorResponse)
                hideLoading()
            }

            // Answers every HTTP auth challenge with fixed service credentials
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD")
            }
        }

    companion object {

        /**
         * Exposed as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(url: String, title: String): PdfSupportWebViewFragment {
            val fragment = PdfSupportWebViewFragment()
            val arguments = Bundle()
            // The URL and title are stored under the keys "url" and "title".
            arguments.putString("url", url)
            arguments.putString("title", title)
            fragment.arguments = arguments
            return fragment
        }
    }

}
