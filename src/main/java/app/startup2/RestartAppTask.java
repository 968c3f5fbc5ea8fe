package app.startup2;

import android.app.Activity;

import app.startup.TaskType;

/**
 * Shows the queued messages, then starts the planner's screen anew so that new data is loaded.
 */
public class RestartAppTask extends MessageQueueTask {

    public static final RestartAppTask instance = new RestartAppTask();

    private RestartAppTask() {
        super(TaskType.HIGH, null);
    }

    @Override
    protected void onMessagesShown() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.recreate();
        }
    }
}
