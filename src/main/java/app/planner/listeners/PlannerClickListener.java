/*
 * Click handler that asks the trip planner to reset its request whenever the attached view is
 * clicked, ignoring which view it was.
 */
package app.planner.listeners;

import android.view.View;

import app.request.options.TripPlannerFragment;

public final class PlannerClickListener implements View.OnClickListener {
    public final TripPlannerFragment planner;

    @Override
    public final void onClick(View view) {
        this.planner.resetRequest();
    }

    public PlannerClickListener(TripPlannerFragment planner) {
        this.planner = planner;
    }
}
