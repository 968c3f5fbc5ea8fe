/*
 * Closes the GetHelpActivity on click; GetHelpActivity uses it for the toolbar's navigation
 * button.
 */
package app.emergency.location;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final GetHelpActivity activity;

    public FinishClickListener(final GetHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
