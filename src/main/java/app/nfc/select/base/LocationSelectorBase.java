package app.nfc.select.base;

import android.content.Context;

import app.ui.location.LocationCallback2;

public abstract class LocationSelectorBase extends AbstractLocationSelector {

    /**
     * Passes every argument through unchanged and adds no state.
     */
    public LocationSelectorBase(Context context, LocationCallback2 locationCallback, int mode) {
        super(context, locationCallback, mode);
    }
}
