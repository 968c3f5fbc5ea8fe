/*
 * Fills the shared connection header from a JourneyRequest and runs the favorite toggle for it.
 * setData stores the request, copies its favorite flag from the params store into
 * isFavoriteSelected and then calls updateViews. The name getters read connection without a null
 * check, so setData must come before the posted update runs. The button's FavoriteHandler either
 * opens a popup of save and remove entries, when OVERVIEW_SHOW_FAVORITE_MENU is on, or flips the
 * flag, writes it to the store and shows a toast. The toast step also posts a HeaderUpdater for
 * this header.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.PopupMenu;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.ui.listener.FavoriteMenuListener;
import app.ui.listener.HeaderUpdater;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class ConnectionOverviewHeaderView extends ConnectionHeaderView {
    public JourneyRequest connection;
    public boolean favoriteEnabled = true;
    public boolean isFavoriteSelected = false;

    public ConnectionOverviewHeaderView(Context context) {
        super(context);
    }

    public ConnectionOverviewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionOverviewHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getStartName() {
        // A request made from a journey shows the journey's name in the start slot instead of the
        // start location.
        if (connection.getReferenceStopName() != null) {
            return connection.getReferenceStopName();
        }
        // Returns null when the request has no start location.
        return connection.startLocation != null ? connection.startLocation.getName() : null;
    }

    @Override
    public String getTargetName() {
        return connection.target != null ? connection.target.getName() : null;
    }

    @Override
    public View.OnClickListener getFavoriteClickListener() {
        // The base constructor calls this through initViews before this class's field initializers
        // have run. The handler reads connection and isFavoriteSelected only on click, so they are
        // set by then.
        return new FavoriteHandler();
    }

    /**
     * The favorite button's click handler. The favorite menu's listener reports a save or a
     * removal back to it through onFavoriteSaved.
     */
    public class FavoriteHandler implements View.OnClickListener {
        public final ConnectionOverviewHeaderView outer = ConnectionOverviewHeaderView.this;

        @Override
        public void onClick(View view) {
            // This setting is off by default. When it is on, the click shows the three-part menu.
            // When it is off, the click toggles only the request's favorite flag.
            if (AppConfig.instance.getBoolean("OVERVIEW_SHOW_FAVORITE_MENU", false)) {
                HistoryItem<RequestParams> storeItem = StoreRegistry.getParamsStore().getItem(connection);
                // A request counts as stored only if the params store holds it and marks it
                // favorite. An entry that is not marked favorite does not count.
                final boolean connectionStored = storeItem != null && storeItem.isFavorite();
                final boolean startStored = StoreRegistry.isLocationStored(connection.startLocation);
                final boolean destinationStored = StoreRegistry.isLocationStored(connection.target);

                PopupMenu popup = new PopupMenu(getContext(), view);
                popup.getMenuInflater().inflate(R.menu.haf_connection_favorite_button_menu, popup.getMenu());
                // Each of the three calls keeps either the save entry or the remove entry. For
                // example, a stored start hides "save start" and leaves "remove start".
                updateMenuItem(popup, connectionStored, R.id.menu_favorite_save_connection_request, R.id.menu_favorite_remove_connection_request);
                updateMenuItem(popup, startStored, R.id.menu_favorite_save_start, R.id.menu_favorite_remove_start);
                updateMenuItem(popup, destinationStored, R.id.menu_favorite_save_destination, R.id.menu_favorite_remove_destination);

                popup.setOnMenuItemClickListener(new FavoriteMenuListener(this));
                popup.show();
            } else {
                // The flag is flipped before it is saved, so setFavorite and showFavoriteToast
                // both receive the new value.
                ConnectionOverviewHeaderView.setFavoriteState(ConnectionOverviewHeaderView.this, !isFavoriteSelected);
                StoreRegistry.getParamsStore().setFavorite(connection, isFavoriteSelected);
                showFavoriteToast(isFavoriteSelected);
            }
        }

        // Hides the save entry if already stored, otherwise the remove entry
        public final void updateMenuItem(PopupMenu menu, boolean stored, @IdRes int saveId, @IdRes int removeId) {
            MenuItem hiddenItem = menu.getMenu().findItem(stored ? saveId : removeId);
            // If the menu resource lacks the entry, the call skips it.
            if (hiddenItem != null) {
                hiddenItem.setVisible(false);
            }
        }

        public final void showFavoriteToast(boolean isFavorite) {
            String toastText = isFavorite ? getContext().getString(R.string.haf_toast_favorite_added) : getContext().getString(R.string.haf_toast_favorite_removed);
            ViewUtilsKt.showToastOnUiThread(getContext(), toastText, Toast.LENGTH_SHORT);
            // Queues the same HeaderUpdater step that updateViews ends with, so the header is
            // refreshed after the favorite change.
            post(new HeaderUpdater(ConnectionOverviewHeaderView.this));
        }

        /** Re-reads the request's favorite state from the store and shows the toast. */
        public void onFavoriteSaved(boolean saved) {
            HistoryItem<RequestParams> storeItem = StoreRegistry.getParamsStore().getItem(connection);
            setFavoriteState(ConnectionOverviewHeaderView.this, storeItem != null && storeItem.isFavorite());
            // The flag comes from the store, but the toast text follows the saved argument.
            showFavoriteToast(saved);
        }
    }

    @Override
    public boolean isFavoriteEnabled() {
        // Favoriting is offered only when a request is set, the request has no journey and
        // favoriteEnabled is still true.
        return connection != null && connection.journey == null && favoriteEnabled;
    }

    @Override
    public boolean isFavorite() {
        return isFavoriteSelected;
    }

    public void setData(MainScreenHost host, JourneyRequest request) {
        connection = request;
        HistoryItem<RequestParams> storeItem = StoreRegistry.getParamsStore().getItem(request);
        // The selection starts out matching the store. A request missing from the store starts
        // unselected.
        isFavoriteSelected = storeItem != null && storeItem.isFavorite();

        // updateViews posts its work, so the texts are filled on a later pass of the UI thread.
        updateViews();
    }

    /**
     * Static setter that returns the value it assigned, so callers can use it inline.
     */
    public static boolean setFavoriteState(ConnectionOverviewHeaderView view, boolean isFavorite) {
        view.isFavoriteSelected = isFavorite;
        return isFavorite;
    }
}
