/*
 * Page showing a ticket web page below a tariff entry header. onCreateView inflates the layout
 * once and caches it in container, so later calls return the same view without loading the URL
 * again. The header gets the tariff option and click listener, and the WebView loads ticketUrl
 * with DOM storage and JavaScript enabled, while ProgressChromeClient hides the progress bar once
 * loading reaches 100.
 */
package app.tariff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.util2.ViewUtilsKt;
import app.webview.PinnedWebViewClient;

import de.talnolor.android.R;
import de.talnolor.tariff.TariffEntryView;

public class TariffWebFragment extends LiveDataBinder {

    public ViewGroup container;
    public String ticketUrl;
    public TariffOverviewBuilder.TariffOption tariffDefinition;
    public ProgressBar progressBar;
    public TariffEntryView.OnTariffActionListener tariffClickListener;

    public TariffWebFragment(PageFragment pageFragment, String ticketUrl, TariffOverviewBuilder.TariffOption tariffDefinition, TariffEntryView.OnTariffActionListener tariffClickListener) {
        this.ticketUrl = ticketUrl;
        this.tariffDefinition = tariffDefinition;
        this.tariffClickListener = tariffClickListener;
        parentPage = pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the views and starts loading; a recreated view reuses this
        // cached group.
        if (this.container == null) {
            this.container = (ViewGroup) inflater.inflate(R.layout.haf_screen_ticket_webview, container, false);

            TariffEntryView tariffEntryView = this.container.findViewById(R.id.tariffentry_ticket_info);
            WebView webView = this.container.findViewById(R.id.webview_ticket_info);
            progressBar = this.container.findViewById(R.id.progress_ticket_info);
            if (tariffEntryView != null) {
                tariffEntryView.setTariffDefinition(tariffDefinition, false);
                if (tariffClickListener != null) {
                    tariffEntryView.setTariffClickListener(tariffClickListener);
                }
            }
            if (webView != null) {
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                webView.setWebChromeClient(new ProgressChromeClient());
                webView.loadUrl(ticketUrl);
                // setWebViewClient replaces the earlier client, so after loadUrl the
                // PinnedWebViewClient handles the page instead of the anonymous client that let
                // every URL load in place.
                webView.setWebViewClient(new PinnedWebViewClient(requireContext()));
            }
        }
        return this.container;
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is visible for any value below 100 and gone at exactly 100; for example, 40
            // shows it and 100 hides it.
            ViewUtilsKt.setVisibleOrGoneCompat(progressBar, newProgress != 100);
        }
    }
}
