/*
 * Wraps a Context so the location view model can look up string resources.
 */
package app.emergency.location;

import android.content.Context;

public class EmergencyContextHolder {
    public final Context context;
    public EmergencyContextHolder(Context context) {
        this.context = context;
    }
}
