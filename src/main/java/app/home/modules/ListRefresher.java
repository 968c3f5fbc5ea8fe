/*
 * Rebuilds the adapter's visibleItems and then notifies the pager. A negative product mask takes
 * the leading run of favourite stations from the station history and sorts them by distance when a
 * reference point is set. It then makes fresh fragments with filter 0. Any other mask reuses the
 * matching fragments from pageItems. Both paths stop at 15 pages and prepend instead of append
 * when reverseOrder is set.
 */
package app.home.modules;

import app.util2.DistanceComparator;

import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;

import app.home.screen.LocationDeparturesFragment;

import de.talnolor.data.Location;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ListRefresher implements Runnable {

    public final FragmentLocationAdapter adapter;

    public ListRefresher(FragmentLocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Cleared before either branch so pages from the previous refresh never survive.
        adapter.visibleItems.clear();
        if (adapter.productMask < 0) {
            // negative mask: show the leading favorite stations of the history, nearest first
            List<HistoryItem<Location>> historyList = StoreRegistry.getStations().entries();
            Vector<Location> favorites = new Vector<>();
            for (int i = 0; i < historyList.size(); ++i) {
                HistoryItem<Location> item = historyList.get(i);
                if (item.isFavorite()) {
                    favorites.add(item.value());
                }
                else {
                    // The scan stops at the first non-favourite entry, so a history of favourite,
                    // favourite, plain, favourite yields only two stations.
                    break;
                }
            }

            if (adapter.referencePoint != null) {
                // Sorting happens before the cap of 15, so with a reference point the nearest 15
                // favourites are kept.
                Collections.sort(favorites, new DistanceComparator(adapter.referencePoint.getPoint()));
            }

            // The cap is applied to the list of favourites, so an empty history gives zero pages.
            int max = Math.min(15, favorites.size());
            for (int i = 0; i < max; ++i) {
                LocationDeparturesFragment fragment = new LocationDeparturesFragment(adapter.hostScreen, favorites.get(i), adapter.viewConfig);
                // Fresh favourite pages always get filter 0, whatever the negative mask was.
                fragment.applyFilter(0);
                if (adapter.reverseOrder) {
                    adapter.visibleItems.add(0, fragment);
                }
                else {
                    adapter.visibleItems.add(fragment);
                }
            }
        }
        else {
            for (int i = 0; i < adapter.locations.size(); ++i) {
                Location location = adapter.locations.get(i);
                // Bitwise test: with a mask of 0b0101, a location with 0b0100 passes and one with
                // 0b0010 is skipped.
                if (adapter.productMask == 0 || (adapter.productMask > 0 && (location.getProductMask() & adapter.productMask) != 0)) {
                    // Index i is reused in pageItems, so if locations grew after the last
                    // rebuildItems, the extra locations are skipped silently.
                    if (adapter.pageItems.size() > i) {
                        LocationDeparturesFragment fragment = adapter.pageItems.get(i);
                        fragment.applyFilter(adapter.productMask);
                        if (adapter.reverseOrder) {
                            adapter.visibleItems.add(0, fragment);
                        }
                        else {
                            adapter.visibleItems.add(fragment);
                        }
                    }
                    // The cap is checked after each matching location, so at most 15 pages are
                    // added.
                    if (adapter.visibleItems.size() >= 15) {
                        break;
                    }
                }
            }
        }
        // Notifies only while the fragment manager exists and is not destroyed, so a refresh that
        // runs after teardown leaves the pager alone.
        if (adapter.fragmentManager != null && !adapter.fragmentManager.isDestroyed()) {
            adapter.notifyDataSetChanged();
        }
    }
}
