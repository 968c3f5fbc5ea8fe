package app.startup2;

import android.app.Activity;

import app.startup.TaskType;

/**
 * Shows the queued messages, then closes the planner: the start can't go on.
 */
public class ShutdownTask extends MessageQueueTask {

    public static final ShutdownTask instance = new ShutdownTask();

    private ShutdownTask() {
        super(TaskType.HIGH, null);
    }

    @Override
    protected void onMessagesShown() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
