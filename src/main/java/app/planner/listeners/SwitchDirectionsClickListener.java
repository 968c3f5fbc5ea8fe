/*
 * Handles the switch-directions button. It swaps origin and destination in the planner's request
 * parameters through the shared swap function, then refreshes the origin, destination and options
 * description in that order. It then writes the resolved search time back into the time input and
 * sets the location listener to LAST_LOCATION. The UI refreshes come after the modify call, so
 * they run against the swapped parameters.
 */
package app.planner.listeners;

import android.view.View;

import app.request.StartLocationSetter;
import app.request.options.TripPlannerFragment;
import app.tripplanner.viewmodel.SwapLocationsFunctionKt;
import app.tripplanner.viewmodel.TripPlannerViewModel;
import app.ui.datetime.DateTimeProxy;
import app.util.AppUtils;
import de.talnolor.tracking.Webbug;

import java.util.Objects;

public final class SwitchDirectionsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TripPlannerFragment tripPlannerFragment = planner;
        // A listener built without a planner fails here with NullPointerException, before any
        // tracking or change happens.
        Objects.requireNonNull(tripPlannerFragment);
        Webbug.trackEvent("tripplanner-switchdirections-pressed");
        TripPlannerViewModel tripPlannerViewModel = tripPlannerFragment.getViewModel();
        tripPlannerViewModel.getRequestParamsHolder().modify(SwapLocationsFunctionKt.getSwapLocationsFunction());
        tripPlannerViewModel.updateOriginUi();
        tripPlannerViewModel.updateDestinationUi();
        tripPlannerViewModel.updateOptionsDescription();
        DateTimeProxy dateTimeProxy = tripPlannerFragment.getTimeInput();
        // The current input value is passed through resolveSearchTime and stored again, so after
        // the swap the input holds the resolved value rather than the raw one.
        dateTimeProxy.setDateTime(AppUtils.resolveSearchTime(dateTimeProxy.getDateTime()));
        tripPlannerFragment.getLocationListener().setMode(StartLocationSetter.Mode.LAST_LOCATION);
    }

    public SwitchDirectionsClickListener(TripPlannerFragment planner) {
        this.planner = planner;
    }

    public final TripPlannerFragment planner;
}
