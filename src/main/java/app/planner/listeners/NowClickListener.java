package app.planner.listeners;

import android.view.View;

import app.config.AppConfig;
import app.request.StartLocationSetter;
import app.request.options.TripPlannerFragment;
import app.ui.toggle.ToggleControl;
import de.talnolor.tracking.Webbug;

import java.util.Objects;

/**
 * Resets the planner's time to "now".
 */
public final class NowClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TripPlannerFragment tripPlannerFragment = planner;
        Objects.requireNonNull(tripPlannerFragment);
        Webbug.trackEvent("tripplanner-now-pressed");
        tripPlannerFragment.getTimeInput().setDateTime(null);
        // The flag defaults to true, so the departure toggle is checked unless the property is set
        // to false. The time input is the planner's toggle control too.
        if (AppConfig.properties.getBoolean("REQUEST_NOW_ENABLES_DEPARTURE", true)) {
            ((ToggleControl) tripPlannerFragment.getTimeInput()).setChecked(true);
        }
        // The input shows "now" while the request holds no time (requestTime null).
        tripPlannerFragment.getTimeInput().refresh();
        tripPlannerFragment.getLocationListener().setMode(StartLocationSetter.Mode.ANY);
    }

    public NowClickListener(TripPlannerFragment planner) {
        this.planner = planner;
    }

    public final TripPlannerFragment planner;
}
