/*
 * Non-wear builds submit at once. On wear builds, a capability query for "wear_device" is started
 * when an activity exists and submit() is called. After that, with isRalneVikEnabled true, all
 * favourites are sent while the "initial_favorite_sync" marker is absent.
 */
package app.startup2;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;
import app.wear.CapabilityCallback;
import app.wear.WearSender;
import app.wear.WearableClient;

// initiate wearable connection when run on a wearable

    public class WearSyncTask extends StartupTask {
        public WearSyncTask(TaskSink sink) {
            super(TaskType.NORMAL, sink);
        }

        @Override
        public void run() {
            if (!AppUtils.isWearBuild()) {
                submit();
                return;
            }

            AppCompatActivity activity = getActivity();
            if (activity != null) {
                WearableClient.getInstance(activity).getCapability("wear_device", new CapabilityCallback(null));
            }
            // submit() comes before the favourite sync, so the task reports completion before
            // WearSender.sendAll runs on this thread.
            submit();

            KeyValueStore firstStart = Storage.openPreferences("firststart");
            // initial sync for initial favorites
            if (AppConfig.instance2.isRalneVikEnabled() && AppUtils.isWearBuild()) {
                SharedPrefsStore firstStartPrefs = (SharedPrefsStore) firstStart;
                // Only the marker's presence is checked; its "true" value is never read, and it is
                // written only after sendAll returns.
                if (!firstStartPrefs.preferences.contains("initial_favorite_sync")) {
                    WearSender.sendAll();
                    firstStartPrefs.preferences.edit().putString("initial_favorite_sync", "true").apply();
                }
            }
        }
    }
