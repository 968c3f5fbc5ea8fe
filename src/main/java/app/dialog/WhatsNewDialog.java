package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.util.WebViewUtils;
import app.util2.AppUtils;
import app.webview.PinnedWebViewClient;

import de.talnolor.android.R;

/**
 * A dialog showing the "what's new" page in a web view.
 */
public class WhatsNewDialog {

	public final Context context;
	public AlertDialog dialog;

	public WhatsNewDialog(Activity activity) {
		this.context = activity;

		AlertDialog.Builder builder = AppUtils.isInitialized ?
				new AlertDialog.Builder(activity) :
				new AlertDialog.Builder(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

		// createContentView runs before dialog is assigned. This works because the client reads
		// dialog only later, when the page navigates.
		dialog = builder.setView(createContentView()).create();
	}

	public final ViewGroup createContentView() {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.haf_dialog_whats_new, null);

		WebView webViewWhatsNew = (WebView) view.findViewById(R.id.webview_whats_new);
		WebViewUtils.setupDarkmode(webViewWhatsNew);
		webViewWhatsNew.setWebViewClient(new PinnedWebViewClient(context) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The string overload and the WebResourceRequest overload are each called on
				// different platform levels, so both check for the skip URL.
				if ("whatsnew://skip".equals(url)) {
					dialog.dismiss();
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
				if ("whatsnew://skip".equals(request.getUrl().toString())) {
					dialog.dismiss();
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, request);
				}
			}

			// The empty bodies keep both the default and PinnedWebViewClient's error handling from
			// running.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// errors are ignored
			}

			@Override
			public void onReceivedError(final WebView view, final WebResourceRequest request,
										final WebResourceError error) {
				// errors are ignored
			}
		});
		WebSettings settings = webViewWhatsNew.getSettings();
		// Pages loaded from file URLs get no access to other files or origins, while JavaScript
		// stays enabled for the page itself.
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		webViewWhatsNew.loadUrl(AppConfig.instance.getWhatsNewUrl());

		return view;
	}
}
