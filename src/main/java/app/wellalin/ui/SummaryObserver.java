/*
 * Copies each new summary string onto the options complex button, so its summary text follows the
 * observed value.
 */
package app.wellalin.ui;

import androidx.lifecycle.Observer;

public class SummaryObserver implements Observer<String> {

    public final StationTableRequestFragment fragment;

    public SummaryObserver(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        fragment.optionsComplexButton.setSummaryText(s);
    }
}
