/*
 * Shows the header's favorite button with its current icon when favorites are enabled, and hides
 * it otherwise.
 */
package app.ui.listener;

import android.view.View;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionHeaderView;

public class HeaderUpdater implements Runnable {

    public final ConnectionHeaderView header;


    public HeaderUpdater(ConnectionHeaderView header) {
        this.header = header;
    }


    @Override
    public void run() {
        if (header.isFavoriteEnabled()) {
            header.favoriteButton.setVisibility(View.VISIBLE);
            header.favoriteButton.setImageDrawable(header.getFavoriteIcon());
            // The description names the action a tap performs: remove when the connection is
            // already a favorite, add when it is not.
            header.favoriteButton.setContentDescription(header.getResources().getString(
                    header.isFavorite() ? R.string.haf_descr_conn_remove_favorite : R.string.haf_descr_conn_add_favorite));
        } else {
            header.favoriteButton.setVisibility(View.GONE);
        }
    }

}
