package de.talnolor.app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigStore;
import app.config.FeatureFlags;
import app.connection.summary.SystemInfoHelper;
import app.http.HttpRequest;

import co.tallato.base.Screens;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The debug screens: the about page's services version row, tapped three times, asks for the log
 * password and opens the debug info screen, which shows the request logs the app wrote and the
 * runtime info computed from the app's config; a log entry opens its request and response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugScreensJobTest {

    @Test
    public void theVersionRowOpensTheDebugScreenWithTheAppsStateAndItsRequestLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // with logging on, one request the app sends to a loopback page is logged
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("logging_enabled", true).commit();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"answer\":42}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/status";
        try {
            new HttpRequest(app).execute(url, null, null, TalnolorDataTypes.HttpMethod.GET);
        } finally {
            server.stop(0);
        }
        File logs = new File(app.getFilesDir(), "hci_logs");
        assertTrue(Screens.runUntil(() -> logs.list() != null && logs.list().length == 1
                && new File(logs, logs.list()[0]).list((dir, name) -> name.endsWith("_REQ_INFO.txt") || name.contains("_RES.")).length == 2));

        // the about page's services version row: three taps ask for the password
        AppCompatActivity about = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SystemInfoHelper info = new SystemInfoHelper(about);
        Runnable versionRow = null;
        for (SystemInfoHelper.InfoEntry entry : info.infoEntries) {
            if (entry.action != null) {
                versionRow = entry.action;
            }
        }
        assertNotNull(versionRow);
        versionRow.run();
        versionRow.run();
        versionRow.run();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        Screens.first(prompt.getWindow().getDecorView(), EditText.class)
                .setText(String.valueOf(FeatureFlags.getInt("LOG_SCREEN_PASS", 3968) / 2));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugInfoActivity.class.getName(), started.getComponent().getClassName());

        // the logging page: the switch shows logging on, the list the day and time of the request;
        // on a phone's screen each tab's word whole on one line
        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class, started).setup().get();
        View screen = Screens.layOut(debug, 1920);
        for (TextView tab : Screens.all(screen.findViewById(R.id.tabs_debug_info), TextView.class)) {
            assertEquals(String.valueOf(tab.getText()), 1, tab.getLineCount());
        }
        assertTrue(((CompoundButton) screen.findViewById(R.id.check_logs)).isChecked());
        RecyclerView list = screen.findViewById(R.id.list_logs);
        assertTrue(Screens.runUntil(() -> Screens.layOut(debug) != null && list.getChildCount() == 2));

        // the runtime page: values from the app's config
        ((TabLayout) screen.findViewById(R.id.tabs_debug_info)).getTabAt(1).select();
        Screens.layOut(debug);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager_debug_info)).getCurrentItem());
        assertNotNull(Screens.withText(screen, "HCI server = " + ConfigStore.instance.getValue("URL_HCI_SERVER")));
        assertNotNull(Screens.withText(screen, "Package = " + app.getPackageName()));

        // the log entry opens its details: the request's URL and the answer, pretty printed
        list.getChildAt(1).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(LogDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(logs.list()[0], details.getStringExtra("logEntryTimestamp"));
        LogDetailsActivity log = Robolectric.buildActivity(LogDetailsActivity.class, details).setup().get();
        View page = Screens.layOut(log);
        TextView requestUrl = page.findViewById(R.id.text_log_request_url);
        TextView response = page.findViewById(R.id.text_log_response);
        assertTrue(Screens.runUntil(() -> url.contentEquals(requestUrl.getText())
                && "{\n  \"answer\": 42\n}".contentEquals(response.getText())));
    }
}
