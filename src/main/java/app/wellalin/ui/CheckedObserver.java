/*
 * Mirrors a boolean live value onto the fragment's options toggle, and lets the option description
 * be swiped only while it is checked and the swipe-to-delete feature flag is on.
 */
package app.wellalin.ui;

import androidx.lifecycle.Observer;

import app.config.AppConfig;

public class CheckedObserver implements Observer<Boolean> {

    public final StationTableRequestFragment fragment;

    public CheckedObserver(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // A null value counts as unchecked.
        final boolean checked = aBoolean != null && aBoolean;
        fragment.optionsToggle.setChecked(checked);
        if (fragment.optionDescription != null) {
            fragment.optionDescription.setSwipeEnabled(checked && AppConfig.featureFlags.getBoolean("REQUEST_OPTION_SWIPE_TO_DELETE", false));
        }
    }
}
