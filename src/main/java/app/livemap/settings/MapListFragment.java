/*
 * Lists map markers loaded around the visible map area, sorted by distance from a center point.
 * The constructor takes two corner points from the screen's mobility state, and onResume starts a
 * MapLocationLoader. Its SearchCallback sorts the results with the "DISTANCE" comparator and posts
 * them to the main thread into DistanceAdapter. ProgressRunnable switches between the
 * progress/empty view and the list before and after each search. PositionListener restarts the
 * search when the map screen reports a new selection, and a row click hands the location back to
 * the map screen.
 */
package app.livemap.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.map.MapMarker;
import app.livemap.controller.MapModeController;
import app.map.overlay2.MapLocationLoader;
import app.map.overlay2.MobilityMapState;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.FragmentRegistry;
import app.util2.GeoUtils;
import app.util2.LocationIconProvider;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.EmptyAdapterView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Fragment that displays the Mapdata ordered by distance
 */
public class MapListFragment extends Fragment {
    public final int searchRadius;
    public MapModeController mapState;
    public GeoPoint centerPoint;
    public MapLocationLoader searchTask;
    public Toast toast;
    public EmptyAdapterView emptyView;
    public TextView distanceDescView;
    public Context context;
    /**
     * Two corner points; getDistance takes their midpoint as the center, and a search without
     * customCenter covers this area.
     */
    public GeoPoint[] mapBounds;
    /**
     * When set, searches use this point with a radius of 1000 instead of mapBounds, and all
     * distances are measured from it.
     */
    public GeoPoint customCenter = null;
    public DistanceAdapter adapter;
    public BasicMapScreen mapScreen;
    /**
     * Applied only in onCreateView, so it must be set before the view is created to take effect.
     */
    public int listPaddingBottom;
    public ListView listView;
    public MobilityMapState.ChangeListener positionListener;
    /**
     * Comparators by name; only "DISTANCE" is registered, and SearchCallback looks it up under
     * that key.
     */
    public Map<String, Comparator<MapMarker>> sortComparators = new HashMap<>();
    /**
     * Sorts ascending by distance, computed again on every comparison: a marker at 120 m against
     * one at 300 m gives -180, so the nearer marker comes first.
     */
    public Comparator<MapMarker> distanceComparator = new Comparator<MapMarker>() {
        @Override
        public int compare(MapMarker o1, MapMarker o2) {
            int d1 = getDistance(MapListFragment.this, o1.location);
            int d2 = getDistance(MapListFragment.this, o2.location);

            return d1 - d2;
        }
    };

    /**
     * The listener is only created here; it is registered with the screen in onCreateView.
     */
    public MapListFragment(Context context, BasicMapScreen screen, MapModeController mapState) {
        super();
        this.context = context;
        mapScreen = screen;
        searchRadius = 500;
        this.mapState = mapState;
        mapBounds = screen.mobilityState.getPoints();
        positionListener = new PositionListener();
        initSortComparators();
        FragmentRegistry.getInstance().register(this);
    }

    /**
     * Removes the previous listener straight from the registry's item list before adding the new
     * one, so at most one of them is registered through this method.
     */
    public void setPositionListener(MobilityMapState.ChangeListener l) {
        if (positionListener != null) {
            mapScreen.listenerRegistry.listeners.items.remove(positionListener);
        }
        if (l != null) {
            mapScreen.listenerRegistry.addListener(l);
        }
        positionListener = l;
    }

    /**
     * Posting the progress display first hides the list while the new search runs.
     */
    public final void startSearch() {
        // Show the progress bar while searching
        new Handler(Looper.getMainLooper()).post(new ProgressRunnable(this, true));

        if (toast != null) {
            toast.cancel();
        }

        // The running loader is interrupted before the field is overwritten with a new one.
        if (searchTask != null) {
            searchTask.interrupt();
        }
        // Bounds mode passes no center and radius 0; custom-center mode passes no bounds and a
        // radius of 1000.
        if (customCenter == null ) {
            searchTask = new MapLocationLoader(context,new SearchCallback(),mapScreen.mapConfiguration, mapScreen.listenerRegistry,
                    mapBounds,null,0,true);
        }else{
            searchTask = new MapLocationLoader(context,new SearchCallback(),mapScreen.mapConfiguration, mapScreen.listenerRegistry,
                    null,customCenter,1000,true);
        }
        searchTask.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_map_list_fragment, container, false);
        distanceDescView = (TextView) view.findViewById(R.id.text_distance_descr);
        String distanceDescContent = context.getString(R.string.haf_tablemapview_distance_descr_prefix, context.getString(R.string.haf_tablemapview_distance_descr_center));
        distanceDescView.setText(distanceDescContent);
        emptyView = (EmptyAdapterView) view.findViewById(R.id.text_error_message);
        emptyView.setText(context.getString(R.string.haf_message_map_no_data));

        listView = (ListView) view.findViewById(R.id.list_map_station);
        // Clicks are wired only when there are list modes; the listener checks this again on every
        // click.
        if (!this.mapState.modeList.listModes.isEmpty()) {
            listView.setOnItemClickListener(new ItemClickListener());
        }

        adapter = new DistanceAdapter(context);
        listView.setAdapter(adapter);

        listView.setPadding(0,0,0,listPaddingBottom);
        // Paired with onDestroyView, so selection changes trigger searches only while the view
        // exists.
        mapScreen.listenerRegistry.addListener(positionListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        mapScreen.listenerRegistry.removeListener(positionListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list, and ProgressRunnable then needs the views created in
        // onCreateView.
        startSearch();
    }

    public final void initSortComparators(){
        sortComparators.put("DISTANCE", distanceComparator);
    }

    /**
     * Distance of the location to the custom center or, if not set, to the center of the map bounds.
     */
    public static int getDistance(MapListFragment  fragment,Location rhs) {
        // Example: bounds (50, 8) and (52, 10) with no custom center give a center of (51, 9).
        GeoPoint p1 = fragment.customCenter;
        if (p1 == null) {
            GeoPoint[] bounds = fragment.mapBounds;
            double centerLat = (bounds[0].getLatitude() + bounds[1].getLatitude()) / 2;
            double centerLon = (bounds[0].getLongitude() + bounds[1].getLongitude()) / 2;
            p1 = new GeoPoint(centerLat, centerLon);
        }

        return GeoUtils.distanceMeters(rhs.getPoint(), p1);
    }

    public class PositionListener implements MobilityMapState.ChangeListener{
        @Override
        public void onChanged(String selectedPos) {
            // changes of the current position are ignored
            if(!"CURRENT_POSITION".equals(selectedPos)){
                startSearch();
            }
        }
    }


    public class SearchCallback implements MapLocationLoader.LoaderListener {
        @Override
        public void onResult(Vector<MapMarker> results) {

            // Sorting happens on the loader's calling thread, so the posted runnable only swaps
            // the list; null results skip the sort and empty the list.
            if (results != null) {
                Collections.sort(results, sortComparators.get("DISTANCE"));
            }

            // Post the results to the ListView
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if(results == null){
                        adapter.items.clear();
                    }else {
                        // The adapter keeps the result vector itself as its item list.
                        adapter.items = results;
                    }
                    adapter.notifyDataSetChanged();
                    // Posted as a separate message, so it runs after the adapter change and
                    // ProgressRunnable sees the new item count.
                    new Handler(Looper.getMainLooper()).post(new ProgressRunnable(MapListFragment.this,false));

                    int radius = searchRadius;
                }
            });
        }

        @Override
        public void onError() {
            // Inform the User that the loading failed
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The previous toast is cancelled, so repeated failures show one message at a
                    // time.
                    String message = context.getString(R.string.haf_map_list_load_fail);
                    if(toast != null){
                        toast.cancel();
                    }
                    toast = Toast.makeText(context,message,Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler(Looper.getMainLooper()).post(new ProgressRunnable(MapListFragment.this,false));
                }
            });
        }

        /**
         * Nothing is done here, so the progress state is left to the next search's callback.
         */
        @Override
        public void onInterrupted() {
        }
    }

    public class DistanceAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 until the first result arrives.
         */
        public List<MapMarker> items = Collections.emptyList();
        public Context context;

        public DistanceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are reused: the holder is built once per inflated view and read back from
            // its tag.
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_map_list_item,parent,false);

                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.image_map_product_icon);
                holder.nameView = convertView.findViewById(R.id.text_map_location_name);
                holder.distanceView = convertView.findViewById(R.id.text_map_distance);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            MapMarker item = items.get(position);
            Location loc = item.location;
            // Set the Location Name
            holder.nameView.setText(loc.getName());
            // Set the icon
            LocationIconProvider provider = new LocationIconProvider(context, loc);
            holder.icon.setImageBitmap(DrawableUtils.toBitmap(provider.getIcon()));

            // Set Distance text
            int dist = getDistance(MapListFragment.this, loc);
            String distance = AppUtils.formatDistance(context,dist);
            holder.distanceView.setText(distance);

            return convertView;
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // On a click, the map screen shows the location, and the map mode becomes the one
            // selected in the mode list.
            if (!mapState.modeList.listModes.isEmpty()) {
                Location clicked = adapter.items.get(position).location;
                // Forward the Click to the real MapScreen
                mapScreen.showLocationSelected(clicked, true);

                mapState.setMapMode(mapState.modeList.getSelectedMapMode());
            }
        }
    }

    public class ViewHolder{
        public ImageView icon;
        public TextView nameView;
        public TextView distanceView;
    }


}
