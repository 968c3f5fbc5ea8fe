package app.trainsearch.screens;

import android.view.View;

/**
 * Resets the date and time and enables the visible ones for {@link TrainSearchFragment#searchParams}
 */
public class NowClickListener implements View.OnClickListener {
    public final TrainSearchFragment fragment;

    public NowClickListener(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View nowClickButton) {
        fragment.suggestPresenter.setDateTime(null);
        // Only visible fields are re-enabled. A hidden date or time keeps its current ignore
        // setting.
        if (fragment.timeVisible) fragment.searchParams.noTime = false;
        if (fragment.dateVisible) fragment.searchParams.noDate = false;

        fragment.updateViews();
    }
}
