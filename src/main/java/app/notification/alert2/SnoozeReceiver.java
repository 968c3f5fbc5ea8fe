/*
 * Handles the snooze action. It cancels the shown notification, re-sends the same action and
 * extras to AlertReceiver through an alarm four minutes ahead, and confirms with a toast.
 */
package app.notification.alert2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.data.DateTime;

import de.talnolor.android.R;

public class SnoozeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context ctx, Intent intent)
    {
        NotificationManager notiman = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same ID extra that posted the notification is used to cancel it.
        notiman.cancel(intent.getExtras().getInt("de.talnolor.android.notification.extra.ID"));
        Intent intentNew = new Intent(ctx, AlertReceiver.class);
        intentNew.setAction(intent.getAction()).putExtras(intent);
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with an equal intent makes set replace a pending snooze alarm for the
        // same action, so only the latest one fires.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intentNew, PendingIntent.FLAG_UPDATE_CURRENT);
        // snooze for four minutes
        alarm.set(AlarmManager.RTC_WAKEUP, new DateTime().getLocalMillis() + 240000L, pi);
        // The 4 shown here must be kept in step with the 240000 ms delay above.
        Toast.makeText(ctx, ctx.getString(R.string.haf_notification_snooze_for, Integer.valueOf(4)), Toast.LENGTH_SHORT).show();
    }
}
