/*
 * Abstract layer between AbstractLocationSelector and concrete selectors; its constructor only
 * forwards context, callback and mode to the parent.
 */
package app.nfc.select.base;

import android.content.Context;

import app.ui.location.INeedStationCallback;

public abstract class LocationSelectorBase extends AbstractLocationSelector {

    public LocationSelectorBase(Context context, INeedStationCallback locationCallback, int mode) {
        super(context, locationCallback, mode);
    }
}
