/*
 * Holds an Activity and passes it to each ActivityPauseListener's onActivityPause when a is
 * called.
 */
package com.tealium.internal.b;

import android.app.Activity;

import com.tealium.internal.listeners.ActivityPauseListener;

public class a_2 extends l<ActivityPauseListener> {

    private final Activity a;

    public a_2(Activity activity) {
        super(ActivityPauseListener.class);
        this.a = activity;
        // A null activity throws IllegalArgumentException, so listeners never receive null.
        if (activity == null) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void a(ActivityPauseListener listener) {
        listener.onActivityPause(a);
    }
}
