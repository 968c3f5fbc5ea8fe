/*
 * Holds an Activity and passes it to each ActivityResumeListener's onActivityResume when a is
 * called.
 */
package com.tealium.internal.b;

import android.app.Activity;

import com.tealium.internal.listeners.ActivityResumeListener;

public class b_2 extends l<ActivityResumeListener> {
    private final Activity a;

    public b_2(Activity activity) {
        super(ActivityResumeListener.class);
        // No null check here, so a null activity reaches listeners unchanged.
        this.a = activity;
    }

    @Override
    public void a(ActivityResumeListener listener) {
        listener.onActivityResume(a);
    }
}
