/*
 * Shows the items of RalneVikStore as pages of three tiles, followed by one tile for adding an
 * item. reload copies the store's non-null items and gives each one a null slot in resultViews,
 * then notifies the pager. instantiateItem builds tiles and records them in resultViews,
 * destroyItem clears them, and getItemPosition checks the recorded tiles to decide whether a page
 * stays. In right-to-left layouts, page positions are mirrored. A click on a filled tile starts a
 * journey request to the item's location, and a click on the add tile opens the edit screen for a
 * new item.
 */
package app.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.binding.PageFragment;

import app.config.MainScreenHost;
import app.config.AppSettings;

import app.connection.request.JourneyRequest;

import app.data.DateTime;

import app.kids.request.NavigationScreenProvider.ScreenRequest;

import app.ralnevik.RalneVikLoader;

import app.ralnevik.edit.RalneVikEditFragment;

import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

import java.util.ArrayList;
import java.util.List;

public class RalneVikPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public static int refreshDeviation = AppSettings.featureFlags.getInt("HOME_MODUL_RALNEVIK_REUSLT_LOCATION_REFRESH_DEVIATION",0);

    public MainScreenHost host;
    public List<RalneVikItem> items = new ArrayList<>();
    public List<RalneVikResultView> resultViews = new ArrayList<>();
    public boolean reversed;
    /**
     * Once set, every tile created afterwards starts loading from this location at once; tiles
     * created earlier are not reloaded here.
     */
    public Location location;

    public RalneVikPagerAdapter(MainScreenHost host) {
        this.host = host;
        this.reversed = AppUtils.isRtl(host.getContext());
    }

    public void reload() {
        items.clear();
        resultViews.clear();
        RalneVikStore store = RalneVikStore.getInstance();
        for (int index = 0; index < store.getItemCount(); ++index) {
            RalneVikItem item = store.getItem(index);
            // Null store entries are skipped, so items holds no nulls and resultViews always has
            // one slot per item, which set in instantiateItem needs.
            if (item != null) {
                items.add(item);
                resultViews.add(null);
            }
        }
        notifyDataSetChanged();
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
        // Mirrors the page start: with 5 items there are 2 pages, so reversed position 0 starts at
        // (2 - 1 - 0) * 3 = 3 and covers indices 3 to 5.
        int pos = reversed ? (getCount() - 1 - position) * 3 : position * 3;
        for (int i = pos; i <= pos + 2 && i < resultViews.size(); i++) {
            resultViews.set(i, null);
        }
    }

    @Override
    public int getCount() {
        // There is always one extra slot for the add tile: 2 items give 1 page with the add tile
        // third, and 3 items give 2 pages with the add tile first on page 2.
        return items.size() / 3 + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        View[] views = (View[]) object;

        // Uses the same identity check as the locations adapter, with three slots fixed; the add
        // tile and the fillers are never recorded, so their slots stay null.
        for (int i = 0; i < this.getCount(); i++) {
            // check for object identity
            boolean same = true;
            for (int j = 0; j < 3; j++) {
                int index = j + i * 3;
                same &= !(index < this.resultViews.size() && (this.resultViews.get(index) != views[j + 1]
                        || (items.get(index) != null && views[j + 1] == null)
                        || (items.get(index) == null && views[j + 1] != null)))
                        && (index < this.resultViews.size() || views[1 + j] == null);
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
     * @return the page container followed by the result views it holds.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Slot 0 holds the container and slots 1 to 3 hold item tiles; the add tile and the
        // fillers get no slot.
        View[] layout = new View[4];
        LinearLayout result = (LinearLayout) LayoutInflater.from(host.getContext()).inflate(R.layout.haf_view_tmt_result_container, container, false);
        int pos = reversed ? (getCount() - 1 - position) * 3 : position * 3;
        int last = pos + 2;
        // Zero width with weight 1 gives each of the three columns an equal share of the page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        for (int i = pos; i <= last; i++) {
            if (i < items.size()) {
                RalneVikResultView view = new RalneVikResultView(host.getContext());
                view.setData(new RalneVikLoader(items.get(i)));
                // a tile made after the module learnt the position loads its trips from there
                if (location != null) {
                    view.data.load(host.getContext(), view, location);
                }
                view.setOnClickListener(this);
                resultViews.set(i, view);
                result.addView(view, params);
                layout[i - pos + 1] = view;
            } else if (i == items.size()) {
                // entry for adding a new item
                RalneVikResultView view = new RalneVikResultView(host.getContext());
                // A loader with a null item marks the add tile; onClick tells the two kinds of
                // tile apart by this null.
                view.setData(new RalneVikLoader(null));
                view.setOnClickListener(this);
                result.addView(view, params);
            } else {
                // An empty filler keeps the column widths when the last page has fewer than three
                // tiles.
                result.addView(new View(host.getContext()), params);
            }
        }
        container.addView(result, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout[0] = result;

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        View[] views = (View[]) o;
        return views[0] == view;
    }

    @Override
    public void onClick(View v) {
        // Only tiles register this listener, and the type check leaves any other view without
        // effect.
        if (v instanceof RalneVikResultView) {
            RalneVikLoader loader = ((RalneVikResultView) v).data;
            if (loader.item != null) {
                // The start is a new Location with only its type set to 98; the destination is the
                // item's location, with a fresh DateTime as the request time.
                Location from = new Location();
                from.setType(98);
                JourneyRequest request = new JourneyRequest(from, loader.item.getLocation(), new DateTime());
                ScreenRequest screenRequest = new ScreenRequest(host);
                screenRequest.setRequestParams(request);
                // The request is shown through the host's navigation with the map planner turned
                // on.
                screenRequest.setUsesMapPlanner(true);
                screenRequest.show(host.getNavigation());
            } else {
                PageFragment page = host.getNavigation().getCurrentPage(false);
                // Opens the edit screen for a blank item and passes the current page, both to the
                // fragment and to navigateTo.
                RalneVikEditFragment ralneVikEditFragment = new RalneVikEditFragment(host, page, new RalneVikItem());
                host.getNavigation().navigateTo(ralneVikEditFragment, page, 7);
            }
        }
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
