package app.startup2;

import android.app.Activity;
import android.app.AlertDialog;

import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Shows the queued messages one dialog after the other, then ends with onMessagesShown().
 */
public class MessageQueueTask extends StartupTask {

    /**
     * A dialog's title and text.
     */
    public static class DialogMessage {
        public final String title;
        public final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public final ConcurrentLinkedQueue<DialogMessage> pendingMessages = new ConcurrentLinkedQueue<>();

    public MessageQueueTask(TaskType type, TaskSink sink) {
        super(type, sink);
    }

    @Override
    public void run() {
        final Activity activity = getActivity();
        final DialogMessage msg = pendingMessages.poll();
        if (activity == null || msg == null) {
            onMessagesShown();
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(msg.title)
                .setMessage(msg.message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> run())
                .show());
    }

    /**
     * What comes after the last message: here the start goes on.
     */
    protected void onMessagesShown() {
        submit();
    }
}
