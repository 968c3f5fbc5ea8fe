package co.tallato.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.tallato.webview.WebViewActivity

/**
 * Opens the page in the app's own WebViewActivity when no browser supports Custom Tabs.
 */
class WebViewFallback : CustomTabsActivityHelper.CustomTabFallback {
    override fun openUri(context: Context?, uri: Uri?) {
        context ?: return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRA_URL, uri?.toString())
        // WebViewActivity closes without a title; the page's host stands in for it.
        intent.putExtra(WebViewActivity.EXTRA_TITLE, uri?.host ?: "")
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
