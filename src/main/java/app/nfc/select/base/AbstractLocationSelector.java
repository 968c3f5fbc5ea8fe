package app.nfc.select.base;

import android.content.Context;

import app.ui.location.LocationCallback2;

public abstract class AbstractLocationSelector {
    /**
     * The constructor ignores all three arguments and keeps no state.
     */
    public AbstractLocationSelector(Context context, LocationCallback2 locationCallback, int mode) {
    }
}
