/*
 * Decides at startup whether location history needs resynchronising, either because the configured
 * HISTORY_SYNC_APP_UPDATE_ID exceeds the stored "updateid" or because checkHciVersion reports a
 * crossing or a forced sync. When a sync is due and a network connection exists, a
 * HistorySyncThread is created and a dialog is posted to the main thread. Showing the dialog
 * starts the thread, and dismissing it submits this task and cancels the sync. Without a due sync
 * or without a network the task submits at once.
 */
package app.startup2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.history.sync.HistorySyncThread;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.Storage;
import app.util2.AppUtils;

import de.talnolor.android.R;

    public class HistorySyncTask extends StartupTask implements HistorySyncThread.HistorySyncCallback {
        public final boolean forceSync;
        public HistorySyncThread updater;
        public KeyValueStore history;
        public AlertDialog dialog;

        public HistorySyncTask(TaskSink sink, boolean forceSync) {
            super(TaskType.LOCATION_HISTORY_SYNC, sink);
            history = Storage.openPreferences("historysync");
            this.forceSync = forceSync;
        }

        // a sync is needed when the HCI version crosses 1.37
        public final boolean checkHciVersion() {
            double hciCurrent = Double.parseDouble(AppUtils.getHciVersion());
            double hciStored;
            if (forceSync) {
                hciStored = hciCurrent;
            } else {
                String storedVersion = history.getString("hci_version");
                // A missing stored version counts as 1.35, so a sync is due whenever the current
                // version is 1.37 or more; stored 1.35 with current 1.4 differs, while stored 1.37
                // with current 1.4 does not.
                hciStored = storedVersion != null ? Double.parseDouble(storedVersion) : 1.35;
            }

            boolean differs = forceSync || (hciStored < 1.37 && hciCurrent >= 1.37);
            // When a sync is due this method leaves "hci_version" unchanged, so the next call
            // compares against the same stored value.
            if (!differs) {
                history.putString("hci_version", Double.toString(Double.parseDouble(AppUtils.getHciVersion())));
            }

            return differs;
        }

        @Override
        public void run() {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                boolean differs = false;
                // A configured ID of 0 or less skips this check; with a configured 3, a stored
                // "updateid" of 2, or a missing one counted as 0, makes a sync due.
                if (AppConfig.instance2.source.getInt("HISTORY_SYNC_APP_UPDATE_ID", 0) > 0) {
                    String storedUpdateId;
                    int updateId = history.contains("updateid") && (storedUpdateId = history.getString("updateid")) != null
                            ? Integer.parseInt(storedUpdateId) : 0;
                    differs = updateId < AppConfig.instance2.source.getInt("HISTORY_SYNC_APP_UPDATE_ID", 0);
                }

                // If the update ID already made a sync due, short-circuiting skips
                // checkHciVersion, so "hci_version" is not written on this run.
                if (differs || checkHciVersion()) {
                    if (AppUtils.isNetworkConnected(activity)) {
                        updater = new HistorySyncThread(activity, this);
                        showDialogDeferred();
                    } else {
                        submit();
                    }
                    return;
                }
            }
            submit();
        }

        private void showDialog() {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.haf_history_update_title))
                    .setMessage(activity.getString(R.string.haf_history_update_text))
                    .setNeutralButton(R.string.haf_cancel, (dialog_, which_) -> dialog_.dismiss())
                    .setOnDismissListener(this::onDialogDismissed);
            dialog = dialogBuilder.create();

            dialog.setOnShowListener(this::onDialogShown);
            dialog.show();
        }

        public final void showDialogDeferred() {
            AppUtils.runOnMainThread(this::showDialog);
        }

        // callbacks

        private void onDialogDismissed(DialogInterface dialog) {
            submit();

            // updater is assigned in run before showDialogDeferred is called, so it is non-null
            // when this listener fires.
            updater.cancelSync();
        }

        private void onDialogShown(DialogInterface dialog) {
            // Starting the thread from the show listener means the dialog that cancels it is
            // already on screen when sync work begins.
            updater.start();
        }
    }
