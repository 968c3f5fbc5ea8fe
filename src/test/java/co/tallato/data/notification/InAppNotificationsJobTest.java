/*
 * Writes two notifications through the notification local store and reads them back through the
 * SDK's NotificationsDatabaseManager, so both must reach the same database. The helper dates each
 * notification a number of days back, which makes the one from 1 day ago newer than the one from 3
 * days ago. The test then deletes the database through the manager and checks that no newest
 * notification remains.
 */
package co.tallato.data.notification;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import co.tallato.data.net.TestBackend;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.domain.model.notification.Notification;
import co.tallato.sdk.NotificationsDatabaseManager;
import co.tallato.sdk.Utils;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * In-app notifications cached in the SQLCipher store (on the host through the SQLCipher shadow):
 * what the notification list saves, the SDK reads back as the newest one, and signing out drops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InAppNotificationsJobTest {

    private static Notification notification(String id, int daysAgo) {
        // Counting back from the current time keeps the order of the two notifications the same
        // whatever day the test runs.
        Calendar created = Calendar.getInstance();
        created.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Title and body carry the id, so the assertions can tell the two apart.
        return new Notification(id, "INFO", "Title " + id, "Teaser", null, "Body " + id, false, "sender", "rider",
                Utils.Companion.convertCalenderToServerTimeString(created), null, null, null, false);
    }

    @Test
    public void theNewestCachedNotificationIsReadBackUntilSignOutDropsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TestBackend.start also initialises the Tallato instance and the SDK that the manager
        // below belongs to.
        TestBackend.start(app);
        NotificationLocalEntityStoreImpl store = new NotificationLocalEntityStoreImpl(app, new NotificationDbHelper(app));
        // Saving runs to its end before the manager reads.
        await(c -> store.saveNotifications(Arrays.asList(notification("older", 3), notification("newest", 1)), c));

        NotificationsDatabaseManager manager = NotificationsDatabaseManager.getInstance(app, true);
        assertEquals("newest", manager.getNewestNotification().getId());
        assertEquals("Body newest", manager.getNewestNotification().getBody());

        // The database is deleted through an instance obtained with false and then read through
        // one obtained with true, which must find nothing.
        NotificationsDatabaseManager.getInstance(app, false).deleteDb();
        assertNull(NotificationsDatabaseManager.getInstance(app, true).getNewestNotification());
    }
}
