/*
 * A fragment screen that shows a WebView and loads its page by posting the stored url string to a
 * base URL. It also decides which navigations stay inside the WebView. onCreateView builds and
 * configures the view once and reuses it, markResumed runs the first pending load, and loadUrl
 * stores the request so reload can repeat it. Navigation goes through handleUrlOverride, called
 * from FragmentWebViewClient. Back presses step through WebView history unless an error flagged
 * the page for reload.
 */
package app.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.cache.expiry.CachePolicyBuilder;
import app.config.ActivityResultListener;
import app.config.AppConfig;
import app.location2.service.DefaultLocationService;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.tracking.Webbug;

import java.util.Hashtable;

public class WebViewScreen extends PageFragment implements ActivityResultListener {

    public WebView webView;
    public View rootView;

    public String baseUrl;
    public PageFragment parent;

    public String[] allowedPrefixes;
    public final boolean restrictToBaseUrl;

    public Hashtable<String, Runnable> urlActions;

    public String url;
    public boolean clearHistory;

    /**
     * Stays true until the first resume performs the load, so the page is fetched once rather than
     * on each resume.
     */
    public boolean loadPending = true;

    /**
     * FragmentWebViewClient sets this on a load error; it makes reload repeat loadUrl and makes
     * back leave the screen.
     */
    public boolean needsReload;

    public String trackingScreen = null;

    public CachePolicyBuilder trackingListener;

    public ProgressBar progressBar;

    public boolean clearHistoryOnFinish = false;

    /**
     * Applies dark mode customization to the webview if set to true.
     */
    public boolean applyCustomization;

    public WebViewScreen(PageFragment parent, String url, String title, boolean showTitle, boolean showReloadButton, boolean restrictToBaseUrl, String[] allowedPrefixes) {
        this.parent = parent;
        this.baseUrl = url;
        this.restrictToBaseUrl = restrictToBaseUrl;
        this.allowedPrefixes = allowedPrefixes;

        if (title != null && title.length() > 0 && showTitle) {
            setTitle3(title);
        }
        setBackPressAction(this::goBack);

        setMenuPending();

        if (showReloadButton) {
            addMenuAction(new RefreshMenuAction(0, this::reload));
        }
    }

    public WebViewScreen(PageFragment parent, String url, String title, boolean showTitle, boolean showReloadButton, boolean restrictToBaseUrl) {
        // An empty prefix array makes handleUrlOverride skip the prefix check.
        this(parent, url, title, showTitle, showReloadButton, restrictToBaseUrl, new String[0]);
    }

    public WebViewScreen(PageFragment parent, String url, String title, boolean showReloadButton, boolean restrictToBaseUrl) {
        this(parent, url, title, title != null, showReloadButton, restrictToBaseUrl);
    }

    public WebViewScreen(PageFragment parent, String url, String title, boolean showReloadButton) {
        this(parent, url, title, title != null, showReloadButton, true);
    }

    public void goBack() {
        // A flagged error skips history and returns to the parent screen, the same as having no
        // history.
        if (webView.canGoBack() && !needsReload) {
            webView.goBack();
        } else {
            talnolorContext.getNavigation().navigate(this.parent, null, 9);
        }
    }

    public void reload() {
        if (needsReload) {
            needsReload = false;
            // Repeats the stored loadUrl request instead of reloading the current page.
            loadUrl(url, clearHistory);
        } else {
            webView.reload();
        }
    }

    public boolean handleUrlOverride(String url) {

        if (allowedPrefixes != null && allowedPrefixes.length > 0) {
            boolean shouldOpenExternal = true;
            for (String prefix : allowedPrefixes) {
                if (url.startsWith(prefix)) {
                    shouldOpenExternal = false;
                }
            }

            if (shouldOpenExternal) {
                return AppUtils.openUrl(requireContext(), url, 0);
            }
        }

        // Only an exact URL match counts; the mapped action runs and the WebView does not
        // navigate.
        if (urlActions != null && urlActions.containsKey(url)) {
            urlActions.get(url).run();
            return true;
        }

        if (restrictToBaseUrl) {

            int q1 = baseUrl.indexOf('?');
            int q2 = url.indexOf('?');
            if (q1 > 0 && q2 > 0) {
                if (baseUrl.substring(0, q1).equals(url.substring(0, q2))) {
                    // Allowed URL
                    return false;
                }
            }

            int s1 = baseUrl.lastIndexOf('/');
            int s2 = url.lastIndexOf('/');
            if (s1 > 0 && s2 > 0) {
                if (baseUrl.substring(0, s1).equals(url.substring(0, s2))) {
                    // Allowed URL
                    return false;
                }
            }

            // This base URL is not allowed, forward...
            return AppUtils.openUrl(requireContext(), url, 0);
        }

        // Unrestricted screens load every URL that the prefix and action checks passed on.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and WebView are kept across recreations, so page state survives. A reused root
        // is detached from its old parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.haf_screen_webview, container, false);
            webView = rootView.findViewById(R.id.webview);

            progressBar = rootView.findViewById(R.id.progress_webview);

            if (AppUtils.isDebugBuild()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            WebSettings webSettings = webView.getSettings();

            if (AppConfig.INSTANCE.getBoolean("WEBVIEW_SET_USER_AGENT", false)) {
                webSettings.setUserAgentString(AppUtils.getUserAgent(getContext()));
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            if (applyCustomization) {
                app.util.AppUtils.setupDarkmode(webView);
            }
            webSettings.setDatabasePath(getContext().getDir("databases", 0).getPath());
            if (AppConfig.INSTANCE.getBoolean("WEBVIEW_CLEAR_CACHE_NEW_SCREEN", false)) {
                webView.clearCache(true);
            }

            // Both clients hold this fragment and write to progressBar, which is why it is
            // assigned before them.
            webView.setWebChromeClient(new WebViewChromeClient(new WebViewChromeCallback(this)));

            webView.setWebViewClient(new FragmentWebViewClient(this, getContext()));
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void markPaused() {
        this.isResumed = false;
        // Stops the location request so it does not outlive the visible screen.
        if (trackingListener != null) {
            DefaultLocationService.getLocationProvider(getContext()).stopRequest(trackingListener);
            trackingListener = null;
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "web-view-main", new Webbug.KeyValue("title",
                TextUtils.isEmpty(title) ? baseUrl : title));
        if (trackingScreen != null) {
            Webbug.trackScreen(getActivity(), trackingScreen);
        }
        if (!loadPending) {
            return;
        }
        loadPending = false;
        loadUrl(url, clearHistory);
    }

    public void loadUrl(final String url, final boolean clearHistory) {
        this.url = url;
        this.clearHistory = clearHistory;

        // Before onCreateView the request is only stored, and a later reload can replay it.
        if (rootView == null) {
            return;
        }

        // Blocks the caller until the UI thread has run the body, since the WebView and progress
        // bar calls need that thread.
        AppUtils.runOnUiThreadAndWait(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                if (baseUrl != null && baseUrl.length() > 0 && url != null) {
                    // The url string is sent as the UTF-8 POST body to baseUrl rather than
                    // navigated to. With no url, baseUrl is loaded plainly, and an empty baseUrl
                    // loads nothing.
                    webView.postUrl(baseUrl, app.util.AppUtils.toUtf8Bytes(url));
                } else if (baseUrl != null && baseUrl.length() > 0) {
                    webView.loadUrl(baseUrl);
                }

                // FragmentWebViewClient clears history when this load finishes, leaving the new
                // page as the only back entry.
                clearHistoryOnFinish = clearHistory;
            }
        });


    }
}
