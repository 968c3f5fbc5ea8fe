/*
 * Handles the countdown toggle in the overview options. It records the new state, sets the times
 * button to the opposite state, and posts true to the callback's countdown setting when the button
 * is checked.
 */
package app.stationtable2;

import android.widget.CompoundButton;

import app.stationtable.LocationOverviewFragment.StationTableCallbacks;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class CountdownCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final StationTableOverviewOptions overview;

    public CountdownCheckedListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.overview.countdownSelected = isChecked;
        // CompoundButton.setChecked calls the times button's own change listener whenever this
        // changes that button's state.
        this.overview.timesButton.setChecked(!isChecked);
        // Only the checked case posts, so turning this button off writes nothing to the view
        // model.
        if (overview.callback != null && isChecked) {
            ((StationTableCallbacks) overview.callback).viewModel.countdownSetting.postValue(true);
        }
    }
}
