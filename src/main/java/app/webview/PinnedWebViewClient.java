/*
 * WebView client that shows an inline error page when a page fails to load, passes store, mail,
 * PDF and phone links to other apps, and checks HTTPS requests to pinned hosts. For a pinned host
 * it opens a side HttpsURLConnection whose handshake runs PinningHostnameVerifier. If the check
 * fails, the WebView gets an empty response; if it passes, the WebView loads the request itself.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class PinnedWebViewClient extends WebViewClient {
    public PinningHostnameVerifier pinningVerifier;
    public Context context;

    public PinnedWebViewClient(Context context) {
        this.context = context;
        this.pinningVerifier = new PinningHostnameVerifier(context);
    }

    public final void showError(WebView view, String description) {
        // When the device is offline, the offline message replaces whatever description the
        // WebView reported.
        if (!AppUtils.isNetworkConnected(context)) {
            description = context.getString(R.string.haf_error_device_offline);
        }
        final String resolvedDescription = description;
        // Posting to the main looper with a 10 ms delay makes the error page load on the UI
        // thread, whichever thread calls this method.
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadErrorPage(resolvedDescription, view), 10);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showError(view, description);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String username = null;
        String password = null;

        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final Uri url = request.getUrl();
        if (url == null) {
            // Returning null lets the WebView load the request itself, and every non-blocking path
            // below does the same.
            return null;
        }
        if(!"https".equals(url.getScheme())) {
            // SSL pinning only in https branches of code
            return null;
        }
        // Pinning stays off unless this config property is explicitly true.
        if(!MainConfig.instance.properties.getBoolean("SSL_PINNING_ENABLED", false)) {
            return null;
        }
        if(pinningVerifier.findPinConfig(url.getHost()) == null) {
            // no pinning for domain
            return null;
        }
        if(pinningVerifier.pinConfigs == null) {
            // on invalid config, block everything
            return new WebResourceResponse(null, null, null);
        }
        HttpsURLConnection urlConnection = null;
        try {
            // The cast holds because the scheme was checked to be https above. The method and
            // headers are copied so that the side connection mirrors the WebView request.
            urlConnection = (HttpsURLConnection) new URL(url.toString()).openConnection();
            urlConnection.setRequestMethod(request.getMethod());
            for(Map.Entry<String,String> o: request.getRequestHeaders().entrySet()) {
                urlConnection.setRequestProperty(o.getKey(), o.getValue());
            }

            // verify TLS pinning
            final PinningHostnameVerifier hostnameVerifier = new PinningHostnameVerifier(context);
            // A new verifier is built here, which parses the XML resource again; its verify runs
            // during the handshake in connect().
            urlConnection.setHostnameVerifier(hostnameVerifier);

            // If the hostname or pin check fails during connect(), the failure surfaces as an
            // IOException, which is handled below.
            urlConnection.connect();

            // Verification passed, so the side connection is closed in finally and the WebView
            // fetches the resource normally.
            return null;
        }
        catch(IOException e) {
            if(AppUtils.isDebugBuild())
                Log.e("TlsPinning", "Error in SSL pinning", e);
            // An empty response goes to the WebView in place of the real resource.
            return new WebResourceResponse(null, null, null);
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Uri uri = Uri.parse(url);

        // Store links, mailto links and any URL whose last path segment ends with .pdf, such as
        // /docs/a.pdf, open in another app through ACTION_VIEW. Returning true keeps the WebView
        // from loading them.
        if ("market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost())
            || "mailto".equals(uri.getScheme())
             || (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".pdf"))) {
            AppUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }

        if ("tel".equals(uri.getScheme())) {
            PackageManager pm = context.getPackageManager();
            // The dial intent is sent only on devices with telephony; otherwise, returning false
            // leaves the tel link to the WebView.
            if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                Intent i1 = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                AppUtils.startActivitySafely(context, i1);
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource failures are ignored, so only a failed page load replaces the content. A
        // missing error or description gives an empty message.
        if (request.isForMainFrame()) {
            showError(view, error!=null && error.getDescription()!=null ? error.getDescription().toString() : "");
        }
    }

    private void loadErrorPage(String errorMessage, WebView webView) {
        // The base URL is null, and the caption string serves as both the page title and the
        // heading.
        webView.loadDataWithBaseURL(null, "<html><head><title>" + context.getString(R.string.haf_error_caption) + "</title></head><body><h4>" + context.getString(R.string.haf_error_caption) + "</h4><p>" + errorMessage + "</p></body></html>", "text/html", "UTF-8", null);
    }
}
