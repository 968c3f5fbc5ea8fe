/*
 * Click handler that copies the date check box, inverted, into searchParams.noDate and then calls
 * updateViews so the date button's enabled state follows.
 */
package app.trainsearch.screens;

import android.view.View;

/**
 * Enables or disables the request date for {@link TrainSearchFragment#searchParams}.
 */
public class DateToggleListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public DateToggleListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View dateToggleClickView) {
        fragment.searchParams.noDate = !fragment.dateCheckBox.isChecked();

        fragment.updateViews();
    }
}
