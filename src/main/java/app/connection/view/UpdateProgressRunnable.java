/*
 * Shows the fragment's global loading progress only during a group refresh. When the fragment has
 * no root view yet, it marks a pending search instead and changes nothing else.
 */
package app.connection.view;

import app.config.AppConfig;
import app.util2.ViewUtilsKt;

public class UpdateProgressRunnable implements Runnable {

    public final ConnectionOverviewFragment fragment;

    public UpdateProgressRunnable(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only sets the pending flag; UpdateLoadingStateRunnable clears it once a root view
        // exists.
        if (fragment.rootView == null) {
            ConnectionOverviewFragment.setPendingSearch(fragment, true);
            return;
        }
        // Needs a running group refresh, a group service and
        // CONNECTION_GROUPS_SHOW_GLOBAL_PROGRESS, which defaults to true.
        ViewUtilsKt.setVisibleOrGoneCompat(fragment.loadingProgress, fragment.refreshing && fragment.groupService != null && AppConfig.instance2.source.getBoolean("CONNECTION_GROUPS_SHOW_GLOBAL_PROGRESS", true));
    }
}
