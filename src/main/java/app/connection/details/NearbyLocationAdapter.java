package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.connection.summary.HistoryLocationItem;
import app.connection.summary.LocationItem;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;

import java.util.Vector;

/**
 * Shows nearby locations in a RecyclerView, filtered by a product mask. applyFilter copies
 * matching entries from locations into filtered, and only filtered is counted and bound. Each
 * bound row gets a HistoryLocationItem carrying the shared origin point, and taps go through
 * LocationClickListener to listener.
 */
public class NearbyLocationAdapter extends RecyclerView.Adapter<NearbyLocationAdapter.NearbyLocationHolder> {

    public Vector<Location> locations = new Vector<>();
    /**
     * Stays null until applyFilter runs, and until then getItemCount reports zero rows.
     */
    public Vector<Location> filtered;
    public Context context;
    public NearbyLocationAdapter.OnLocationClickListener listener;
    /**
     * Zero disables filtering. Any other value keeps only the locations whose product mask shares
     * at least one bit with it.
     */
    public int productMask;

    public NearbyLocationAdapter(Context ctx) {
        context = ctx;
    }

    public void setListener(NearbyLocationAdapter.OnLocationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Assigned as the geoPoint of every item built in onBindViewHolder, so changing it affects
     * rows only when they are bound again.
     */
    public GeoPoint origin;

    public interface OnLocationClickListener {
    }


    @Override
    public int getItemCount() {
        return filtered == null ? 0 : filtered.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyLocationAdapter.NearbyLocationHolder holder, int position) {
        Location loc = filtered.get(position);
        LocationItem station = new HistoryLocationItem(context, loc, true);
        station.geoPoint = origin;
        LocationView view = (LocationView) holder.itemView;
        view.setViewModel(station);
    }

    @NonNull
    @Override
    public NearbyLocationAdapter.NearbyLocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is attached once when the view is created. It reads the view model at
        // tap time, so it keeps working after the view is rebound.
        LocationView view = (LocationView) LayoutInflater.from(context).inflate(R.layout.haf_nearby_location_item, parent, false);
        view.setOnClickListener(new LocationClickListener(this, view));
        return new NearbyLocationAdapter.NearbyLocationHolder(view);
    }

    /**
     * Rebuilds filtered from locations as a new Vector. For example, with a mask of 0b0101, a
     * location with mask 0b0100 is kept and one with 0b0010 is dropped. No notify call is made
     * here.
     */
    public final void applyFilter() {
        filtered = new Vector<>();
        for (Location loc : locations) {
            if (productMask == 0 || (loc.getProductMask() & productMask) != 0) {
                filtered.add(loc);
            }
        }
    }

    public class NearbyLocationHolder extends RecyclerView.ViewHolder {

        public NearbyLocationHolder(@NonNull LocationView itemView) {
            super(itemView);
        }
    }
}
