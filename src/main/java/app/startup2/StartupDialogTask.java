/*
 * Submits immediately, then starts a network map refresh for the current activity. Startup does
 * not wait for the refresh.
 */
package app.startup2;

import androidx.appcompat.app.AppCompatActivity;

import app.livemap.controller.NetworkMapManager;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

public class StartupDialogTask extends StartupTask {
    public StartupDialogTask(TaskSink sink) {
        super(TaskType.NORMAL, sink);
    }

    @Override
    public void run() {
        // Submitted before the refresh, so a slow or failing refresh cannot hold up startup.
        submit();
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            NetworkMapManager.refreshNow(activity, null, false);
        }
    }
}
