/*
 * Hides the overview options view on any touch, whatever the event action. It returns true, so the
 * touch counts as consumed and the view's own onTouchEvent is not called.
 */
package app.stationtable2;

import android.view.MotionEvent;
import android.view.View;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class OverviewDismissTouchListener implements View.OnTouchListener {

    private final StationTableOverviewOptions overview;

    public OverviewDismissTouchListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        overview.setVisibility(View.GONE);
        return true;
    }
}
