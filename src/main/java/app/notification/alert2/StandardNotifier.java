/*
 * Default handler: posts a notification from the title, text and optional long-text extras. When a
 * reconstruction key is present, tapping it opens TalnolorApp on an inter-app URI built from that
 * key. It reads no stored alert state and schedules nothing.
 */
package app.notification.alert2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

public class StandardNotifier implements Notifier
{
    @Override
    public void show(Context context, Intent intent)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "de.talnolor.android.basis.notification.standardchannel");
        builder.setSmallIcon(R.drawable.haf_push_info_icon).setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(intent.getExtras().getString("de.talnolor.android.notification.extra.TITLE"))
                .setContentText(intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT"))
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true);
        String longText = intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT_LONG");
        // The big-text style is applied only when a long text exists; otherwise the expanded view
        // shows the normal text.
        if (longText != null)
        {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(longText);
            builder.setStyle(style);
        }
        String reconstructionKey = intent.getExtras().getString("de.talnolor.android.notification.extra.RECONSTRUCTION_KEY");
        if (reconstructionKey != null)
        {
            Intent intentClick = new Intent(Intent.ACTION_VIEW, AppUtils.buildInterAppUri(context,
                    reconstructionKey)).setClass(context, TalnolorApp.class);
            // Tap intents with the same URI share one PendingIntent at request code 0, and
            // FLAG_IMMUTABLE stops other parties from filling in its extras.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // A missing ID reads as 0, and posting under an ID already shown replaces that
        // notification.
        int id = intent.getExtras().getInt("de.talnolor.android.notification.extra.ID");
        NotificationManager notiman = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notiman.notify(id, builder.build());
    }
}
