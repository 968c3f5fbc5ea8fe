/*
 * Save button handler on the details screen. It stores the shown connection with the screen's save
 * options through StoreRegistry and then sets the header's save button to its saved state.
 */
package app.connection.view;

import android.view.View;

import app.favorite.StoreRegistry;

public class SaveConnectionClickListener implements View.OnClickListener {

    public final ConnectionDetailScreen.ReminderHolder outer;

    public SaveConnectionClickListener(ConnectionDetailScreen.ReminderHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        StoreRegistry.saveConnection(outer.screen.connection, outer.screen.saveOptions);
        outer.screen.detailsHeader.setSaveButtonState(true);
    }
}
