/*
 * Keeps a reference to the overview fragment as a matrix column-tap listener; no listener methods
 * are declared here.
 */
package app.connection.view;

import de.talnolor.ui.planner.matrix.MatrixView;

public class MatrixHolderAdapter implements MatrixView.OnColumnTapListener {
    public final ConnectionOverviewFragment host;

    public MatrixHolderAdapter(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }
}
