/*
 * Feeds push messages built by HciServer straight into PushMessagingService.onMessageReceived and
 * checks what appears in the NotificationManager: the notification whose id is the subscription
 * number, its title, text and action, and the intent a tap opens in TalnolorApp. Handling may
 * finish later, so each check polls with Screens.runUntil. The setup saves the config's
 * ENABLE_PUSH value, which one test turns off, and the teardown puts it back because the config is
 * shared between tests. tapNotification runs the whole path from message to opened planner for
 * other tests.
 */
package de.talnolor.notification.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;

import co.tallato.base.Screens;

import com.google.firebase.messaging.RemoteMessage;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.main.TalnolorApp;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * A push message as the messaging service receives it (PushMessagingService.onMessageReceived) from
 * the HCI stand-in as the push server:
 * PushMessageHandler syncs the subscription it names with the HCI stand-in and shows the message
 * as a notification that opens the planner at the subscription (a news channel's at the channel).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {

    private Application app;
    private HciServer hci;
    private NotificationManager notifications;
    private PushMessagingService service;
    private String shippedPush;

    /** The planner's push over HCI (the shipped ENABLE_PUSH and PUSH_ENABLE_HCI). */
    @Before
    public void pushOverHci() throws Exception {
        app = RuntimeEnvironment.getApplication();
        hci = HciServer.start(app);
        TalnolorApplication.initBaseContextDependents(app);
        // Saved before any test changes it, so the @After method can restore it.
        shippedPush = MainConfig.currentInstance.values.get("ENABLE_PUSH");
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // create() runs the service's onCreate, so it is ready to receive messages.
        service = Robolectric.buildService(PushMessagingService.class).create().get();
    }

    /** The shipped push flags again for the next test, which shares the config. */
    @After
    public void shippedPushFlags() {
        MainConfig.currentInstance.values.put("ENABLE_PUSH", shippedPush);
    }

    /** The push server's message for the subscription, its notification tapped: the planner that it opens. */
    public static TalnolorApp tapNotification(String sid, String type) throws IOException {
        NotificationManager shown = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each call starts its own HciServer; the title and text are fixed and only the
        // subscription and type vary.
        RemoteMessage message = HciServer.start(RuntimeEnvironment.getApplication()).message(sid, type, "Line 510", "a message");
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(message);
        // The notification id is the subscription number, so "42" is looked for as id 42; a sid
        // that is not a decimal number throws NumberFormatException here.
        int id = Integer.parseInt(sid);
        assertTrue("no notification", Screens.runUntil(() -> shadowOf(shown).getNotification(id) != null));
        // The PendingIntent keeps the intent it was made from; the shadow hands it back so the
        // planner can be launched with it.
        Intent opens = shadowOf(shadowOf(shown).getNotification(id).contentIntent).getSavedIntent();
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, opens).setup().get();
        Screens.layOut(planner, 1920);
        return planner;
    }

    @Test
    public void aLineMessageIsShownAsANotificationThatOpensTheLinesMessages() {
        // Type "2" with subscription "42": the checks below expect a line notification with id 42.
        service.onMessageReceived(hci.message("42", "2", "Line 510", "Trolley Blue runs via Harbour Square"));

        assertTrue("no notification", Screens.runUntil(() -> shadowOf(notifications).getNotification(42) != null));
        Notification shown = shadowOf(notifications).getNotification(42);
        assertEquals("Line 510", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Trolley Blue runs via Harbour Square", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("de.talnolor.main.TalnolorApp", opens.getComponent().getClassName());
        assertEquals("de.talnolor.notification.NotificationAction.SHOW_LINE_NOTIFICATION", opens.getAction());
        assertEquals("42", opens.getStringExtra("sid"));
        assertEquals(1, shown.actions.length);
        assertEquals(app.getString(R.string.haf_push_notification_show), String.valueOf(shown.actions[0].title));
    }

    @Test
    public void aNewsMessageMarksItsSubscribedChannelUnreadAndOneForNoStoredChannelShowsNothing() {
        RssFeed city = new RssFeed("City news", "http://localhost/city.xml", "city");
        // The suffix "45" matches the subscription of the first message below; the second
        // message's "46" matches no stored channel.
        city.feedSuffix = "45";
        new RssDatabase(app).saveChannel(city);

        service.onMessageReceived(hci.message("45", "1", "Line 510", "Harbour festival: extra trolleys"));
        assertTrue("no notification", Screens.runUntil(() -> shadowOf(notifications).getNotification(45) != null));
        Intent opens = shadowOf(shadowOf(notifications).getNotification(45).contentIntent).getSavedIntent();
        assertEquals("de.talnolor.notification.NotificationAction.SHOW_RSS_NOTIFICATION", opens.getAction());
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, opens).setup().get();
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof news.screen.NewsFeedScreen);
        // The channel is looked up by "city", the third constructor argument, and read from a
        // fresh RssDatabase.
        assertTrue("the channel is not marked unread", new RssDatabase(app).getChannel("city").hasItems);

        service.onMessageReceived(hci.message("46", "1", "Line 510", "no such channel"));
        // The condition never holds, so this only waits out the polling before the absence is
        // checked; its result is ignored.
        Screens.runUntil(() -> false);
        assertNull(shadowOf(notifications).getNotification(46));
    }

    @Test
    public void aMessageOfAnUnknownTypeOrWithPushOffShowsNothing() {
        service.onMessageReceived(hci.message("43", "9", "Line 510", "unknown type"));
        // Push is turned off only after the unknown-type message, so the second message, of the
        // line type that otherwise shows, tests the switch alone.
        MainConfig.currentInstance.values.put("ENABLE_PUSH", "0");
        service.onMessageReceived(hci.message("44", "2", "Line 510", "push is off"));
        Screens.runUntil(() -> false);
        assertNull(shadowOf(notifications).getNotification(43));
        assertNull(shadowOf(notifications).getNotification(44));
    }
}
