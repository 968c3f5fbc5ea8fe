/*
 * Backs a ListView of locations, building a StationListItem view model for each row. When caching
 * is enabled, each row asks a TimedDataLoader for a location fix and updates its distance display
 * once the fix arrives.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import app.connection.summary.StationListItem;
import app.location2.LocationFix;
import app.location2.LocationProvider.FixCallback;
import app.util2.TimedDataLoader;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;

import java.util.List;

public class LocationListAdapter extends BaseAdapter {
    public final TimedDataLoader locationCache;
    public Context context;
    public List<Location> locations;
    public final boolean useCache;

    public LocationListAdapter(Context ctx, boolean cache) {
        context = ctx;
        useCache = cache;
        if (cache) {
            locationCache = new TimedDataLoader(context);
        } else {
            locationCache = null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still index locations directly, so
        // they expect it to be set.
        return locations != null ? locations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Location loc = locations.get(position);
        // A recycled row is reused as a LocationView, and a new one is inflated only when none is
        // passed in.
        LocationView locView = (LocationView) convertView;
        if (locView == null) {
            locView = (LocationView) LayoutInflater.from(context).inflate(R.layout.haf_view_location, parent, false);
        }

        StationListItem model = new StationListItem(context, loc);
        // This copy exists because locView is reassigned above, and the anonymous callback can
        // only capture a variable that is effectively final.
        LocationView finalLocView = locView;
        locView.setViewModel(model);

        if (locationCache != null) {
            locationCache.fetchData(new FixCallback() {
                @Override
                public void onFix(@Nullable LocationFix fix) {
                    // A null fix leaves the model without a point, so the distance display is left
                    // as it is.
                    if (fix != null) {
                        model.geoPoint = fix.getPoint();
                        finalLocView.updateDistanceDisplay();
                    }
                }
            });
        }

        return locView;
    }
}
