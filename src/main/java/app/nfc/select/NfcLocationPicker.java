/*
 * Routes locations read through an NfcTagListener to a caller's INeedStationCallback. The listener
 * is bound to the host with a DefaultLocationSelector that reports to the inner
 * NfcLocationCallback. That callback closes the dialog field if one is set and then passes the
 * location on. DismissListener turns NFC dispatch off whenever a dialog it is attached to closes.
 */
package app.nfc.select;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.nfc.select.base.DefaultLocationSelector;
import app.config.MainScreenHost;
import app.ui.location.INeedStationCallback;

import de.talnolor.data.Location;
import de.talnolor.input.nfc.NfcTagListener;

public class NfcLocationPicker {
    public int mode;
    public Context context;

    public NfcTagListener nfcListener;
    public INeedStationCallback locationCallback;
    public Dialog dialog;

    public NfcLocationPicker(MainScreenHost host, INeedStationCallback callback, int mode) {
        context = host.getContext();
        locationCallback = callback;
        this.mode = mode;
        nfcListener = new NfcTagListener(host, new DefaultLocationSelector(context, new NfcLocationCallback()));
    }

    public class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on any dismissal, including the dismiss triggered from setLocation when this
            // listener is attached to that dialog.
            nfcListener.disableNfcDispatch();
        }
    }

    public class NfcLocationCallback implements INeedStationCallback {
        public NfcLocationCallback() {
        }

        @Override
        public void setLocation(Location loc, int extras) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Forwards the picked location with the picker's own mode
            locationCallback.setLocation(loc, mode);
        }
    }
}
