/*
 * Click handler that copies the time check box, inverted, into searchParams.noTime and then calls
 * updateViews so the time button's enabled state follows.
 */
package app.trainsearch.screens;

import android.view.View;

/**
 * Enables or disables the request time for {@link TrainSearchFragment#searchParams}.
 */
public class TimeToggleListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public TimeToggleListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View timeToggleClickView) {
        fragment.searchParams.noTime = !fragment.timeCheckBox.isChecked();

        fragment.updateViews();
    }
}
