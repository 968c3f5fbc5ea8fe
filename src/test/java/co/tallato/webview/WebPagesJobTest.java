/*
 * Robolectric tests of the more menu's Transit Website entry. openTheWebsite builds MenuActivity,
 * clicks the entry, and returns the intent the application then started. With no browser
 * registered, that intent targets WebViewActivity, which is built from it and must load PAGE. The
 * second test first registers a browser that handles http and https views and offers a custom tabs
 * service. The started intent must then be a VIEW of PAGE aimed at that browser's package,
 * carrying a keep-alive intent for KeepAliveService.
 */
package co.tallato.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.view.View;

import co.tallato.R;
import co.tallato.base.Screens;
import co.tallato.customtabs.KeepAliveService;
import co.tallato.menu.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import stubs.ticketing.TicketingServer;

/**
 * A web page of the more menu opens in a browser's custom tab, which keeps the app alive through
 * KeepAliveService, or in the app's own WebViewActivity when no browser offers custom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    private static final String PAGE = "https://www.example.org/transit";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // TicketingServer is started with the application before each test, ahead of any screen
        // being built.
        TicketingServer.start(app);
    }

    private Intent openTheWebsite() {
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, "Transit Website").performClick();
        // The intent is read from the application's shadow, not the menu activity's, and a missing
        // start fails the test.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void withoutACustomTabsBrowserTheAppsWebViewLoadsThePage() {
        Intent started = openTheWebsite();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        Screens.layOut(screen);
        android.webkit.WebView page = screen.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aCustomTabsBrowserOpensThePageAndKeepsTheAppAlive() throws Exception {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        // The browser activity needs a VIEW filter with both schemes and the DEFAULT and BROWSABLE
        // categories, so that it resolves for an https link.
        packages.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, view);
        packages.addServiceIfNotPresent(tabs);
        // A service with this action is how a browser advertises custom tabs support, and it lives
        // in the same package as the browser.
        packages.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // Binding to the tabs component now yields a connection backed by a bare Binder.
        shadowOf(app).setComponentNameAndServiceForBindService(tabs, new Binder());

        Intent started = openTheWebsite();

        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("org.example.browser", started.getPackage());
        assertEquals(PAGE, started.getDataString());
        // The keep-alive extra is itself an Intent, and it must name KeepAliveService.
        Intent keepAlive = started.getParcelableExtra("android.support.customtabs.extra.KEEP_ALIVE");
        assertEquals(KeepAliveService.class.getName(), keepAlive.getComponent().getClassName());
    }
}
