/*
 * Registers the app's high-importance alert notification channel on Android 8.0 and later, naming
 * it after the alerts screen title. The task is then submitted whether or not the channel was
 * created.
 */
package app.startup2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

import de.talnolor.android.R;

public class NotificationChannelTask extends StartupTask {
    public NotificationChannelTask(TaskSink sink) {
        super(TaskType.HIGH, sink);
    }

    @Override
    public void run() {
        Context context = getActivity();
        // Channels only exist from API 26. Without an activity there is no context to read the
        // name or reach the system service.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.haf_nav_title_alerts);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel with an ID that already exists does not add a second channel,
                // so running this on every start is harmless.
                NotificationChannel channel = new NotificationChannel("de.talnolor.android.basis.notification.standardchannel", channelName, NotificationManager.IMPORTANCE_HIGH);
                if (null != notificationManager) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
        // Reached on every path, so startup continues on older Android versions or without an
        // activity.
        submit();
    }
}
