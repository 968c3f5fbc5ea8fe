/*
 * Pairs the overview fragment with a click listener as a matrix earlier-tap listener; both are
 * stored, but no callback methods are declared here.
 */
package app.connection.view;

import android.view.View;

import de.talnolor.ui.planner.matrix.MatrixView;

public class MatrixClickHolder implements MatrixView.OnEarlierTapListener {
    public final View.OnClickListener listener;
    public final ConnectionOverviewFragment host;

    public MatrixClickHolder(ConnectionOverviewFragment connectionOverviewFragment, View.OnClickListener onClickListener) {
        this.host = connectionOverviewFragment;
        this.listener = onClickListener;
    }
}
