/*
 * A WebView client that hides the view's bike height profile progress indicator once a page
 * finishes loading.
 */
package app.ui.listener;

import android.content.Context;
import android.webkit.WebView;

import app.util2.ViewUtilsKt;
import app.webview.PinnedWebViewClient;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductLineView;

public class ProductLineWebViewClient extends PinnedWebViewClient {

    public final ProductLineView view;


    public ProductLineWebViewClient(ProductLineView view, Context context) {
        super(context);
        this.view = view;
    }


    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // The parameter named view shadows the field, so this.view is needed to reach the
        // ProductLineView.
        ViewUtilsKt.setVisibleOrGoneCompat(this.view.findViewById(R.id.progress_bike_height_profile), false);
    }
}
