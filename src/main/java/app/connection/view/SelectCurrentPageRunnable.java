/*
 * Moves the details pager to the connection just before the one currently shown, after reloading
 * the pager adapter with the screen's list.
 */
package app.connection.view;

public class SelectCurrentPageRunnable implements Runnable {

    public final ConnectionDetailScreen.PageChangeListener outer;

    public SelectCurrentPageRunnable(ConnectionDetailScreen.PageChangeListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The match is by identity. If the current connection is not in the list, position stays
        // 0.
        int position = 0;
        for (int i = 0; i < outer.screen.connections.getConnectionCount(); i++) {
            if (outer.screen.connections.getConnection(i) == outer.screen.connection) {
                position = i;
            }
        }
        if (outer.screen.pagerAdapter != null) {
            outer.screen.pagerAdapter.setConnection(outer.screen.connections);
            outer.screen.pagerAdapter.notifyDataSetChanged();
        }
        // For example, a current index of 3 selects index 2, while index 0 stays 0.
        if (position > 0) {
            position--;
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
