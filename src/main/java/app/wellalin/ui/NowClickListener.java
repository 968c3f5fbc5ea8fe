/*
 * Resets the request to the current time: it clears the controller's date and time, may switch the
 * departure option on, then refreshes the controller.
 */
package app.wellalin.ui;

import android.view.View;

import app.config.AppConfig;

import de.talnolor.tracking.Webbug;

public class NowClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public NowClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Webbug.trackEvent("wellalin-now-pressed");
        // Both controller calls are skipped while no controller is set, but the tracking event and
        // the flag check still run.
        if (fragment.requestController != null) {
            fragment.requestController.setDateTime(null);
        }

        // The departure option is switched on when the flag is absent, because its default is
        // true.
        if (AppConfig.featureFlags.getBoolean("REQUEST_NOW_ENABLES_DEPARTURE", true)) {
            fragment.requestHelper.setChecked(true);
        }
        if (fragment.requestController != null) {
            fragment.requestController.refresh();
        }
    }
}
