/*
 * Replaces the fragment's search state with a newly constructed WellaLinRequest; unlike
 * SwipeDeleteListener, it keeps no copy for undo.
 */
package app.wellalin.ui;

import android.view.View;
import app.search.online.WellaLinRequest;

public class RefreshClickListener implements View.OnClickListener {

    public final StationTableRequestFragment fragment;

    public RefreshClickListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchState.commit(new WellaLinRequest());
    }
}
