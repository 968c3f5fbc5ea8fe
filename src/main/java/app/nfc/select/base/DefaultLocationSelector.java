/*
 * Location selector whose constructor fixes the mode at 0 and forwards context and callback up the
 * selector chain.
 */
package app.nfc.select.base;

import android.content.Context;

import app.ui.location.INeedStationCallback;

public class DefaultLocationSelector extends LocationSelectorBase {
    public DefaultLocationSelector(Context context, INeedStationCallback locationCallback) {
        super(context, locationCallback, 0);
    }
}
