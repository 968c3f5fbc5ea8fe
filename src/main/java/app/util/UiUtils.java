package app.util;

import android.content.Context;

import app.binding.PageFragment;
import app.binding.WebViewScreen;
import app.config.NavigationController;
import app.http.UrlBuilder;

import de.talnolor.android.R;

/**
 * The planner's helpers under the name that this package's callers use: all are app.util.AppUtils,
 * and the imprint page that the more screen opens.
 */
public class UiUtils extends AppUtils {

    protected UiUtils() {
    }

    /** Shows the imprint (haf_imprint_link_url) in the app's web view above the screen. */
    public static void showImprint(PageFragment screen, Context context, NavigationController navigator) {
        String url = UrlBuilder.resolveUrl(context, context.getString(R.string.haf_imprint_link_url));
        String title = context.getString(R.string.haf_nav_title_imprint);
        navigator.navigate(new WebViewScreen(screen, url, title, true, false, false), screen, 7);
    }
}
