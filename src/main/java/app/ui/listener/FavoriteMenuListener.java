/*
 * Handles clicks in the favorites popup menu. It saves or removes the owner's connection request,
 * start location or destination as a favorite in the matching store, then tells the owner whether
 * a save happened.
 */
package app.ui.listener;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.favorite.StoreRegistry;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView.FavoriteHandler;

public class FavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final FavoriteHandler owner;


    public FavoriteMenuListener(FavoriteHandler owner) {
        this.owner = owner;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Set to true only for the three save items; each remove item leaves it false so the same
        // store call clears the favorite.
        boolean save = false;

        final int id = item.getItemId();
        if (id == R.id.menu_favorite_save_connection_request || id == R.id.menu_favorite_save_start || id == R.id.menu_favorite_save_destination) {
            save = true;
        }

        if (id == R.id.menu_favorite_save_connection_request || id == R.id.menu_favorite_remove_connection_request) {
            StoreRegistry.getParamsStore().setFavorite(owner.outer.connection, save);
        } else if (id == R.id.menu_favorite_save_start || id == R.id.menu_favorite_remove_start) {
            StoreRegistry.getLocationStore().setFavorite(owner.outer.connection.startLocation, save);
        } else if (id == R.id.menu_favorite_save_destination || id == R.id.menu_favorite_remove_destination) {
            StoreRegistry.getLocationStore().setFavorite(owner.outer.connection.target, save);
        } else {
            // Returns false for ids not handled here so the click is not reported as consumed, and
            // the owner is not notified.
            return false;
        }

        owner.onFavoriteSaved(save);

        return true;
    }


}
