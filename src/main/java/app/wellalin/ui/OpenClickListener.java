/*
 * Opens the system settings page for this app; the location permission snackbar uses it as its
 * action.
 */
package app.wellalin.ui;

import android.view.View;

import app.util2.AppUtils;

public class OpenClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public OpenClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openAppSettings(fragment.getContext());
    }

}
