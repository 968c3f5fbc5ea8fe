/*
 * A BitmapDrawable whose state is simply the last array handed to setState, kept in the public
 * states field; it counts as stateful only while that array is non-empty. hasNegativeState reports
 * whether a stateful drawable's current state holds the value -1.
 */
package app.map.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Helper class for interfacing views state and bitmap drawable
 */
public class StatefulBitmapDrawable extends BitmapDrawable {
    public int[] states;

    public StatefulBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        states = new int[0];
    }

    public static boolean hasNegativeState(Drawable d) {
        if (d == null || !d.isStateful()) {
            return false;
        }

        for (int state : d.getState()) {
            if (state == -1) return true;
        }

        return false;
    }

    @Override
    public int[] getState() {
        return states;
    }

    @Override
    public boolean isStateful() {
        return states.length > 0;
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Returns true on every call, so callers always treat a state set as a change.
        states = stateSet;

        return true;
    }
}
