/*
 * Handles the button that turns countdown off. It stores the inverse of its checked state, sets
 * the countdown button to the opposite state, and posts false to the callback's countdown setting
 * when checked.
 */
package app.stationtable2;

import android.widget.CompoundButton;

import app.stationtable.LocationOverviewFragment.StationTableCallbacks;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class CountdownInverseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final StationTableOverviewOptions overview;

    public CountdownInverseCheckedListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this button means countdown is off, so the stored flag is the negation.
        this.overview.countdownSelected = !isChecked;
        this.overview.countdownButton.setChecked(!isChecked);
        // Unchecking posts nothing; only a check changes the view model.
        if (overview.callback != null && isChecked) {
            ((StationTableCallbacks) overview.callback).viewModel.countdownSetting.postValue(false);
        }
    }
}
