/*
 * Passes each search press from the online/offline search button to the trip planner, handing the
 * button's checked state to startSearch as its argument.
 */
package app.planner.listeners;

import android.view.View;

import app.request.options.TripPlannerFragment;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

public final class OnlineSearchToggleListener implements OnlineOfflineSearchButton.OnSearchListener {
    public final TripPlannerFragment planner;

    @Override
    public final void onSearch(View view, boolean checked) {
        this.planner.startSearch(checked);
    }

    public OnlineSearchToggleListener(TripPlannerFragment planner) {
        this.planner = planner;
    }
}
