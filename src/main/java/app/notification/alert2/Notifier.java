/*
 * Single-method contract each alert handler implements for AlertReceiver dispatch.
 */
package app.notification.alert2;

import android.content.Context;
import android.content.Intent;

public interface Notifier
{
    void show(Context context, Intent intent);
}
