/*
 * Hosts the web ticket shop in a WebView and relays authentication data between the page and
 * native helpers. onAttach registers this fragment for ACTION_VIEW intents and, on the EOS
 * backend, creates and registers the auth and data-request helpers, which onCreateView then hands
 * to the TicketJsBridge. Native results reach the page through sendAuthCode and sendResultData,
 * which call page functions on the main thread. onDetach undoes the registrations, and back
 * presses return to targetFragment, optionally after a confirmation dialog.
 */
package app.ticket.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.TalnolorBaseActivity;
import app.config.IntentHandler;
import app.util2.AppUtils;
import app.webview.PinnedWebViewClient;

import de.talnolor.android.R;
import de.talnolor.ticketing.web.EosDataRequestHelper;
import de.talnolor.ticketing.web.EosTicketAuthenticationHelper;
import de.talnolor.ticketing.web.TicketAuthenticationHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebTicketFragment extends PageFragment implements IntentHandler {

	public PageFragment targetFragment;
	public String url;
	public String productId;
	public String customerId;

	public ExternalLinkHandler externalLinkHandler;
	public WebView webView;
	public boolean confirmLeave;
	/**
	 * Keyed by helper name. Only eos_shop is ever put or removed here, and the JS bridge receives
	 * this same map object.
	 */
	public Map<String, TicketAuthenticationHelper> authHelpers = new HashMap<>();
	public EosDataRequestHelper eosHelper;

	public WebTicketFragment(String url, String productId, String customerId, PageFragment targetFragment, boolean confirmLeave) {
		super();

		this.targetFragment = targetFragment;
		this.url = url;
		this.productId = productId;
		this.customerId= customerId;
		this.confirmLeave= confirmLeave ;
		this.externalLinkHandler = new DefaultExternalLinkHandler();
	}

	/**
	 * Installed as backPressAction. With confirmLeave set, navigation to targetFragment waits for
	 * the Yes button of showLeaveDialog.
	 */
	private void goBack() {
		if (confirmLeave) {
			showLeaveDialog();
		} else {
			getNavigator().navigate(targetFragment, null, 9);
		}
	}

	/**
	 * Each argument is JSON-quoted, so quotes or backslashes in the data cannot break out of the
	 * script string, and nulls become the JavaScript literal null.
	 */
	private void callSetAuthCode(String requestObjectData, String transaction, String requestObjectType, String request) {
		String javascript = "javascript:setAuthCode("
				+ quote(requestObjectData) + ","
				+ quote(transaction) + ","
				+ quote(requestObjectType) + ","
				+ quote(request)
				+ ")";
		webView.loadUrl(javascript);
	}

	private void callResultData(String eosRequestId, String responseObjectType, String responseObjectData, String error) {
		String javascript = "javascript:resultData("
				+ quote(eosRequestId) + ","
				+ quote(responseObjectType) + ","
				+ quote(responseObjectData) + ","
				+ quote(error)
				+ ")";
		webView.loadUrl(javascript);
	}

	/**
	 * Returns a double-quoted, escaped JSON string, or the bare literal null (not the string
	 * "null") for null input.
	 */
	public final String quote(String s) {
		return s != null ? JSONObject.quote(s) : "null";
	}

	public final void showLeaveDialog() {

		new AlertDialog.Builder(getContext())
				.setTitle(title)
				.setMessage(getString(R.string.haf_ticket_leave_dialog_question))
				.setPositiveButton(getString(R.string.haf_yes), (dialog, which) -> onLeaveConfirmed(dialog, which))
				.setNegativeButton(getString(R.string.haf_no), null)
				.setCancelable(true)
				.show();
	}

	private void onLeaveConfirmed(DialogInterface dialog, int which) {
		getNavigator().navigate(targetFragment, null, 9);
	}

	/**
	 * The lambda reorders the arguments into callSetAuthCode's order. Posting to the main thread
	 * lets callers on any thread reach the WebView, whose methods must run on the UI thread.
	 */
	public void sendAuthCode(String transaction, String request, String requestObjectType, String requestObjectData) {
		AppUtils.runOnMainThread(() -> callSetAuthCode(requestObjectData, transaction, requestObjectType, request));
	}

	public void sendResultData(String eosRequestId, String responseObjectType, String responseObjectData, String error) {
		AppUtils.runOnMainThread(() -> callResultData(eosRequestId, responseObjectType, responseObjectData, error));
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		((TalnolorBaseActivity) talnolorContext.getActivity()).intentHandlers.put(android.content.Intent.ACTION_VIEW, this);
		externalLinkHandler.register(getContext());
		setMenuPending();

		// The 'back' press is handled by goBack()
		backPressAction = this::goBack;

		if (app.util.AppUtils.isTicketingBackend(app.util.AppUtils.TicketingBackend.EOS)) {
			authHelpers.put("eos_shop", new EosTicketAuthenticationHelper(requireActivity(), this));
			eosHelper = new EosDataRequestHelper(requireActivity(), this);
		}

		for (TicketAuthenticationHelper authenticationHelper : authHelpers.values()) {
			authenticationHelper.register();
		}
		if (eosHelper != null) {
			eosHelper.register();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.haf_screen_ticket_web, container, false);
		webView = root.findViewById(R.id.ticket_web_content);
		WebSettings webSettings = webView.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		// eosHelper is read now, so it is whatever onAttach set, while authHelpers is passed as
		// the live map.
		webView.addJavascriptInterface(new TicketJsBridge(requireContext(), getNavigator(), targetFragment, productId, customerId, authHelpers, eosHelper), "WebViewTicketing");

		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new PinnedWebViewClient(getContext()) {

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				String errorDescription = description;

				// Use a generic error message in case we have no network.
				if (!AppUtils.isNetworkConnected(WebTicketFragment.this.getContext())) {
					errorDescription = WebTicketFragment.this.getContext().getString(R.string.haf_error_device_offline);
				}

				view.loadDataWithBaseURL(null,
						"<html><head><title>" + WebTicketFragment.this.getContext().getResources().getString(R.string.haf_error_caption) + "</title></head>" + "<body><h4>"
								+ WebTicketFragment.this.getContext().getResources().getString(R.string.haf_error_caption) + "</h4><p>" + errorDescription + "</p></body></html>",
						"text/html", "UTF-8", null);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String internalUrl) {

				Uri internalUri = Uri.parse(internalUrl);
				Uri webUriUrl = Uri.parse(url);
				String internalUrlHost = internalUri.getHost();
				String webUrlHost = webUriUrl.getHost();

				if (internalUrlHost != null && !internalUrlHost.equalsIgnoreCase(webUrlHost)) {
					if (!externalLinkHandler.openUrl(requireContext(), internalUrl)) {
						new AlertDialog.Builder(requireContext())
								.setTitle(R.string.haf_error_caption).setMessage(R.string.haf_error_no_browser_installed)
								.setPositiveButton(R.string.haf_ok, null).show();
					}

					return true;
				}

				return false;
			}

		});

		webView.loadUrl(url);

		return root;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		((TalnolorBaseActivity) talnolorContext.getActivity()).intentHandlers.remove(android.content.Intent.ACTION_VIEW);
		externalLinkHandler.unregister(getContext());

		for (TicketAuthenticationHelper authenticationHelper : authHelpers.values()) {
			((EosTicketAuthenticationHelper) authenticationHelper).suppressReport = true;
			authenticationHelper.unregister();
		}
		authHelpers.remove("eos_shop");

		if (eosHelper != null) {
			eosHelper.unregister();
		}
	}

	@Override
	public void handleIntent(Intent intent) {
		// Only URIs with at least one path segment and a code query parameter are forwarded. For
		// example, a path /cb with query code=abc leads the page to run
		// setAuthCode("abc","inter_app","code",null).
		if(intent.getData() != null) {
			Uri uri = intent.getData();
			List<String> urlHost = uri.getPathSegments();
			String hostName = urlHost != null && urlHost.size() > 0 ? urlHost.get(0) : null;
			String code = uri.getQueryParameter("code");

			// check for code in URI
			if (code != null && hostName != null) {
				sendAuthCode("inter_app", null, "code", code );
			}
		}
	}
}
