/*
 * Receives alert broadcasts, turns the alert-type extra into a reminder mode and hands the whole
 * intent to one Notifier chosen by that mode. A missing or unrecognised type falls back to
 * DEFAULT.
 */
package app.notification.alert2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.alert.AlertSettings;

public class AlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String alertType = intent.getStringExtra("de.talnolor.android.notification.extra.ALERT_TYPE");
        AlertSettings.ReminderType mode;
        if (alertType == null)
        {
            mode = AlertSettings.ReminderType.DEFAULT;
        }
        else
        {
            try
            {
                // valueOf needs an exact constant name. Any other string throws, and the catch
                // maps that to DEFAULT.
                mode = AlertSettings.ReminderType.valueOf(alertType);
            }
            catch (IllegalArgumentException e)
            {
                mode = AlertSettings.ReminderType.DEFAULT;
            }
        }

        // pick the handler by the position of the alert type
        Notifier notifier;
        // Dispatch uses declaration position, so reordering the ReminderType constants changes
        // which handler runs for a given extra.
        switch (mode.ordinal())
        {
            case 1:
                notifier = new ConnectionAlertHandler();
                break;

            case 2:
                notifier = new CheckOutHandler();
                break;

            default:
                notifier = new StandardNotifier();
                break;
        }

        notifier.show(context, intent);
    }
}
