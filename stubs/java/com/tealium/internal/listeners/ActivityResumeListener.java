/* Stand-in for the Tealium tracking library (not served): hears that an activity was resumed. */
package com.tealium.internal.listeners;

import android.app.Activity;

public interface ActivityResumeListener {
    void onActivityResume(Activity activity);
}
