/*
 * Click handler that clears the fragment's searchParams.startLocation and then refreshes the
 * screen, so updateViews shows an empty stop field.
 */
package app.trainsearch.screens;

import android.view.View;

/**
 * Clears the start location of {@link TrainSearchFragment#searchParams}.
 */
public class ClearStopClickListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public ClearStopClickListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View clearStopClickButton) {
        fragment.searchParams.startLocation = null;

        fragment.updateViews();
    }
}
