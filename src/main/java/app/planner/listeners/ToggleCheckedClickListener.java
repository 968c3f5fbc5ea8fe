/*
 * Click handler that flips the header's options toggle button, if the header has one, and then
 * opens the planner's options in every case.
 */
package app.planner.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.request.options.TripPlannerFragment;
import de.talnolor.ui.planner.view.ConnectionRequestHeaderView;

public final class ToggleCheckedClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        CompoundButton compoundButton = header.optionsToggleButton;
        // A header without an options toggle skips only the flip; openOptions below still runs.
        if (compoundButton != null) {
            compoundButton.setChecked(!compoundButton.isChecked());
        }
        planner.openOptions();
    }

    public ToggleCheckedClickListener(ConnectionRequestHeaderView header, TripPlannerFragment planner) {
        this.header = header;
        this.planner = planner;
    }

    public final ConnectionRequestHeaderView header;

    public final TripPlannerFragment planner;
}
