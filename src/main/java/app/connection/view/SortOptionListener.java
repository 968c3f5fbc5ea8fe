/*
 * Links the overview fragment to the sort options adapter as its listener; the fragment reference
 * is stored, but no callback is declared here.
 */
package app.connection.view;

import de.talnolor.ui.view.ConnectionSortOptionsLayout;

public class SortOptionListener implements ConnectionSortOptionsLayout.SortOptionsAdapter.SortOptionListener {
    public final ConnectionOverviewFragment host;

    public SortOptionListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }
}
