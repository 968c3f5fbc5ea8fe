/*
 * Runs RssSyncService against pages served from a loopback HttpServer built by ServedPages, with
 * the channel list URL written into MainConfig before any sync. The served map is shared mutable
 * state: tests fill it, and the server reads it at each request, so a test can change the channel
 * list between two syncs. Each sync() call clears the collected result broadcasts, starts the sync
 * through FeedServiceLoader, runs the service that Robolectric records as started, and waits for
 * the first broadcast. The outcome is then checked through fresh RssDatabase instances and the
 * HciServer's recorded subscriptions.
 */
package app.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.rss.sync.FeedItem;
import app.rss.sync.FeedServiceLoader;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.rss.sync.RssSyncService;

import co.tallato.base.Screens;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.TalnolorApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * The news feeds' sync, as the home screen's news module starts it (FeedServiceLoader.startSync):
 * RssSyncService fetches the configured channel list and each channel's feed (a made-up list and
 * feed served on this machine's loopback), stores them and reports the result; an auto-subscribed
 * channel is subscribed for push on the HCI stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RssSyncJobTest {

    /**
     * Path to page body; ServedPages looks a path up at each request, so entries put here after
     * the server starts are still served.
     */
    private final Map<String, String> served = new HashMap<>();
    /**
     * Filled by the broadcast receiver and cleared at the start of each sync, so results.get(0)
     * always belongs to the latest sync.
     */
    private final List<Intent> results = new ArrayList<>();
    private HttpServer server;
    private HciServer hci;
    private Application app;

    @Before
    public void serveFeeds() throws Exception {
        app = RuntimeEnvironment.getApplication();
        hci = HciServer.start(app);
        TalnolorApplication.initBaseContextDependents(app);
        // ServedPages binds port 0, so the system picks a free port; url() reads the actual port,
        // which is why it only works after this line.
        server = ServedPages.serve(served);
        // Set before any sync so that the service fetches its channel list from this server.
        MainConfig.currentInstance.values.put("RSS_CHANNEL_LIST_URL", url("/channels"));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("rsssyncservice_result_available"));
    }

    @After
    public void stopServer() {
        // Stops without delay; @Before builds a new server for each test.
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    /** Starts the sync as the app does and runs the service it asks for; gives the result broadcast. */
    private Intent sync() {
        results.clear();
        // Under Robolectric the started service is only recorded, not run, so the test pulls the
        // recorded intent and drives the service itself.
        assertTrue("the sync did not start", new FeedServiceLoader(app).startSync(null));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RssSyncService.class.getName(), start.getComponent().getClassName());
        // Creates the service, then delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(RssSyncService.class, start).create().startCommand(0, 1);
        // The result broadcast may come after the fetches finish in the background, so runUntil
        // polls until the receiver has recorded one.
        assertTrue("no sync result", Screens.runUntil(() -> !results.isEmpty()));
        return results.get(0);
    }

    @Test
    public void theSyncStoresTheListedChannelsWithTheirCurrentItems() {
        // Two channels; only events is marked auto-subscribed, which decides below which channel
        // gets a push subscription.
        served.put("/channels", "{\"channels\":[{\"id\":\"city\",\"title\":\"City news\",\"url\":\"" + url("/city.xml") + "\"},"
                + "{\"id\":\"events\",\"title\":\"Events\",\"url\":\"" + url("/events.xml") + "\",\"isAutoSubscribed\":true}]}");
        // Three items: n2's validity window closed in 2020, so only n1 and n3 are expected to be
        // stored, in feed order, which is the exact list asserted below.
        served.put("/city.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
                + "<title>City news</title><link>http://example.org/</link><description>News of the city</description>"
                + "<item><title>Line 510 diverted</title><description>Trolley Blue runs via Harbour Square.</description>"
                + "<guid>n1</guid><pubDate>Tue, 05 May 2026 08:00:00 GMT</pubDate></item>"
                + "<item><title>Old works</title><description>Over.</description><guid>n2</guid>"
                + "<validity start=\"2020-01-01T00:00\" end=\"2020-01-02T00:00\"/></item>"
                + "<item><title>New stop: Museum</title><description>From Monday.</description><guid>n3</guid></item>"
                + "</channel></rss>");
        served.put("/events.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
                + "<title>Events</title><description>Events in town</description>"
                + "<item><title>Harbour festival</title><description>Extra trolleys.</description><guid>e1</guid></item>"
                + "</channel></rss>");
        // The server may already hold subscriptions, so the test checks the count relative to this
        // baseline rather than an absolute number.
        int before = hci.getSubscriptions().size();

        // Status 1 is what a successful sync reports here, as against 4 for the parse error below.
        assertEquals(1, sync().getIntExtra("extra_result_status", -1));
        assertEquals(2, new RssDatabase(app).getAllChannels().size());
        RssFeed city = new RssDatabase(app).getChannel("city");
        assertEquals("News of the city", city.channelDescription);
        List<String> titles = new ArrayList<>();
        for (FeedItem item : city.items) {
            titles.add(item.title);
        }
        assertEquals(List.of("Line 510 diverted", "New stop: Museum"), titles);
        // The city channel is not auto-subscribed, so it has no subscription and its id is empty;
        // the events channel instead takes the server's subscription id.
        assertEquals("", city.getId());

        // the auto-subscribed channel is subscribed for push on the HCI stand-in, once
        assertEquals(before + 1, hci.getSubscriptions().size());
        // The new subscription is appended, so it sits at index before.
        JsonObject held = hci.getSubscriptions().get(before);
        assertEquals(url("/events.xml"), held.getAsJsonObject("rssSubscr").get("rssAddress").getAsString());
        assertEquals(held.get("subscrId").getAsString(), new RssDatabase(app).getChannel("events").getId());
        // A second sync with the same list leaves the count at before + 1, so the existing
        // subscription is not created again.
        assertEquals(1, sync().getIntExtra("extra_result_status", -1));
        assertEquals(before + 1, hci.getSubscriptions().size());

        // a channel no longer listed is dropped
        served.put("/channels", "{\"channels\":[{\"id\":\"city\",\"title\":\"City news\",\"url\":\"" + url("/city.xml") + "\"}]}");
        assertEquals(1, sync().getIntExtra("extra_result_status", -1));
        assertEquals(1, new RssDatabase(app).getAllChannels().size());
        // The dropped channel is gone from the database, and getChannel gives null for it.
        assertEquals(null, new RssDatabase(app).getChannel("events"));
    }

    @Test
    public void aFeedInLatin1KeepsItsAccentedLetters() {
        // served as the bytes of its declared encoding
        server.createContext("/latin1.xml", exchange -> {
            byte[] bytes = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><rss version=\"2.0\"><channel>"
                    + "<title>City news</title><description>News of the city</description>"
                    + "<item><title>Caf\u00e9 stop at M\u00fcllerstra\u00dfe</title><description>From Monday.</description>"
                    + "<guid>l1</guid></item></channel></rss>").getBytes(StandardCharsets.ISO_8859_1);
            // The length is the byte count; in ISO-8859-1 each of these characters takes one byte.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        served.put("/channels", "{\"channels\":[{\"id\":\"city\",\"title\":\"City news\",\"url\":\"" + url("/latin1.xml") + "\"}]}");

        assertEquals(1, sync().getIntExtra("extra_result_status", -1));
        RssFeed city = new RssDatabase(app).getChannel("city");
        assertEquals(1, city.items.size());
        assertEquals("Caf\u00e9 stop at M\u00fcllerstra\u00dfe", city.items.get(0).title);
    }

    @Test
    public void aListThatIsNeitherJsonNorXmlIsReportedAsAParseError() {
        // Plain text that parses neither as a JSON list nor as XML.
        served.put("/channels", "not a channel list");
        Intent result = sync();
        // Status 4 comes with an error message equal to the app's parse error string; it is read
        // as a CharSequence, so the comparison holds even if the extra is not a plain String.
        assertEquals(4, result.getIntExtra("extra_result_status", -1));
        assertNotNull(result.getStringExtra("extra_error_message"));
        assertEquals(app.getString(R.string.haf_error_rss_parse_error), String.valueOf(result.getCharSequenceExtra("extra_error_message")));
    }
}
