/*
 * Decides on each start whether to show the tutorial dialog. When it is shown, the configured
 * TUTORIAL_ID (default "1") is recorded under "tutorialShown" in the "firststart" preferences.
 * Submission waits for the dialog's dismiss listener when the dialog is shown and happens at once
 * otherwise.
 */
package app.startup2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.config.AppConfig;
import app.dialog.TutorialDialog;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;

// show first start tutorial IFF app configuration fits preconditions

    public class TutorialTask extends StartupTask {
        public final boolean forceShow;

        public TutorialTask(TaskSink sink, boolean forceShow) {
            super(TaskType.TUTORIAL, sink);
            this.forceShow = forceShow;
        }

        private void showTutorial(Activity activity) {
            Dialog tutorial = new TutorialDialog(activity);
            tutorial.setOnDismissListener(this::onTutorialDismissed);
            tutorial.show();
        }

        @Override
        public void run() {
            Activity activity = getActivity();
            // tutorial show conditions
            boolean showTutorial = forceShow || !AppConfig.instance2.source.getBoolean("TUTORIAL_IGNORE_APP_UPDATE", false);

            KeyValueStore firstStart = Storage.openPreferences("firststart");
            SharedPrefsStore firstStartPrefs = (SharedPrefsStore) firstStart;
            // forceShow only overrides TUTORIAL_IGNORE_APP_UPDATE; TUTORIAL_ENABLED must still be
            // true and the stored ID must differ, so with TUTORIAL_ID "2" a stored "1" shows the
            // tutorial and a stored "2" does not.
            showTutorial = AppConfig.instance2.source.getBoolean("TUTORIAL_ENABLED", false) && showTutorial && !(firstStartPrefs.preferences.contains("tutorialShown") && firstStartPrefs.preferences.getString("tutorialShown", null).equals(AppConfig.instance2.getString("TUTORIAL_ID", "1")));
            if (showTutorial) {
                // The ID is written before the dialog is posted, and it is written even when no
                // activity is available, so later runs with the same ID skip the tutorial.
                firstStartPrefs.preferences.edit().putString("tutorialShown", AppConfig.instance2.getString("TUTORIAL_ID", "1")).apply();
            }

            if (showTutorial && activity != null) {
                AppUtils.runOnMainThread(() -> showTutorial(activity));
            } else {
                submit();
            }
        }

        private void onTutorialDismissed(DialogInterface dialog) {
            submit();
        }
    }
