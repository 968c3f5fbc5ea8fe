/*
 * Shows the What's New dialog once per configured WHATS_NEW_ID, provided the feature is enabled
 * and a URL is configured. The ID shown last is stored in the "firststart" preferences. When no
 * dialog is shown the task submits at once; otherwise the dialog's dismissal submits it.
 */
package app.startup2;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.config.AppConfig;
import app.dialog.WhatsNewDialog;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;

import de.talnolor.tracking.Webbug;

public class WhatsNewTask extends StartupTask {

    public final boolean forceShow;

    public WhatsNewTask(TaskSink sink, boolean forceShow) {
        super(TaskType.WHATS_NEW, sink);
        this.forceShow = forceShow;
    }

    @Override
    public void run() {
        Activity activity = getActivity();
        boolean showDialog = false;
        if (activity != null) {
            boolean force = forceShow;
            // Both the enable flag and a non-empty URL are required; otherwise nothing is stored
            // and the task submits directly.
            if (AppConfig.config.properties.getBoolean("WHATS_NEW_ENABLED", false)) {
                if (!TextUtils.isEmpty(AppConfig.config.getWhatsNewUrl())) {
                    KeyValueStore prefs = Storage.openPreferences("firststart");
                    // With forceShow set, the current ID is recorded but showDialog stays false,
                    // so no dialog appears and later starts treat this ID as already seen.
                    if (force) {
                        // Force the app to store the current whatsNewId value (regardless of whether it was changed)
                        String whatsNewId = AppConfig.config.getValue("WHATS_NEW_ID");
                        ((SharedPrefsStore) prefs).prefs.edit().putString("whatsNewShown", whatsNewId).apply();
                    } else {
                        String whatsNewShown = ((SharedPrefsStore) prefs).prefs.contains("whatsNewShown") ? ((SharedPrefsStore) prefs).prefs.getString("whatsNewShown", null) : null;
                        // Example: stored "4" with configured "5" stores "5" and shows the dialog,
                        // and the next start finds them equal and skips it. A missing stored value
                        // counts as different.
                        if (whatsNewShown == null || !whatsNewShown.equals(AppConfig.config.getValue("WHATS_NEW_ID"))) {
                            // The ID is stored before the dialog appears, so it counts as seen
                            // however the dialog ends.
                            String whatsNewId = AppConfig.config.getValue("WHATS_NEW_ID");
                            ((SharedPrefsStore) prefs).prefs.edit().putString("whatsNewShown", whatsNewId).apply();
                            showDialog = true;
                        }
                    }
                }
            }
            // The dialog is built on the main thread; submission then waits for its dismissal.
            if (showDialog)
                AppUtils.runOnMainThread(() -> showWhatsNewDialog(activity));
        }
        // Submitting here only when no dialog is shown means the task completes exactly on one
        // path: here or in onWhatsNewDismissed.
        if (!showDialog)
            submit();
    }

    private void showWhatsNewDialog(Activity activity) {
        WhatsNewDialog whatsNewDialog = new WhatsNewDialog(activity);
        // The dismiss listener is the only place the task is submitted after the dialog has been
        // shown.
        whatsNewDialog.dialog.setOnDismissListener(dialogInterface -> onWhatsNewDismissed(dialogInterface));
        // Logs a screen view for the dialog before it is shown.
        Webbug.trackScreen(activity, "whatsnew");
        whatsNewDialog.dialog.show();
    }

    private void onWhatsNewDismissed(DialogInterface di) {
        submit();
    }
}
