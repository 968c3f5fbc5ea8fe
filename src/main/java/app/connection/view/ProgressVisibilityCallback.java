/*
 * Group controller listener that ties a progress view to a recycler view. Showing progress also
 * expands the recycler view and hiding it collapses it, each time passing true to the view helper.
 */
package app.connection.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.details.ConnectionGroupController.ExpandToggleListener;
import app.util2.ViewUtilsKt;

public class ProgressVisibilityCallback implements ExpandToggleListener {

    public final ConnectionOverviewFragment fragment;
    public final View progressView;
    public final RecyclerView recyclerView;

    public ProgressVisibilityCallback(ConnectionOverviewFragment fragment, View progressView, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    /**
     * The progress view and the recycler view always change together here, so a caller needs only
     * this one call to switch both.
     */
    public void setProgressVisible(boolean visible) {
        ViewUtilsKt.setVisibleOrGoneCompat(progressView, visible);
        if (visible) {
            ViewUtilsKt.expandView(recyclerView, true);
        } else {
            ViewUtilsKt.collapseView(recyclerView, true);
        }
    }
}
