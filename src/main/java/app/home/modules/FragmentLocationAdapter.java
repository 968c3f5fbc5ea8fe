/*
 * Supplies a fragment pager with one departures page for each visible location, in list order.
 * rebuildItems creates one fragment per entry of locations and stores it in pageItems at the same
 * index. refresh posts a ListRefresher to the main thread, which fills visibleItems and notifies
 * the pager. getCount and getItem read only visibleItems, so callers set locations, then call
 * rebuildItems, then call refresh.
 */
package app.home.modules;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util2.AppUtils;

import app.location2.LocationFix;

import app.config.MainScreenHost;

import home.modules.HomeModule.ModuleCallback;

import app.home.screen.LocationDeparturesFragment;

import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Pager adapter showing a departures fragment for each visible location.
 */
public class FragmentLocationAdapter extends FragmentStatePagerAdapter {

    public MainScreenHost hostScreen;
    public Vector<Location> locations = new Vector<>();
    public List<LocationDeparturesFragment> pageItems = new ArrayList<>();
    public List<LocationDeparturesFragment> visibleItems = new ArrayList<>();
    public LocationFix referencePoint;
    /**
     * Chooses what ListRefresher shows: 0 keeps every location, a positive value keeps locations
     * that share at least one bit with it, and a negative value switches to favourite stations.
     */
    public int productMask = 0;
    /**
     * Taken from the layout direction at construction; when true, pages are prepended so the first
     * location ends up on the far side.
     */
    public boolean reverseOrder;
    public ModuleCallback viewConfig;
    public final FragmentManager fragmentManager;

    public FragmentLocationAdapter(MainScreenHost mainscreen, FragmentManager manager, ModuleCallback viewConfig) {
        super(manager);
        fragmentManager = manager;
        hostScreen = mainscreen;
        this.viewConfig = viewConfig;
        this.reverseOrder = AppUtils.isRtl(mainscreen.getContext());
    }

    /**
     * Creates a departures fragment for each current location.
     */
    public final void rebuildItems() {
        // Cleared first so a rebuild replaces the old fragments instead of appending to them; each
        // fragment's index then matches its location's index, which ListRefresher relies on.
        pageItems.clear();

        for (Location destination : locations) {
            LocationDeparturesFragment fragment = new LocationDeparturesFragment(hostScreen, destination, viewConfig);
            pageItems.add(fragment);
        }
    }

    /**
     * Recreates the list of visible pages for the current locations and product mask.
     */
    public synchronized void refresh() {
        // The lock covers only the posting; the list is rebuilt later on the main thread.
        AppUtils.runOnMainThread(new ListRefresher(this));
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so nothing is restored after recreation.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as gone after notifyDataSetChanged, so the pager recreates all pages
        // from the freshly rebuilt visibleItems.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return visibleItems.get(position);
    }

}
