/*
 * A tap closes the fragment's group list if it is open. It clears the toggle adapter's expanded
 * flag and redraws the list. If the adapter's expand listener shows progress, that progress is
 * hidden.
 */
package app.connection.view;

import android.view.View;

import app.connection.details.ConnectionGroupController;

/**
 * A tap on the dark overlay closes the open list of connection groups.
 */
public class GroupOverlayClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment fragment;

    public GroupOverlayClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConnectionGroupController.ToggleGroupAdapter adapter = fragment.groupController.getToggleAdapter();
        // A list that is already collapsed is left alone, so no redraw or progress change happens.
        if (adapter.expanded) {
            adapter.expanded = false;
            adapter.notifyDataSetChanged();
            if (adapter.expandListener instanceof ProgressVisibilityCallback) {
                ((ProgressVisibilityCallback) adapter.expandListener).setProgressVisible(false);
            }
        }
    }
}
