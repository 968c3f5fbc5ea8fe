/*
 * Checks the web sign-in screen in two ways. The first test calls its page-request hook directly,
 * once with an ordinary page and once with the redirect URI carrying an error. The second runs the
 * whole flow from the menu's Sign In button, with real HTTP requests to the accounts page. That
 * test switches the app's config to web authentication before the menu is built, so the menu
 * starts MainActivity. The two helpers replay the web view's requests over HttpURLConnection, and
 * the test hands the redirect's Location to the web view client itself. It ends on the result code
 * and the SDK's signed-in state.
 */
package co.tallato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.helpers.GsonFactory;
import co.tallato.menu.MenuActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.config.Conf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web sign-in screen that the menu starts for a result when the config's authentication method
 * is not native: it opens the accounts service's sign-in page, lets the page's own links load, and
 * catches the redirect to the SDK's redirect URI.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void redirectWithoutTokenCancelsSignIn() throws Exception {
        // The ticketing server is started before setup(), so the activity is created with it
        // already running.
        stubs.ticketing.TicketingServer.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The redirect URI is read from the SDK, not written out, so the test follows whatever the
        // SDK gives.
        String redirectUri = TallatoSDK.SDKUtility.getRedirectUri();

        // For a page that is not the redirect URI, the hook answers false and the web view loads
        // the page itself. The screen stays open.
        assertFalse(activity.onPageRequested("https://accounts.example/oauth2/authorize?page=2"));
        assertFalse(activity.isFinishing());

        // For the redirect URI with an error fragment and no token, the hook claims the URL
        // (true), sets RESULT_CANCELED and finishes.
        assertTrue(activity.onPageRequested(redirectUri + "#error=access_denied"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRiderSignsInOnTheAccountsPage() throws Exception {
        // The rider is signed up first so the later password check has an account to match.
        Application app = TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        // conf.json is parsed as a JSON tree so that one field can be changed before it becomes a
        // Conf.
        JsonObject conf = JsonParser.parseReader(new InputStreamReader(app.getAssets().open("conf.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Setting "web" here is what sends the menu's Sign In to this screen, so it must happen
        // before MenuActivity is built.
        conf.getAsJsonObject("clients").getAsJsonObject("customer_mobile").addProperty("authentication_method", "web");
        CustomerMobileApp.Companion.setConf(GsonFactory.getGson().fromJson(conf, Conf.class));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Screens.layOut gives the menu a laid-out tree, so the view showing "Sign In" can be
        // found and clicked.
        Screens.clickableWithText(Screens.layOut(menu), "Sign In").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the exact intent the menu started, so it receives whatever
        // the menu put in it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // The last URL handed to the web view is the sign-in page the test then calls directly.
        String page = shadowOf(web).getLastLoadedUrl();

        // The GET must return the form. A wrong password answers 200 again with the error text,
        // and only the right password answers 302.
        HttpURLConnection form = open(page, null);
        assertEquals(200, form.getResponseCode());
        assertTrue(read(form).contains("name=\"password\""));
        HttpURLConnection wrong = open(page, "email=ada%40example.org&password=wrong-pass");
        assertEquals(200, wrong.getResponseCode());
        assertTrue(read(wrong).contains("The e-mail address or password is wrong"));
        HttpURLConnection right = open(page, "email=ada%40example.org&password=secret-pass");
        assertEquals(302, right.getResponseCode());
        // The 302's Location is passed to the web view client as if the web view were about to
        // follow it, and the client must claim it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, right.getHeaderField("Location")));

        // waitFor polls until the activity finishes, and only then are the result code and the SDK
        // state read.
        assertTrue(TestRider.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(TallatoSDK.isLoggedIn());
    }

    /** The page as the web view asks for it: a GET, or the form's POST of these fields. */
    private static HttpURLConnection open(String page, String fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // Turning off redirect following keeps the 302 and its Location header readable, instead
        // of HttpURLConnection following them.
        connection.setInstanceFollowRedirects(false);
        // With null fields the request stays a GET. Otherwise the fields are sent as a
        // form-urlencoded UTF-8 body that the caller has already escaped, with '@' written as %40.
        if (fields != null) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(fields.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The connection is returned unread, so the caller checks the response code first.
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // getInputStream throws for error statuses, so this is only called after a 200 has been
        // asserted.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
