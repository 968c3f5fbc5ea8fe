/*
 * Reacts to a swipe by saving the current request and committing a new WellaLinRequest in its
 * place. It then shows a snackbar whose undo action commits the saved request back.
 */
package app.wellalin.ui;

import android.view.View;

import app.search.online.WellaLinRequest;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.HorizontalSwipeLayout;

public class SwipeDeleteListener implements HorizontalSwipeLayout.SwipeListener {

    public final StationTableRequestFragment fragment;

    public SwipeDeleteListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwipe(View v) {
        // Keep the current request so the deletion can be undone
        final WellaLinRequest request = fragment.searchState.getValue();
        // The new request is committed before the snackbar appears, so the cleared state stays if
        // undo is never tapped.
        fragment.searchState.commit(new WellaLinRequest());
        ViewUtilsKt.createSnackbar(fragment.rootLayout, fragment.getResources().getText(R.string.haf_undo_delete_option), -1)
                .setAction(R.string.haf_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Undo commits the saved object itself; no copy is made here.
                        fragment.searchState.commit(request);
                    }
                })
                .show();
    }
}
