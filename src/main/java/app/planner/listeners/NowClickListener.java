package app.planner.listeners;

import android.view.View;

import app.config.AppConfig;
import app.request.StartLocationSetter;
import app.request.options.TripPlannerFragment;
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
        tripPlannerFragment.dateTimeInput.setDateTime(null);
        // The flag defaults to true, so timeInput is checked unless the property is set to false.
        if (AppConfig.properties.getBoolean("REQUEST_NOW_ENABLES_DEPARTURE", true)) {
            tripPlannerFragment.timeInput.setChecked(true);
        }
        // Refresh runs before setNowSelected so the input already shows the cleared value.
        tripPlannerFragment.dateTimeInput.refresh();
        tripPlannerFragment.dateTimeInput.setNowSelected(tripPlannerFragment.requestHolder.getRequest().time == null);
        tripPlannerFragment.getLocationListener().setMode(StartLocationSetter.Mode.ANY);
    }

    public NowClickListener(TripPlannerFragment planner) {
        this.planner = planner;
    }

    public final TripPlannerFragment planner;
}
