/*
 * Rebuilds the details list whenever the observed connection changes. The first change creates a
 * ConnectionAdapter and attaches it to the screen's list. After that, TripSectionAdapter turns
 * each non-null connection into timeline items, which replace the adapter's whole list before a
 * full refresh.
 */
package app.calrotro;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Connection;
import app.search.adapter.TripSectionAdapter;

import de.talnolor.android.R;

public class ConnectionListObserver implements Observer {
    public final DetailsScreen screen;

    public ConnectionListObserver(DetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onChanged(Object value) {
        Connection connection = (Connection) value;
        // Runs even for a null value, so the list gets an adapter before any data arrives. This
        // needs screen.root to be inflated already.
        if (null == screen.adapter) createAdapter();
        if (connection != null) {
            TripSectionAdapter timelineAdapter = new TripSectionAdapter(screen.adapter.context, connection);
            screen.adapter.items = timelineAdapter.buildItems();
            screen.adapter.notifyDataSetChanged();
        }
    }

    private void createAdapter() {
        screen.adapter = new ConnectionAdapter(screen.getContext());
        RecyclerView connectionListView = screen.root.findViewById(R.id.list_connection);
        connectionListView.setAdapter(screen.adapter);
    }
}
