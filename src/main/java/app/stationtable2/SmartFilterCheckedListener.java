/*
 * Handles the line (grouped) toggle in the overview options. It stores lineSelected, sets the
 * chrono button to the opposite state, and posts true to the callback's grouped setting when
 * checked.
 */
package app.stationtable2;

import android.widget.CompoundButton;

import app.stationtable.LocationOverviewFragment.StationTableCallbacks;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class SmartFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final StationTableOverviewOptions overview;

    public SmartFilterCheckedListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.overview.lineSelected = isChecked;
        // setChecked calls the chrono button's own change listener whenever this changes that
        // button's state.
        this.overview.chronoButton.setChecked(!isChecked);
        // Only a check posts; turning this button off leaves the view model untouched.
        if (overview.callback != null && isChecked) {
            ((StationTableCallbacks) overview.callback).viewModel.groupedSetting.postValue(true);
        }
    }
}
