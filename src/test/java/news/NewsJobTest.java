package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.rss.sync.RssSyncService;

import co.tallato.base.Screens;

import com.google.gson.JsonObject;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.main.TalnolorApp;
import de.talnolor.notification.messaging.PushMessageJobTest;
import de.talnolor.notification.messaging.PushMessagingService;
import de.talnolor.notification.registration.PushRegistrationHandler;

import news.screen.NewsFeedScreen;
import news.screen.NewsItemScreen;
import news.screen.NewsListScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.hci.HciServer;

/**
 * The planner's news: its menu link (site "news" of haf_nav_stacknames) opens the news list, whose
 * load syncs the configured channel list (RSS_CHANNEL_LIST_URL: the list and feed of stubs/data/news,
 * which the HCI stand-in serves) and lists the channels; a channel's alert, switched on by a finger
 * (push flag 16 of ENABLE_PUSH), subscribes it for the push user on the HCI stand-in, whose news
 * message's notification opens the channel, and switched off removes it; a channel opens with its
 * items, and an item tapped on a phone's screen opens with its title and link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewsJobTest {

    @Test
    public void theNewsLinkListsTheSyncedChannelsAndAChannelShowsItsItems() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer hci = HciServer.start(app);
        TalnolorApplication.initBaseContextDependents(app);
        // the device hands the app's messaging service its token, which registers the push user
        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("token-1");
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://menu?site=news")).setClass(app, TalnolorApp.class);
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof NewsListScreen);
        NewsListScreen news = (NewsListScreen) planner.currentScreen;

        // the list's load starts the sync service, run here as the system would
        Intent sync = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (RssSyncService.class.getName().equals(started.getComponent().getClassName())) {
                sync = started;
            }
        }
        assertNotNull("the news list started no sync", sync);
        Robolectric.buildService(RssSyncService.class, sync).create().startCommand(0, 1);
        assertTrue("no channel listed", Screens.runUntil(() -> news.adapter.getCount() == 1));
        Screens.layOut(planner, 1920);
        View channel = Screens.clickableWithText(news.view, "City news");
        assertNotNull("the channel is not shown", channel);

        // its alert, switched on by a finger: the HCI stand-in holds the channel's news subscription
        // for the device's push user; a news message for it posts its notification, whose tap opens the
        // channel; switched off, the stand-in holds it no more
        View alarm = news.view.findViewById(R.id.news_feed_view_alarm);
        assertTrue("the channel's alarm is not shown", Screens.inWindow(alarm));
        int before = hci.getSubscriptions().size();
        Screens.touch(planner, alarm);
        assertTrue("the stand-in holds no news subscription", Screens.runUntil(() ->
                hci.getSubscriptions().size() == before + 1 && alarm.isSelected()));
        JsonObject subscription = hci.getSubscriptions().get(before);
        String feed = subscription.getAsJsonObject("rssSubscr").get("rssAddress").getAsString();
        assertTrue(feed, feed.endsWith("/news/city.xml"));
        String user = PushRegistrationHandler.getInstance().getUserId(app);
        assertEquals(user, subscription.get("userId").getAsString());
        assertEquals("no push user registered", 1, hci.getChannels(user).size());
        TalnolorApp tapped = PushMessageJobTest.tapNotification(subscription.get("subscrId").getAsString(), "1");
        assertTrue(String.valueOf(tapped.currentScreen), tapped.currentScreen instanceof NewsFeedScreen);
        assertNotNull("the channel's item is not shown", Screens.clickableWithText(tapped.currentScreen.getView(), "Line 510 diverted"));
        Screens.layOut(planner, 1920);
        Screens.touch(planner, alarm);
        assertTrue("the stand-in still holds the news subscription", Screens.runUntil(() ->
                hci.getSubscriptions().size() == before && !alarm.isSelected()));

        Screens.touch(planner, channel);
        Screens.layOut(planner, 1920);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof NewsFeedScreen);
        View item = Screens.clickableWithText(planner.currentScreen.getView(), "Line 510 diverted");
        assertNotNull("the channel's item is not shown", item);

        Screens.touch(planner, item);
        Screens.layOut(planner, 1920);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof NewsItemScreen);
        View page = planner.currentScreen.getView();
        assertTrue("the item's title is not shown", Screens.inWindow(Screens.withText(page, "Line 510 diverted")));
        assertTrue("the item's link is not shown", Screens.inWindow(Screens.withText(page, "More at https://example.com/news/line-510")));
    }
}
