/*
 * Captures the sticky battery-changed Intent once, when constructed.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryStatus {

    public final Intent batteryStatus;

    public BatteryStatus(final Context c){
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver only fetches the last sticky broadcast, which may be null.
        batteryStatus = c.registerReceiver(null, ifilter);
    }

}
