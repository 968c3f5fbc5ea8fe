/*
 * Switches the favorite-connection page between its two end states once loading is over. The
 * loading view is hidden in both branches. Then either the connection view is shown and the
 * no-content area and error text are hidden, or the reverse happens and the given message goes
 * into the error text. It is posted to the main thread by
 * FavoriteConnectionFragment.updateOnUiThread because it touches views.
 */
package app.home.screen;

import android.view.View;

public class ConnectionViewUpdater implements Runnable {

    public final FavoriteConnectionFragment fragment;
    public final boolean showConnection;
    public final CharSequence message;

    public ConnectionViewUpdater(FavoriteConnectionFragment fragment, boolean showConnection, CharSequence message) {
        this.fragment = fragment;
        this.showConnection = showConnection;
        this.message = message;
    }

    @Override
    public void run() {
        // Each view field is null-checked because the fragment only sets these fields while
        // building its layout in onCreateView.
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }

        if (showConnection) {
            // show it
            if (fragment.noContentLayout != null) {
                fragment.noContentLayout.setVisibility(View.GONE);
            }
            if (fragment.errorText != null) {
                fragment.errorText.setVisibility(View.GONE);
            }
            if (fragment.connectionView != null) {
                fragment.connectionView.setVisibility(View.VISIBLE);
                fragment.connectionView.setWalkInfoVisible(false);
                fragment.connectionView.setTravelInfosFixLinesCount(2);
            }
        } else {
            // show no content and show why
            if (fragment.noContentLayout != null) {
                fragment.noContentLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.errorText != null) {
                fragment.errorText.setVisibility(View.VISIBLE);
                // message is marked Nullable at updateOnUiThread; it is only used on this branch
                // and ignored when the connection is shown.
                fragment.errorText.setText(message);
            }
            if (fragment.connectionView != null) {
                fragment.connectionView.setVisibility(View.GONE);
            }
        }
    }
}
