/*
 * Connects a WebView's page-load events to the WebViewScreen that owns it. Page start shows an
 * indeterminate progress bar, and page finish hides it and clears back history once when the
 * screen asked for that. Load errors flag the screen for a full reload. Navigation is first
 * offered to the screen's own routing and then to the pinned base client.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.webview.PinnedWebViewClient;

public class FragmentWebViewClient extends PinnedWebViewClient {

    public final WebViewScreen fragment;

    public FragmentWebViewClient(final WebViewScreen fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.progressBar.setIndeterminate(true);
        fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.progressBar.setVisibility(View.GONE);
        // loadUrl sets this flag and it is reset here, so history is cleared once, after the page
        // that finishes following that load.
        if (fragment.clearHistoryOnFinish) {
            fragment.webView.clearHistory();
            fragment.clearHistoryOnFinish = false;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
        super.onReceivedError(view, request, e);
        // Flags the screen so that its reload repeats the stored request and back leaves the
        // screen.
        fragment.needsReload = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showError(view, description);
        // Shows the description through the base client's showError, then flags the screen the
        // same way as above.
        fragment.needsReload = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result from the screen means it ran a mapped action or sent the URL outside the
        // app.
        if (fragment.handleUrlOverride(url)) {
            // The URL is handled internally
            return true;
        } else {
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            // Let the WebView load the URL itself
            return false;
        }
    }
}
