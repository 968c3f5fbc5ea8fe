/*
 * Shows the fragment's options menu item exactly while departuresEnabled is true, and a null value
 * hides it; the item must already exist, so onAttach must have run.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

public class OptionsVisibilityObserver implements Observer<Boolean> {
    public final LocationOverviewFragment fragment;

    public OptionsVisibilityObserver(LocationOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean departuresEnabled) {
        final boolean visible = departuresEnabled != null ? departuresEnabled : false;
        fragment.optionsMenuItem.setVisible(visible);
    }
}
