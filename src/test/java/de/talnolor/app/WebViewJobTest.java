/*
 * Drives an in-app web view link end to end. openLink puts the link in a TextView through
 * setLinkedText, clicks its InAppUrlSpan, checks that the started intent targets WebViewActivity
 * and launches that activity with it. The tests then check the loaded URL, the error toast for a
 * link without a page, and that a file chooser result reaches its listener once.
 */
package de.talnolor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.WebViewChromeClient;
import app.config.WebViewHost;
import app.util2.InAppUrlSpan;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The planner's web view: a linked text's in-app web view link (scheme haf_inter_app_scheme, host
 * "webview", the page in its "url" parameter) opens WebViewActivity, which loads the page; a link
 * without a page shows an error and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @Test
    public void anInAppLinkOpensItsPageInTheWebView() {
        // No server listens on this port; the shadow WebView only records the URL it is asked to
        // load.
        String page = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":8931/info.html";
        WebViewActivity web = openLink("?url=" + Uri.encode(page));
        assertFalse(web.isFinishing());
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkWithoutAPageShowsAnErrorAndCloses() {
        // An empty query leaves the link with no url parameter at all.
        WebViewActivity web = openLink("");
        assertTrue(web.isFinishing());
        assertEquals(web.getString(R.string.haf_error_url_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileChooserResultIsAnsweredOnce() {
        String page = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":8931/info.html";
        WebViewActivity web = openLink("?url=" + Uri.encode(page));
        WebViewChromeClient client = new WebViewChromeClient(new WebViewHost(web));
        List<Uri[]> answers = new ArrayList<>();
        client.callback.addResultListener(client.new FileChooserListener(answers::add, null));
        // The same cancelled result for request code 1 arrives twice; only the first may reach the
        // listener, which is then gone from the activity's list.
        web.onActivityResult(1, Activity.RESULT_CANCELED, null);
        web.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertTrue(web.activityResultListeners.isEmpty());
    }

    private static WebViewActivity openLink(String query) {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView text = new TextView(screen);
        String link = app.getString(R.string.haf_inter_app_scheme) + "://webview" + query;
        ViewUtilsKt.setLinkedText(text, "<a href=\"" + link + "\">Info</a>");
        Spanned shown = (Spanned) text.getText();
        // Index 0 fails the test with an exception if setLinkedText made no InAppUrlSpan for the
        // scheme link.
        shown.getSpans(0, shown.length(), InAppUrlSpan.class)[0].onClick(text);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }
}
