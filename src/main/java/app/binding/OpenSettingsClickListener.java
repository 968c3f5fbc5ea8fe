/*
 * Click handler for the storage snackbar action; it hands the given WebView's context to
 * AppUtils.openAppSettings.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import app.util2.AppUtils;

public class OpenSettingsClickListener implements View.OnClickListener {

    public final WebView webView;

    public OpenSettingsClickListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openAppSettings(webView.getContext());
    }
}
