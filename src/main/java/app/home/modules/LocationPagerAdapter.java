/*
 * Pages a list of locations in groups of pageSize rows. Each page object is a View array: slot 0
 * holds the vertical container added to the pager, and slots 1 to pageSize hold its rows or null.
 * The views and viewModels lists are indexed by location and record the rows that exist now.
 * instantiateItem fills them, destroyItem clears them, and getItemPosition compares a page against
 * them to decide whether it can stay. Both lists need at least locations.size() entries before
 * pages are built, because List.set does not grow a list.
 */
package app.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.config.AppSettings;

import app.connection.summary.LocationItem;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Locations page scroller adapter.
 */
public class LocationPagerAdapter extends PagerAdapter {

    /**
     * Read once when the class loads, from a feature flag with a default of 3 rows per page.
     */
    public static final int pageSize = AppSettings.featureFlags.getInt("HOME_MODULE_POIS_NEARBY_PAGE_SIZE",3);
    public Context context;
    public GeoPoint center;

    public List<Location> locations = new ArrayList<>();
    public List<LocationView> views = new ArrayList<>();
    public List<LocationItem> viewModels = new ArrayList<>();
    public View.OnClickListener clickListener;

    public LocationPagerAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Removes the "views" at the specified position.
     *
     * @param container the containing view.
     * @param position  the position to be removed.
     * @param object    the same object returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View[] view = (View[]) object;
        container.removeView(view[0]);
        // Clears this page's slots; with pageSize 3, position 2 clears indices 6 to 8, stopping
        // early at the end of views.
        for (int i = position * pageSize; i < position * pageSize + pageSize && i < views.size(); i++) {
            views.set(i, null);
            viewModels.set(i, null);
        }
    }

    @Override
    public int getCount() {
        // Ceiling division: 7 locations with pageSize 3 give (7 + 2) / 3 = 3 pages, and 0
        // locations give 0 pages.
        return (locations.size() + pageSize - 1) / pageSize;
    }

    @Override
    public int getItemPosition(Object object) {
        View[] views = (View[]) object;

        // A page stays if some position i fits every slot. Inside views, the recorded row must be
        // the same instance and its null state must match the location. Past the end of views, the
        // slot must be empty. The first fit returns POSITION_UNCHANGED; if nothing fits, the page
        // is recreated.
        for (int i = 0; i < this.getCount(); i++) {
            // check for identity
            boolean same = true;
            for (int j = 0; j < pageSize; j++) {
                int index = j + i * pageSize;
                same &= !(index < this.views.size() && (this.views.get(index) != views[j + 1]
                        || (locations.get(index) != null && views[j + 1] == null)
                        || (locations.get(index) == null && views[j + 1] != null)))
                        && (index < this.views.size() || views[1 + j] == null);
            }
            if (same) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    /**
     * Instantiates views at the specified position.
     *
     * @param container the containing view.
     * @param position  the position to be instantiated.
     * @return the page container followed by the rows it holds.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Slots for indices past the last location stay null, which getItemPosition expects for a
        // short final page.
        View[] layout = new View[pageSize + 1];
        LinearLayout pageContainer = new LinearLayout(context);
        pageContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Last location index this page could hold; position 1 with pageSize 3 covers indices 3 to
        // 5.
        final int last = position * pageSize + pageSize - 1;
        for (int i = position * pageSize; i <= last; i++) {

            if (i < locations.size()) {
                LocationView row = (LocationView) LayoutInflater.from(context).inflate(R.layout.haf_view_location, container, false);
                LocationRowModel model = new LocationRowModel(context, locations.get(i));
                model.geoPoint = center;
                // every row but the last one of a page shows a separator
                model.showSeparator = i < last && i < locations.size() - 1;
                row.setViewModel(model);
                row.setOnClickListener(clickListener);
                // The row carries its location as its tag, next to the shared click listener.
                row.setTag(locations.get(i));
                // Fails if views is shorter than locations, since set only replaces existing
                // entries.
                views.set(i, row);
                viewModels.set(i, model);

                pageContainer.addView(row, layoutParams);
                layout[i - position * pageSize + 1] = row;
            }
        }

        container.addView(pageContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout[0] = pageContainer;
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        View[] views = (View[]) o;
        // The pager matches a page to a view only by its container in slot 0.
        return views[0] == view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The View overloads cast and delegate, so the container must be a ViewGroup.
        destroyItem((ViewGroup) container, position, object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return instantiateItem((ViewGroup) container, position);
    }

}
