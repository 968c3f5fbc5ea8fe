/*
 * Pushes each new string value into the fragment's option description view as its text.
 */
package app.wellalin.ui;

import androidx.lifecycle.Observer;

public class DescriptionObserver implements Observer<String> {

    public final StationTableRequestFragment fragment;

    public DescriptionObserver(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        // The value is passed on unchanged, so each emission replaces the text shown.
        fragment.optionDescription.setDescriptionText(s);
    }
}
