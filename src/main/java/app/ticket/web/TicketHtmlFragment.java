/*
 * Shows a ticket whose stored object is HTML inside a JavaScript-enabled WebView. The page is
 * titled with the ticket name, and a TicketJsBridge is exposed to the page under the name
 * WebViewTicketing. The HTML is loaded with the configured web-shop URL as its base, so relative
 * links and scripts in it resolve against that address.
 */
package app.ticket.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.binding.PageFragment;
import app.config.AppConfig;

import de.talnolor.android.R;
import de.talnolor.ticketing.Ticket;

import java.util.HashMap;

/**
 * TicketHtmlFragment shows a ticket in HTML.
 *
 */
public class TicketHtmlFragment extends PageFragment {

	public Ticket ticket;

	public TicketHtmlFragment(PageFragment parentFragment, Ticket ticket) {
		super();
		this.ticket = ticket;
		setBackActionToChild(parentFragment);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		setTitle3(ticket.getName());
		setMenuPending();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.haf_screen_ticket, container, false);
		WebView webView = rootView.findViewById(R.id.ticket_web_content);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		// This bridge gets no product, customer, auth or data helper, only an empty helper map,
		// and it has this fragment as its target.
		TicketJsBridge ticketJsBridge = new TicketJsBridge(requireContext(), getNavigator(), this, null, null, new HashMap<>(), null);
		webView.addJavascriptInterface(ticketJsBridge, "WebViewTicketing");

		// Non-HTML tickets, or a missing object or type, leave the WebView empty.
		if (ticket != null && ticket.getTicketObjectType() != null && ticket.getTicketObject() != null
				&& ticket.getTicketObjectType().equals(Ticket.TicketType.HTML)) {
			String html = ticket.getTicketObject();
			webView.loadDataWithBaseURL(AppConfig.AppSettings.getString("TICKETING_WEB_SHOP_URL", null), html, "text/html", "utf-8", null);
		}
		return rootView;
	}

}
