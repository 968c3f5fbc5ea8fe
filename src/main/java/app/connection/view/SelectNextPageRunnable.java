/*
 * Moves the details pager to the connection just after the one currently shown, after reloading
 * the pager adapter with the screen's list.
 */
package app.connection.view;

public class SelectNextPageRunnable implements Runnable {

    public final ConnectionDetailScreen.PageChangeListener outer;

    public SelectNextPageRunnable(ConnectionDetailScreen.PageChangeListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Starts at the last index, so a current connection that is not found by identity leaves
        // the selection at the end.
        int position = outer.screen.connections.getConnectionCount() - 1;
        for (int i = 0; i < outer.screen.connections.getConnectionCount(); i++) {
            if (outer.screen.connections.getConnection(i) == outer.screen.connection) {
                position = i;
            }
        }
        if (outer.screen.pagerAdapter != null) {
            outer.screen.pagerAdapter.setConnection(outer.screen.connections);
            outer.screen.pagerAdapter.notifyDataSetChanged();
        }
        // For example, with 5 connections and the current one at index 1, index 2 is selected; at
        // index 4 the selection stays.
        if (position < outer.screen.connections.getConnectionCount() - 1) {
            position++;
        }
        outer.screen.selectConnection(outer.screen.connections.getConnection(position));
        // When earlier results can be loaded, the pager item is one above the list index, so list
        // index 2 becomes item 3.
        if (outer.screen.connections.canScrollEarlier()) {
            position++;
        }
        if (outer.screen.viewPager != null) {
            outer.screen.viewPager.setCurrentItem(position, false);
        }
    }
}
