package app.search.select;

import android.view.View;

import app.ui.location.LocationSelector;

import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.ralnevik.view.RalneVikView;

/**
 * Passes the location of the selected take-me-there item on to the
 * LocationSelector callback.
 */
public class NearbyRalneVikListener implements RalneVikView.OnItemSelectedListener {

    public LocationSelector callback;

    public NearbyRalneVikListener(LocationSelector callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(View view, RalneVikItem item) {
        // Unlike RalneVikListener, no journey is started and no shortcut is recorded. Only the
        // item's location is handed on with code 10000.
        callback.setLocation(item.getLocation(), 10000);
    }

}
