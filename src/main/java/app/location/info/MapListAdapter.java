/*
 * Supplies one row per offline network map package, each showing the package's localized name, and
 * no header. LocationInfoFragment replaces maps and refreshes the adapter after each location
 * change.
 */
package app.location.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection.details.ViewProvider;
import app.map.overlay2.OfflineMapPackage;

import de.talnolor.android.R;

import java.util.List;

public class MapListAdapter extends ViewProvider {
    public final Context context;
    public List<OfflineMapPackage> maps;

    public MapListAdapter(Context context, List<OfflineMapPackage> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        // maps must be non-null, since the count comes straight from its size.
        return maps.size();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public View createItemView(int position, ViewGroup itemContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.haf_view_location_map, itemContainer, false);
        TextView view = container.findViewById(R.id.text_network_title);
        // The position must lie within maps, because the name is read by index.
        view.setText(maps.get(position).getLocalizedName(view.getContext()));
        return container;
    }
}
