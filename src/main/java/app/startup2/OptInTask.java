/*
 * Decides whether the opt-in dialog must be shown by comparing the configured dialog ID with the
 * last confirmed one. It either posts the dialog or submits at once.
 */
package app.startup2;

import app.config.AppConfig;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;

public class OptInTask extends StartupTask {

    public OptInTask(TaskSink sink) {
        super(TaskType.OPT_IN, sink);
    }

    @Override
    public void run() {
        int maxOptInId = AppConfig.config.properties.getInt("SIMPLE_OPT_IN_DIALOG_ID", 0);
        KeyValueStore storage = Storage.openPreferences("DIALOG_ID_STORAGE");
        // With no stored ID, MIN_VALUE makes any positive configured ID count as newer.
        int lastOptInId = ((SharedPrefsStore) storage).prefs.contains("LAST_CONFIRMED_ID") ? Integer.parseInt(((SharedPrefsStore) storage).prefs.getString("LAST_CONFIRMED_ID", null)) : Integer.MIN_VALUE;
        // Example: configured ID 3 with stored "2" shows the dialog, while stored "3" submits
        // directly. A configured ID of 0 or less never shows it.
        if (maxOptInId > 0 && maxOptInId > lastOptInId) {
            AppUtils.runOnMainThread(new OptInDialogRunnable(this));
        } else {
            submit();
        }
    }
}
