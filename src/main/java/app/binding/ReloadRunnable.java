/*
 * Reloads the screen's WebView and does nothing while that view is still null, for example before
 * onCreateView.
 */
package app.binding;

import android.webkit.WebView;

public class ReloadRunnable implements Runnable {

    public final WebViewScreen fragment;

    public ReloadRunnable(WebViewScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WebView webView = fragment.webView;
        if (webView != null) {
            webView.reload();
        }
    }
}
