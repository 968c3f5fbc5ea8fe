/*
 * Handles a tap on a nearby-locations list item: it takes the location at the tapped position from
 * the fragment's adapter and passes it, with the fragment's index, to the listener if one is set.
 * A tracking event is recorded even when no listener is set.
 */
package app.ui.screens;

import android.view.View;
import android.widget.AdapterView;

import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

public class NearbyItemClickListener implements AdapterView.OnItemClickListener {

    public final NearbyLocationFragment fragment;

    public NearbyItemClickListener(NearbyLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Location location = fragment.adapter.locations.get(i);
        if (fragment.listener != null) {
            fragment.listener.setLocation(location, fragment.index);
        }
        Webbug.trackEvent("nearby-station-selected");
    }
}
