package app.startup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs start-up tasks one after the other and hears when each is done.
 */
public interface TaskSink {

    /**
     * @return the activity that the tasks run for, or null once it is gone
     */
    AppCompatActivity getActivity();

    /**
     * Called by a task when it is done.
     *
     * @param task the task that is done
     * @param next a task to run in its place, or null
     */
    void onTaskDone(StartupTask task, StartupTask next);
}
