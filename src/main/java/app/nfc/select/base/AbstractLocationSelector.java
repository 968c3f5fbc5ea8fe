/*
 * Base constructor that takes a context, callback and mode but stores none of them.
 */
package app.nfc.select.base;

import android.content.Context;

import app.ui.location.INeedStationCallback;

public abstract class AbstractLocationSelector {
    public AbstractLocationSelector(Context context, INeedStationCallback locationCallback, int mode) {
    }
}
