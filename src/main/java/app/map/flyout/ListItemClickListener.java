/*
 * Item click handler for a custom list view that opens event details through the owning location
 * flyout's host navigation and map screen, passing the clicked view and ignoring the position.
 */
package app.map.flyout;

import android.view.View;
import android.view.ViewGroup;

import app.events.EventDetailScreen;

import de.talnolor.ui.view.CustomListView;

public class ListItemClickListener implements CustomListView.ItemClickListener {
    public final LocationFlyout owner;

    public ListItemClickListener(LocationFlyout owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        EventDetailScreen.openEventDetails(owner.getHost().getNavigation(), owner.getMapScreen(), view);
    }
}
