/*
 * Starts the settings screen for a signed-out rider and checks that tapping "Notification
 * Settings" launches NotificationSettingsActivity; the intent is read from the application's
 * shadow.
 */
package co.tallato.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import co.tallato.base.Screens;
import co.tallato.notification_settings.NotificationSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings lists the menu groups of assets/settings_en.json for a signed-out rider, and its items
 * open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void signedOutSettingsOpenNotificationSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ticketing server is started before the screen is built.
        stubs.ticketing.TicketingServer.start(app);
        // The screen is laid out first so that its items can be found by their text.
        View root = Screens.layOut(Robolectric.buildActivity(SettingsActivity.class).setup().get());

        View item = Screens.clickableWithText(root, "Notification Settings");
        assertNotNull(item);
        item.performClick();
        // getNextStartedActivity returns the intent that the click started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
