/*
 * Shows one web page inside the app, opened through an inter-app link. onCreate sets up the
 * toolbar and web view, then loads the page only when the intent's data URI uses the app's own
 * scheme, has the host "webview" and carries a network URL in its "url" query parameter; otherwise
 * it shows a short toast and finishes. It takes an id from a location provider in onCreate and
 * hands the same id back in onDestroy, using the default provider when the platform returns none.
 * Activity and permission results are passed on to two public listener lists.
 */
package de.talnolor.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.binding.WebViewChromeClient;
import app.config.ActivityResultListener;
import app.config.AppConfig;
import app.config.WebViewHost;
import app.permission.PermissionResultCallback;
import app.location.PlatformLoader;
import app.location2.LocationProvider;
import app.location2.service.DefaultLocationService;
import app.util2.AppUtils;
import app.webview.PinnedWebViewClient;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Taken from the location provider in onCreate and released in onDestroy; both methods find
     * the provider through the same lookup.
     */
    public int locationRequestId;
    public final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
    public final List<PermissionResultCallback> permissionResultListeners = new ArrayList<>();

    public WebView webView;
    public ProgressBar progressBar;
    public Toolbar toolbar;

    @Nullable
    public static String getIntentTitle(WebViewActivity activity) {
        if (activity.getIntent() != null) {
            String title = activity.getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loops over a copy, so a listener can add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (ActivityResultListener listener : new ArrayList<>(activityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history, and the activity closes only when
        // there is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haf_activity_webview);
        progressBar = findViewById(R.id.progress_webview);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.haf_action_clear);
        toolbar.setNavigationContentDescription(R.string.haf_descr_close_action);

        String intentTitle = getIntentTitle(this);
        if (intentTitle != null && toolbar != null) {
            toolbar.setTitle(intentTitle);
        }

        setSupportActionBar(toolbar);

        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new WebViewChromeClient(new WebViewHost(this)));
        webView.setWebViewClient(new PinnedWebViewClient(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The user agent is replaced only when the WEBVIEW_SET_USER_AGENT flag is set; with its
        // default of false, WebView keeps its own user agent.
        if (AppConfig.AppSettings.FeatureFlags.getBoolean("WEBVIEW_SET_USER_AGENT", false))
            settings.setUserAgentString(AppUtils.getUserAgent(this));
        // Compatibility mode lets an HTTPS page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            // Only a URI with the haf_inter_app_scheme scheme and the host "webview" gets this
            // far. Its "url" parameter must pass URLUtil.isNetworkUrl, which accepts http and
            // https, so a missing value or a file URL shows the invalid-URL error.
            if (isWebViewUri(this, uri)) {
                String urlParam = uri.getQueryParameter("url");
                if (urlParam == null || !URLUtil.isNetworkUrl(urlParam)) {
                    // finish does not stop onCreate, so the location id below is still allocated
                    // and onDestroy still releases it.
                    showErrorAndFinish(R.string.haf_error_url_invalid);
                } else {
                    webView.loadUrl(urlParam);
                }
            } else {
                showErrorAndFinish(R.string.haf_error_url_invalid);
            }
        } else {
            showErrorAndFinish(R.string.haf_error_url_missing);
        }

        Context context = getApplicationContext();
        LocationProvider locationService = PlatformLoader.platform.getLocationService(context);
        if (locationService == null)
            locationService = DefaultLocationService.getInstance(context);
        locationRequestId = locationService.allocateId();
        
        // The screen is locked to portrait while AppUtils.isInitialized is false.
        if (!AppUtils.isInitialized)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getApplicationContext();
        LocationProvider locationService = PlatformLoader.platform.getLocationService(context);
        if (locationService == null)
            locationService = DefaultLocationService.getInstance(context);
        locationService.releaseId(locationRequestId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon arrives as android.R.id.home and ends the activity at once,
        // unlike the back button, which goes back through the web history first.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionResultCallback listener : permissionResultListeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static boolean isWebViewUri(Context context, Uri uri) {
        String scheme = context.getString(R.string.haf_inter_app_scheme);
        // A null URI returns false before getScheme is called, and equals is called on the
        // non-null constants, so a URI with no scheme or host also returns false.
        return uri != null &&
                scheme.equals(uri.getScheme()) &&
                "webview".equals(uri.getHost());
    }

    /**
     * The toast uses this activity as its context and is shown before finish.
     */
    public final void showErrorAndFinish(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

}
