/*
 * Shows a ResultDialog with the given title and message resources on the main thread and lets its
 * ProgressListener decide the next step. A done result launches the updater activity and submits
 * shutdown. Otherwise the OFFLINE search method shuts down and other search methods continue with
 * a plain submit().
 */
package app.startup2;

import android.app.Activity;
import android.content.Intent;

import app.config.AppConfig;
import app.push3.ProgressListener;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.ui.screens.ResultDialog;
import app.util2.AppUtils;

import de.talnolor.app.MainConfig;

    public class UpdaterPromptTask extends StartupTask {
        public int titleRes, messageRes;

        public UpdaterPromptTask(TaskSink sink, int titleRes, int messageRes) {
            super(TaskType.NORMAL, sink);
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        @Override
        public void run() {
            final Activity activity = getActivity();
            // With no activity the dialog cannot be shown, so the task submits plainly.
            if (activity == null) {
                submit();
                return;
            }

            ProgressListener listener = new ProgressListener() {
                @Override
                public void onProgress(boolean done, int result) {
                    // The result code is not consulted; only done selects the path.
                    if (done) {
                        Intent intent = new Intent();
                        intent.setClassName(activity.getPackageName(), "de.talnolor.updater.MainActivity");
                        // The updater is addressed by class name inside this app's package and
                        // started in a new task before shutdown is submitted.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                        submit(ShutdownTask.instance);
                    } else {
                        if (AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.OFFLINE)
                            submit(ShutdownTask.instance);
                        else
                            submit();
                    }
                }
            };

            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    new ResultDialog(activity, listener, titleRes, messageRes, 0).dialog.show();
                }
            });
        }
    }
