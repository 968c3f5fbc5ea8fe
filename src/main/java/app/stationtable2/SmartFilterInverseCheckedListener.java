/*
 * Handles the chrono button that turns grouping off. It stores the inverse of its checked state in
 * lineSelected, sets the line button to the opposite state, and posts false to the grouped setting
 * when checked.
 */
package app.stationtable2;

import android.widget.CompoundButton;

import app.stationtable.LocationOverviewFragment.StationTableCallbacks;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class SmartFilterInverseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final StationTableOverviewOptions overview;

    public SmartFilterInverseCheckedListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the chrono button means grouping is off, so the stored flag is negated.
        this.overview.lineSelected = !isChecked;
        this.overview.lineButton.setChecked(!isChecked);
        // Unchecking posts nothing; only a check changes the view model.
        if (overview.callback != null && isChecked) {
            ((StationTableCallbacks) overview.callback).viewModel.groupedSetting.postValue(false);
        }
    }
}
