package app.connection.view;

import android.view.View;

/**
 * Sets up the interval alert for the search of the overview.
 */
public class IntervalSetupClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment fragment;

    public IntervalSetupClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onActionClick();
    }
}
