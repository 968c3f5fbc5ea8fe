/*
 * Starts a background lookup of the current location for the nearby button. It builds a
 * CurrentLocationFetcher that reports to a NearbyLocationCallback, runs it on the shared
 * background executor and disables the button.
 */
package app.wellalin.ui;

import android.view.View;

import app.util2.BackgroundExecutor;
import app.util2.CurrentLocationFetcher;

public class StartTaskClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public StartTaskClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CurrentLocationFetcher currentLocationTask = new CurrentLocationFetcher(
                fragment.getActivity(),
                fragment,
                null,
                new StationTableRequestFragment.NearbyLocationCallback(fragment.locationHandler, fragment.nearbyButton, fragment.getContext().getApplicationContext()),
                0);
        // No progress dialog is shown but errors are reported; both fields are set before the task
        // is handed to the executor.
        currentLocationTask.showDialog = false;
        currentLocationTask.showErrors = true;

        BackgroundExecutor.executor.execute(currentLocationTask);
        fragment.nearbyButton.setEnabled(false);
    }
}
