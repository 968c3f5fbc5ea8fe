/*
 * Click handler that sets searchParams.uicFilter from the country check box: the configured filter
 * when checked, null when not.
 */
package app.trainsearch.screens;

import android.view.View;

/**
 * Enables or disables the configured {@link TrainSearchFragment#uicFilter UIC country filter}
 */
public class CountryToggleListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public CountryToggleListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View countryToggleClickView) {
        // No updateViews call follows, since the clicked check box already shows its new state.
        fragment.searchParams.uicFilter =
                fragment.countryCheckBox.isChecked() ? fragment.uicFilter : null;
    }
}
