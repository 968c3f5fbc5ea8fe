/*
 * Handles a tap on a nearby-location row by passing the row's current location to the adapter's
 * listener. The listener and the view model are read at click time, so later rebinds and listener
 * changes are respected.
 */
package app.connection.details;

import android.view.View;

import app.search.select.LocationLookupSelectListener;

import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;

public class LocationClickListener implements View.OnClickListener {
    public final NearbyLocationAdapter adapter;
    public final LocationView view;

    public LocationClickListener(NearbyLocationAdapter adapt, LocationView v) {
        this.adapter = adapt;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        NearbyLocationAdapter.OnLocationClickListener listener = adapter.listener;
        // The tap does nothing until a listener is set and the view has a view model.
        // OnLocationClickListener declares no methods, so the listener is cast to a type that
        // does. Any other implementation would throw ClassCastException here.
        if (listener != null && view.viewModel != null) {
            Location location = view.viewModel.location;
            ((LocationLookupSelectListener) listener).selectLocation(location);
        }
    }
}
