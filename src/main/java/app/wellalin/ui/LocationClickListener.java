/*
 * Handles a tap on the current-position button. With all permissions granted, it hands the
 * device's current location to the fragment's location handler, installs a weak callback tied to
 * the button and disables the button. Otherwise it shows a snackbar whose action opens the app
 * settings through OpenClickListener.
 */
package app.wellalin.ui;

import android.view.View;

import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;

public class LocationClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public LocationClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.settingsHelper.allGranted()) {
            Location location = AppUtils.getCurrentLocation(fragment.getContext());
            // The callback is assigned before setLocation is called, so it is already in place for
            // that call.
            fragment.locationHandler.listener = new StationTableRequestFragment.WeakLocationCallback(fragment.locationHandler, fragment.currentPositionButton);
            fragment.locationHandler.setLocation(location, 100);
            fragment.currentPositionButton.setEnabled(false);
        } else {
            ViewUtilsKt.createSnackbarFromResource(fragment.rootLayout, R.string.haf_permission_location_snackbar, 0)
                    .setAction(R.string.haf_permission_location_snackbar_action, new OpenClickListener(fragment))
                    .show();
        }
    }
}
