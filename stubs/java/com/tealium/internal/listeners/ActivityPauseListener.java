/* Stand-in for the Tealium tracking library (not served): hears that an activity was paused. */
package com.tealium.internal.listeners;

import android.app.Activity;

public interface ActivityPauseListener {
    void onActivityPause(Activity activity);
}
